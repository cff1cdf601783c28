/*
 * Binds a layout whose root is a single ImageView. There are no children to look up, so the
 * binding only wraps the root.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.cart.R;

public final class ItemOrderRecommendDialogProductBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemOrderRecommendDialogProductBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecommendDialogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_order_recommend_dialog_product, parent, attachToParent));
  }

  @NonNull
  public static ItemOrderRecommendDialogProductBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored; here it
    // fails at once with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemOrderRecommendDialogProductBinding((ImageView) rootView);
  }
}
