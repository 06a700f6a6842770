package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.visualtalk.ui.adapter.VisualTalkDeviceAdapter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.visual.R;
import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;
import com.tuya.smart.community.visual.view.IVisualTalkDeviceListView;
import com.tuya.smart.community.visual.widget.MaxHeightRecyclerView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

/**
 * The device list route: the door stations the current house may call, in a list dialog; a tap
 * asks the cloud to have that station call the house.
 */
public class DeviceListRouter implements IVisualTalkDeviceListView {

    private Context context;
    private VisualTalkDeviceListPresenter presenter;
    private TuyaCommunityHouseBean house;
    private Dialog dialog;

    /** Loads the current house's door stations from the given screen. Without a current house nothing shows. */
    public void show(Context context) {
        if (this.context != context) {
            this.context = context;
            presenter = new VisualTalkDeviceListPresenter(context, this);
        }
        AbsFamilyService familyService = ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        house = familyService == null ? null
                : TuyaCommunitySDK.newHouseInstance(familyService.getCurrentHomeId()).getHouseBean();
        if (house != null) {
            presenter.loadDeviceList(house.getCommunityId(), house.getRoomId());
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoading(context);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoading();
    }

    @Override
    public void showDevices(List<VisualTalkDeviceBean> beans) {
        if (beans == null || beans.isEmpty()) {
            FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ipc_video_empty_video),
                    () -> {
                    });
            return;
        }
        MaxHeightRecyclerView list = new MaxHeightRecyclerView(context);
        list.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        list.setLayoutManager(new LinearLayoutManager(context));
        VisualTalkDeviceAdapter adapter = new VisualTalkDeviceAdapter(context);
        adapter.setDevices(beans);
        adapter.setItemClickListener(bean -> presenter.callDevice(house.getCommunityId(), house.getRoomId(), bean));
        list.setAdapter(adapter);
        dialog = FamilyDialogUtils.showCenterCustomDialog(context, list, true);
    }

    /** The cloud has asked the station to call: its call comes as a door call (push or MQTT) and opens the talk page. */
    @Override
    public void onCallResult(boolean success, VisualTalkDeviceBean bean) {
        if (!success) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.showToast(context, R.string.ipc_video_calling);
    }
}
