/*
 * Loads a parking lot's info and card types through a repository and passes the results to an
 * ICarMonthlyView. Parking info arrives as a list, is built into a tree by the converter, then
 * flattened back into display order with each node tagged by depth before the view shows it. The
 * callbacks use the view field without a null check, so setView must run before any load. The
 * community id set by setIds feeds loadCardTypes.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.carmanage.view.ICarMonthlyView;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyCardDetailBean;
import com.tuya.smart.community.carmanage.domain.entity.CardTypeBean;
import com.tuya.smart.community.carmanage.domain.entity.ParkingInfoBean;
import com.tuya.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ParkingCardPresenter extends BasePresenter {
    int pageNo=1;
    CarMonthlyRepository repository;
    Activity activity;
    boolean hasMore=true;
    private String ownerId;
    private String communityId;

    List<CarMonthlyCardDetailBean> cardDetails = new ArrayList<>();
    ICarMonthlyView view;

    private CarTreeConverter treeConverter;


    public ParkingCardPresenter(Activity activity) {
        this.activity = activity;
        repository = new CarMonthlyRepository(new CarQueryParams(""));
        treeConverter = new CarTreeConverter();
    }


    // Recursively flattens the children whose parent id matches, tagging each with its depth.
    private List<CarTreeNode> collectMatching(String parentId,
                                              List<CarTreeNode> children,
                                              int level) {
        List<CarTreeNode> result = new ArrayList<>();

        for (CarTreeNode node : children) {
            // Only children whose parent id equals the given id are kept. A child that does not
            // match is dropped together with its whole subtree. TextUtils.equals also treats two
            // null ids as equal.
            if (TextUtils.equals(node.getParentId(), parentId)) {
                CarTreeNode flatNode = treeConverter.toFlatNode(node, level);
                result.add(flatNode);
                // Recursing right after adding the node puts its descendants directly after it,
                // one level deeper, giving depth-first pre-order.
                if(node.getChildren()!=null&&node.getChildren().size()>0){
                    result.addAll(collectMatching(
                            node.getId(),
                            node.getChildren(),
                            level + 1
                    ));
                }
            }
        }
        return result;
    }

    // Flattens the tree into a list in display order, roots at level 0.
    private List<CarTreeNode> flattenTree(List<CarTreeNode> nodes) {
        List<CarTreeNode> result = new ArrayList<>();
        for(CarTreeNode node:nodes){
            // Roots are added at level 0 without any parent-id check, unlike their descendants in
            // collectMatching.
            CarTreeNode flatNode = treeConverter.toFlatNode(node, 0);
            result.add(flatNode);
            if(node.getChildren()!=null&&node.getChildren().size()>0){
                List<CarTreeNode> children = collectMatching(node.getId(), node.getChildren(), 1);
                result.addAll(
                        children
                );
            }

        }

        return result;
    }


    public void loadParkingInfo(String parkingId) {
        repository.getParkingInfo(parkingId, new ICommunityCarResultCallback() {
            @Override
            public void onSuccess(Object success) {
                List<ParkingInfoBean> parkingInfos = (List<ParkingInfoBean>) success;
                // Example: root R1 with child C1, which has child G, followed by root R2, flattens
                // to R1 at 0, C1 at 1, G at 2, then R2 at 0.
                List<CarTreeNode> nodes = treeConverter.buildTree(parkingInfos);
                view.showParkingTree(flattenTree(nodes),0);

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                 // Parking info failures go to the view's error display, while card type failures
                 // below are shown as a toast on the activity.
                 view.showError(errorMessage);
            }
        });
    }

    public void loadCardTypes(String parkingId ) {
        // communityId stays null until setIds has been called.
        repository.getCardTypes(communityId,parkingId, new ICommunityCarResultCallback() {
            @Override
            public void onSuccess(Object success) {
                ArrayList<CardTypeBean> list= (ArrayList<CardTypeBean>) success;
                view.showCardTypes(list);

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                 ToastUtils.showToast(activity,errorMessage);
            }
        });
    }


    public void setView(ICarMonthlyView view) {
        this.view = view;
    }


    public void setIds(String ownerId, String communityId) {
        this.ownerId = ownerId;
        this.communityId = communityId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The repository is released after the base presenter's teardown.
        repository.onDestroy();
    }
}
