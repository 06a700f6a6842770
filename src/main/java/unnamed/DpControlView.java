/*
 * Wires an Android view to a DpControlPresenter, which the constructor creates with this object as
 * its view, so calls go both ways between the two. Activity lifecycle calls are forwarded to the
 * presenter, and string resources are shown as toasts. Quick-control and switch results are
 * recorded as tracking events. A bottom-sheet dialog of schedule pages sends each item selection
 * to the presenter, then asks it to confirm all values.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.homepage.presenter.DpControlPresenter;
import com.tuya.smart.homepage.utils.DpDialogUtils;
import com.tuya.smart.homepage.view.api.IDpControlView;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class DpControlView implements IDpControlView {

    private Context context;
    private DpControlPresenter presenter;

    public DpControlView(Context ctx) {
        this.context = ctx;
        this.presenter = new DpControlPresenter(ctx, this);
    }

    @Override
    public void showToast(int strId) {
        ToastUtil.showToast(this.context, strId);
    }

    @Override
    public void onResume() {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        DpControlPresenter pt = this.presenter;
        if (pt != null) {
            pt.onResume();
        }
    }

    @Override
    public void onPause() {
        DpControlPresenter pt = this.presenter;
        if (pt != null) {
            pt.onPause();
        }
    }

    @Override
    public void onDestroy() {
        DpControlPresenter pt = this.presenter;
        if (pt != null) {
            pt.onDestroy();
        }
    }

    @Override
    public void onQuickContorlDpReslut(String devid, String dpid, boolean isSuc) {
        // The event is named "clickQuickDp" and keyed by device id and dp id; the same call is
        // made whatever isSuc holds.
        TrackManager.getInstance().trackDpEvent(devid, "clickQuickDp", dpid);
    }

    @Override
    public DpBottomSheetDialog showBottomSheetDpDialog(List<ContentViewPagerBean> schedules, String timerTitle) {
        // A null or empty list shows nothing and returns null, so callers must handle a null
        // dialog.
        if (schedules != null && !schedules.isEmpty()) {
            DpBottomSheetDialog dialog = DpDialogUtils.showBottomSheetDialog(context,
                    false,
                    schedules,
                    new FamilyDialogUtils.ConfirmReturnListener() {
                        @Override
                        public void onItemConfirm(int pos, Object selectData) {
                            presenter.selectDpValue(pos, selectData);
                        }

                        @Override
                        public void onItemDismiss(int pos, Object selectData) {
                            presenter.selectDpValue(pos, selectData);
                        }

                        @Override
                        public void onItemChange(int pos, Object selectData) {
                            presenter.selectDpValue(pos, selectData);
                        }

                        @Override
                        public void onConfirmAll(Map<Integer, Object> f) {
                            // The map argument is not passed on: values reach the presenter
                            // through the per-item calls above, and this step hands over only the
                            // timer title.
                            presenter.confirmDpValues(timerTitle);
                        }
                    });
            return dialog;
        }
        return null;
    }

    @Override
    public void onSwitchContorlDpReslut(String devid, String dpid, boolean isSuc) {
        TrackManager.getInstance().trackDpEvent(devid, "clickSwitch", dpid);
    }

}
