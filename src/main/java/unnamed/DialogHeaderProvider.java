package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The top part of a dialog, made from a layout.
 */
public class DialogHeaderProvider {
    protected final View contentView;

    public DialogHeaderProvider(Context context, int layoutRes) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public View getView() {
        return contentView;
    }

    /** The header's view, for a dialog to put at its top. */
    public View createView() {
        return contentView;
    }
}
