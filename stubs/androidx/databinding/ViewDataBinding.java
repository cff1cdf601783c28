// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served by any registry).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private final View mRoot;
  protected final Object mBindingComponent;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = bindingComponent;
    mRoot = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return mRoot;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component);
  }

  protected static ViewDataBinding bind(Object component, View view, int layoutId) {
    return DataBindingUtil.bind(view, layoutId, component);
  }
}
