/*
 * Hides the search bar, city label and store list and shows the city container, so
 * StoreSelectDialog switches to city-picking mode once its picker is ready; a failure is shown as
 * a toast.
 */
package com.ch999.cart.widget;

import android.view.View;

import com.ch999.commonUI.Toasts;
import com.scorpio.mylib.http.iface.DataResponse;

class ShowCityViewCallback implements DataResponse {
    final StoreSelectDialog owner;

    ShowCityViewCallback(StoreSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String msg) {
        Toasts.showFailure(owner.context, msg);
    }

    @Override
    public void onSucc(Object data) {
        // Only the visibility of the owner's package-private views changes here; the data argument
        // is ignored.
        owner.searchLayout.setVisibility(View.GONE);
        owner.cityView.setVisibility(View.GONE);
        owner.storeList.setVisibility(View.GONE);
        owner.cityContainer.setVisibility(View.VISIBLE);
    }
}
