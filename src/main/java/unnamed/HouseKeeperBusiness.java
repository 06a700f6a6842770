/*
 * Each request builds version 1.0 API parameters with the block id sent as projectId and the room
 * id, adds the call's own fields, then hands them to the base class's async request with the bean
 * class to parse the answer into. The list call parses an array and the others a single object.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperBean;
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperCommetLabelResp;
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperPostCommentResp;

/**
 * The housekeeper APIs: the housekeepers serving a room of a community (block), one of them, the
 * evaluation labels, and an evaluation.
 */
public class HouseKeeperBusiness extends Business {

    /**
     * The label list always passes null for roomId; the value goes into the post data as given.
     */
    private static ApiParams params(String api, String blockId, String roomId) {
        ApiParams params = new ApiParams(api, "1.0");
        params.putPostData("projectId", blockId);
        params.putPostData("roomId", roomId);
        return params;
    }

    public void getHouseKeeperList(String blockId, String roomId, ResultListener<java.util.ArrayList<HouseKeeperBean>> listener) {
        asyncArrayList(params("tuya.industry.community.app.house.keeper.list", blockId, roomId), HouseKeeperBean.class, listener);
    }

    public void getHouseKeeperDetail(String blockId, String roomId, String houseKeeperId, ResultListener<HouseKeeperBean> listener) {
        ApiParams params = params("tuya.industry.community.app.house.keeper.detail", blockId, roomId);
        params.putPostData("houseKeeperId", houseKeeperId);
        asyncRequest(params, HouseKeeperBean.class, listener);
    }

    public void getCommentLabels(String blockId, ResultListener<HouseKeeperCommetLabelResp> listener) {
        asyncRequest(params("tuya.industry.community.app.house.keeper.label.list", blockId, null),
                HouseKeeperCommetLabelResp.class, listener);
    }

    /** status: 2 praise, 1 criticism; labelCodes comma separated. */
    public void postComment(String blockId, String roomId, String houseKeeperId, int status, String labelCodes,
                            String content, ResultListener<HouseKeeperPostCommentResp> listener) {
        // Adds the housekeeper, the evaluation's status, label codes and text to the shared block
        // and room fields. For example, status 2 with labelCodes "a,b" sends a praise with two
        // labels.
        ApiParams params = params("tuya.industry.community.app.house.keeper.evaluate", blockId, roomId);
        params.putPostData("houseKeeperId", houseKeeperId);
        params.putPostData("status", status);
        params.putPostData("labelCodes", labelCodes);
        params.putPostData("content", content);
        asyncRequest(params, HouseKeeperPostCommentResp.class, listener);
    }
}
