/*
 * Builds a picker panel in code: a title, a horizontal row that callers fill with wheels or other
 * views, and Cancel and OK buttons sharing the bottom row. Callers hook the public buttons and
 * read each wheel's position from the array that addWheel returns.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.community.renthouse.view.R;
import com.weigan.loopview.LoopView;

import java.util.List;

/** The frame of the rental pickers: a title, the pickers in a row, and Cancel and OK. */
class RentPickerView {
    final LinearLayout root;
    private final LinearLayout row;
    final Button cancelButton;
    final Button okButton;

    RentPickerView(Context context, String title) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Built in code, so the colour comes from the resources rather than a layout file.
        root.setBackgroundColor(context.getResources().getColor(R.color.ty_theme_color_b2));
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp.
        titleView.setPadding(0, 24, 0, 24);
        titleView.setText(title);
        root.addView(titleView);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText(R.string.cancel);
        okButton = new Button(context);
        okButton.setText(R.string.ty_community_rent_confirm);
        // A width of 0 with weight 1 gives each button half the row, whatever the length of its
        // label.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
    }

    /** A wheel of the given items, at the given one; the array holds the item it is turned to. */
    int[] addWheel(List<String> items, int selected) {
        // This is a one-element array because a lambda cannot assign a local int. The listener
        // writes to it, and the caller reads it when OK is tapped.
        final int[] position = {selected};
        LoopView wheel = new LoopView(root.getContext());
        wheel.setGravity(Gravity.CENTER);
        wheel.setPadding(0, 24, 0, 24);
        wheel.setItems(items);
        // Until the wheel is turned, the array keeps the selected value, so it matches the
        // position the wheel first shows.
        wheel.setInitPosition(selected);
        wheel.setListener(index -> position[0] = index);
        addView(wheel);
        return position;
    }

    void addView(View view) {
        // Every child gets weight 1, so n wheels split the row evenly, for example two wheels at
        // half each.
        row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
