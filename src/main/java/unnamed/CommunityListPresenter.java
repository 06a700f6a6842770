/*
 * Presenter for community lists: the three load methods each start a query on a
 * CommunityListModelImpl bound to mHandler. The model's results arrive as Messages that
 * handleMessage sends to the matching ICommunityListView method. onDestroy releases the model
 * before the base presenter.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.model.impl.ICommunityListModel;
import com.tuya.smart.community.family.house.certification.view.ICommunityListView;

import java.util.List;

public class CommunityListPresenter extends BasePresenter {
    private ICommunityListView view;
    private ICommunityListModel model;

    public CommunityListPresenter(Activity activity, ICommunityListView view) {
        super(activity);
        this.view = view;
        model = new CommunityListModelImpl(activity, mHandler);
    }

    public void loadCommunities() {
        // An empty string is passed as the argument to queryChildSpaces.
        model.queryChildSpaces("");
    }

    public void loadNearbyCommunities(Double latitude, Double longitude) {
        model.queryNearbyCommunities(latitude, longitude);
    }

    public void searchCommunities(String keyWord) {
        model.queryCommunities(keyWord);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        // 0x10, 0x20 and 0x30 carry lists in result.obj for communities, search results and child
        // spaces; 0x11, 0x21 and 0x31 carry an error code and message.
        switch (msg.what) {
            case 0x10:
                view.showCommunities((List) result.obj);
                break;
            case 0x11:
                view.showLoadFailure(result.errorCode, result.error);
                break;
            case 0x20:
                view.showSearchResults((List) result.obj);
                break;
            case 0x30:
                view.showChildSpaces((List) result.obj);
                break;
            case 0x21:
                view.showError(result.errorCode, result.error);
                break;
            case 0x31:
                view.showWarning(result.errorCode, result.error);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // The model is typed by its interface, so it is cast to BaseModel to reach onDestroy; this
        // runs before super.onDestroy.
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
        super.onDestroy();
    }
}
