package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog {@link FamilyDialog2} shows, knowing the body it holds.
 */
public class CustomDialog extends Dialog {
    private ContentProvider contentProvider;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setContentProvider(ContentProvider contentProvider) {
        this.contentProvider = contentProvider;
    }

    public ContentProvider getContentProvider() {
        return contentProvider;
    }
}
