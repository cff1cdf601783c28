/*
 * Holds the views of item_vip_saletitle under a FrameLayout root: a background image, the
 * LinearLayout layoutMore and two texts. inflate builds the layout and passes its root to bind,
 * which looks up the four children by id and stores them in final fields.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.user.R;

public final class ItemVipSaletitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgVipSaleTitle;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvMore and tvTitle are both TextViews, so their order here must match the lookups in bind.
   */
  private ItemVipSaletitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgVipSaleTitle, @NonNull LinearLayout layoutMore, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgVipSaleTitle = bgVipSaleTitle;
    this.layoutMore = layoutMore;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSaletitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_vip_saletitle, parent, attachToParent));
  }

  @NonNull
  public static ItemVipSaletitleBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ItemVipSaletitleBinding((FrameLayout) rootView,
        Bindings.requireChild(rootView, R.id.bgVipSaleTitle),
        Bindings.requireChild(rootView, R.id.layoutMore),
        Bindings.requireChild(rootView, R.id.tvMore),
        Bindings.requireChild(rootView, R.id.tvTitle));
  }
}
