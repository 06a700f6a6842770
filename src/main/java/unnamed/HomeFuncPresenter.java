/*
 * Talks to the community SDK for the house switch dialog. loadData fetches the houses and turns
 * each into a FamilyItem, marked current when its id matches the family service's current home.
 * handleItem fetches a tapped house's detail before making that house current. onDestroy drops the
 * view, so a list that arrives later is ignored, while the failure and detail callbacks still run.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.familylist.adapter.item.IHomeFuncItem;
import com.tuya.community.familylist.view.IHomeFuncView;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the resident's houses for the house switch dialog, and makes a tapped house the current one.
 */
public class HomeFuncPresenter {
    private final Context context;
    private IHomeFuncView view;

    public HomeFuncPresenter(Context context, IHomeFuncView view) {
        this.context = context;
        this.view = view;
    }

    /** The resident's houses, the current one marked; then the dialog shows. */
    public void loadData() {
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityHomeBean> homes) {
                if (view == null) {
                    return;
                }
                // The current id is read once per load; with no family service it is 0, so no
                // house is marked current unless one has id 0.
                long current = currentHomeId();
                List<IHomeFuncItem> items = new ArrayList<>();
                for (TuyaCommunityHomeBean home : homes) {
                    items.add(new FamilyItem(home.getProjectId(), home.getHouseAddress(), home.getHomeId(),
                            home.getAuditStatus(), home.getHomeId() == current));
                }
                view.showItems(items);
                view.showEmpty();
            }

            @Override
            public void onFailure(String code, String error) {
                LoadingDialogUtils.dismissLoading();
                // The SDK's error message is toasted as it comes.
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * Makes the tapped house current, once its detail has come from the cloud; true while that is under way,
     * false for the house that is current already.
     */
    public boolean handleItem(final FamilyItem item) {
        // Returning false tells the caller that no request was made, so a tap on the current house
        // is left to the caller.
        if (item.isCurrent()) {
            return false;
        }
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeDetail(item.getHomeId(), new ITuyaCommunityResultCallback<TuyaCommunityHomeBean>() {
            @Override
            public void onSuccess(TuyaCommunityHomeBean home) {
                // The new current house takes its id and name from the fetched detail, not from
                // the tapped item.
                LoadingDialogUtils.dismissLoading();
                AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                if (familyService != null) {
                    familyService.setCurrentHome(home.getHomeId(), home.getName());
                }
            }

            @Override
            public void onFailure(String code, String error) {
                LoadingDialogUtils.dismissLoading();
                ToastUtils.showToast(context, error);
            }
        });
        // true means only that the request was sent; the switch happens later in onSuccess, and a
        // failure just shows a toast.
        return true;
    }

    private static long currentHomeId() {
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        return familyService == null ? 0 : familyService.getCurrentHomeId();
    }

    public void onDestroy() {
        view = null;
    }
}
