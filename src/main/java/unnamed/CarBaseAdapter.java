/*
 * Base for the car list delegates; it holds the context and a LayoutInflater made from it once,
 * which subclasses use to inflate their rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class CarBaseAdapter<T> extends AdapterDelegate<T> {
    protected Context context;
    protected LayoutInflater inflater;

    public CarBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
