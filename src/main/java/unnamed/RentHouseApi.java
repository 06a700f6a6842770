/*
 * Turns each rental-housing backend call into one method. Each method builds an ApiParams from an
 * endpoint name and version "1.0" and sets the session flag to true. It then copies its arguments
 * into post data under fixed keys and hands the params to the inherited asyncRequest or
 * asyncArrayList, together with the result class the listener's type parameter expects. No method
 * returns a result; outcomes arrive only through the listener. The class holds no fields, so calls
 * share no state and need no particular order. Tenancy records use the
 * estate.app.houserentinghistory endpoints, listings use community.app.house.rent, and policies
 * use community.app.policies.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.community.renthouse.domain.bean.CommunityCreateHouseInfoRequest;
import com.tuya.smart.community.renthouse.domain.bean.CommunityMyRentHouseListResp;
import com.tuya.smart.community.renthouse.domain.bean.CommunityMyTenantListResp;
import com.tuya.smart.community.renthouse.domain.bean.CommunityReleaseableHouse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseDetailBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseNumResp;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentParamSnapshotBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentPolicyListResp;
import com.tuya.smart.community.renthouse.domain.bean.CommunityTenantBean;

import java.util.ArrayList;

/**
 * 房屋出租模块接口
 */
public class RentHouseApi extends Business {

    /**
     * 租客-新增一条历史租房记录
     */
    public void addRentingHistory(String blockId, String houseRentId, String tenantName, String tenantPhone, long rentStartTime, long rentEndTime, long houseRent, String remark, ResultListener<Boolean> listener) {
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        // Records one tenancy against the listing named by houseRentId. updateRentingHistory,
        // deleteRentingHistory and getTenantDetail address a record by houseRentingHistoryId
        // instead, within the same houserentinghistory endpoint family.
        TuyaApiParams apiParams = new ApiParams("tuya.industry.estate.app.houserentinghistory.add", "1.0");
        // The session flag is set before asyncRequest hands the params off. Every method in this
        // class sets it to true.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("houseRentId", houseRentId);
        apiParams.putPostData("tenantName", tenantName);
        apiParams.putPostData("tenantPhone", tenantPhone);
        // The two times and the rent are long values sent exactly as given. No range check is made
        // here, and no check that the start comes before the end, so any such rule is left to the
        // server.
        apiParams.putPostData("rentStartTime", rentStartTime);
        apiParams.putPostData("rentEndTime", rentEndTime);
        apiParams.putPostData("houseRent", houseRent);
        // No argument is checked for null or for being empty. What putPostData and the server do
        // with such a value decides the outcome, not this method.
        apiParams.putPostData("remark", remark);
        // Boolean.class tells the inherited asyncRequest how to parse the response and matches
        // ResultListener<Boolean>. Changing one without the other breaks the pairing between the
        // parsed type and the listener.
        asyncRequest(apiParams, Boolean.class, listener);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
    }

    /**
     * 租客-发布房源信息
     */
    public void publishRent(CommunityCreateHouseInfoRequest communityCreateHouseInfoRequest, ResultListener<String> listener) {
        // Copies 19 fields of the request bean one to one into post data, each under its own field
        // name. A null bean throws NullPointerException on the first field read, before any
        // request is made.
        TuyaApiParams param = new ApiParams("tuya.industry.community.app.house.rent.publish", "1.0");
        param.setSessionRequire(true);
        // republishRent sends these same 19 keys plus houseRentId. Keeping both key lists in step
        // keeps a republish carrying everything a publish carries.
        param.putPostData("blockId", communityCreateHouseInfoRequest.blockId);
        param.putPostData("roomId", communityCreateHouseInfoRequest.roomId);
        param.putPostData("housePropertyCardFileId", communityCreateHouseInfoRequest.housePropertyCardFileId);
        param.putPostData("title", communityCreateHouseInfoRequest.title);
        param.putPostData("imageFileIds", communityCreateHouseInfoRequest.imageFileIds);
        param.putPostData("fireImageFileIds", communityCreateHouseInfoRequest.fireImageFileIds);
        param.putPostData("houseRent", communityCreateHouseInfoRequest.houseRent);
        param.putPostData("orientation", communityCreateHouseInfoRequest.orientation);
        param.putPostData("roomArea", communityCreateHouseInfoRequest.roomArea);
        param.putPostData("roomNum", communityCreateHouseInfoRequest.roomNum);
        param.putPostData("hallNum", communityCreateHouseInfoRequest.hallNum);
        param.putPostData("bathRoomNum", communityCreateHouseInfoRequest.bathRoomNum);
        param.putPostData("rentType", communityCreateHouseInfoRequest.rentType);
        param.putPostData("expectCheckInTime", communityCreateHouseInfoRequest.expectCheckInTime);
        param.putPostData("totalFloor", communityCreateHouseInfoRequest.totalFloor);
        param.putPostData("currentFloor", communityCreateHouseInfoRequest.currentFloor);
        param.putPostData("description", communityCreateHouseInfoRequest.description);
        param.putPostData("indoorFacility", communityCreateHouseInfoRequest.indoorFacility);
        param.putPostData("paramSnapshotList",communityCreateHouseInfoRequest.paramSnapshotList);

        // The response is parsed as a plain String. This method does not read or check that
        // String; its content is whatever the server returns.
        asyncRequest(param, String.class, listener);
    }

