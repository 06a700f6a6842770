package unnamed;

import android.view.View;

/**
 * Makes the buttons of a {@link FamilyDialog2}; bind hands it the dialog's body, or null.
 */
public interface DialogFooterProvider {
    View create(CustomDialog dialog);

    void bind(ContentProvider contentProvider);
}
