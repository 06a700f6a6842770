/*
 * Wraps the do-not-disturb cloud calls of NoDisturbBusinessModel: the alarm list, adding, editing
 * and removing an alarm, the on/off switch, its status and the device list. Each public method
 * checks that the business model exists, starts one request, and turns the asynchronous callback
 * into a numbered result through resultSuccess or resultError. The success codes are 101 status,
 * 201 devices, 301 add, 401 alarm list, 501 remove, 601 edit and 701 switch. Only add (302) and
 * edit (602) report a failure code; the other failures end with at most a debug toast. The
 * business model is created in the constructor and torn down in onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.bean.nodisturb.DeviceAlarmNotDisturbVO;
import com.tuya.smart.personal.base.bean.nodisturb.NodisturbDevicesBean;
import com.tuya.smart.personal.base.model.nodisturb.INoDisturbModel;

import java.util.ArrayList;

public class NoDisturbModelImpl extends BaseModel implements INoDisturbModel {
    /**
     * Created once by initModel; every request method checks it for null first, so a call with no
     * model does nothing and reports nothing.
     */
    private NoDisturbBusinessModel noDisturbModel;
    // Shows debug toasts for each request when enabled
    private boolean debugEnabled = false;
    /**
     * Kept only so the callbacks can show the debug toasts.
     */
    private Context context;

    public NoDisturbModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        this.context = context;
        initModel();
    }


    private void initModel() {
        noDisturbModel = new NoDisturbBusinessModel();
    }

    @Override
    public void onDestroy() {
        // Tears down the business model's pending work; the field keeps its reference afterwards.
        if (noDisturbModel != null) {
            noDisturbModel.onDestroy();
        }
    }

    @Override
    public void c() {
        if (null != noDisturbModel) {
            noDisturbModel.requestAlarmList(new Business.ResultListener<ArrayList<DeviceAlarmNotDisturbVO>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceAlarmNotDisturbVO> deviceListBean, String s) {
                    // Failure reports no result code, so a caller waiting for 401 gets nothing
                    // back.
                    if (debugEnabled)
                        ToastUtils.showToast(context, "refreshList onFailure");
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceAlarmNotDisturbVO> deviceListBean, String s) {
                    if (debugEnabled)
                        ToastUtils.showToast(context, "refreshList onSuccess:");
                    resultSuccess(401, deviceListBean);
                }
            });

        }
    }

    @Override
    public void a(long id) {
        if (null != noDisturbModel) {
            noDisturbModel.removeAlarm(id, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    if (debugEnabled)
                        ToastUtils.showToast(context, "removeNodisturbList onFailure:");
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    if (debugEnabled) {
                        ToastUtils.showToast(context, "removeNodisturbList onSuccess:");
                    }
                    resultSuccess(501, aBoolean);
                }
            });

        }
    }

    @Override
    public void a(long id, String startTime, String endTime, String notDisturbValue, String strAlarmName) {
        if (null != noDisturbModel) {
            noDisturbModel.editAlarm(id, startTime, endTime, notDisturbValue, strAlarmName, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    if (debugEnabled)
                        ToastUtils.showToast(context, "editNodisturbAlarm onFailure:");
                    // Error code and message come from the BusinessResponse, not from the third
                    // callback argument.
                    resultError(602, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    if (debugEnabled) {
                        ToastUtils.showToast(context, "editNodisturbAlarm onSuccess:");
                    }
                    resultSuccess(601, aBoolean);
                }
            });

        }
    }

    @Override
    public void a(boolean isOpen) {
        if (null != noDisturbModel) {
            noDisturbModel.setNoDisturb(isOpen, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean o, String s) {
                    if (debugEnabled) {
                        ToastUtils.showToast(context, "noDisturbSetting onFailure");
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean o, String s) {
                    if (debugEnabled) {
                        ToastUtils.showToast(context, "noDisturbSetting onSuccess:" + o);
                    }
                    // Code 701 carries the requested isOpen, not the server value. Example:
                    // a(true) answered with false reports nothing; answered with true reports 701
                    // with true.
                    if (o) {
                        resultSuccess(701, isOpen);
                    }
                }
            });

        }
    }


    @Override
    public void a() {
        if (null != noDisturbModel) {
            noDisturbModel.requestNoDisturbStatus(new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean o, String s) {
                    if (debugEnabled) {
                        ToastUtils.showToast(context, "noDisturbStatus onFailure");
                    }

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean o, String s) {
                    if (debugEnabled) {
                        ToastUtils.showToast(context, "noDisturbSetting onSuccess:" + o);
                    }
                    resultSuccess(101, o);
                }
            });

        }
    }

    @Override
    public void b() {
        if (null != noDisturbModel) {
            noDisturbModel.requestDeviceList(new Business.ResultListener<ArrayList<NodisturbDevicesBean>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<NodisturbDevicesBean> nodisturbDevicesBeans, String s) {
                    if (debugEnabled)
                        ToastUtils.showToast(context, "noDisturbDeviceList onFailure");
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<NodisturbDevicesBean> nodisturbDevicesBeans, String s) {
                    if (debugEnabled)
                        ToastUtils.showToast(context, "noDisturbDeviceList onSuccess");
                    resultSuccess(201, nodisturbDevicesBeans);
                }
            });
        }
    }


    @Override
    public void a(String startTime, String endTime, String notDisturbValue, String strAlarmName) {
        if (null != noDisturbModel) {
            noDisturbModel.addAlarm(startTime, endTime, notDisturbValue, strAlarmName, new Business.ResultListener<Long>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Long id, String s) {
                    if (debugEnabled)
                        ToastUtils.showToast(context, "noDisturbAddAlarm onFailure");
                    resultError(302, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Long id, String s) {
                    if (debugEnabled)
                        ToastUtils.showToast(context, "noDisturbAddAlarm onSuccess");
                    // The id the server assigned is passed on under 301, so the caller can later
                    // edit or remove this alarm.
                    resultSuccess(301, id);
                }
            });
        }
    }
}
