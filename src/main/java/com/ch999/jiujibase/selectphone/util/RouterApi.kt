/*
 * Contract for tracking the phone-switch route, implemented by RouterUtil: reading a Bundle,
 * opening a route with an optional config check, and clearing or refreshing it.
 */
package com.ch999.jiujibase.selectphone.util

import android.content.Intent
import android.os.Bundle

interface RouterApi {
    fun initRouter()
    fun setNeedShowPlay(needShowPlay: Boolean)
    fun openRouter(bundle: Bundle?, checkConfig: Boolean)
    fun checkBundle(bundle: Bundle?): Boolean
    fun readRouter(bundle: Bundle?): String
    fun readRouterExtra(bundle: Bundle?): String
    fun resetRouter()
    fun refreshRouter()
    fun putDpId(bundle: Bundle?, dpId: String?)
    fun putStoresName(bundle: Bundle?, storesName: String?)
    fun handleIntent(intent: Intent?)
    fun canHandleUrl(url: String?): Boolean
}
