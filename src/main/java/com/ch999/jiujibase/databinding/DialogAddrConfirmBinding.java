/*
 * Binds the address confirm dialog layout: inflate builds the layout through Bindings.inflate and
 * passes its root to bind, which collects six children by id and stores them, with the root, in
 * final fields that never change after construction.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.jiujibase.R;

public final class DialogAddrConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llDropdown;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView searchTextView;

  /**
   * Private, so instances only come from bind; the parameter order here fixes the order in which
   * bind must pass its children.
   */
  private DialogAddrConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull EditText etAddress, @NonNull ImageView ivClear, @NonNull LinearLayout llDropdown, @NonNull RecyclerView resultList, @NonNull TextView searchTextView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddress = etAddress;
    this.ivClear = ivClear;
    this.llDropdown = llDropdown;
    this.resultList = resultList;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View the interface asks for.
    return rootView;
  }

  @NonNull
  public static DialogAddrConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddrConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.dialog_addr_confirm, parent, attachToParent));
  }

  @NonNull
  public static DialogAddrConfirmBinding bind(@NonNull View rootView) {
    // Casting the given view to LinearLayout throws ClassCastException for any other root type,
    // and each requireChild result fills the constructor slot at the same position.
    return new DialogAddrConfirmBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.btnConfirm),
        Bindings.requireChild(rootView, R.id.etAddress),
        Bindings.requireChild(rootView, R.id.ivClear),
        Bindings.requireChild(rootView, R.id.llDropdown),
        Bindings.requireChild(rootView, R.id.resultList),
        Bindings.requireChild(rootView, R.id.searchTextView));
  }
}
