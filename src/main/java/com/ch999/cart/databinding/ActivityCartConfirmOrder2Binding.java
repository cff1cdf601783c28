/*
 * Gives typed access to the order confirmation layout's views. inflate builds the layout through
 * Bindings.inflate, and bind looks up each child once by id, so callers then use the public fields
 * directly. The root must be a FrameLayout and every listed child must exist; otherwise bind fails
 * straight away, not at first use.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.View.MDToolbar;
import com.ch999.cart.R;
import com.ch999.jiujibase.view.TextImageView;

public final class ActivityCartConfirmOrder2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final MDToolbar titleBar;

  @NonNull
  public final TextImageView tvRealNameTip;

  @NonNull
  public final View viewTitleBg;

  private ActivityCartConfirmOrder2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivTop, @NonNull LinearLayout layoutContent, @NonNull MDToolbar titleBar, @NonNull TextImageView tvRealNameTip, @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutContent = layoutContent;
    this.titleBar = titleBar;
    this.tvRealNameTip = tvRealNameTip;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must put getRoot() into a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Bindings.inflate inflates without attaching and adds the view itself when asked. So the view
    // bound here is always the inflated layout, never the parent.
    return bind(Bindings.inflate(inflater, R.layout.activity_cart_confirm_order2, parent, attachToParent));
  }

  @NonNull
  public static ActivityCartConfirmOrder2Binding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the layout's root isn't a FrameLayout. A missing id
    // makes requireChild throw a NullPointerException that names the id.
    return new ActivityCartConfirmOrder2Binding((FrameLayout) rootView,
        Bindings.requireChild(rootView, R.id.ivTop),
        Bindings.requireChild(rootView, R.id.layoutContent),
        Bindings.requireChild(rootView, R.id.titleBar),
        Bindings.requireChild(rootView, R.id.tvRealNameTip),
        Bindings.requireChild(rootView, R.id.viewTitleBg));
  }
}
