/*
 * Asks a HomeTreeModel for the child spaces under a space id and forwards the outcome to the view.
 * The model posts its result through the inherited handler, and handleMessage routes message 16 (a
 * list of SimpleItemBean) to showChoiceItems and message 17 (an error code and text) to
 * showSelectedItem.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.model.impl.IChoiceListModel;
import com.tuya.smart.community.family.house.certification.view.IChoiceListView;

import java.util.List;

public class ChoiceListPresenter extends BasePresenter {
    private IChoiceListView view;
    private IChoiceListModel model;
    public ChoiceListPresenter(Activity activity, IChoiceListView view) {
        super(activity);
        this.view = view;
        // The model is given the presenter's handler, so its resultSuccess and resultError calls
        // arrive back in handleMessage.
        model = new HomeTreeModel(activity,mHandler);
    }

    public void loadChoices(String spaceId){
        model.loadChoices(spaceId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result)msg.obj;
        int what = msg.what;
        switch (what) {
            case 16:
                List<SimpleItemBean> list = (List<SimpleItemBean>)result.obj;
                view.showChoiceItems(list);
                break;
            case 17:
                view.showSelectedItem(result.errorCode,result.error);
                break;
        }
        // Codes other than 16 and 17 are left to the base handler, which also sees these two after
        // the view call.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // The field is typed by interface, so it is cast to BaseModel to reach onDestroy.
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
        super.onDestroy();
    }
}
