package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
  public static ItemVipAdlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipAdlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_adlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAdlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdList;
      BGABanner bannerAdList = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdList == null) {
        break missingId;
      }

      return new ItemVipAdlistBinding((FrameLayout) rootView, bannerAdList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
