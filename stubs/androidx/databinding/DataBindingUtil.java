// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served by any registry).
package androidx.databinding;

import androidx.annotation.Nullable;

public final class DataBindingUtil {
  private DataBindingUtil() {
  }

  // No default component is ever set in this app.
  @Nullable
  public static Object getDefaultComponent() {
    return null;
  }
}
