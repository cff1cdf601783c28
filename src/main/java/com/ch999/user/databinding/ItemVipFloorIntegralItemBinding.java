/*
 * Holds the views of item_vip_floor_integral_item under a LinearLayout root: an indicator view, a
 * divider image and three texts. inflate builds the layout and passes the root to bind, which
 * finds the five children by id and stores them once.
 */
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
import app.binding.Bindings;

import com.ch999.user.R;

public final class ItemVipFloorIntegralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * indicatorView is a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView lineDivider;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  /**
   * tvButton, tvContent and tvLabel share a type, so their order here must match bind, or the
   * texts would land in the wrong views.
   */
  private ItemVipFloorIntegralItemBinding(@NonNull LinearLayout rootView, @NonNull View indicatorView, @NonNull ImageView lineDivider, @NonNull TextView tvButton, @NonNull TextView tvContent, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.lineDivider = lineDivider;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFloorIntegralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_vip_floor_integral_item, parent, attachToParent));
  }

  @NonNull
  public static ItemVipFloorIntegralItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ItemVipFloorIntegralItemBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.indicatorView),
        Bindings.requireChild(rootView, R.id.lineDivider),
        Bindings.requireChild(rootView, R.id.tvButton),
        Bindings.requireChild(rootView, R.id.tvContent),
        Bindings.requireChild(rootView, R.id.tvLabel));
  }
}
