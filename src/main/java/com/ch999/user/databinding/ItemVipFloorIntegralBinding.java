/*
 * Holds the views of item_vip_floor_integral under a LinearLayout root. inflate builds the layout
 * and passes its root to bind, which looks up the six children by id and stores them in final
 * fields through one constructor call.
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

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.R;

public final class ItemVipFloorIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as a layout, exchangeLayout is typed ImageView, so only ImageView methods are
   * available on it.
   */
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

  /**
   * Three parameters are ImageViews, so passing them in an order other than bind's would still
   * compile but would bind the wrong views.
   */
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
  public static ItemVipFloorIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_vip_floor_integral, parent, attachToParent));
  }

  @NonNull
  public static ItemVipFloorIntegralBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ItemVipFloorIntegralBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.exchangeLayout),
        Bindings.requireChild(rootView, R.id.integralLayout),
        Bindings.requireChild(rootView, R.id.ivLeftBg),
        Bindings.requireChild(rootView, R.id.ivRightIcon),
        Bindings.requireChild(rootView, R.id.tvTag),
        Bindings.requireChild(rootView, R.id.tvTitle));
  }
}
