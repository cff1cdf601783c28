/*
 * Keeps the phone-switch route as two shared strings. openRouter fills them from a Bundle and
 * redirects to the settings page while ConfigUtil has no config. refreshRouter later swaps
 * settings for main, and resetRouter clears both. Intents and URLs reach the same Bundle keys
 * through their query.
 */
package com.ch999.jiujibase.selectphone.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import selectphone.router.SelectPhoneRouter.ROUTER_MAIN
import selectphone.router.SelectPhoneRouter.ROUTER_SELECT_PHONE_SETTING as ROUTER_SETTING

/**
 * The phone-switch page to show next (router name and extra), read from and put into a Bundle.
 * Without a config, a checked route goes to the config page first.
 */
object RouterUtil : RouterApi {
    const val KEY_ROUTER = "router"
    const val KEY_ROUTER_EXTRA = "routerExtra"

    var router: String = ""
        private set
    var routerExtra: String = ""
        private set
    private var needShowPlay = false

    override fun initRouter() {
        resetRouter()
        needShowPlay = false
    }

    override fun setNeedShowPlay(needShowPlay: Boolean) {
        this.needShowPlay = needShowPlay
    }

    override fun openRouter(bundle: Bundle?, checkConfig: Boolean) {
        // With no config, a checked open shows settings whatever the bundle asks for; otherwise a
        // bundle without a router falls back to main.
        router = if (checkConfig && !ConfigUtil.hasConfig()) ROUTER_SETTING else readRouter(bundle).ifEmpty { ROUTER_MAIN }
        // Read even when redirected, so the extra is still set when refreshRouter later moves to
        // main.
        routerExtra = readRouterExtra(bundle)
    }

    override fun checkBundle(bundle: Bundle?): Boolean = readRouter(bundle).isNotEmpty()

    override fun readRouter(bundle: Bundle?): String = bundle?.getString(KEY_ROUTER) ?: ""

    override fun readRouterExtra(bundle: Bundle?): String = bundle?.getString(KEY_ROUTER_EXTRA) ?: ""

    override fun resetRouter() {
        router = ""
        routerExtra = ""
    }

    /** Once the config is saved, the config page gives way to the main page. */
    override fun refreshRouter() {
        if (router == ROUTER_SETTING && ConfigUtil.hasConfig()) router = ROUTER_MAIN
    }

    override fun putDpId(bundle: Bundle?, dpId: String?) {
        bundle?.putString(ConfigUtil.KEY_DP_ID, dpId)
    }

    override fun putStoresName(bundle: Bundle?, storesName: String?) {
        bundle?.putString(ConfigUtil.KEY_STORES_NAME, storesName)
    }

    /** An intent with a router in its extras or its link's query opens that route. */
    override fun handleIntent(intent: Intent?) {
        intent ?: return
        // Extras are used only when they carry a router; otherwise the link's query is read, so
        // extras holding just routerExtra are skipped.
        val bundle = intent.extras?.takeIf { checkBundle(it) } ?: intent.data?.let { toBundle(it) }
        if (checkBundle(bundle)) openRouter(bundle, true)
    }

    override fun canHandleUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // Only the main and settings routes count; a link with another router, or none, is
        // refused.
        return readRouter(toBundle(Uri.parse(url))) in listOf(ROUTER_MAIN, ROUTER_SETTING)
    }

    private fun toBundle(uri: Uri): Bundle? {
        // getQueryParameter throws on opaque URIs, whose part after the scheme lacks a leading
        // slash, so no Bundle is built for them.
        if (uri.isOpaque) return null
        return Bundle().apply {
            putString(KEY_ROUTER, uri.getQueryParameter(KEY_ROUTER))
            putString(KEY_ROUTER_EXTRA, uri.getQueryParameter(KEY_ROUTER_EXTRA))
        }
    }
}
