/*
 * Exposes two boolean switches persisted in CacheStore, both off when never set, plus alias
 * readers for callers.
 */
package com.ch999.jiujibase.util

import com.ch999.lib.jiujicache.CacheStore

// Developer switches from the settings page: web pages without cache, and requests to the nginx debug host.
private const val KEY_WEB_NO_CACHE = "key_web_no_cache"
/**
 * The key names must stay stable, or switches saved earlier read as off.
 */
private const val KEY_NGINX_DEBUG = "key_nginx_debug"

fun isWebNoCache(): Boolean = CacheStore.getBoolean(KEY_WEB_NO_CACHE, false)

fun setWebNoCache(enabled: Boolean) = CacheStore.putBoolean(KEY_WEB_NO_CACHE, enabled)

fun isNginxDebug(): Boolean = CacheStore.getBoolean(KEY_NGINX_DEBUG, false)

fun setNginxDebug(enabled: Boolean) = CacheStore.putBoolean(KEY_NGINX_DEBUG, enabled)

/**
 * Returns the same value as isWebNoCache under a second name.
 */
fun isWebNoCacheEnabled(): Boolean = isWebNoCache()

/** The front-end processor (nginx) skips its cache in nginx debug mode. */
fun isWebFrontEndProcessorNoCacheEnabled(): Boolean = isNginxDebug()
