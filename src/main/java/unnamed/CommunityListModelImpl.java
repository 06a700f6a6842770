/*
 * Looks up communities through the community SDK and turns each response into a flat list of
 * SimpleItemBean rows for a list view. A name search posts code 32 with city headers, a location
 * search posts 48 with a location row first and a divider last, and a child-space lookup posts 16.
 * Failures post 33, or 17 for the child-space lookup. buildItemList does the flattening shared by
 * all three queries.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityBean;
import com.tuya.community.android.home.bean.TuyaCommunityListBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.model.impl.ICommunityListModel;

import java.util.ArrayList;
import java.util.List;

public class CommunityListModelImpl extends BaseModel implements ICommunityListModel {
    public CommunityListModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void queryCommunities(String name) {
        // The name is the search key and both coordinates are fixed at 0.0.
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityList(name, 0.0, 0.0, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>>() {

            @Override
            public void onSuccess(ArrayList<TuyaCommunityListBean> tuyaCommunityHomeListBeans) {
                handleResult(tuyaCommunityHomeListBeans);
            }

            private void handleResult(ArrayList<TuyaCommunityListBean> tuyaCommunityListBeans) {
                resultSuccess(32, buildItemList(tuyaCommunityListBeans,true));
            }

            @Override
            public void onFailure(String err, String s1) {
                resultError(33, err, s1);
            }
        });
    }

    @Override
    public void queryNearbyCommunities(Double latitude, Double longitude) {
        // Here the name is empty and the caller's coordinates are passed through.
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityList("", latitude, longitude, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>>() {

            @Override
            public void onSuccess(ArrayList<TuyaCommunityListBean> tuyaCommunityHomeListBeans) {
                handleResult(tuyaCommunityHomeListBeans);
            }

            private void handleResult(ArrayList<TuyaCommunityListBean> tuyaCommunityListBeans) {
                // No city headers here; with two communities the posted list is location, A, B,
                // divider.
                List communityList = buildItemList(tuyaCommunityListBeans,false);
                List<SimpleItemBean> list = new ArrayList<>();
                list.add(SimpleItemBean.newLocation());
                list.addAll(communityList);
                list.add(SimpleItemBean.newDivider());
                resultSuccess(48, list);
            }

            @Override
            public void onFailure(String err, String s1) {
                resultError(33, err, s1);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void queryChildSpaces(String selectedId) {
        // An empty or null id answers at once with an empty list under code 16 and makes no
        // request, so the view still receives a result.
        if (TextUtils.isEmpty(selectedId)) {
            resultSuccess(16, new ArrayList<SimpleItemBean>());
            return;
        }
        // The selected id is passed in the name slot of the same community-list call.
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityList(selectedId, 0.0, 0.0, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityListBean> tuyaCommunityListBeans) {
                handleResult(tuyaCommunityListBeans);
            }
            private void handleResult(ArrayList<TuyaCommunityListBean> communityList){
                resultSuccess(16, buildItemList(communityList,true));
            }

            @Override
            public void onFailure(String err, String s1) {
                resultError(17, err, s1);
            }
        });
    }


    /**
     * Flattens city groups into rows. With addHeader each city gets a header row, and every city
     * after the first is preceded by a divider; e.g. cities X (communities a, b) and Y (c) give
     * header X, a, b, divider, header Y, c. A null or empty input yields an empty list.
     */
    private List<SimpleItemBean> buildItemList(ArrayList<TuyaCommunityListBean> tuyaCommunityListBeans, boolean addHeader) {
        List<SimpleItemBean> list = new ArrayList<>();
        if (tuyaCommunityListBeans == null || tuyaCommunityListBeans.isEmpty())
            return list;
        for (int i = 0; i < tuyaCommunityListBeans.size(); i++) {
            TuyaCommunityListBean item = tuyaCommunityListBeans.get(i);
            if (addHeader) {
                if (i != 0) {
                    list.add(SimpleItemBean.newDivider());
                }
                list.add(SimpleItemBean.newHeaderBean(item.getCity()));
            }

            // A city with no communities still keeps its header, so a header can be followed
            // directly by a divider.
            List<TuyaCommunityBean> communityBeans = item.getList();
            if (communityBeans == null || communityBeans.isEmpty())
                continue;
            for (int j = 0; j < communityBeans.size(); j++) {
                TuyaCommunityBean bean = communityBeans.get(j);
                // Each row carries the community name and id.
                SimpleItemBean homeBean = SimpleItemBean.newItemBean(bean.getCommunityName(), bean.getCommunityId());
                list.add(homeBean);
            }
        }
        return list;
    }
}
