/*
 * Presenter for the public monitor list: it passes requests to a PublicMonitorModel built around
 * the base handler, and turns the model's handler messages into view calls.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.tuyacommunity_publicmonitor.model.IPublicMonitorModel;
import com.tuya.smart.tuyacommunity_publicmonitor.view.IPublicMonitorView;

import java.util.ArrayList;

public class PublicMonitorPresenter extends BasePresenter {

    private IPublicMonitorModel model;
    private IPublicMonitorView view;

    public PublicMonitorPresenter(Activity context, IPublicMonitorView view) {
        super(context);
        this.view = view;
        this.model = new PublicMonitorModel(context,mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 64 carries a raw ArrayList for showList, and code 65 carries a Result whose error
        // goes to showError; other codes only reach the base handler.
        switch (msg.what){
            case 64:
                view.showList((ArrayList) msg.obj);
                break;
            case 65:
                Result result = (Result) msg.obj;
                view.showError(result.getError());
                break;
        }
        return super.handleMessage(msg);
    }

    public void loadMonitorList(String siteCode, String showLocation){
        model.addDevice(siteCode,showLocation);
    }

    /**
     * Passes the device and channel ids to the model's removeDevice.
     */
    public void loadMonitorInfo(String devId, String channelId) {
        model.removeDevice(devId,channelId);
    }

    @Override
    public void onDestroy() {
        // The model is released before the base presenter tears down.
        model.onDestroy();
        super.onDestroy();
    }
}
