/*
 * Loads and saves one defence zone's detail through a model that posts results to this presenter's
 * handler, which routes them to the view. There are two id setups. setIds feeds loadPlaceDetail
 * and saveDefenceZones, while setDefenceZoneInfo feeds loadDefenceZone and updateDefenceZone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.model.ISecurityPlaceDetailModel;
import com.tuya.smart.community.house.security.view.api.view.ISecurityPlaceDetailView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

public class SecurityPlaceDetailPresenter extends BasePresenter {

    protected ISecurityPlaceDetailView view;
    Context context;
    ISecurityPlaceDetailModel model;
    String communityId = "";
    String houseId = "";
    /**
     * This is set only by setIds; setDefenceZoneInfo leaves it as it was.
     */
    private String floorId = "";

    public SecurityPlaceDetailPresenter(Activity context, ISecurityPlaceDetailView view) {
        super(context);
        this.context = context;
        this.view = view;
        model = new SecurityPlaceDetailModel(this.context, mHandler);
    }

    public void setIds(String communityId, String floorId, String houseId) {
        this.communityId = communityId;
        this.floorId = floorId;
        this.houseId = houseId;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1108:
                Result result = (Result) msg.obj;
                // The zone arrives as the obj field of the Result.
                view.showPlaceDetail((TuyaCommunityDefenceZoneBean) result.obj);
                break;
            case 1109:
                Result result2 = (Result) msg.obj;
                view.showToast(result2.getError());
                view.showPlaceDetailError();
                break;
            case 1106:
                // Code 1106 touches no view. It posts a holder with an empty string on the SDK
                // event bus for other listeners.
                TuyaSdk.getEventBus().post(new StringHolder(""));
                break;
            case 1107:
                Result result3 = (Result) msg.obj;
                view.showToast(result3.getError());
                view.onSaveFailure();
                break;

        }
        // Every code is reported as handled, and the superclass is never called.
        return true;
    }

    /**
     * 保存数据
     */
    public void saveDefenceZones(String zoneId, int deleteStatus, List<String> deviceIds) {
        // Uses all three ids from setIds together with the zone id passed in.
        model.saveDefenceZone(communityId, floorId, houseId, zoneId, deleteStatus, deviceIds);
    }


    public void loadPlaceDetail() {
        model.loadPlaceDetail(communityId, houseId);
    }


    /** The zone detail screen's ids: its project, the zone's mode and the zone's config. */
    public void setDefenceZoneInfo(String projectId, String defenceZoneModeId, String defenceZoneConfigId) {
        this.communityId = projectId;
        // On this path houseId holds the mode id, and updateDefenceZone sends it in that slot.
        this.houseId = defenceZoneModeId;
        this.zoneId = defenceZoneConfigId;
    }

    private String zoneId = "";

    public void loadDefenceZone() {
        // Asks by the config id from setDefenceZoneInfo rather than by house.
        model.requestPlaceDetail(communityId, zoneId);
    }

    /** Renames the zone with its arming state ({@code defenceEnable}) and devices. */
    public void updateDefenceZone(String name, int defenceEnable, List<String> deviceIds) {
        model.savePlaceDetail(communityId, houseId, zoneId, name, defenceEnable, deviceIds);
    }
}
