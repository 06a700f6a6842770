/*
 * Wraps two session-bound API calls. One fetches recommended rooms as a list of RoomCheckBean, and
 * the other fetches whether family editing is enabled as a Boolean. Both deliver their result
 * asynchronously to the listener passed in.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.family.bean.RoomCheckBean;

import java.util.ArrayList;

public class FamilyBusiness extends Business {
  public void requestRoomRecommendList(ResultListener<ArrayList<RoomCheckBean>> listener) {
    ApiParams apiParams = new ApiParams("tuya.m.room.recommend.list","1.0");
    apiParams.setSessionRequire(true);
    asyncArrayList(apiParams, RoomCheckBean.class, listener);
  }

  public void requestFamilyEditEnabled(ResultListener<Boolean> listener) {
    ApiParams apiParams = new ApiParams("tuya.m.app.family.edit.get","1.0");
    apiParams.setSessionRequire(true);
    asyncRequest(apiParams, Boolean.class, listener);
  }
}
