/*
 * Base for request callbacks: it carries the context and a ResponseParser, and getDataType reports
 * the type the data is parsed into. Results arrive through onSucc and failures through onError,
 * which gets the OkHttp call and the exception; both carry the request id.
 */
package com.ch999.jiujibase.util;

import android.content.Context;

import com.google.gson.internal.$Gson$Types;
import com.scorpio.baselib.http.callback.ResponseParser;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Callback of the older request stack (com.scorpio.baselib.http): the envelope's data is parsed
 * as this class's own type argument; extra and extraMsg are the envelope's msg and userMsg.
 */
public abstract class ResultCallback<T> {
    protected final Context context;
    private final ResponseParser parser;

    public ResultCallback(Context context) {
        this(context, new ResponseParser());
    }

    public ResultCallback(Context context, ResponseParser parser) {
        this.context = context;
        this.parser = parser;
    }

    public abstract void onSucc(T response, String extra, String extraMsg, int id);

    public abstract void onError(Call call, Exception e, int id);

    public ResponseParser getParser() {
        return parser;
    }

    public Type getDataType() {
        // Resolves T against the runtime class. An anonymous new JiujiCallback<Foo>(ctx) {...}
        // yields Foo, while a subclass that leaves T unbound yields the type variable itself.
        return $Gson$Types.resolve(getClass(), getClass(), ResultCallback.class.getTypeParameters()[0]);
    }
}
