/*
 * Builds a three-wheel picker for a house layout and reports the choice as one string. The
 * constructor adds a rooms wheel labelled 1 to 9, then hall and bathroom wheels labelled 0 to 9,
 * each preset from the given counts. It wires OK and cancel to whatever callback setCallBack last
 * stored, and does nothing if none is set. getView hands out the picker's root for a dialog to
 * show.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.interfances.ICommunityRentDialogProvider;
import com.tuya.smart.community.renthouse.view.interfances.IDialogItemChooseCallBack;

import java.util.ArrayList;
import java.util.List;

/** The house's rooms, halls and bathrooms, picked as "rooms,halls,bathrooms" (1-9 rooms, 0-9 of the others). */
public class StringDialogProvider implements ICommunityRentDialogProvider<String> {
    private final RentPickerView view;
    private IDialogItemChooseCallBack<String> callBack;

    public StringDialogProvider(Context context, int roomNum, int hallNum, int bathRoomNum) {
        view = new RentPickerView(context, context.getString(R.string.ty_community_rent_layout));
        // The rooms wheel starts at 1, so a count maps to index count − 1: 3 rooms selects index
        // 2. A count of 0 is clamped to index 0, the "1" label.
        int[] rooms = view.addWheel(numbers(context, 1, R.string.ty_community_rent_room_num), Math.max(roomNum - 1, 0));
        int[] halls = view.addWheel(numbers(context, 0, R.string.ty_community_rent_hall_num), hallNum);
        int[] baths = view.addWheel(numbers(context, 0, R.string.ty_community_rent_bathroom_num), bathRoomNum);
        view.okButton.setOnClickListener(v -> {
            if (callBack != null) {
                // Adding 1 undoes the rooms offset, so indexes 2, 1 and 1 give "3,1,1".
                callBack.onItemChoose((rooms[0] + 1) + "," + halls[0] + "," + baths[0]);
            }
        });
        view.cancelButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCancel();
            }
        });
    }

    private static List<String> numbers(Context context, int from, int unit) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= 9; i++) {
            items.add(i + context.getString(unit));
        }
        return items;
    }

    @Override
    public View getView() {
        return view.root;
    }

    @Override
    public void setCallBack(IDialogItemChooseCallBack<String> callBack) {
        this.callBack = callBack;
    }
}
