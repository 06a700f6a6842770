/*
 * Base for delegate adapters that keeps the Context and a LayoutInflater built from it, for
 * subclasses to inflate item views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseInflaterAdapter<T> extends AdapterDelegate<T> {
  protected Context context;
  protected LayoutInflater inflater;

  public BaseInflaterAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
  }
}
