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
    // attachToParent is ignored in this stub and the layout is never attached, unlike the data
    // binding runtime, which passes attachToParent on to LayoutInflater.inflate.
    return (T) bind(component, inflater.inflate(layoutId, parent, false), layoutId);
  }

  // The build generates no data binding implementations, so there is none to bind a layout to.
  protected static ViewDataBinding bind(Object component, View view, int layoutId) {
    throw new IllegalStateException("No data binding implementation for layout "
        + view.getResources().getResourceName(layoutId));
  }
}
