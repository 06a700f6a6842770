package unnamed;

import android.app.Activity;

import com.tuya.community.visitor.bean.VisitorRecordListBean;
import com.tuya.community.visitor.view.IVisitorRecordView;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the visitor records of a house page by page, for each status (0 not visited, 1 visited)
 * on its own: the first page replaces what a list shows, a later page is added to it.
 */
public class VisitorRecordPresenter extends BasePresenter {
    private final Activity activity;
    private final VisitorBusiness business = new VisitorBusiness();
    /** Per status: the last page loaded, and how many records that makes. */
    private final Map<Integer, Integer> pages = new HashMap<>();
    private final Map<Integer, Integer> loaded = new HashMap<>();
    private IVisitorRecordView view;
    private String communityId;
    private String roomId;

    public VisitorRecordPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void attachView(IVisitorRecordView view) {
        this.view = view;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /** Loads the first page of the status's records, or with more the page after the last. */
    public void loadRecords(final int status, boolean more) {
        final int pageNo = more && pages.containsKey(status) ? pages.get(status) + 1 : 1;
        business.getVisitorRecords(roomId, communityId, status, pageNo, new Business.ResultListener<VisitorRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, VisitorRecordListBean result, String s) {
                ToastUtils.showToast(activity, businessResponse.getErrorMsg());
                view.showRecords(status, null, pageNo > 1);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, VisitorRecordListBean result, String s) {
                int count = result.getData() == null ? 0 : result.getData().size();
                int total = (pageNo > 1 ? loaded.get(status) : 0) + count;
                pages.put(status, pageNo);
                loaded.put(status, total);
                view.showRecords(status, result.getData(), pageNo > 1);
                view.setHasMore(status, total < result.getTotalRecord());
            }
        });
    }
}
