/*
 * Reads the chosen store's id from CacheStore and returns an empty string when none is stored.
 */
package localstore

import com.ch999.lib.jiujicache.CacheStore

/** The store the user picked as theirs. */
object LocalStoreHelper {
    private const val KEY_LOCAL_STORE_ID = "key_local_store_id"

    @JvmStatic
    fun getLocalStoreId(): String = CacheStore.getString(KEY_LOCAL_STORE_ID).orEmpty()
}
