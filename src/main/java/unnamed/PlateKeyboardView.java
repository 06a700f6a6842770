/*
 * Inflates the keyboard layout and loads the two keyboards from XML, and its key listener edits
 * the field directly. After each typed or deleted character, resetKeyboard chooses the keys from
 * the field's length, so the first character always comes from the province keys. The caller adds
 * getView() to its layout and switches it with showKeyboard and hideKeyboard, which only change
 * the view's visibility.
 */
package unnamed;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tuya.smart.carmanage.R;

/**
 * The plate keyboard under a plate field: the province keys while the field is empty, then digits
 * and letters; a key switches between the two, another deletes the last character, and Done hides
 * the keyboard.
 */
public class PlateKeyboardView {
    private final EditText editText;
    private final View view;
    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard letterKeyboard;

    public PlateKeyboardView(Activity activity, EditText editText) {
        this.editText = editText;
        view = LayoutInflater.from(activity).inflate(R.layout.layout_car_number_keyboard, null);
        keyboardView = view.findViewById(R.id.keyboard_view);
        provinceKeyboard = new Keyboard(activity, R.xml.keyboard_province);
        letterKeyboard = new Keyboard(activity, R.xml.keyboard_number_letter);
        // Turns off the popup that would enlarge each pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // The cancel code acts as delete here: for example, "京A1" becomes "京A" and keeps
                // the letter keys, while "京" becomes empty and brings back the province keys.
                if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                    int length = editText.length();
                    if (length > 0) {
                        editText.getText().delete(length - 1, length);
                    }
                    resetKeyboard();
                } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                    // Switching leaves the text as it is, and the next typed or deleted character
                    // sets the keys from the length again.
                    keyboardView.setKeyboard(keyboardView.getKeyboard() == provinceKeyboard ? letterKeyboard : provinceKeyboard);
                } else {
                    // Any other code is appended as one character, so the XML key codes must be
                    // the characters' own values; the text always grows at its end, wherever the
                    // cursor is.
                    editText.getText().append((char) primaryCode);
                    resetKeyboard();
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        view.findViewById(R.id.tv_complete).setOnClickListener(v -> hideKeyboard());
        // The tv_reset button empties the field, which brings back the province keys.
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            editText.getText().clear();
            resetKeyboard();
        });
        // The first keys shown match any text the field already holds.
        resetKeyboard();
    }

    public View getView() {
        return view;
    }

    public void showKeyboard() {
        view.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        view.setVisibility(View.GONE);
    }

    /** The province keys for an empty field, else the digits and letters. */
    public void resetKeyboard() {
        keyboardView.setKeyboard(editText.length() == 0 ? provinceKeyboard : letterKeyboard);
    }

    /** Follows a text that was set in the field from outside. */
    public void refreshKeyboard() {
        // Does the same as resetKeyboard.
        resetKeyboard();
    }
}
