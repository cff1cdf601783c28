/*
 * Binds the emoticon panel layout: a LinearLayout root holding the EmoticonsFuncView pager and the
 * EmoticonsToolBarView row of set buttons. Only the three-argument inflate exists, so callers
 * always choose the parent and whether to attach.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.Bindings;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsFuncView;
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsToolBarView;

public final class ImViewFuncEmoticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmoticonsFuncView emoticonsFuncView;

  @NonNull
  public final EmoticonsToolBarView emoticonsToolBarView;

  private ImViewFuncEmoticonBinding(@NonNull LinearLayout rootView,
      @NonNull EmoticonsFuncView emoticonsFuncView,
      @NonNull EmoticonsToolBarView emoticonsToolBarView) {
    this.rootView = rootView;
    this.emoticonsFuncView = emoticonsFuncView;
    this.emoticonsToolBarView = emoticonsToolBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewFuncEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(Bindings.inflate(inflater, R.layout.im_view_func_emoticon, parent, attachToParent));
  }

  @NonNull
  public static ImViewFuncEmoticonBinding bind(@NonNull View rootView) {
    // Each child is cast to its custom view class, so these ids must name EmoticonsFuncView and
    // EmoticonsToolBarView instances; the root must be a LinearLayout.
    return new ImViewFuncEmoticonBinding((LinearLayout) rootView,
        Bindings.requireChild(rootView, R.id.emoticonsFuncView),
        Bindings.requireChild(rootView, R.id.emoticonsToolBarView));
  }
}
