/*
 * Chat event callbacks with empty default bodies, so implementers override only the ones they
 * need.
 */
package customerservice.listener

import com.ch999.jiujibase.data.StoreCustomerService

/**
 * 客服聊天过程中的事件回调监听
 */
interface CustomerServiceListener {
    fun onServiceChanged(data:StoreCustomerService?) {  }
    fun onMessage(msg:String?) {  }
}
