/*
 * Binds the delivery time choice: two rows, llDeliverAppointment and llDeliverNow, plus a tip
 * text. Each row is exposed as a nested ItemCartConfirmDistributionExpressTimeBinding rather than
 * a bare view. bind reaches each row's root by id and hands it to the row binding, so one call
 * gives typed access to every view in both rows, such as llDeliverNow.tvTime.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.cart.R;

public final class LayoutCartConfirmDistributionExpressTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both rows use one binding class, so the same child ids appear twice in this layout; each row's
   * ids are looked up only under that row's root, which keeps the two apart.
   */
  @NonNull
  public final ItemCartConfirmDistributionExpressTimeBinding llDeliverAppointment;

  @NonNull
  public final ItemCartConfirmDistributionExpressTimeBinding llDeliverNow;

  @NonNull
  public final TextView tvArriveTimeTip;

  private LayoutCartConfirmDistributionExpressTimeBinding(@NonNull LinearLayout rootView, @NonNull ItemCartConfirmDistributionExpressTimeBinding llDeliverAppointment, @NonNull ItemCartConfirmDistributionExpressTimeBinding llDeliverNow, @NonNull TextView tvArriveTimeTip) {
    this.rootView = rootView;
    this.llDeliverAppointment = llDeliverAppointment;
    this.llDeliverNow = llDeliverNow;
    this.tvArriveTimeTip = tvArriveTimeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartConfirmDistributionExpressTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartConfirmDistributionExpressTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.layout_cart_confirm_distribution_express_time, parent, attachToParent));
  }

  @NonNull
  public static LayoutCartConfirmDistributionExpressTimeBinding bind(@NonNull View rootView) {
    // These ids must point at the rows' LinearLayout roots, because the nested bind casts whatever
    // it receives.
    return new LayoutCartConfirmDistributionExpressTimeBinding((LinearLayout) rootView,
        ItemCartConfirmDistributionExpressTimeBinding.bind(Bindings.requireChild(rootView, R.id.llDeliverAppointment)),
        ItemCartConfirmDistributionExpressTimeBinding.bind(Bindings.requireChild(rootView, R.id.llDeliverNow)),
        Bindings.requireChild(rootView, R.id.tvArriveTimeTip));
  }
}