    /**
     * 租客-删除一条历史租房记录
     */
    public void deleteRentingHistory(String blockId, String houseRentingHistoryId, ResultListener<Boolean> listener) {
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        // Deletes by blockId and houseRentingHistoryId only. No houseRentId is sent, unlike
        // addRentingHistory, so the history id alone picks the record inside the block.
        TuyaApiParams param = new ApiParams("tuya.industry.estate.app.houserentinghistory.delete", "1.0");
        param.setSessionRequire(true);
        param.putPostData("blockId", blockId);
        param.putPostData("houseRentingHistoryId", houseRentingHistoryId);
        // The Boolean result goes to the listener without being interpreted here.
        asyncRequest(param, Boolean.class, listener);
    }

    /**
     * 租客-已经发布过的房源信息再发布
     */
    public void republishRent(CommunityCreateHouseInfoRequest communityCreateHouseInfoRequest, ResultListener<String> listener) {
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        // Same request shape as publishRent, but sent to the republish endpoint.
        TuyaApiParams param = new ApiParams("tuya.industry.community.app.house.rent.republish", "1.0");
        param.setSessionRequire(true);
        // houseRentId is put first and is the only key publishRent does not send; it identifies
        // the listing. The remaining 19 keys mirror publishRent's keys in the same order.
        param.putPostData("houseRentId",communityCreateHouseInfoRequest.houseRentId);
        param.putPostData("blockId", communityCreateHouseInfoRequest.blockId);
        param.putPostData("roomId", communityCreateHouseInfoRequest.roomId);
        param.putPostData("housePropertyCardFileId", communityCreateHouseInfoRequest.housePropertyCardFileId);
        param.putPostData("title", communityCreateHouseInfoRequest.title);
        param.putPostData("imageFileIds", communityCreateHouseInfoRequest.imageFileIds);
        param.putPostData("fireImageFileIds", communityCreateHouseInfoRequest.fireImageFileIds);
        param.putPostData("houseRent", communityCreateHouseInfoRequest.houseRent);
        param.putPostData("orientation", communityCreateHouseInfoRequest.orientation);
        param.putPostData("roomArea", communityCreateHouseInfoRequest.roomArea);
        param.putPostData("roomNum", communityCreateHouseInfoRequest.roomNum);
        param.putPostData("hallNum", communityCreateHouseInfoRequest.hallNum);
        param.putPostData("bathRoomNum", communityCreateHouseInfoRequest.bathRoomNum);
        param.putPostData("rentType", communityCreateHouseInfoRequest.rentType);
        param.putPostData("expectCheckInTime", communityCreateHouseInfoRequest.expectCheckInTime);
        param.putPostData("totalFloor", communityCreateHouseInfoRequest.totalFloor);
        param.putPostData("currentFloor", communityCreateHouseInfoRequest.currentFloor);
        param.putPostData("description", communityCreateHouseInfoRequest.description);
        param.putPostData("indoorFacility", communityCreateHouseInfoRequest.indoorFacility);
        param.putPostData("paramSnapshotList",communityCreateHouseInfoRequest.paramSnapshotList);

        // A null bean fails with NullPointerException at the houseRentId read, before this call is
        // reached. A null houseRentId field is not caught and is put like any other value.
        asyncRequest(param, String.class, listener);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
    }

