package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog put together by FamilyDialogFactory: it knows the body it shows.
 */
public class CustomDialog extends Dialog {
    private DialogContentProvider contentProvider;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setContentProvider(DialogContentProvider contentProvider) {
        this.contentProvider = contentProvider;
    }

    public DialogContentProvider getContentProvider() {
        return contentProvider;
    }
}
