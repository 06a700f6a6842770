/*
 * Sends a room id, sex and name to the SDK's member verification, posting code 81 with true on
 * success or 80 with the SDK's error strings.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;

public class VerifyUserModel extends BaseModel {


    public VerifyUserModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {

    }

    public void verifyUserInfo2(String roomId, String sex, String userName) {
        // sex must be a decimal index into Sex.values(); e.g. "1" selects the second constant.
        // Other text throws before any request is sent.
        TuyaCommunitySDK.getCommunityHomeMemberInstance().verifyUserInfo(roomId, Sex.values()[Integer.parseInt(sex)], userName, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                resultSuccess(81, true);
            }

            @Override
            public void onFailure(String s, String s1) {
                resultError(80, s, s1);
            }
        });
    }
}
