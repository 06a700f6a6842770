package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.tuya.community.visitor.R;

/**
 * The field a mobile number is typed into, for a dialog to show.
 */
public class MobileNumberInputHelper {
    private final EditText input;

    public MobileNumberInputHelper(Context context) {
        input = new EditText(context);
        input.setHint(R.string.ty_community_please_input_phone);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setMobileNumber(String mobile) {
        input.setText(mobile);
    }

    /** The number typed, without surrounding spaces. */
    public String getMobileNumber() {
        return input.getText().toString().trim();
    }

    public View getView() {
        return input;
    }
}
