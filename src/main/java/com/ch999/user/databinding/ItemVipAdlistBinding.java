/*
 * Holds the single BGABanner of layout item_vip_adlist inside a FrameLayout root. inflate builds
 * the layout and passes its root to bind, which finds the banner by id and wraps both views in a
 * new instance.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.ch999.user.R;

public final class ItemVipAdlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BGABanner bannerAdList;

  private ItemVipAdlistBinding(@NonNull FrameLayout rootView, @NonNull BGABanner bannerAdList) {
    this.rootView = rootView;
    this.bannerAdList = bannerAdList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipAdlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_vip_adlist, parent, attachToParent));
  }

  @NonNull
  public static ItemVipAdlistBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ItemVipAdlistBinding((FrameLayout) rootView,
        Bindings.requireChild(rootView, R.id.bannerAdList));
  }
}
