/*
 * Holds typed references to the views of the identity verification layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and pass it to bind, which resolves each
 * child by id in a fixed order. It builds the holder only when every view is found; otherwise it
 * throws with the name of the first missing id. The fields are final, so a holder keeps the views
 * it was bound with even if the tree changes later.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.View.MDToolbar;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.lib.view.textview.JiujiClearableEditText;
import com.ch999.lib.view.textview.JiujiMediumBoldTextView;
import com.ch999.user.R;

public final class ActivityIdentityVerifyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to LinearLayout, so the layout
   * root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnOnlineService;

  @NonNull
  public final RoundButton btnVerify;

  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final FrameLayout flVerify;

  /**
   * A ConstraintLayout Group: changing its visibility or elevation applies to every view it
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupName;

  @NonNull
  public final JiujiClearableEditText inputID;

  @NonNull
  public final JiujiClearableEditText inputName;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIdType;

  @NonNull
  public final MDToolbar toolbar;

  @NonNull
  public final JiujiMediumBoldTextView tvIDLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final JiujiMediumBoldTextView tvNameLabel;

  @NonNull
  public final RoundButton tvTips;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityIdentityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnOnlineService, @NonNull RoundButton btnVerify,
      @NonNull AppCompatCheckBox cbAgree, @NonNull FrameLayout flVerify, @NonNull Group groupName,
      @NonNull JiujiClearableEditText inputID, @NonNull JiujiClearableEditText inputName,
      @NonNull ImageView ivState, @NonNull LinearLayout llContent, @NonNull LinearLayout llIdType,
      @NonNull MDToolbar toolbar, @NonNull JiujiMediumBoldTextView tvIDLabel,
      @NonNull TextView tvName, @NonNull JiujiMediumBoldTextView tvNameLabel,
      @NonNull RoundButton tvTips) {
    this.rootView = rootView;
    this.btnOnlineService = btnOnlineService;
    this.btnVerify = btnVerify;
    this.cbAgree = cbAgree;
    this.flVerify = flVerify;
    this.groupName = groupName;
    this.inputID = inputID;
    this.inputName = inputName;
    this.ivState = ivState;
    this.llContent = llContent;
    this.llIdType = llIdType;
    this.toolbar = toolbar;
    this.tvIDLabel = tvIDLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
    // and default layout params apply when it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then adds the
    // root by hand when asked; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_identity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. id is
    // assigned before every lookup, so after a break it still holds the id that was not found.
    // Lookups stop at the first missing view: if btnVerify is absent, the error names btnVerify
    // even when later ids are also missing.
    missingId: {
      id = R.id.btnOnlineService;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      RoundButton btnOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineService == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      RoundButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.flVerify;
      FrameLayout flVerify = ViewBindings.findChildViewById(rootView, id);
      if (flVerify == null) {
        break missingId;
      }

      id = R.id.groupName;
      Group groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.inputID;
      JiujiClearableEditText inputID = ViewBindings.findChildViewById(rootView, id);
      if (inputID == null) {
        break missingId;
      }

      id = R.id.inputName;
      JiujiClearableEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llIdType;
      LinearLayout llIdType = ViewBindings.findChildViewById(rootView, id);
      if (llIdType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIDLabel;
      JiujiMediumBoldTextView tvIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIDLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      JiujiMediumBoldTextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTips;
      RoundButton tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityIdentityVerifyBinding((LinearLayout) rootView, btnOnlineService, btnVerify,
          cbAgree, flVerify, groupName, inputID, inputName, ivState, llContent, llIdType, toolbar,
          tvIDLabel, tvName, tvNameLabel, tvTips);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
