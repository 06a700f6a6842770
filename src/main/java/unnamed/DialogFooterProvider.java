package unnamed;

import android.view.View;

/**
 * The bottom of a dialog FamilyDialogFactory puts together: its buttons, which may read the body.
 */
public interface DialogFooterProvider {
    View createView(CustomDialog dialog);

    void bindContent(DialogContentProvider contentProvider);
}
