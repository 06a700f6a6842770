/*
 * Wraps a given view in a new FrameLayout to serve as a dialog body, full width and as tall as its
 * content.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dialog body that is the given view.
 */
public class DialogViewContent implements DialogContentProvider {
    private final Context context;
    private final View view;

    public DialogViewContent(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public View createView(CustomDialog dialog) {
        FrameLayout frame = new FrameLayout(context);
        // The given view becomes the frame's child, so it must have no parent when createView
        // runs.
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }
}
