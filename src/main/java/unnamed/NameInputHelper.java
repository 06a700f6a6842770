package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.tuya.community.visitor.R;

/**
 * The field a name is typed into, for a dialog to show.
 */
public class NameInputHelper {
    private final EditText input;

    public NameInputHelper(Context context) {
        input = new EditText(context);
        input.setHint(R.string.ty_community_visitor_name_input_hint);
        input.setSingleLine();
    }

    public void setName(String name) {
        input.setText(name);
    }

    /** The name typed, without surrounding spaces. */
    public String getName() {
        return input.getText().toString().trim();
    }

    public View getView() {
        return input;
    }
}
