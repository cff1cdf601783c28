/*
 * Binds one step row of the deposit order progress: inflate builds the layout through
 * Bindings.inflate and hands its root to bind, which stores the root, the two line views, the dot
 * and the text as final fields.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.jiujibase.R;

public final class ItemDepositOrderProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewDot;

  private ItemDepositOrderProcessBinding(@NonNull LinearLayout rootView, @NonNull View lineBottom, @NonNull View lineTop, @NonNull TextView tvContent, @NonNull View viewDot) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvContent = tvContent;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, this one has no one-argument inflate, so callers must always
   * name a parent and say whether to attach.
   */
  @NonNull
  public static ItemDepositOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_deposit_order_process, parent, attachToParent));
  }

  @NonNull
  public static ItemDepositOrderProcessBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException; the arguments
    // follow the constructor order.
    return new ItemDepositOrderProcessBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.lineBottom),
        Bindings.requireChild(rootView, R.id.lineTop),
        Bindings.requireChild(rootView, R.id.tvContent),
        Bindings.requireChild(rootView, R.id.viewDot));
  }
}
