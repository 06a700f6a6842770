/*
 * Drives device activation from a scan screen. Each start method shows the view's loading state
 * and asks the shared ActivatorManager to create an activator for one model (Bluetooth QR code,
 * GPRS or NB), with a scan timeout of 120, the current region and the home ID as token. It then
 * reacts through a listener: success hides loading and opens the quit guide for the one activated
 * device, and an error hides loading and reports any non-empty message. The activity and view
 * given to the constructor are shared by all three flows and by showQuitGuide.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.kit.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.core.kit.manager.ActivatorManager;
import com.tuya.smart.activator.device.guide.impl.ActivatorGuideFacade;
import com.tuya.smart.activator.device.guide.plug.api.bean.ActivatorDeviceGuideQuitBean;
import com.tuya.smart.activator.device.guide.ui.contract.IDeviceScanView;
import com.tuya.smart.activator_skt_api.config.SktConfigManager;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceScanPresenter extends BasePresenter {

    protected List<DeviceBean> deviceList = new ArrayList<>();
    private IDeviceScanView view;
    private Activity activity;

    /**
     * Keeps the activity, which serves as both the activator context and the guide's launch
     * context, and the view that receives the loading and error calls.
     */
    public DeviceScanPresenter(Activity activity, IDeviceScanView iDeviceScanView) {
        this.activity = activity;
        this.view = iDeviceScanView;
    }

    /**
     * Sends the message to the view's own error display. Only the QR code and NB flows use this;
     * the GPRS flow shows a toast instead.
     */
    private void showErrorMessage(String message) {
        view.showError(message);
    }

    /**
     * goto device quit guide page.
     */
    private void goToQuitGuide(DeviceBean deviceBean) {
        // The quit guide bean takes a list, so the single activated device is wrapped in a
        // one-element list.
        List<DeviceBean> list = new ArrayList<>();
        list.add(deviceBean);
        ActivatorGuideFacade.instance.openQuitGuide(activity, new ActivatorDeviceGuideQuitBean(list));
    }

    /**
     * Starts Bluetooth QR code activation. The loading indicator shown here is hidden only in
     * onActiveError or onActiveSuccess, because the other callbacks do nothing.
     */
    public void startQrCodeActivation(String homeId) {
        view.showLoading();

        ActivatorManager.getInstance().createThingActivatorDevice(new ActivatorBuilder()
                .setContext(activity)
                .setScanDeviceTimeOut(120L)
                .setToken(homeId)
                .setRegion(SktConfigManager.getInstance().getRegion())
                .setActivatorModel(ActivatorModelEnum.BT_QRCODE)
                .setListener(new ITyDeviceActiveListener() {

                    @Override
                    public void onActiveError(@NotNull TyDeviceActiveErrorBean tyDeviceActiveErrorBean) {
                        view.hideLoading();
                        // A null or empty message is dropped, so loading disappears with nothing
                        // shown to the user.
                        if (!TextUtils.isEmpty(tyDeviceActiveErrorBean.getErrMsg())) {
                            showErrorMessage(tyDeviceActiveErrorBean.getErrMsg());
                        }
                    }

                    // Limit, info and step events are ignored, so no progress reaches the view.
                    @Override
                    public void onActiveLimit(@NotNull TyDeviceActiveLimitBean tyDeviceActiveLimitBean) {

                    }

                    @Override
                    public void onActiveInfo(@NotNull String s) {

                    }

                    @Override
                    public void onActiveStep(@NotNull String s) {

                    }


                    @Override
                    public void onActiveSuccess(@NotNull DeviceBean deviceBean) {
                        view.hideLoading();
                        goToQuitGuide(deviceBean);
                    }

                }));
    }

    /**
     * Same flow as the QR code method but with the GPRS model. The only difference is that errors
     * appear as a toast on the activity rather than through the view.
     */
    public void startGprsActivation(String homeId) {
        view.showLoading();
        ActivatorManager.getInstance().createThingActivatorDevice(new ActivatorBuilder()
                .setContext(activity)
                .setScanDeviceTimeOut(120L)
                .setToken(homeId)
                .setRegion(SktConfigManager.getInstance().getRegion())
                .setActivatorModel(ActivatorModelEnum.GPRS)
                .setListener(new ITyDeviceActiveListener() {
                    @Override
                    public void onActiveInfo(@NotNull String s) {

                    }

                    @Override
                    public void onActiveLimit(@NotNull TyDeviceActiveLimitBean tyDeviceActiveLimitBean) {

                    }

                    @Override
                    public void onActiveError(@NotNull TyDeviceActiveErrorBean tyDeviceActiveErrorBean) {
                        view.hideLoading();
                        // As in the other flows, an empty message leaves the user with no toast at
                        // all.
                        if (!TextUtils.isEmpty(tyDeviceActiveErrorBean.getErrMsg())) {
                            ToastUtils.show(activity, tyDeviceActiveErrorBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onActiveSuccess(@NotNull DeviceBean deviceBean) {
                        view.hideLoading();
                        goToQuitGuide(deviceBean);
                    }

                    @Override
                    public void onActiveStep(@NotNull String s) {

                    }

                }));
    }

    /**
     * Same flow with the NB model, reporting errors through the view as the QR code flow does.
     */
    public void startNbActivation(String homeId) {
        view.showLoading();
        ActivatorManager.getInstance().createThingActivatorDevice(new ActivatorBuilder()
                .setContext(activity)
                .setScanDeviceTimeOut(120L)
                .setRegion(SktConfigManager.getInstance().getRegion())
                .setToken(homeId)
                .setActivatorModel(ActivatorModelEnum.NB)
                .setListener(new ITyDeviceActiveListener() {
                    @Override
                    public void onActiveLimit(@NotNull TyDeviceActiveLimitBean tyDeviceActiveLimitBean) {

                    }

                    @Override
                    public void onActiveInfo(@NotNull String s) {

                    }

                    @Override
                    public void onActiveStep(@NotNull String s) {

                    }

                    @Override
                    public void onActiveError(@NotNull TyDeviceActiveErrorBean tyDeviceActiveErrorBean) {
                        view.hideLoading();
                        if (!TextUtils.isEmpty(tyDeviceActiveErrorBean.getErrMsg())) {
                            showErrorMessage(tyDeviceActiveErrorBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onActiveSuccess(@NotNull DeviceBean deviceBean) {
                        view.hideLoading();
                        goToQuitGuide(deviceBean);
                    }

                }));
    }

    /**
     * Opens the quit guide with no device, using the bean constructor that takes a boolean and an
     * activity name instead of a device list.
     */
    public void showQuitGuide(String activityName) {
        ActivatorGuideFacade.instance.openQuitGuide(activity, new ActivatorDeviceGuideQuitBean(true, activityName));
    }
}
