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
import androidx.viewbinding.ViewBindings;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart_confirm_order2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartConfirmOrder2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MDToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvRealNameTip;
      TextImageView tvRealNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTip == null) {
        break missingId;
      }

      id = R.id.viewTitleBg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      return new ActivityCartConfirmOrder2Binding((FrameLayout) rootView, ivTop, layoutContent, titleBar, tvRealNameTip, viewTitleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