    /**
     * 租客-已经发布的房源信息
     */
    public void listPublishedRents(String blockId, int pageNo, int pageSize, ResultListener<CommunityMyRentHouseListResp> listener) {
        // Paging is driven entirely by the caller. pageNo and pageSize go out unchanged, with no
        // defaults or bounds, unlike listTenants, which fixes pageSize at 15.
        TuyaApiParams param = new ApiParams("tuya.industry.community.app.house.rent.list.published", "1.0");
        param.setSessionRequire(true);
        param.putPostData("blockId", blockId);
        param.putPostData("pageNo", pageNo);
        param.putPostData("pageSize", pageSize);
        // The page is parsed into one CommunityMyRentHouseListResp object through asyncRequest,
        // not asyncArrayList. The listings therefore reach the listener inside that response type
        // rather than as a bare list.
        asyncRequest(param, CommunityMyRentHouseListResp.class, listener);
    }

    /**
     * 租客-获取当前小区的 hkmobile
     */
    public void getBlockHkMobile(String blockId, ResultListener<String> listener) {
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        // Here the blockId is put before the session flag is set, the reverse of the other
        // methods. Both steps still happen before asyncRequest hands the params off.
        TuyaApiParams param = new ApiParams("tuya.industry.community.app.house.rent.block.hkmobile", "1.0");
        param.putPostData("blockId", blockId);
        param.setSessionRequire(true);
        // The result is parsed as a plain String and passed to the listener as is.
        asyncRequest(param, String.class, listener);
    }

    /**
     * 租客-当前授权用户可以出租的房屋列表
     */
    public void listPublishableHouses(String blockId, ResultListener<ArrayList<CommunityReleaseableHouse>> listener) {
        // Only blockId is sent. Nothing names a house or room, so the returned list is scoped by
        // the block and the session.
        TuyaApiParams param = new ApiParams("tuya.industry.community.app.house.rent.list.publishable", "1.0");
        param.setSessionRequire(true);
        param.putPostData("blockId", blockId);
        // asyncArrayList takes the element class, not a list class, and the listener receives an
        // ArrayList of CommunityReleaseableHouse. This differs from the paged calls, which parse
        // one response object.
        asyncArrayList(param, CommunityReleaseableHouse.class, listener);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
    }

