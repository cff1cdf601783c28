/*
 * Holds one message's sender, receiver, local id, timestamp and content, with flags for self-sent
 * and encrypted messages.
 */
package com.torvinor.im

class IMMessage {
    @JvmField
    var sender: Long = 0
    @JvmField
    var receiver: Long = 0
    @JvmField
    var msgLocalID: Long = 0
    @JvmField
    var timestamp: Long = 0
    @JvmField
    var content: String? = null
    /**
     * Has no JvmField, so Java code reaches it through a getter and setter.
     */
    var plainContent: String? = null
    @JvmField
    var isSelf = false
    @JvmField
    var secret = false //消息是否是加密消息
}
