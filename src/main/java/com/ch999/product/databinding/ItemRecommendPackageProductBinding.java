/*
 * Binding for a package product row: a FrameLayout root with the product image ivProduct. Both
 * inflate overloads end in bind, the one place that casts the root and finds the image by id.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.product.R;

public final class ItemRecommendPackageProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  private ItemRecommendPackageProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivProduct) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPackageProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied and the view starts unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPackageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_recommend_package_product, parent, attachToParent));
  }

  @NonNull
  public static ItemRecommendPackageProductBinding bind(@NonNull View rootView) {
    // The cast requires a FrameLayout root; any other type throws ClassCastException.
    return new ItemRecommendPackageProductBinding((FrameLayout) rootView,
        Bindings.requireChild(rootView, R.id.ivProduct));
  }
}
