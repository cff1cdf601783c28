/*
 * Reads two ids from CacheStore under fixed private keys, with one getter each.
 */
package com.ch999.jiujibase.helper

import com.ch999.lib.jiujicache.CacheStore

/** Store and staff ids read from the last scanned in-store code. */
class ScanHelper {
    companion object {
        private const val KEY_SCAN_STORE_ID = "key_scan_store_id"
        private const val KEY_SCAN_STAFF_ID = "key_scan_staff_id"

        /**
         * orEmpty turns a missing entry into "", so callers never see null; the same holds for
         * staffId.
         */
        @JvmStatic
        fun storeId(): String = CacheStore.getString(KEY_SCAN_STORE_ID).orEmpty()

        @JvmStatic
        fun staffId(): String = CacheStore.getString(KEY_SCAN_STAFF_ID).orEmpty()
    }
}
