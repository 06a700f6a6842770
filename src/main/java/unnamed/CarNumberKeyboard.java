/*
 * Builds a plate keyboard in code as a vertical stack of button rows and types straight into the
 * given field's text at the cursor. The system keyboard is turned off for that field. The view
 * starts hidden, and callers place it with getView and toggle it with show and hide.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tuya.community.visitor.R;

/**
 * A keyboard of the characters a car plate holds, typing into one field in place of the system
 * keyboard: digits, capital letters and a delete key.
 */
public class CarNumberKeyboard {
    private static final String[] ROWS = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};

    private final EditText editText;
    private final LinearLayout view;

    public CarNumberKeyboard(Activity activity, EditText editText) {
        this.editText = editText;
        // Keeps the system keyboard from opening when the field gets focus, so only these keys
        // type into it.
        editText.setShowSoftInputOnFocus(false);
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < ROWS.length; r++) {
            LinearLayout row = new LinearLayout(activity);
            for (char key : ROWS[r].toCharArray()) {
                // Each key inserts its own label at the selection start; any selected text is left
                // in place.
                addKey(row, String.valueOf(key), v -> editText.getText().insert(editText.getSelectionStart(), ((Button) v).getText()));
            }
            // Only the last row gets the delete key, after its letters.
            if (r == ROWS.length - 1) {
                addKey(row, activity.getString(R.string.ty_community_visitor_keyboard_delete), v -> {
                    Editable text = editText.getText();
                    int at = editText.getSelectionStart();
                    // Deletes the one character before the cursor; for example, in "AB1" with the
                    // cursor at 3 it leaves "AB". At position 0 nothing is deleted.
                    if (at > 0) {
                        text.delete(at - 1, at);
                    }
                });
            }
            view.addView(row);
        }
        hide();
    }

    private static void addKey(LinearLayout row, String label, View.OnClickListener listener) {
        Button key = new Button(row.getContext());
        key.setText(label);
        // Keeps labels as written, so the delete key's text is not forced into capitals.
        key.setAllCaps(false);
        key.setOnClickListener(listener);
        // A width of 0 with weight 1 makes the keys of a row share its width evenly.
        row.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public View getView() {
        return view;
    }

    /** Puts the cursor at the end of the field, where keys type. */
    public void refresh() {
        editText.setSelection(editText.length());
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }
}
