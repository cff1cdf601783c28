/*
 * A binding whose root is its only view, a TextView, so it has no child fields; inflate hands the
 * inflated root to bind.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.product.R;

public final class ItemRecommendPackageAndBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRecommendPackageAndBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPackageAndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_recommend_package_and, parent, attachToParent));
  }

  @NonNull
  public static ItemRecommendPackageAndBinding bind(@NonNull View rootView) {
    // Checked explicitly since Java callers can pass null despite the annotation; the exception
    // message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout root to be a TextView.
    return new ItemRecommendPackageAndBinding((TextView) rootView);
  }
}
