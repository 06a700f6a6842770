/*
 * Shows a bottom-sheet dialog that lists playback event types in a RecyclerView and reports the
 * user's choice through a FilterSheetListener. setFilterData must be called before the view is
 * built, because convertView finds the list and initAdapter pushes the stored data into a new
 * adapter at that moment. Confirm sends the adapter's selected events with true; cancel sends
 * false with a null list; both close the sheet.
 */
package com.tuya.smart.camera.newpanel.playback.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.camera.newpanel.playback.adapter.PlayBackEventAdapter;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.base.bottomsheet.BaseBottomDialogFragment;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;

import java.util.List;

public class PlayBackEventFilterBottomSheet extends BaseBottomDialogFragment implements RXClickUtils.IRxCallback {

    private Context context;
    private TextView btn_cancel;
    private TextView btn_confirm;
    private int screenWidth;
    private int screenHeight;
    private RecyclerView recycler_type;
    private PlayBackEventAdapter eventAdapter;
    private List<PlayBackSupportEventBean> supportEventBeans;

    private FilterSheetListener listener;

    /**
     * The screen sizes are kept to size the sheet: full screen width and half the screen height.
     */
    public PlayBackEventFilterBottomSheet(Context context, int screenWidth, int screenHeight) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    private void initAdapter() {
        eventAdapter = new PlayBackEventAdapter(context);
        recycler_type.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_type.setAdapter(eventAdapter);
        // Supplies whatever setFilterData stored; a later setFilterData call does not reach an
        // adapter that has already been built.
        eventAdapter.update(supportEventBeans);
    }

    @Override
    public boolean isOutCancel() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.playback_bottom_sheet_layout;
    }

    @Override
    public int getWidth() {
        return screenWidth;
    }

    @Override
    public int getHeight() {
        // For a 1920-pixel screen height the sheet is 960 pixels tall.
        return screenHeight / 2;
    }

    @Override
    public int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public String getFragmentTag() {
        return "eventFilter";
    }

    @Override
    public void convertView(View view, BaseBottomDialogFragment dialogFragment) {
        recycler_type = view.findViewById(R.id.recycler_type);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        RXClickUtils.clickView(btn_cancel, this);
        RXClickUtils.clickView(btn_confirm, this);
        initAdapter();
    }

    @Override
    public void rxOnClick(View v) {
        // On confirm the listener is called before dismiss; if the adapter was never created, no
        // result is delivered, yet the sheet still closes.
        if (v.getId() == R.id.btn_confirm) {
            if (eventAdapter != null) {
                List<PlayBackSupportEventBean> list = eventAdapter.getSelectedEvents();
                if (listener != null) {
                    listener.onResult(true, list);
                }
            }
            dismiss();
        } else if (v.getId() == R.id.btn_cancel) {
            // Cancel dismisses first and then reports false with a null list.
            dismiss();
            if (listener != null) {
                listener.onResult(false, null);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Stores the reference only; it must be set before convertView runs for its events to appear
     * in the list.
     */
    public void setFilterData(List<PlayBackSupportEventBean> defaultFilters) {
        supportEventBeans = defaultFilters;
    }

    public void setListener(FilterSheetListener listener) {
        this.listener = listener;
    }

    public interface FilterSheetListener {
        void onResult(boolean isConfirm, List<PlayBackSupportEventBean> selectedTypes);
    }

}
