/*
 * Builds a grid of nine buttons in code and records the tapped points as digits in one
 * StringBuilder, shown as they are tapped. Save checks the length, then stores the digits under
 * "gesture_password" through PreferenceStore and closes the screen.
 */
package com.tuya.smart.personal.base.gesturePassword.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.tuya.smart.personal.R;

import unnamed.BaseActivity;
import unnamed.PreferenceStore;
import unnamed.ToastUtils;

/**
 * Sets the gesture password: the user taps at least four of the nine points, in order, and saves
 * the pattern.
 */
public class GesturePasswordActivity extends BaseActivity {
    /**
     * Holds the digits 1 to 9 in tap order, each at most once, so its length is the count of
     * distinct points, at most 9.
     */
    private final StringBuilder pattern = new StringBuilder();
    private TextView patternView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_gesture_password);
        initToolbar();
        setTitle(getString(R.string.personal_gesture_password));
        setDisplayHomeAsUpEnabled();
        patternView = findViewById(R.id.tv_gesture_pattern);
        GridLayout points = findViewById(R.id.gl_gesture_points);
        for (int i = 1; i <= 9; i++) {
            final String point = String.valueOf(i);
            Button button = new Button(this);
            button.setText(point);
            button.setOnClickListener(v -> {
                // A point already in the pattern is ignored; for example, taps 1, 2, 1, 3 give
                // "123".
                if (pattern.indexOf(point) < 0) {
                    pattern.append(point);
                    patternView.setText(pattern);
                }
            });
            points.addView(button);
        }
        findViewById(R.id.btn_gesture_save).setOnClickListener(v -> {
            // Fewer than four points clears both the pattern and its text, so the user starts
            // over. "123" is refused; "1235" is saved.
            if (pattern.length() < 4) {
                ToastUtils.showToast(this, R.string.personal_gesture_too_short);
                pattern.setLength(0);
                patternView.setText("");
                return;
            }
            PreferenceStore.set("gesture_password", pattern.toString());
            finish();
        });
    }
}