    /**
     * 租客-获取发布出租房屋的规格与设施信息
     */
    public void getRentParams(String blockId, ResultListener<ArrayList<CommunityRentParamSnapshotBean>> listener) {
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        // Asks for the per-block parameter list. blockId is the only key, as in
        // listPublishableHouses.
        TuyaApiParams apiParams = new ApiParams("tuya.industry.community.app.house.rent.params", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        // Parsed as an ArrayList of CommunityRentParamSnapshotBean through asyncArrayList. The
        // element class passed here must match the listener's generic type.
        asyncArrayList(apiParams, CommunityRentParamSnapshotBean.class, listener);
    }

    /**
     * 出租-获取租房详情
     */
    public void getRentDetail(String blockId, String houseRentId, ResultListener<CommunityRentHouseDetailBean> listener) {
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        // Needs both blockId and houseRentId. The single detail object is parsed into
        // CommunityRentHouseDetailBean.
        TuyaApiParams apiParams = new ApiParams("tuya.industry.community.app.house.rent.detail", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("houseRentId", houseRentId);
        asyncRequest(apiParams, CommunityRentHouseDetailBean.class, listener);
    }

    /**
     * 出租-获取租房各种在线状态数量
     */
    public void getRentStatistic(String blockId, ResultListener<CommunityRentHouseNumResp> listener) {
        // Only blockId is sent, with no status filter. Any split of the counts by status lives
        // inside the one CommunityRentHouseNumResp the listener receives.
        TuyaApiParams apiParams = new ApiParams("tuya.industry.community.app.house.rent.statistic", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        asyncRequest(apiParams, CommunityRentHouseNumResp.class, listener);
    }

    /**
     * 出租-获取租房政策列表
     */
    public void listRentPolicies(String blockId, int pageNo, int pageSize, ResultListener<CommunityRentPolicyListResp> listener) {
        // Uses the same paging keys as listPublishedRents, under the community.app.policies
        // endpoint. Zero or negative pageNo and pageSize values go to the server unchecked.
        TuyaApiParams apiParams = new ApiParams("tuya.industry.community.app.policies.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams, CommunityRentPolicyListResp.class, listener);
    }

    /**
     * 租客-查询租客详细信息
     */
    public void getTenantDetail(String blockId, String houseRentingHistoryId, ResultListener<CommunityTenantBean> listener) {
        // Looks up one tenancy by houseRentingHistoryId, the same key deleteRentingHistory and
        // updateRentingHistory use. The result is parsed into CommunityTenantBean.
        TuyaApiParams param = new ApiParams("tuya.industry.estate.app.houserentinghistory.detail", "1.0");
        param.setSessionRequire(true);
        param.putPostData("blockId", blockId);
        param.putPostData("houseRentingHistoryId", houseRentingHistoryId);
        asyncRequest(param, CommunityTenantBean.class, listener);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
    }

    /**
     * 租客-根据房源查询租客列表
     */
    public void listTenants(String blockId, String houseRentId, int pageNo, ResultListener<CommunityMyTenantListResp> listener) {
        // Lists the tenancy records of one listing, identified by houseRentId within blockId.
        TuyaApiParams param = new ApiParams("tuya.industry.estate.app.houserentinghistory.list", "1.0");
        param.setSessionRequire(true);
        param.putPostData("blockId", blockId);
        param.putPostData("houseRentId", houseRentId);
        param.putPostData("pageNo", pageNo);
        // pageSize is fixed at 15, so callers page only through pageNo. For example, pageNo 3 asks
        // for the third run of up to 15 records if the server counts pages from 1, or the fourth
        // if it counts from 0. That numbering base is set by the server, not here.
        param.putPostData("pageSize", 15);
        asyncRequest(param, CommunityMyTenantListResp.class, listener);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
    }

    /**
     * 租客-上下架房屋
     */
    public void setRentOnline(String blockId, String houseRentId, int status, ResultListener<Boolean> listener) {
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        TuyaApiParams param;
        // A status equal to HouseState.UP's value selects the put.on endpoint. Every other int,
        // including values outside HouseState, selects put.off.
        if (status == HouseState.UP.getValue()) {
            param = new ApiParams("tuya.industry.community.app.house.rent.put.on", "1.0");
        } else {
            param = new ApiParams("tuya.industry.community.app.house.rent.put.off", "1.0");
        }
        // Both branches share these steps, so the session flag and post data are identical either
        // way. status chooses only the endpoint and is not itself sent.
        param.setSessionRequire(true);
        param.putPostData("blockId", blockId);
        param.putPostData("houseRentId", houseRentId);
        // The Boolean result reaches the listener without being inspected.
        asyncRequest(param, Boolean.class, listener);
    }

    /**
     * 租客-更新指定的历史租房记录
     */
    public void updateRentingHistory(String blockId, String houseRentingHistoryId, String tenantName, String tenantPhone, long rentStartTime, long rentEndTime, long houseRent, String remark, ResultListener<Boolean> listener) {
        // Sends the same tenant fields as addRentingHistory, but under the update endpoint.
        TuyaApiParams apiParams = new ApiParams("tuya.industry.estate.app.houserentinghistory.update", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        // The existing record is named by houseRentingHistoryId, not houseRentId. The listing a
        // record belongs to is not re-sent here.
        apiParams.putPostData("houseRentingHistoryId", houseRentingHistoryId);
        apiParams.putPostData("tenantName", tenantName);
        apiParams.putPostData("tenantPhone", tenantPhone);
        apiParams.putPostData("rentStartTime", rentStartTime);
        apiParams.putPostData("rentEndTime", rentEndTime);
        apiParams.putPostData("houseRent", houseRent);
        apiParams.putPostData("remark", remark);
        // Like addRentingHistory, no argument is validated before asyncRequest. Any null, empty or
        // inconsistent values go straight to the server.
        asyncRequest(apiParams, Boolean.class, listener);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
    }
}
