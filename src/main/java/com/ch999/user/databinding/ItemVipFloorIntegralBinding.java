package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.R;

public final class ItemVipFloorIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exchangeLayout;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final ImageView ivLeftBg;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RoundButton tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemVipFloorIntegralBinding(@NonNull LinearLayout rootView, @NonNull ImageView exchangeLayout, @NonNull LinearLayout integralLayout, @NonNull ImageView ivLeftBg, @NonNull ImageView ivRightIcon, @NonNull RoundButton tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exchangeLayout = exchangeLayout;
    this.integralLayout = integralLayout;
    this.ivLeftBg = ivLeftBg;
    this.ivRightIcon = ivRightIcon;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFloorIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipFloorIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_floor_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipFloorIntegralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exchangeLayout;
      ImageView exchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = R.id.integralLayout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.ivLeftBg;
      ImageView ivLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBg == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RoundButton tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipFloorIntegralBinding((LinearLayout) rootView, exchangeLayout, integralLayout, ivLeftBg, ivRightIcon, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
