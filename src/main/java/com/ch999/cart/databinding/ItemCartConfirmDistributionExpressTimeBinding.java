/*
 * Binds one delivery-time row: a LinearLayout root holding a title, a TextImageView time, a
 * selection image and a tag group, llExpressTag, with its own icon and text. There is only bind
 * and no inflate, so the row is never inflated alone;
 * LayoutCartConfirmDistributionExpressTimeBinding finds two such rows by id and binds each one.
 */
package com.ch999.cart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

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
  public static ItemCartConfirmDistributionExpressTimeBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so the view passed in must be the row's root, not one of
    // its children; all six children are then looked up by id beneath that root.
    return new ItemCartConfirmDistributionExpressTimeBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.ivExpressTag),
        Bindings.requireChild(rootView, R.id.ivSelected),
        Bindings.requireChild(rootView, R.id.llExpressTag),
        Bindings.requireChild(rootView, R.id.tvExpressTag),
        Bindings.requireChild(rootView, R.id.tvTime),
        Bindings.requireChild(rootView, R.id.tvTitle));
  }
}
