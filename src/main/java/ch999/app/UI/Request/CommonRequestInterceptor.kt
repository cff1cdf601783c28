/*
 * Adds a shared set of extras to each outgoing request, reading them from AppConfig, the
 * application and helper singletons. Cookie, city, platform, authorization, UUID and version
 * values are always sent. Store, staff, screen and scan values are sent only when they are
 * non-empty. No state is kept between calls, so each request reads the values current at that
 * moment.
 */
package ch999.app.UI.Request

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.ch999.jiujibase.helper.ScanHelper
import com.ch999.jiujibase.util.BuildConfigUtil
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.jiujibase.util.ScreenUtil
import com.ch999.lib.jiujihttp.request.RequestBuilder
import com.scorpio.mylib.Tools.AppInfoUtils
import config.AppConfig
import localstore.LocalStoreHelper
import java.util.Locale
import interceptor.RequestInterceptor

class CommonRequestInterceptor(
    private val application: Application
) : RequestInterceptor {

    override fun intercept(requestBuilder: RequestBuilder<*>) {
        val cookie = RequestCookies.getCurrentCookie(application)
        // When there is no current cookie, the Cookie extra is left out entirely. Otherwise the
        // value is derived from the cookie and the request URL.
        if (!AppInfoUtils.isEmpty(cookie)) {
            requestBuilder.putNullableExtra(
                "Cookie",
                RequestCookies.cookieFor(cookie, requestBuilder.url)
            )
        }

        requestBuilder.putNullableExtra("City", AppConfig.getString("City", ""))

        // Platform
        requestBuilder.putNullableExtra(
            "Platform",
            "Android/" + DeviceUtil.getVersionName(application)
        )

        // Authorization & token
        val authorization = AppConfig.getString("Authorization", "")
        requestBuilder.putNullableExtra("Authorization", authorization)
        // One authorization value is sent under two keys. An unset value goes out as an empty
        // string, not as a missing extra.
        requestBuilder.putNullableExtra("token", authorization)

        // UUID
        val uuid = AppConfig.getString("UUID", "").lowercase(Locale.getDefault())
        // The UUID is lowercased with the default locale, so a stored AB-1 is sent as ab-1.
        requestBuilder.putNullableExtra("UUID", uuid)

        // Device
        if (BuildConfigUtil.isDebug()) {
            // Device info is attached only in debug builds.
            requestBuilder.putNullableExtra("Device", RequestCookies.deviceInfo())
        }

        // SVersion
        requestBuilder.putNullableExtra(
            "SVersion",
            "Android/" + AppUtils.getAppVersionName()
        )

        // This value is read from the KEY_STORE_COUPON_TIME key but sent under the name staff.
        val staffId = AppConfig.getString("KEY_STORE_COUPON_TIME", "")
        if (!TextUtils.isEmpty(staffId)) {
            requestBuilder.putNullableExtra("staff", staffId)
        }

        // localStoreId
        val localStoreId = LocalStoreHelper.getLocalStoreId()
        if (!TextUtils.isEmpty(localStoreId)) {
            requestBuilder.putNullableExtra("localStoreId", localStoreId)
        }

        // ScreenSize
        val screenSize = ScreenUtil.getScreenSize()
        if (!TextUtils.isEmpty(screenSize)) {
            requestBuilder.putNullableExtra("ScreenSize", screenSize)
        }

        // scanStoreId & scanStaffId
        ScanHelper.let { scanState ->
            if (!TextUtils.isEmpty(scanState.storeId())) {
                requestBuilder.putNullableExtra("scanStoreId", scanState.storeId())
            }
            if (!TextUtils.isEmpty(scanState.staffId())) {
                requestBuilder.putNullableExtra("scanStaffId", scanState.staffId())
            }
        }
    }

}
