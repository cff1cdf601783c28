/*
 * Callback pair for a result: data on success, a message on failure.
 */
package com.scorpio.mylib.http.iface;

public interface DataResponse {
    void onSucc(Object data);

    void onFail(String msg);
}
