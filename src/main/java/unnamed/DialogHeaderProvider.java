package unnamed;

import android.view.View;

/**
 * Makes the header of a {@link FamilyDialog2}: its title or message.
 */
public interface DialogHeaderProvider {
    View create();
}
