/*
 * Binds the deposit order progress container: inflate builds the layout through Bindings.inflate
 * and passes its root to bind, which keeps the root, the arrow image and the record list as final
 * fields.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.jiujibase.R;

public final class LayoutDepositOrderProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as LinearLayout, so callers get LinearLayout methods on it without casting.
   */
  @NonNull
  public final LinearLayout llRecord;

  private LayoutDepositOrderProcessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull LinearLayout llRecord) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llRecord = llRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDepositOrderProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepositOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.layout_deposit_order_process, parent, attachToParent));
  }

  @NonNull
  public static LayoutDepositOrderProcessBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutDepositOrderProcessBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.ivArrow),
        Bindings.requireChild(rootView, R.id.llRecord));
  }
}
