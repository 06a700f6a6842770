package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The house switch dialog: no title, its content at the top of the screen.
 */
public class HomeFuncDialog extends Dialog {
    public HomeFuncDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
