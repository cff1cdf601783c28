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
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public final RollingTextView tvPoints;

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
  public static ItemVipIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipIntegralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBirthday;
      ImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEarnPoints;
      LinearLayout layoutEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarnPoints == null) {
        break missingId;
      }

      id = R.id.layoutIntegral;
      LinearLayout layoutIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegral == null) {
        break missingId;
      }

      id = R.id.tvPointInfo;
      TextView tvPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointInfo == null) {
        break missingId;
      }

      id = R.id.tvPointOver;
      TextView tvPointOver = ViewBindings.findChildViewById(rootView, id);
      if (tvPointOver == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      RollingTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new ItemVipIntegralBinding((FrameLayout) rootView, ivBirthday, layoutContent, layoutEarnPoints, layoutIntegral, tvPointInfo, tvPointOver, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
