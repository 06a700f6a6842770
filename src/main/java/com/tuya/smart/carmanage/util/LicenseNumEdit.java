/*
 * Shows a license plate number as eight separate character cells, each with an underline, all
 * driven by one hidden EditText. Setup inflates the layout into this view, binds the cells and the
 * EditText, then adds a text watcher. On each text change the watcher re-renders the whole text:
 * characters are copied into cells in order and the cells after them are cleared. The underline
 * under the last typed character gets the focus color and every other underline gets the default
 * color.
 */
package com.tuya.smart.carmanage.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.carmanage.R;

public class LicenseNumEdit extends RelativeLayout {

    /**
     * Cell i shows character i of the plate; bindViews fills these from tv_code1 to tv_code8.
     */
    private TextView[] charViews = new TextView[8];
    /**
     * Underline under each cell, indexed the same way as charViews.
     */
    private View[] underlineViews = new View[8];
    private Context context;

    /**
     * Public so callers can read or set the plate; every change to its text reaches the cells
     * through the watcher.
     */
    public EditText input;

    public LicenseNumEdit(Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    public LicenseNumEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        // Passing this as the root attaches the inflated layout to this RelativeLayout, so the ids
        // below are looked up inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.license_num_edit,this);
        // bindViews must run before addTextWatcher, because the watcher is attached to input,
        // which bindViews assigns.
        bindViews(view);
        addTextWatcher();
    }

    private void bindViews(View v) {
        charViews[0] = (TextView) v.findViewById(R.id.tv_code1);
        charViews[1] = (TextView) v.findViewById(R.id.tv_code2);
        charViews[2] = (TextView) v.findViewById(R.id.tv_code3);
        charViews[3] = (TextView) v.findViewById(R.id.tv_code4);
        charViews[4] = (TextView) v.findViewById(R.id.tv_code5);
        charViews[5] = (TextView) v.findViewById(R.id.tv_code6);
        charViews[6] = (TextView) v.findViewById(R.id.tv_code7);
        charViews[7] = (TextView) v.findViewById(R.id.tv_code8);
        input = (EditText) v.findViewById(R.id.et_code);
        // The 8-character cap keeps the text no longer than the cell arrays, so charViews[i] in
        // showLicenseNumber stays in bounds.
        input.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(8)});

        // Transparent text hides the EditText's own characters, so the plate shows only through
        // the cells.
        input.setTextColor(getResources().getColor(R.color.color_transparent));

        underlineViews[0] = v.findViewById(R.id.v1);
        underlineViews[1] = v.findViewById(R.id.v2);
        underlineViews[2] = v.findViewById(R.id.v3);
        underlineViews[3] = v.findViewById(R.id.v4);
        underlineViews[4] = v.findViewById(R.id.v5);
        underlineViews[5] = v.findViewById(R.id.v6);
        underlineViews[6] = v.findViewById(R.id.v7);
        underlineViews[7] = v.findViewById(R.id.v8);
    }

    private void addTextWatcher() {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null == s || s.length() < 0) return;
                L.d("CarNUM",s.toString());
                // Renders the full current text rather than only the edited range.
                showLicenseNumber(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 把车牌号逐位显示到对应的格子中，不足8位时清空后面的格子
     */
    void showLicenseNumber(String licenseNumber) {

        int length = licenseNumber.length();
        if (length == 8) {
            for (int i = 0; i < licenseNumber.length(); i++) {
                charViews[i].setText("" + licenseNumber.charAt(i));
            }
        } else {
            // Below full length the eighth cell is emptied here, apart from the loop below.
            if (charViews[7] != null) {
                charViews[7].setText(null);
            }
            // For example, "AB12" fills cells 0 to 3.
            for (int i = 0; i < licenseNumber.length(); i++) {
                charViews[i].setText("" + licenseNumber.charAt(i));
            }
            // With "AB12" this clears cells 4, 5 and 6.
            for (int i = licenseNumber.length(); i < 7; i++) {
                charViews[i].setText("");
            }
        }
        setColor(licenseNumber);
    }

    private void setColor(String licenseNumber) {
        int mUnderlineDefaultColor = getResources().getColor(R.color.colorNotChecked);
        int mUnderlineFocusColor = getResources().getColor(R.color.primary_button_bg_color);

        // Resetting all eight first leaves at most one underline highlighted.
        for (int i = 0; i < 8; i++) {
            underlineViews[i].setBackgroundColor(mUnderlineDefaultColor);
        }

        // Empty text leaves every underline at the default color; otherwise the index is length
        // minus one, so "AB12" highlights underlineViews[3].
        if (input.getText().toString().length() != 0) {
            int currentPosition = licenseNumber.length();
            underlineViews[currentPosition - 1].setBackgroundColor(mUnderlineFocusColor);
        }
    }
}
