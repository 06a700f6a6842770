/*
 * Sends estate and location requests as asynchronous calls through the Business network base
 * class. Each method builds an ApiParams from an API name and version, adds its arguments as post
 * data and hands the result type and listener to asyncRequest. For methods that return a list, it
 * uses asyncArrayList instead, which fills an ArrayList of the given bean class. Some methods mark
 * the request as needing a session. No method keeps any state between calls, and every result
 * reaches the caller only through the ResultListener.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.home.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeTreeBean;
import com.tuya.community.android.home.bean.TuyaCommunityListBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class CommunityApi2 extends Business {

    /**
     * unitId goes out under the post key homeId, and the Boolean answer comes back through
     * callback.
     */
    public void deleteHouse( String projectId,  Long unitId,  final Business.ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.del", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("homeId", unitId);

        asyncRequest(apiParams, Boolean.class, callback);

    }
    /**
     * locationId is posted as gid. Unlike the methods further down, this one does not call
     * setSessionRequire.
     */
    public void getLocationDetail(long locationId, final Business.ResultListener<TuyaCommunityHomeResponseBean> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.location.detail", "1.0");
        apiParams.putPostData("gid", locationId);

        asyncRequest(apiParams, TuyaCommunityHomeResponseBean.class, callback);

    }

    /**
     * 获取房屋列表
     */
    public void listHouses(final Business.ResultListener<ArrayList<TuyaCommunityHomeResponseBean>> callback) {
        // The request carries no post data. The response is parsed element by element into
        // TuyaCommunityHomeResponseBean objects.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.list", "3.0");

        asyncArrayList(apiParams, TuyaCommunityHomeResponseBean.class, callback);

    }

    /**
     * 添加家庭
     */
    public void addLocation( String geoName,  String location,  String unitId,  String inviteCode,  ResultListener<TuyaCommunityHomeResponseBean> callback) {
        // The arguments go out under the keys name, roomId and userType, in that order, whatever
        // their parameter names.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.location.add", "2.0");
        apiParams.putPostData("name", geoName);
        apiParams.putPostData("roomId", location);
        apiParams.putPostData("userType", unitId);
        // An empty or null inviteCode leaves the roomUserExpireTime key out of the request
        // entirely rather than sending an empty value.
        if (inviteCode != null && !TextUtils.isEmpty(inviteCode)) {
            apiParams.putPostData("roomUserExpireTime", inviteCode);
        }
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityHomeResponseBean.class, callback);
    }

    /**
     * The coordinates are boxed Doubles posted as they are, under latitude and longitude.
     */
    public void listCommunities( String name,  Double lat,  Double lon,  ResultListener< ArrayList<TuyaCommunityListBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.list", "1.0");
        apiParams.putPostData("communityName", name);
        apiParams.putPostData("latitude", lat);
        apiParams.putPostData("longitude", lon);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TuyaCommunityListBean.class, callback);
    }

    /**
     * Returns a list of TuyaCommunityHomeTreeBean for the given spaceTreeId through
     * asyncArrayList.
     */
    public void listSpaceTree( String spaceTreeId,  ResultListener<ArrayList<TuyaCommunityHomeTreeBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.space.tree.list", "1.0");
        apiParams.putPostData("spaceTreeId", spaceTreeId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TuyaCommunityHomeTreeBean.class, callback);
    }


    /**
     * No session flag is set here, unlike the list and add calls.
     */
    public void getAuditResult( String projectId,  String roomUserId,  ResultListener<TuyaCommunityAuditHouseBean> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.audit.house.result", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomUserId", roomUserId);
        asyncRequest(apiParams, TuyaCommunityAuditHouseBean.class, callback);
    }

    /**
     * Here the coordinates are primitive doubles, so a missing value cannot be sent as null the
     * way listCommunities allows.
     */
    public void updateLocation( String name,  String geoName,  double lat,  double lon, ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.location.update", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("name", name);
        apiParams.putPostData("lat", lat);
        apiParams.putPostData("lon", lon);
        apiParams.putPostData("geoName", geoName);
        asyncRequest(apiParams, Boolean.class, callback);
    }


}
