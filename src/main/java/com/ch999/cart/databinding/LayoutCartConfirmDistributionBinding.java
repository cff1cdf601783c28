package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_confirm_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgShippingStoreTop;
      View bgShippingStoreTop = ViewBindings.findChildViewById(rootView, id);
      if (bgShippingStoreTop == null) {
        break missingId;
      }

      id = R.id.llShippingStore;
      LinearLayout llShippingStore = ViewBindings.findChildViewById(rootView, id);
      if (llShippingStore == null) {
        break missingId;
      }

      return new LayoutCartConfirmDistributionBinding((LinearLayout) rootView, bgShippingStoreTop, llShippingStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
