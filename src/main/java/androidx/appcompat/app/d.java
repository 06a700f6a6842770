package androidx.appcompat.app;

import android.content.Context;

/** The short name AdvancedDialog extends: appcompat's AppCompatDialog. */
public class d extends AppCompatDialog {
    public d(Context context) {
        super(context);
    }
}
