// Stand-in for the activity router's extras keys (com.github.mzule.activityrouter, not served by any
// registry): a is the extra under which the router hands the opened link to the activity.
package com.github.mzule.activityrouter.router;

public final class a0_2 {
    public static final String a = "activityrouter.raw_url";

    private a0_2() {
    }
}
