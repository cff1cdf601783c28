/*
 * Binding for the divider row, a bare FrameLayout root with no children; every inflate path ends
 * in bind.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.product.R;

public final class ItemRecommendPackageDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemRecommendPackageDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPackageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its layout_
    // attributes are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPackageDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_recommend_package_divider, parent, attachToParent));
  }

  @NonNull
  public static ItemRecommendPackageDividerBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming rootView before the cast, which requires a
    // FrameLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRecommendPackageDividerBinding((FrameLayout) rootView);
  }
}
