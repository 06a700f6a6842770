/*
 * Builds a dialog on the family_community_dialog_bottom_title layout and, once the parent
 * constructor has run, writes the given title into the tv_title view found in the parent's
 * contentView.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.tuya.community.family.management.view.R;

public class BottomTitleDialog extends DialogHeaderProvider {
    private String title;

    public BottomTitleDialog(Context context, String title) {
        super(context, R.layout.family_community_dialog_bottom_title);
        this.title = title;
        bindTitle();
    }

    private void bindTitle() {
        TextView view = (TextView) contentView.findViewById(R.id.tv_title);
        view.setText(title);
    }
}
