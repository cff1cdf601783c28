/*
 * View binding for a spec row: a LinearLayout root holding an AutoFlowLayout and the spec title.
 * inflate inflates item_product_spec through Bindings and hands the root to bind. bind casts the
 * root and looks both children up by id, so bind alone can wrap a row that is already inflated.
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

import com.ch999.jiujibase.view.widget.AutoFlowLayout;
import com.ch999.product.R;

public final class ItemProductSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoFlowLayout afl;

  @NonNull
  public final TextView tvSpecTitle;

  private ItemProductSpecBinding(@NonNull LinearLayout rootView, @NonNull AutoFlowLayout afl, @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.afl = afl;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.item_product_spec, parent, attachToParent));
  }

  @NonNull
  public static ItemProductSpecBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root throws
    // ClassCastException.
    return new ItemProductSpecBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.afl),
        Bindings.requireChild(rootView, R.id.tvSpecTitle));
  }
}
