/*
 * Forwards each urgent-help request from the UI layer to an IUrgentHelpRepository supplied at
 * construction. Every method is a single pass-through call with the same arguments and callback,
 * and results arrive asynchronously through that callback. When the repository is null, every call
 * returns without doing anything and the callback is never invoked, so a caller waiting on it gets
 * no answer.
 */
package unnamed;

import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;
import com.tuya.community.urgenthelp.domain.repository.IUrgentHelpRepository;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpDelegate {

    /**
     * Fixed for the delegate's lifetime; it may be null, which turns every method into a no-op.
     */
    private final IUrgentHelpRepository mRep;

    public UrgentHelpDelegate(IUrgentHelpRepository mRep) {
        this.mRep = mRep;
    }

    public void queryConfig(String communityId, String homeId, ICommunityUrgentHelpResultCallback<UrgentHelpConfig> callback) {
        if (null != mRep) {
            mRep.getHelpConfig(communityId, homeId, callback);
        }
    }

    /**
     * The callback reports only success or failure; no saved configuration is returned.
     */
    public void saveConfig(String communityId, String homeId, List<String> contactIds, List<String> enableDeviceIds, boolean shakeable, boolean toneAllow, final ICommunityUrgentHelpCallback callback) {
        if (null != mRep) {
            mRep.updateUrgentHelpSettings(communityId, homeId, contactIds, enableDeviceIds, shakeable, toneAllow, callback);
        }
    }


    /**
     * startRecordId and pageSize are handed to the repository unchanged; the result carries a
     * hasMore flag alongside the records.
     */
    public void queryRecords(String communityId, String homeId, String startRecordId, int pageSize, ICommunityUrgentHelpResultCallback<UrgentHelpRecordList> callback) {
        if (null != mRep) {
            mRep.getRecordList(communityId, homeId, startRecordId, pageSize,callback);
        }
    }

    public void queryDevices(String communityId, String homeId, long roomId, ICommunityUrgentHelpResultCallback<List<UrgentHelpDeviceBean>> callback) {
        if (null != mRep) {
            mRep.getDeviceList(communityId, homeId, roomId, callback);
        }
    }

    public void sendMessage(String communityId, String homeId, String demand, String description, String picUrl,ICommunityUrgentHelpCallback callback) {
        if (null != mRep) {
            mRep.sendUrgentHelp(communityId, homeId, demand, description, picUrl,callback);
        }
    }

    /**
     * Members arrive as domain HouseMember objects inside an ArrayList, keyed by community and
     * owner id.
     */
    public void queryMembers(String communityId, long ownerId, ICommunityUrgentHelpResultCallback<ArrayList<HouseMember>> callback) {
        if (null != mRep) {
            mRep.getHouseMembers(communityId, ownerId, callback);
        }
    }
}
