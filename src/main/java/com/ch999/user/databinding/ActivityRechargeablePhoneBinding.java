/*
 * Declares the data-binding holder for the rechargeable phone layout: typed view fields plus a
 * bindable view-model slot whose setter a concrete subclass implements. Every inflate and bind
 * overload without a component argument passes DataBindingUtil's default component. All of them
 * end in ViewDataBinding's inflateInternal or bind with this layout's id, and the result is cast
 * to this type.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.View.MDToolbar;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.user.R;
import com.ch999.user.viewmodel.RechargeablePhoneViewModel;

public abstract class ActivityRechargeablePhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatTextView tipsView;

  @NonNull
  public final TextImageView bannerView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final MDToolbar toolbar;

  @NonNull
  public final View bottomView;

  /**
   * Protected so the subclass's setViewModel can store the model; getViewModel reads it back and
   * returns null until one is set.
   */
  @Bindable
  protected RechargeablePhoneViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields used
   * by binding expressions from it.
   */
  protected ActivityRechargeablePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImage, AppCompatTextView titleView, View dividerView,
      RecyclerView listView, AppCompatEditText phoneInput, AppCompatTextView tipsView,
      TextImageView bannerView, AppCompatButton submitButton, MDToolbar toolbar, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.listView = listView;
    this.phoneInput = phoneInput;
    this.tipsView = tipsView;
    this.bannerView = bannerView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.bottomView = bottomView;
  }

  /**
   * Abstract: storing the model and updating bound views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable RechargeablePhoneViewModel viewModel);

  @Nullable
  public RechargeablePhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRechargeablePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeablePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeablePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout params, and
    // when attachToRoot is true the inflated tree is also added to it.
    return ViewDataBinding.<ActivityRechargeablePhoneBinding>inflateInternal(inflater, R.layout.activity_rechargeable_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeablePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeablePhoneBinding>inflateInternal(inflater, R.layout.activity_rechargeable_phone, null, false, component);
  }

  public static ActivityRechargeablePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeablePhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (ActivityRechargeablePhoneBinding)bind(component, view, R.layout.activity_rechargeable_phone);
  }
}
