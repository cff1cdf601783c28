package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    View root = inflater.inflate(R.layout.im_view_func_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewFuncEmoticonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoticonsFuncView;
      EmoticonsFuncView emoticonsFuncView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsFuncView == null) {
        break missingId;
      }

      id = R.id.emoticonsToolBarView;
      EmoticonsToolBarView emoticonsToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsToolBarView == null) {
        break missingId;
      }

      return new ImViewFuncEmoticonBinding((LinearLayout) rootView, emoticonsFuncView,
          emoticonsToolBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
