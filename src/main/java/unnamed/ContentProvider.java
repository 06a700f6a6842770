package unnamed;

import android.view.View;

/**
 * Makes the body of a {@link FamilyDialog2} shown in the given dialog.
 */
public interface ContentProvider {
    View create(CustomDialog dialog);
}
