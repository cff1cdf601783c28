/*
 * Sends GET requests to the host from HostConfig and delivers each result through the given
 * ResultCallback.
 */
package com.ch999.imjiuji.helper

import android.content.Context
import com.ch999.imjiuji.model.IMMyConversation
import com.ch999.imjiuji.realm.`object`.IMUserInfo
import com.ch999.jiujibase.util.ResultCallback
import com.scorpio.baselib.http.OkHttpUtils
import config.HostConfig

/** The IM server's conversation and user-info requests. */
class IMConversationHelper(private val context: Context) {

    /**
     * The request is tagged with the context passed to the constructor.
     */
    fun getHistoryConversations(callback: ResultCallback<List<IMMyConversation>>) {
        OkHttpUtils().get()
            .url("${HostConfig.getHost()}/web/api/im/conversations/history")
            .tag(context)
            .build()
            .enqueue(callback)
    }

    /**
     * The context parameter shadows the property, so this request is tagged with the caller's
     * context instead.
     */
    fun getUserInfoByUsername(context: Context, userName: String, type: String, callback: ResultCallback<IMUserInfo>) {
        OkHttpUtils().get()
            .url("${HostConfig.getHost()}/web/api/im/user/info")
            .addParam("userName", userName)
            .addParam("type", type)
            .tag(context)
            .build()
            .enqueue(callback)
    }
}
