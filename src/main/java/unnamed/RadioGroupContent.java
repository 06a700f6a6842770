package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The body of a dialog: a group of options to pick one of.
 */
public class RadioGroupContent {
    private final View view;

    public RadioGroupContent(Context context, View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
