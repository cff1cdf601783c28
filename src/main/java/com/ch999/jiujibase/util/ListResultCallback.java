/*
 * Binds ResultCallback's type argument to List<T>, so getDataType gives List<Foo> for a subclass
 * that binds Foo.
 */
package com.ch999.jiujibase.util;

import android.content.Context;

import com.scorpio.baselib.http.callback.ResponseParser;

import java.util.List;

/** Data is a JSON array of T. */
public abstract class ListResultCallback<T> extends ResultCallback<List<T>> {
    public ListResultCallback(Context context) {
        super(context);
    }

    public ListResultCallback(Context context, ResponseParser parser) {
        super(context, parser);
    }
}
