package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;

public final class LayoutCartConfirmDistributionExpressTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    View root = inflater.inflate(R.layout.layout_cart_confirm_distribution_express_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartConfirmDistributionExpressTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llDeliverAppointment;
      View llDeliverAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverAppointment == null) {
        break missingId;
      }
      ItemCartConfirmDistributionExpressTimeBinding binding_llDeliverAppointment = ItemCartConfirmDistributionExpressTimeBinding.bind(llDeliverAppointment);

      id = R.id.llDeliverNow;
      View llDeliverNow = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverNow == null) {
        break missingId;
      }
      ItemCartConfirmDistributionExpressTimeBinding binding_llDeliverNow = ItemCartConfirmDistributionExpressTimeBinding.bind(llDeliverNow);

      id = R.id.tvArriveTimeTip;
      TextView tvArriveTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTimeTip == null) {
        break missingId;
      }

      return new LayoutCartConfirmDistributionExpressTimeBinding((LinearLayout) rootView, binding_llDeliverAppointment, binding_llDeliverNow, tvArriveTimeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
