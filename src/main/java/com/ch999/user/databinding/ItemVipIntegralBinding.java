/*
 * Holds the views of item_vip_integral under a FrameLayout root, among them a RollingTextView and
 * three LinearLayouts. inflate builds the layout and passes its root to bind, which looks up the
 * seven children by id and hands them to the private constructor. Because the fields are final,
 * one instance always refers to the views of one inflated layout.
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
import com.yy.mobile.rollingtextview.RollingTextView;

public final class ItemVipIntegralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEarnPoints;

  @NonNull
  public final LinearLayout layoutIntegral;

  @NonNull
  public final TextView tvPointInfo;

  @NonNull
  public final TextView tvPointOver;

  /**
   * tvPoints is typed RollingTextView rather than TextView, so code that sets it uses that type's
   * methods.
   */
  @NonNull
  public final RollingTextView tvPoints;

  /**
   * layoutContent, layoutEarnPoints and layoutIntegral share a type, as do tvPointInfo and
   * tvPointOver, so the parameter order must match bind.
   */
  private ItemVipIntegralBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBirthday, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutEarnPoints, @NonNull LinearLayout layoutIntegral, @NonNull TextView tvPointInfo, @NonNull TextView tvPointOver, @NonNull RollingTextView tvPoints) {
    this.rootView = rootView;
    this.ivBirthday = ivBirthday;
    this.layoutContent = layoutContent;
    this.layoutEarnPoints = layoutEarnPoints;
    this.layoutIntegral = layoutIntegral;
    this.tvPointInfo = tvPointInfo;
    this.tvPointOver = tvPointOver;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_vip_integral, parent, attachToParent));
  }

  @NonNull
  public static ItemVipIntegralBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ItemVipIntegralBinding((FrameLayout) rootView,
        Bindings.requireChild(rootView, R.id.ivBirthday),
        Bindings.requireChild(rootView, R.id.layoutContent),
        Bindings.requireChild(rootView, R.id.layoutEarnPoints),
        Bindings.requireChild(rootView, R.id.layoutIntegral),
        Bindings.requireChild(rootView, R.id.tvPointInfo),
        Bindings.requireChild(rootView, R.id.tvPointOver),
        Bindings.requireChild(rootView, R.id.tvPoints));
  }
}
