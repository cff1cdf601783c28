// Stand-in for the rolling text view's character strategy (com.yy.mobile.rollingtextview.strategy,
// not served by any registry): e() is the plain strategy, each character rolls straight through the
// char order from its old value to its new one.
package com.yy.mobile.rollingtextview.strategy;

public class l_2 {
    public static l_2 e() {
        return new l_2();
    }

    /** The character shown at progress 0..1 between from and to; characters outside order switch at the end. */
    public char charAt(CharSequence order, char from, char to, float progress) {
        int start = indexOf(order, from);
        int end = indexOf(order, to);
        if (start < 0 || end < 0) {
            return progress < 1f ? from : to;
        }
        return order.charAt(Math.round(start + (end - start) * progress));
    }

    private static int indexOf(CharSequence order, char c) {
        for (int i = 0; i < order.length(); i++) {
            if (order.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }
}
