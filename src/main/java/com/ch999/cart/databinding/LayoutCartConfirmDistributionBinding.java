/*
 * Binds the distribution section of the cart confirm page: a LinearLayout root with a plain View,
 * bgShippingStoreTop, and a LinearLayout, llShippingStore. bgShippingStoreTop is typed only as
 * View, so callers can change its visibility or background but get no subclass methods.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.cart.R;

public final class LayoutCartConfirmDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgShippingStoreTop;

  @NonNull
  public final LinearLayout llShippingStore;

  private LayoutCartConfirmDistributionBinding(@NonNull LinearLayout rootView, @NonNull View bgShippingStoreTop, @NonNull LinearLayout llShippingStore) {
    this.rootView = rootView;
    this.bgShippingStoreTop = bgShippingStoreTop;
    this.llShippingStore = llShippingStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the section detached, with no parent, so the caller must add getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.layout_cart_confirm_distribution, parent, attachToParent));
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutCartConfirmDistributionBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.bgShippingStoreTop),
        Bindings.requireChild(rootView, R.id.llShippingStore));
  }
}
