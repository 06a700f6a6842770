package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The car module's list sheet: a plain dialog that {@code CarDialogFactory} lays out. */
public class CarDialog extends Dialog {
    public CarDialog(Context context) {
        super(context);
    }
}
