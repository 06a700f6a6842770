package unnamed;

import android.view.View;

/**
 * The body of a dialog FamilyDialogFactory puts together.
 */
public interface DialogContentProvider {
    View createView(CustomDialog dialog);
}
