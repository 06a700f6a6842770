package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of in_add, the layout the neighbour topic page includes; no file looks up a view inside it. */
public final class InAddBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private InAddBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InAddBinding bind(@NonNull View rootView) {
        return new InAddBinding(rootView);
    }
}
