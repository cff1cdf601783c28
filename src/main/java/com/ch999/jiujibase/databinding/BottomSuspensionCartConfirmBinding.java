/*
 * Binds the bottom suspension layout: inflate builds the layout through Bindings.inflate and hands
 * its root to bind, which looks up the icon and text children and keeps them with the root as
 * final fields.
 */
package com.ch999.jiujibase.databinding;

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

import com.ch999.jiujibase.R;

public final class BottomSuspensionCartConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuspensionIcon;

  @NonNull
  public final TextView tvSuspensionText;

  /**
   * Only bind calls this, so every instance holds the views of one inflated layout.
   */
  private BottomSuspensionCartConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuspensionIcon, @NonNull TextView tvSuspensionText) {
    this.rootView = rootView;
    this.ivSuspensionIcon = ivSuspensionIcon;
    this.tvSuspensionText = tvSuspensionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSuspensionCartConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSuspensionCartConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.bottom_suspension_cart_confirm, parent, attachToParent));
  }

  @NonNull
  public static BottomSuspensionCartConfirmBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException; the children are
    // passed in constructor order.
    return new BottomSuspensionCartConfirmBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.ivSuspensionIcon),
        Bindings.requireChild(rootView, R.id.tvSuspensionText));
  }
}
