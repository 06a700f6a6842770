/*
 * Builds a one-wheel picker from string resources and passes taps on its buttons to a callback. OK
 * hands over the chosen index plus one, and Cancel calls onCancel. Both listeners read the
 * callback field only when tapped, so setCallBack may come after construction. With no callback
 * set, a tap does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.interfances.ICommunityRentDialogProvider;
import com.tuya.smart.community.renthouse.view.interfances.IDialogItemChooseCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * How the house is let, as JoinType's values (1 whole, 2 shared); also the base of the form's other one-wheel
 * pickers, which report the chosen item's number counted from 1.
 */
public class IntDialogProvider implements ICommunityRentDialogProvider<Integer> {
    private final RentPickerView view;
    private final int[] position;
    private IDialogItemChooseCallBack<Integer> callBack;

    public IntDialogProvider(Context context) {
        this(context, R.string.ty_community_rent_type, R.string.ty_community_rent_entire, R.string.ty_community_rent_joint);
    }

    protected IntDialogProvider(Context context, int title, int... choices) {
        view = new RentPickerView(context, context.getString(title));
        List<String> items = new ArrayList<>();
        for (int item : choices) {
            items.add(context.getString(item));
        }
        // Zero starts the wheel on the first choice. The returned array is read only when OK is
        // tapped.
        position = view.addWheel(items, 0);
        view.okButton.setOnClickListener(v -> {
            if (callBack != null) {
                // The first slot is taken as a zero-based index, so choosing the second item
                // (shared) gives 1 + 1 = 2.
                callBack.onItemChoose(position[0] + 1);
            }
        });
        view.cancelButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCancel();
            }
        });
    }

    @Override
    public View getView() {
        return view.root;
    }

    @Override
    public void setCallBack(IDialogItemChooseCallBack<Integer> callBack) {
        this.callBack = callBack;
    }
}
