package com.tuya.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** A dialog of a header over a footer (made by {@link FamilyDialogFactory}'s builder; show shows it). */
public class FamilyDialog extends Dialog {

    public FamilyDialog(Context context, CustomViewContent header, DialogFooter footer, boolean cancelable) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (header != null) {
            layout.addView(header.getView());
        }
        if (footer != null) {
            layout.addView(footer.getView());
            footer.attach(this);
        }
        setContentView(layout);
        setCancelable(cancelable);
    }
}
