/*
 * Round-trips a Bundle through BundleUrlUtil.bundleToQuery and queryToBundle, then checks how a
 * raw query string is split into pairs.
 */
package com.alipay.mobile.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleUrlUtilTest {

    @Test
    public void bundleToQueryAndBack() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://a.b/c?d=1");
        bundle.putInt("n", 3);
        bundle.putString("none", null);
        String query = BundleUrlUtil.bundleToQuery(bundle);
        Bundle back = BundleUrlUtil.queryToBundle(query);
        // Values come back still URL-encoded and as strings: the int 3 becomes "3" and a null
        // value becomes the text "null".
        assertEquals("https%3A%2F%2Fa.b%2Fc%3Fd%3D1", back.getString("url"));
        assertEquals("3", back.getString("n"));
        assertEquals("null", back.getString("none"));
        // An empty Bundle gives null, not an empty query.
        assertNull(BundleUrlUtil.bundleToQuery(new Bundle()));
    }

    @Test
    public void queryToBundleDropsIncompletePairs() {
        Bundle b = BundleUrlUtil.queryToBundle("a=1&b=&=c&d&e=f=g");
        // Only a=1 and e=f=g survive. An empty value, an empty key and a pair without '=' are
        // dropped. Only the first '=' splits, so e keeps "f=g". An empty query yields null.
        assertEquals(2, b.size());
        assertEquals("1", b.getString("a"));
        assertEquals("f=g", b.getString("e"));
        assertNull(BundleUrlUtil.queryToBundle(""));
    }
}
