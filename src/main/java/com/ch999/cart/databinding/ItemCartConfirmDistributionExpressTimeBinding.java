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
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;
import com.ch999.jiujibase.view.TextImageView;

public final class ItemCartConfirmDistributionExpressTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpressTag;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llExpressTag;

  @NonNull
  public final TextView tvExpressTag;

  @NonNull
  public final TextImageView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCartConfirmDistributionExpressTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpressTag, @NonNull ImageView ivSelected, @NonNull LinearLayout llExpressTag, @NonNull TextView tvExpressTag, @NonNull TextImageView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExpressTag = ivExpressTag;
    this.ivSelected = ivSelected;
    this.llExpressTag = llExpressTag;
    this.tvExpressTag = tvExpressTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartConfirmDistributionExpressTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartConfirmDistributionExpressTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_confirm_distribution_express_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartConfirmDistributionExpressTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExpressTag;
      ImageView ivExpressTag = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressTag == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llExpressTag;
      LinearLayout llExpressTag = ViewBindings.findChildViewById(rootView, id);
      if (llExpressTag == null) {
        break missingId;
      }

      id = R.id.tvExpressTag;
      TextView tvExpressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextImageView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCartConfirmDistributionExpressTimeBinding((LinearLayout) rootView, ivExpressTag, ivSelected, llExpressTag, tvExpressTag, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
