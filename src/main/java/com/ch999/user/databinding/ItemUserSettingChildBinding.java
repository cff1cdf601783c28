/*
 * Holds the views of item_user_setting_child, a LinearLayout row with two images, two texts, a
 * Switch and a plain view. inflate builds the layout and passes its root to bind. bind finds each
 * child by id and hands them to the private constructor in a fixed order, and the fields never
 * change afterwards.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.user.R;

public final class ItemUserSettingChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewRedDot is typed as a plain View, so only View methods, such as setVisibility, are
   * available on it without a cast.
   */
  @NonNull
  public final View viewRedDot;

  /**
   * The parameter order matches the lookups in bind. ivArrow and ivIcon, and likewise tvDesc and
   * tvTitle, share a type, so a swap would still compile.
   */
  private ItemUserSettingChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull Switch switchButton, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.switchButton = switchButton;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_user_setting_child, parent, attachToParent));
  }

  @NonNull
  public static ItemUserSettingChildBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ItemUserSettingChildBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.ivArrow),
        Bindings.requireChild(rootView, R.id.ivIcon),
        Bindings.requireChild(rootView, R.id.switchButton),
        Bindings.requireChild(rootView, R.id.tvDesc),
        Bindings.requireChild(rootView, R.id.tvTitle),
        Bindings.requireChild(rootView, R.id.viewRedDot));
  }
}
