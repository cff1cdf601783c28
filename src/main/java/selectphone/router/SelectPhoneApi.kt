/*
 * Merges RouterApi and ConfigApi into one interface that adds no members of its own.
 */
package selectphone.router

import com.ch999.jiujibase.selectphone.util.ConfigApi
import com.ch999.jiujibase.selectphone.util.RouterApi

interface SelectPhoneApi : RouterApi, ConfigApi {
}
