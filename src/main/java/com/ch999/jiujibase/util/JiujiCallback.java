/*
 * Passes both constructors straight to ResultCallback, so a subclass fixes T and inherits the
 * parser and data-type lookup unchanged.
 */
package com.ch999.jiujibase.util;

import android.content.Context;

import com.scorpio.baselib.http.callback.ResponseParser;

public abstract class JiujiCallback<T> extends ResultCallback<T> {
    public JiujiCallback(Context context) {
        super(context);
    }

    public JiujiCallback(Context context, ResponseParser parser) {
        super(context, parser);
    }
}
