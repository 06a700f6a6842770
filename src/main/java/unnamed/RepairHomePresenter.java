/*
 * Connects the repair home view to HomeInfoModel. The presenter's own handler is passed to the
 * model, so the info the model fetches comes back through handleMessage. loadHomeInfo starts the
 * fetch, and a message with what = 1 shows the returned name on the view.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.bean.GetMyInfoBean;
import com.tuya.smart.community.workorder.view.viewinterface.IRepaireHomeView;

public class RepairHomePresenter extends BasePresenter {

    private HomeInfoModel homePresenter;

    private Context context;

    private IRepaireHomeView view;

    public RepairHomePresenter(Context activity, IRepaireHomeView view) {
        this.context = activity;
        this.view = view;
        // mHandler comes from BasePresenter and is already available when the constructor body
        // runs, so the model gets the handler whose messages reach handleMessage.
        homePresenter = new HomeInfoModel(context, mHandler);
    }

    public void loadHomeInfo() {
        homePresenter.loadMyInfo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // For code 1, msg.obj is cast to GetMyInfoBean, matching what HomeInfoModel posts;
                // any other code is passed to the base class only.
                view.showMessage(((GetMyInfoBean) msg.obj).getName());
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
