/*
 * Converts between Bundle entries and a key=value&key=value query string, without decoding on the
 * way back.
 */
package com.alipay.mobile.common.utils;

import android.net.Uri;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * bundle参数和url参数相互转化
 *
 */
public class BundleUrlUtil {

    /**
     * 将bundle参数转化成url参数
     */
    public static String bundleToQuery (Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        StringBuilder query = new StringBuilder();
        String value = null;
        String processedValue = null;

        for  (String key : bundle.keySet()) {
            // String.valueOf turns a null value into the text "null", so processedValue is never
            // null here.
            value = String.valueOf(bundle.get(key));
            processedValue = value;

            if (processedValue != null && Uri.parse(processedValue).getScheme() != null) {
                try {
                    processedValue = URLEncoder.encode(processedValue, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    processedValue = value;
                }
            }
            query.append(key + "=" + processedValue + "&");
        }
        int len = query.length();
        if (len > 0) {
            // Drops the trailing '&'; an empty bundle gives null.
            return query.substring(0, len-1);
        } else {
            return null;
        }
    }

    /**
     * 将url参数转成bundle参数
     */
    public static Bundle queryToBundle (String query) {
        if (query == null || query.length() <= 0) {
            return null;
        }

        Bundle result = new Bundle();
        String [] params = query.split("&");
        for (String param : params) {
            int splitPos = param.indexOf("=");
            // Keeps pairs whose first '=' is neither first nor last: "a=b=c" gives key "a" and
            // value "b=c", while "a=", "=b" and "a" are skipped.
            if (splitPos > 0 && splitPos < param.length() - 1) {
                result.putString(param.substring(0, splitPos), param.substring(splitPos + 1));
            }
        }
        return result;
    }
}
