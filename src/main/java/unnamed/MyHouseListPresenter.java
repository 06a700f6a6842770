/*
 * Presenter for the user's house list: loadHouses asks the community SDK for the home list and
 * turns its callback into a Message on mHandler. handleMessage then gives the view either the list
 * (what 97) or the error text (what 96).
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.view.IMyHouseListView;

import java.util.ArrayList;
import java.util.List;

public class MyHouseListPresenter extends BasePresenter {
    private Activity activity;
    private IMyHouseListView view;
    private MyHouseListModelImpl model;

    public MyHouseListPresenter(Activity activity, IMyHouseListView view) {
        this.activity = activity;
        this.view = view;
        model = new MyHouseListModelImpl(activity, mHandler);
    }

    public void loadHouses() {
        // The SDK callback does not touch the view; both outcomes are posted to mHandler and
        // handled in handleMessage.
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeList(new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                postHouseList((ArrayList<TuyaCommunityHomeBean>) result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                mHandler.sendMessage(MessageFactory.getMessage(96, errorMsg));

            }

            public void postHouseList(ArrayList<TuyaCommunityHomeBean> result) {
                Message message = MessageFactory.getMessage(97, result);
                mHandler.sendMessage(message);
            }});
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is cast to String for 96 and to a list of home beans for 97, matching what the
        // callback posts; any other code only reaches the base handler.
        switch (msg.what) {
            case 96:
                view.showErrorMessage((String)msg.obj);
                break;
            case 97:
                view.showHouses((List<TuyaCommunityHomeBean>) msg.obj);
                break;
        }
        return super.handleMessage(msg);
    }
}
