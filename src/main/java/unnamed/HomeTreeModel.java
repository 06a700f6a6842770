/*
 * Loads the child spaces of a space through the community SDK and posts them to the handler as
 * SimpleItemBean rows. Success posts code 16 with the list and failure posts 17 with the SDK's two
 * error strings, the codes ChoiceListPresenter switches on.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeTreeBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.model.impl.IChoiceListModel;

import java.util.ArrayList;
import java.util.List;

public class HomeTreeModel extends BaseModel implements IChoiceListModel{
    public HomeTreeModel(Context context, SafeHandler handler) {
        super(context, handler);
    }


    @Override
    public void loadChoices(String spaceId) {
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeTreeList(spaceId, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeTreeBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityHomeTreeBean> tuyaCommunityHomeTreeBeans) {
                handleTreeList(tuyaCommunityHomeTreeBeans);
            }

            private void handleTreeList(ArrayList<TuyaCommunityHomeTreeBean> treeBeans){
                List<SimpleItemBean> list = new ArrayList<>();
                // Each tree node becomes one row carrying its name, id and hasMore flag, so the
                // list keeps the SDK's order and length.
                for (int i = 0; i < treeBeans.size(); i++) {
                    TuyaCommunityHomeTreeBean communityHomeTreeBean = treeBeans.get(i);
                    SimpleItemBean itemBean = new SimpleItemBean(communityHomeTreeBean.getSpaceTreeName(), communityHomeTreeBean.getSpaceTreeId(), communityHomeTreeBean.isHasMore());
                    list.add(itemBean);
                }
                resultSuccess(16,list);
            }

            @Override
            public void onFailure(String err, String s1) {
                resultError(17,err,s1);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
