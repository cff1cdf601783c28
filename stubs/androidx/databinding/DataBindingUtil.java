// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served by any registry).
// The generated mapper is replaced by a registry: each binding implementation registers its layout.
package androidx.databinding;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class DataBindingUtil {
  public interface Factory {
    ViewDataBinding create(@Nullable Object component, View root);
  }

  private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
  private static Object sDefaultComponent;

  private DataBindingUtil() {
  }

  public static void register(int layoutId, Factory factory) {
    FACTORIES.put(layoutId, factory);
  }

  @Nullable
  public static Object getDefaultComponent() {
    return sDefaultComponent;
  }

  public static void setDefaultComponent(@Nullable Object component) {
    sDefaultComponent = component;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root, layoutId, component);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(View root, int layoutId, @Nullable Object component) {
    Factory factory = FACTORIES.get(layoutId);
    if (factory == null) {
      throw new IllegalArgumentException("No binding registered for layout "
          + root.getResources().getResourceName(layoutId));
    }
    return (T) factory.create(component, root);
  }
}
