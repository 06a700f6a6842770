/*
 * Gives camera panel bottom sheets one shape. Subclasses name the layout, size, tag and
 * outside-tap behaviour. This class inflates the layout and passes it to convertView, builds a
 * dialog with no title, and on start sizes its window and pins it to the bottom.
 */
package com.tuya.smart.ipc.panel.api.base.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A sheet at the bottom of a camera panel: its layout, its size, and whether a tap outside closes it. */
public abstract class BaseBottomDialogFragment extends DialogFragment {
    public abstract boolean isOutCancel();

    public abstract int getLayoutId();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getScreenHeight();

    public abstract String getFragmentTag();

    /** Finds and fills the sheet's views. */
    public abstract void convertView(View view, BaseBottomDialogFragment dialogFragment);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        convertView(view, this);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(isOutCancel());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so the dialog and its window exist; without a dialog nothing
        // is sized.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(getWidth(), getHeight());
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void show(FragmentManager manager) {
        // A second show while the sheet is already added is ignored, instead of adding it twice
        // under the same tag.
        if (!isAdded()) {
            show(manager, getFragmentTag());
        }
    }
}
