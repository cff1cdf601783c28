package com.ch999.product.databinding;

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

import com.ch999.product.R;

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backOrderTag;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivBackOrderLeft;

  @NonNull
  public final ImageView ivBackOrderRight;

  @NonNull
  public final ImageView ivMoreSpecName;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSkuTips;

  private ItemTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView backOrderTag, @NonNull LinearLayout itemLayout, @NonNull ImageView ivBackOrderLeft, @NonNull ImageView ivBackOrderRight, @NonNull ImageView ivMoreSpecName, @NonNull TextView tvItemTitle, @NonNull TextView tvRank, @NonNull TextView tvSkuTips) {
    this.rootView = rootView;
    this.backOrderTag = backOrderTag;
    this.itemLayout = itemLayout;
    this.ivBackOrderLeft = ivBackOrderLeft;
    this.ivBackOrderRight = ivBackOrderRight;
    this.ivMoreSpecName = ivMoreSpecName;
    this.tvItemTitle = tvItemTitle;
    this.tvRank = tvRank;
    this.tvSkuTips = tvSkuTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backOrderTag;
      TextView backOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (backOrderTag == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ivBackOrderLeft;
      ImageView ivBackOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOrderLeft == null) {
        break missingId;
      }

      id = R.id.ivBackOrderRight;
      ImageView ivBackOrderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOrderRight == null) {
        break missingId;
      }

      id = R.id.ivMoreSpecName;
      ImageView ivMoreSpecName = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSpecName == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSkuTips;
      TextView tvSkuTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTips == null) {
        break missingId;
      }

      return new ItemTipsBinding((LinearLayout) rootView, backOrderTag, itemLayout, ivBackOrderLeft, ivBackOrderRight, ivMoreSpecName, tvItemTitle, tvRank, tvSkuTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
