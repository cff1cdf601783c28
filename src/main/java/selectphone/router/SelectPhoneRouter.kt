/*
 * Exposes routing, config and timing calls through one singleton that implements SelectPhoneApi
 * together with RouterApi, ConfigApi and TimeApi. It keeps no state of its own. Each override
 * passes its arguments unchanged to RouterUtil, ConfigUtil or TimeUtil and returns their result.
 * Behaviour and any shared state therefore live in those three objects.
 */
package selectphone.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.ch999.jiujibase.selectphone.util.ConfigApi
import com.ch999.jiujibase.selectphone.util.ConfigUtil
import com.ch999.jiujibase.selectphone.util.RouterApi
import com.ch999.jiujibase.selectphone.util.RouterUtil
import com.ch999.jiujibase.selectphone.util.TimeApi
import com.ch999.jiujibase.selectphone.util.TimeUtil

/**
 * 换机业务线外部调用api
 */
object SelectPhoneRouter : SelectPhoneApi, RouterApi, ConfigApi, TimeApi  {
    /** 主页 */
    const val ROUTER_MAIN = "main"
    /** 换机配置 */
    const val ROUTER_SELECT_PHONE_SETTING = "selectPhoneSetting"

    /**
     * Int values for the config type. getConfigType and setConfigType pass ints straight through
     * to configUtil, and this object does no range check on them.
     */
    const val CONFIG_TYPE_NEW_PHONE = 1

    const val CONFIG_TYPE_SECOND_HAND_PHONE = 2

    /**
     * These fields refer to the singleton objects themselves, so every value read or written
     * through this router is held in RouterUtil, ConfigUtil or TimeUtil.
     */
    private val routerUtil : RouterUtil = RouterUtil

    private val configUtil : ConfigUtil = ConfigUtil

    private val timeUtil : TimeUtil = TimeUtil

    override fun initRouter() {
        routerUtil.initRouter()
    }

    override fun getConfigType(): Int {
        return configUtil.getConfigType()
    }

    override fun setConfigType(type: Int) {
        configUtil.setConfigType(type)
    }

    override fun setNeedShowPlay(needShowPlay: Boolean) {
        routerUtil.setNeedShowPlay(needShowPlay)
    }

    /**
     * The bundle and the checkConfig flag reach routerUtil untouched, and any null handling of the
     * bundle happens there.
     */
    override fun openRouter(bundle: Bundle?, checkConfig: Boolean) {
        routerUtil.openRouter(bundle, checkConfig)
    }

    override fun saveStore(storesName: String?, dpId: String?, type: Int) {
        configUtil.saveStore(storesName, dpId, type)
    }

    override fun hasConfig(): Boolean {
        return configUtil.hasConfig()
    }

    override fun checkBundle(bundle: Bundle?): Boolean {
        return routerUtil.checkBundle(bundle)
    }

    override fun refreshCheckConfigTime() {
        timeUtil.refreshCheckConfigTime()
    }

    override fun readRouter(bundle: Bundle?): String {
        return routerUtil.readRouter(bundle)
    }

    override fun resetRouter() {
        routerUtil.resetRouter()
    }

    override fun putDpId(bundle: Bundle?, dpId: String?) {
        routerUtil.putDpId(bundle, dpId)
    }

    override fun handleIntent(intent: Intent?) {
        routerUtil.handleIntent(intent)
    }

    override fun canHandleUrl(url: String?): Boolean {
        return routerUtil.canHandleUrl(url)
    }

    /**
     * Touch events are forwarded to timeUtil only; this router does not consume the event or
     * change how it is dispatched.
     */
    override fun onActivityDispatchTouchEvent(activity: Activity, ev: MotionEvent) {
        timeUtil.onActivityDispatchTouchEvent(activity, ev)
    }

    override fun readRouterExtra(bundle: Bundle?): String {
        return routerUtil.readRouterExtra(bundle)
    }

    override fun refreshRouter() {
        routerUtil.refreshRouter()
    }

    override fun putStoresName(bundle: Bundle?, storesName: String?) {
        routerUtil.putStoresName(bundle, storesName)
    }

    /**
     * The property has no backing field, so each read or write goes straight to
     * timeUtil.checkConfigTime and always reflects what TimeUtil holds.
     */
    override var checkConfigTime: Long
        get() = timeUtil.checkConfigTime
        set(value) {
            timeUtil.checkConfigTime = value
        }

    fun init(any: Any?) {}
}
