/*
 * Holds typed references to the views of layout item_tips, whose root is a LinearLayout. Callers
 * either inflate the layout, which passes the new root to bind, or call bind on a root they
 * already have. bind looks up each child by id and hands them all to the private constructor, so
 * every field is set once and never changes afterwards.
 */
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
import app.binding.Bindings;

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

  /**
   * The parameters follow the order in which bind looks the children up. Several share a type, so
   * swapping two of them would still compile but would point the fields at the wrong views.
   */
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
    // Inflates with no parent and without attaching, so the caller has to add getRoot() to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_tips, parent, attachToParent));
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given root is not a LinearLayout, so bind only
    // suits a root built from item_tips or laid out the same way.
    return new ItemTipsBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.backOrderTag),
        Bindings.requireChild(rootView, R.id.itemLayout),
        Bindings.requireChild(rootView, R.id.ivBackOrderLeft),
        Bindings.requireChild(rootView, R.id.ivBackOrderRight),
        Bindings.requireChild(rootView, R.id.ivMoreSpecName),
        Bindings.requireChild(rootView, R.id.tvItemTitle),
        Bindings.requireChild(rootView, R.id.tvRank),
        Bindings.requireChild(rootView, R.id.tvSkuTips));
  }
}
