/*
 * Drives a custom on-screen keyboard that fills a row of single-character EditText boxes with a
 * vehicle plate, one box per key press. The constructor binds a KeyboardView, taken from the
 * activity or from an inflated panel with complete and reset buttons, and routes its keys to
 * keyActionListener. currentIndex is the shared cursor: onKey writes into that box, then moves
 * forward or back through setFocusIndex. setFocusIndex also picks the keyboard: the province one
 * for box 0 and the number-letter one elsewhere. Callers read or fill the boxes with
 * getPlateNumber and setPlateNumber, and hear about completion and reset through
 * onKeyboardEventListener.
 */
package com.tuya.smart.carmanage.manager;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;

public class CarNumberManager {

    private Activity mActivity;
    private EditText[] mEditTexts;

    private Keyboard mProvinceKeyboard, mNumberKeyboard;
    private KeyboardView mKeyboardView;

    private View mPanelView;
    private TextView mCompleteView, mResetView;

    /**
     * Decides what toggleKeyboard shows next: true means the next toggle swaps to the
     * number-letter keyboard. setKeyboardMode and setFocusIndex leave it unchanged.
     */
    private boolean isLetter = true;

    /**
     * Box that receives the next key; it starts at 0, and onKey ignores keys while it is negative.
     */
    private int currentIndex;

    private int mLastIndex;//index of the last input box

    private onKeyboardEventListener listener;

    public CarNumberManager(Activity activity, EditText... editTexts) {
        mActivity = activity;
        mEditTexts = editTexts;
        // By default completion fires on the last box, so four boxes give 3; setLastIndex can
        // lower it.
        mLastIndex = editTexts.length - 1;

        mProvinceKeyboard = new Keyboard(mActivity, R.xml.keyboard_province);
        mNumberKeyboard = new Keyboard(mActivity, R.xml.keyboard_number_letter);

        mKeyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        // The panel is only built when the activity has no keyboard_view of its own. Otherwise
        // mPanelView stays null, the complete and reset buttons are not wired, getPanelView and
        // showPanel need the inflated path, and hidePanel does nothing.
        if (mKeyboardView == null) {
            mPanelView = LayoutInflater.from(activity).inflate(R.layout.layout_car_number_keyboard, null, false);
            mKeyboardView = (KeyboardView) mPanelView.findViewById(R.id.keyboard_view);

            mCompleteView = (TextView) mPanelView.findViewById(R.id.tv_complete);
            mCompleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    hidePanel();
                    if (null != listener) {
                        listener.onComplete();
                    }
                }
            });

            mResetView = (TextView) mPanelView.findViewById(R.id.tv_reset);
            mResetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Clears every box, puts focus and the cursor back on box 0, and shows the
                    // province keyboard. The listener still gets onReset when there are no boxes.
                    if (mEditTexts.length > 0) {
                        for (int i = 0; i < mEditTexts.length; i++) {
                            mEditTexts[i].getText().clear();
                        }
                        mEditTexts[0].requestFocus();
                        currentIndex = 0;
                        setKeyboardMode(false);
                    }

                    if (null != listener) {
                        listener.onReset();
                    }
                }
            });
        }

        mKeyboardView.setKeyboard(mProvinceKeyboard);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(keyActionListener);
    }

    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (currentIndex < 0) {
                return;
            }
            Editable editable = mEditTexts[currentIndex].getText();
            switch (primaryCode) {
                // Delete clears the current box and steps back one, clamped at 0, so deleting in
                // box 0 just empties it and stays there.
                case Keyboard.KEYCODE_CANCEL:
                    if (editable != null) {
                        editable.clear();
                        currentIndex--;
                        if (currentIndex < 0) {
                            currentIndex = 0;
                        }
                        setFocusIndex(currentIndex);
                        mEditTexts[currentIndex].requestFocus();
                    }
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    toggleKeyboard();
                    break;
                // codes 73 ('I') and 79 ('O') are ignored
                case 73:
                case 79:
                    break;
                default:
                    // Each box holds one character: the key code is cast to a char and replaces
                    // the box's text. For example, code 65 in box 2 writes A, then the cursor
                    // moves to box 3 with the number-letter keyboard.
                    editable.clear();
                    editable.insert(0, Character.toString((char) primaryCode));

                    // Completion fires once the box at mLastIndex is filled: with seven
                    // boxes (mLastIndex 6), a key typed in box 6 notifies the listener and hides
                    // the panel without moving focus on.
                    if (currentIndex >= mLastIndex) {
                        if (null != listener) {
                            listener.onComplete();
                        }

                        hidePanel();
                    } else {
                        currentIndex++;
                        setFocusIndex(currentIndex);
                        mEditTexts[currentIndex].requestFocus();
                    }
                    break;
            }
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
    };

    public void toggleKeyboard() {
        if (isLetter) {
            mKeyboardView.setKeyboard(mNumberKeyboard);
        } else {
            mKeyboardView.setKeyboard(mProvinceKeyboard);
        }
        isLetter = !isLetter;
    }

    /**
     * true selects the number-letter keyboard and false the province one.
     */
    public void setKeyboardMode(boolean letterSwitch) {
        if (letterSwitch) {
            mKeyboardView.setKeyboard(mNumberKeyboard);
        } else {
            mKeyboardView.setKeyboard(mProvinceKeyboard);
        }
    }

    /**
     * Joins the trimmed text of every box in order; empty boxes add nothing, so the result can be
     * shorter than the box count.
     */
    public String getPlateNumber() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mEditTexts.length; i++) {
            stringBuilder.append(mEditTexts[i].getText().toString().trim());
        }

        return stringBuilder.toString();
    }

    public View getPanelView() {
        return mPanelView;
    }

    /**
     * Uses INVISIBLE, so the panel keeps its layout space; showPanel brings it back from either
     * GONE or INVISIBLE.
     */
    public void hidePanel() {
        if (mPanelView != null && mPanelView.getVisibility() == View.VISIBLE) {
            mPanelView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Writes character i into box i and moves its caret to the end. The string must not be longer
     * than the box array, or indexing past it throws. Boxes beyond the string keep their text, and
     * currentIndex is not moved.
     */
    public void setPlateNumber(String plateNumber) {
        if (TextUtils.isEmpty(plateNumber)) {
            return;
        }

        for (int i = 0; i < plateNumber.length(); i++) {
            mEditTexts[i].setText(String.valueOf(plateNumber.charAt(i)));
            mEditTexts[i].setSelection(mEditTexts[i].getText().length());
        }
    }

    /**
     * Keys go to the box at index, whichever box holds Android focus; index 0 selects the province
     * keyboard and any other index the number-letter one.
     */
    public void setFocusIndex(int index) {
        currentIndex = index;
        setKeyboardMode(0 != index);
    }

    /**
     * Lets completion fire before the last box: eight boxes with setLastIndex(6) complete after
     * box 6 and never advance to box 7.
     */
    public void setLastIndex(int lastIndex) {
        this.mLastIndex = lastIndex;
    }

    public void showPanel() {
        int visibility = mPanelView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            mPanelView.setVisibility(View.VISIBLE);
        }
    }

    public interface onKeyboardEventListener {
        void onComplete();

        void onReset();
    }
}
