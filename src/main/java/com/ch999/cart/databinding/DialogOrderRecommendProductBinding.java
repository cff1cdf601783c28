/*
 * Holds typed references to the views of the dialog_order_recommend_product layout so callers skip
 * repeated id lookups. Both inflate overloads build the layout through Bindings.inflate and pass
 * the root to bind, which is the only place the constructor runs. bind casts the root to
 * LinearLayout and fetches each child by id with Bindings.requireChild. Nothing changes after
 * construction: every field is final and refers to a view inside the same root.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import androidx.recyclerview.widget.RecyclerView;
import com.ch999.cart.R;

public final class DialogOrderRecommendProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSkuName;

  private DialogOrderRecommendProductBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull ImageView ivClose, @NonNull RecyclerView rvProductImages, @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvProfile, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvProductImages = rvProductImages;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProfile = tvProfile;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.dialog_order_recommend_product, parent, attachToParent));
  }

  @NonNull
  public static DialogOrderRecommendProductBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or this cast throws ClassCastException; a child of the wrong
    // class under one of these ids also fails here, when it is cast to the constructor's parameter
    // type.
    return new DialogOrderRecommendProductBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.btnConfirm),
        Bindings.requireChild(rootView, R.id.ivClose),
        Bindings.requireChild(rootView, R.id.rvProductImages),
        Bindings.requireChild(rootView, R.id.tvPrice),
        Bindings.requireChild(rootView, R.id.tvProductName),
        Bindings.requireChild(rootView, R.id.tvProfile),
        Bindings.requireChild(rootView, R.id.tvSkuName));
  }
}
