/*
 * Binds the common tip dialog layout, whose six children include a MaxHeightScrollView from this
 * module: inflate builds the layout through Bindings.inflate and passes the root to bind, which
 * stores the root and children as final fields.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.jiujibase.R;
import com.ch999.jiujibase.view.MaxHeightScrollView;

public final class DialogCommonTipNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View rather than a widget type, so only generic View calls apply to it.
   */
  @NonNull
  public final View bgTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as MaxHeightScrollView, so bind hands this slot the child found under
   * R.id.scrollContent.
   */
  @NonNull
  public final MaxHeightScrollView scrollContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonTipNewBinding(@NonNull LinearLayout rootView, @NonNull View bgTitle, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull MaxHeightScrollView scrollContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.scrollContent = scrollContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.dialog_common_tip_new, parent, attachToParent));
  }

  @NonNull
  public static DialogCommonTipNewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the view is a LinearLayout; the children follow the
    // constructor's parameter order, which here is alphabetical by id.
    return new DialogCommonTipNewBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.bgTitle),
        Bindings.requireChild(rootView, R.id.btnCancel),
        Bindings.requireChild(rootView, R.id.btnConfirm),
        Bindings.requireChild(rootView, R.id.scrollContent),
        Bindings.requireChild(rootView, R.id.tvContent),
        Bindings.requireChild(rootView, R.id.tvTitle));
  }
}
