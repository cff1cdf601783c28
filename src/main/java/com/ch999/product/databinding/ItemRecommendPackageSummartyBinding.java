/*
 * Binding for the package summary row: a LinearLayout root with the count, original price and
 * package price texts. Both inflate overloads end in bind, the one place that casts the root and
 * finds the three children by id. So bind can also wrap a row that is already inflated, without
 * inflating it again.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.product.R;

public final class ItemRecommendPackageSummartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackagePrice;

  private ItemRecommendPackageSummartyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPackagePrice) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackagePrice = tvPackagePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPackageSummartyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied and the view starts unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPackageSummartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_recommend_package_summarty, parent, attachToParent));
  }

  @NonNull
  public static ItemRecommendPackageSummartyBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root; the children are looked up by id, not by position.
    return new ItemRecommendPackageSummartyBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.tvCount),
        Bindings.requireChild(rootView, R.id.tvOriginalPrice),
        Bindings.requireChild(rootView, R.id.tvPackagePrice));
  }
}
