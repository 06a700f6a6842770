/*
 * Wraps WorkOrderDataRepository for the work order form. Each call turns the form's region number
 * into a LocationType and passes every other argument on unchanged. Creating an order hands the
 * caller's callback straight to the repository. The category list instead goes through an adapter
 * callback, which converts the SDK's category beans before answering and passes failures on as
 * they came.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.smart.community.work.order.domain.callback.WorkOrderResultCallBack;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.TramFormData;
import com.tuya.smart.community.workorder.data.WorkOrderDataRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The work order form's requests: region 3 is indoors, any other outdoors; the categories come back as the form's
 * {@link CategoryBean}s.
 */
public class WorkOrderListModel {
    private final WorkOrderDataRepository repository;

    public WorkOrderListModel(WorkOrderDataRepository repository) {
        this.repository = repository;
    }

    public void createWorkOrder(String projectId, String roomId, int region, long categoryId, String content,
                                long startDate, long endDate, List<String> images, WorkOrderResultCallBack<String> callback) {
        repository.addWorkOrder(projectId, roomId, location(region), categoryId, content, startDate, endDate, images, callback);
    }

    public void getCategoryList(String projectId, int region, final WorkOrderResultCallBack<ArrayList<CategoryBean>> callback) {
        repository.getWorkOrderCategory(projectId, location(region), new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityWorkOrderCategoryBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityWorkOrderCategoryBean> result) {
                // The converted list is cast to ArrayList to match the callback's type, so
                // tranToCategoryBean must return an ArrayList.
                callback.onSuccess((ArrayList<CategoryBean>) TramFormData.tranToCategoryBean(result));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }

    private static LocationType location(int region) {
        // Only exactly 3 gives indoor; 0, 1, 2 or any other value, negative ones included, gives
        // outdoor.
        return region == 3 ? LocationType.indoor : LocationType.outdoor;
    }
}
