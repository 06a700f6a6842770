/*
 * Wraps a layout whose root is a single TextView as a view binding. bind checks for null and then
 * casts, so a null view throws NullPointerException naming rootView and any other view type throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class TextViewBinding implements ViewBinding {
    /** The root view of this binding. */
    private final TextView rootView;

    private TextViewBinding(@androidx.annotation.NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }


    public static TextViewBinding bind(@androidx.annotation.NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new TextViewBinding((TextView) rootView);
    }

}
