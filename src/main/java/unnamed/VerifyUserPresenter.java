/*
 * Passes verification input to VerifyUserModel and turns the model's handler messages into view
 * calls: 81 opens the authenticated page and 80 passes the error text to showUserName.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.view.IAuthenticatedUserView;

public class VerifyUserPresenter extends BasePresenter {

    private VerifyUserModel model;
    private Activity activity;
    private IAuthenticatedUserView view;

    public VerifyUserPresenter(Activity activity, IAuthenticatedUserView view){
        this.activity = activity;
        this.view = view;
        // The model posts to the inherited mHandler, which delivers to handleMessage below.
        model = new VerifyUserModel(activity,mHandler);
    }

    public void verifyUser(String roomId, String sex, String userName){
        model.verifyUserInfo2(roomId,sex,userName);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result)msg.obj;
        int what = msg.what;
         switch (what){
            case 81:
                view.showAuthenticatedPage();
                break;
            case 80:
                view.showUserName(result.error);
                break;
        }
        // Other codes fall through to the base handler, which also receives 80 and 81 after the
        // view call.
        return super.handleMessage(msg);
    }
}
