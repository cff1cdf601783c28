/*
 * View binding for the tools_dialog_agreement layout, holding its LinearLayout root and the
 * agreeButton. Both inflate methods end in bind, which casts the root to LinearLayout and finds
 * the button with Bindings.requireChild. A root of any other type fails with ClassCastException.
 */
package com.ch999.lib.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.lib.tools.R;

public final class ToolsDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreeButton;

  private ToolsDialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button agreeButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.tools_dialog_agreement, parent, attachToParent));
  }

  @NonNull
  public static ToolsDialogAgreementBinding bind(@NonNull View rootView) {
    return new ToolsDialogAgreementBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.agreeButton));
  }
}
