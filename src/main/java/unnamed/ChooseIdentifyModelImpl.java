/*
 * Reads the member types available for a space and submits a request to join a home, reporting
 * each outcome to the handler given at construction. Member-type success posts code 16 with the
 * raw bean list and failure posts 17; joining a home posts 32 with the new home bean, or 33 on
 * failure. Both calls are asynchronous and return before the result arrives.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHomeMemberService;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.family.house.certification.model.impl.IChooseIdentifyModel;

import java.util.ArrayList;

public class ChooseIdentifyModelImpl extends BaseModel implements IChooseIdentifyModel {
    ITuyaCommunityHomeMemberService memberService;
    public ChooseIdentifyModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        // The member service is kept in a field so onDestroy can release it; the home instance
        // used by submitIdentify is fetched per call and not released here.
        memberService = TuyaCommunitySDK.getCommunityHomeMemberInstance();
    }


    @Override
    public void onDestroy() {
        if (memberService != null) {
            memberService.onDestroy();
        }
    }

    @Override
    public void queryMemberTypes(String spaceId) {
        memberService.getMemberTypeList(spaceId, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberTypeBean>>() {

            @Override
            public void onSuccess(ArrayList<TuyaCommunityMemberTypeBean> tuyaCommunityMemberTypeBeans) {
                handleMemberTypes(tuyaCommunityMemberTypeBeans);
            }

            private void handleMemberTypes(ArrayList<TuyaCommunityMemberTypeBean> tuyaCommunityMemberTypeBeans) {
                // 处理member type data
                resultSuccess(16,tuyaCommunityMemberTypeBeans);
            }

            @Override
            public void onFailure(String err, String s1) {
                // The SDK's two failure strings are passed through unchanged.
                resultError(17,err,s1);
            }
        });
    }

    @Override
    public void submitIdentify(String eid, String spaceId, String memberType, String houseName) {
        // The four arguments go to the SDK in the same order and nothing is checked here, so empty
        // values are sent as given.
        TuyaCommunitySDK.getCommunityHomeInstance().addHome(eid, spaceId, memberType, houseName, new ITuyaCommunityResultCallback<TuyaCommunityHomeBean>() {
            @Override
            public void onSuccess(TuyaCommunityHomeBean tuyaCommunityHomeBean) {
                handleHome(tuyaCommunityHomeBean);
            }
            private void handleHome(TuyaCommunityHomeBean homeBean){
                resultSuccess(32,homeBean);
            }

            @Override
            public void onFailure(String err, String s1) {
                resultError(33,err,s1);
            }
        });
    }
}
