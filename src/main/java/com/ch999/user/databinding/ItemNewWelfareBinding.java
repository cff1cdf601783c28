/*
 * Holds the views of layout item_new_welfare under a FrameLayout root: a background image, a title
 * and a RecyclerView. inflate builds the layout and passes its root to bind, which looks up the
 * three children by id and stores them once in final fields.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.user.R;

public final class ItemNewWelfareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final TextView tvTitle;

  private ItemNewWelfareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull RecyclerView rvWelfare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rvWelfare = rvWelfare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so callers always have to state the parent and
    // whether to attach.
    return bind(Bindings.inflate(inflater, R.layout.item_new_welfare, parent, attachToParent));
  }

  @NonNull
  public static ItemNewWelfareBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ItemNewWelfareBinding((FrameLayout) rootView,
        Bindings.requireChild(rootView, R.id.ivBg),
        Bindings.requireChild(rootView, R.id.rvWelfare),
        Bindings.requireChild(rootView, R.id.tvTitle));
  }
}
