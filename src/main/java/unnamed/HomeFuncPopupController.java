/*
 * Owns the popup menu opened from the room-set button. The constructor inflates its content once,
 * with a vertical RecyclerView backed by HomeFuncAdapter whose item clicks go to the listener
 * passed in. Callers push member count and help-center data through the setters. showPopup then
 * creates the PopupWindow on first use and reuses it afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.device.list.R;
import com.tuya.smart.homepage.view.bean.Style;
import com.tuya.smart.personalcenter.bean.HelpCenterInfo;

import java.util.ArrayList;

public final class HomeFuncPopupController {

    private PopupWindow popupWindow;
    private View contentView;
    private HomeFuncAdapter funcAdapter;

    public HomeFuncPopupController(Context context, View.OnClickListener toolClickListener) {
        funcAdapter = new HomeFuncAdapter(context, toolClickListener);
        contentView = LayoutInflater.from(context).inflate(R.layout.homepage_pop_window_func, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_func);
        recyclerView.addItemDecoration(new HomeFuncItemDecoration());
        recyclerView.setAdapter(funcAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setFuncIndex(int memberCount) {
        if (funcAdapter != null) {
            funcAdapter.setMemberCount(memberCount);
        }
    }

    public void setHelpCenterInfos(ArrayList<HelpCenterInfo> helpCenterInfos) {
        if (funcAdapter != null) {
            funcAdapter.setHelpCenterInfos(helpCenterInfos);
        }
    }

    public void showPopup(View anchor, Style style) {
        if (popupWindow == null) {
            // -2 is WRAP_CONTENT for both width and height, and the final true makes the window
            // focusable.
            popupWindow = new PopupWindow(contentView, -2, -2, true);
        }
        // A fresh transparent ColorDrawable background is set on every show.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Drops the popup below the anchor, shifted up by dp_12 so that it overlaps the anchor's
        // lower edge.
        popupWindow.showAsDropDown(anchor, 0, -anchor.getResources().getDimensionPixelOffset(R.dimen.dp_12));
        // The style is applied after showing, and notifyDataSetChanged rebinds every item with the
        // style, member count and help data set earlier.
        funcAdapter.setStyle(style);
        funcAdapter.notifyDataSetChanged();
    }

    public void dismissPopup() {
        // Does nothing before the first showPopup, since the window does not exist yet.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
