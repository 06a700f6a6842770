package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.model.impl.ICommunityListModel;
import com.tuya.smart.community.family.house.certification.view.ICommunityListView;

import java.util.List;

/**
 * Presenter for the community list, nearby and search screens; each request type has a success
 * code and a failure code one higher.
 */
public class CommunityListPresenter extends BasePresenter {
    private ICommunityListView view;
    private ICommunityListModel model;

    public CommunityListPresenter(Activity activity, ICommunityListView view) {
        super(activity);
        this.view = view;
        model = new CommunityListModelImpl(activity, mHandler);
    }

    public void loadCommunities() {
        // An empty string is passed as the argument to requestCommunityList.
        model.requestCommunityList("");
    }

    public void loadNearbyCommunities(Double latitude, Double longitude) {
        model.requestNearbyCommunities(latitude, longitude);
    }

    public void searchCommunities(String keyWord) {
        model.searchCommunities(keyWord);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 0x10:
                // Results are handed to the view as raw lists, with no element type checked here.
                view.onCommunityListLoaded((List) result.obj);
                break;
            case 0x11:
                view.onCommunityListFailed(result.errorCode, result.error);
                break;
            case 0x20:
                view.onSearchResult((List) result.obj);
                break;
            case 0x30:
                view.onNearbyCommunitiesLoaded((List) result.obj);
                break;
            case 0x21:
                view.onSearchFailed(result.errorCode, result.error);
                break;
            case 0x31:
                view.onNearbyCommunitiesFailed(result.errorCode, result.error);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
        super.onDestroy();
    }
}
