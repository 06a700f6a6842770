/*
 * Opens community pages from a route name. navigate hands each known route to a handler, which
 * builds a link from the current house and bundle values and passes it to Router; for faceservice,
 * the handler instead uploads a face image and then starts detection. Services are looked up once
 * in the constructor and any of them may be null, so handlers check what they use and quietly
 * return when a service or the current house is missing. The three H5 routes share openH5Page,
 * which requests an H5 host and formats the page URL only inside that callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.activity.view.api.AbsCommunityActivityService;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;

/**
 * CommunityNavigator – ouvre les pages de la communauté à partir d'un nom de route.
 *
 * <h3>Routes supportées</h3>
 * <ul>
 *   <li>announcement</li>
 *   <li>survey</li>
 *   <li>propertypay</li>
 *   <li>activity</li>
 *   <li>mycar</li>
 *   <li>workorder</li>
 *   <li>faceservice</li>
 *   <li>neighbourinteraction</li>
 * </ul>
 */
public class CommunityNavigator {

    /**
     * Each H5 template takes three %s values in order: the community id as blockId, the room id,
     * then the bundle's string parameter. openH5Url prefixes the host before formatting.
     */
    private static final String ANNOUNCEMENT_PATH = "/announcement/v2?blockId=%s&roomId=%s&" + BundleKeys.stringParamKey() + "=%s";
    private static final String SURVEY_PATH = "/survey/v2?blockId=%s&roomId=%s&" + BundleKeys.stringParamKey() + "=%s";
    private static final String PROPERTY_PAY_PATH = "/subPackage/views/fee/v2/index?blockId=%s&roomId=%s&" + BundleKeys.stringParamKey() + "=%s";

    /**
     * These fields are looked up once in the constructor and are never refreshed. When
     * familyService is null, getHomeId falls back to 0.
     */
    private AbsFamilyService familyService;
    private final AbsCommunityH5HostService h5HostService;
    private AbsCommunityFamilyService communityFamilyService;
    private AbsCommunityActivityService activityService;

    public CommunityNavigator() {
        familyService = (AbsFamilyService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsFamilyService.class.getName());
        h5HostService = (AbsCommunityH5HostService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsCommunityH5HostService.class.getName());
        communityFamilyService = (AbsCommunityFamilyService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsCommunityFamilyService.class.getName());
        activityService = (AbsCommunityActivityService) com.tuya.smart.api.MicroContext.getServiceManager().getService(AbsCommunityActivityService.class.getName());
    }

    /**
     * Unknown routes reach the default branch and do nothing. route must be non-null, because a
     * String switch dereferences it. Every handler except faceservice reads bundle without a null
     * check, so those routes expect a non-null bundle.
     */
    public void navigate(Context context, String route, Bundle bundle) {
        switch (route) {
            case "announcement":
                openAnnouncement(context, bundle);
                break;
            case "survey":
                openSurvey(context, bundle);
                break;
            case "propertypay":
                openPropertyPay(context, bundle);
                break;
            case "activity":
                openActivityList(context, bundle);
                break;
            case "mycar":
                openMyCar(context, bundle);
                break;
            case "workorder":
                openWorkOrder(context, bundle);
                break;
            case "faceservice":
                openFaceService(context, bundle);
                break;
            case "neighbourinteraction":
                openNeighbourInteraction(context, bundle);
                break;
            default:
                break;
        }
    }

    private void openAnnouncement(Context context, Bundle bundle) {
        com.tuya.community.base.utils.StatHelper.report("ty_XqcKNiw5GYOuxor2UiPp0OGtVrtK3vLB");
        openH5Page(context, ANNOUNCEMENT_PATH, bundle);
    }

    private void openSurvey(Context context, Bundle bundle) {
        openH5Page(context, SURVEY_PATH, bundle);
    }

    private void openPropertyPay(Context context, Bundle bundle) {
        openH5Page(context, PROPERTY_PAY_PATH, bundle);
    }

    private void openActivityList(Context context, Bundle bundle) {
        // The current house only acts as a gate here. Its ids are not put into the link, which
        // carries just the bundle's string and int parameters.
        if (communityFamilyService == null || communityFamilyService.getCurrentHouse() == null) {
            return;
        }
        Router.open(context, Router.scheme() + "://community_activity_list?" + buildStringParam(bundle) + "&" + buildIntParam(bundle));
    }

    private void openMyCar(Context context, Bundle bundle) {
        // Unlike most routes, this one requires no current house and opens unconditionally.
        Router.open(context, Router.scheme() + "://ty_sq_car_info_module_binding_car_list?" + buildStringParam(bundle) + "&" + buildIntParam(bundle));
    }

    private void openWorkOrder(Context context, Bundle bundle) {
        TuyaCommunityHouseBean houseBean = communityFamilyService != null ? communityFamilyService.getCurrentHouse() : null;
        if (houseBean == null) {
            return;
        }
        // Example: string param x, community c1, room r2 and int param 5 give
        // <scheme>://community_service_work_order?<strKey>=x&blockId=c1&roomId=r2&<intKey>=5.
        Router.open(context, Router.scheme() + "://community_service_work_order?" + buildStringParam(bundle)
                + "&blockId=" + houseBean.getCommunityId() + "&roomId=" + houseBean.getRoomId() + "&" + buildIntParam(bundle));
    }

    private void openFaceService(Context context, Bundle bundle) {
        // A home id of 0 is getHomeId's fallback when no family service exists, so nothing opens
        // in that case.
        if (getHomeId() == 0) {
            return;
        }
        TuyaCommunityHouseBean houseBean = communityFamilyService != null ? communityFamilyService.getCurrentHouse() : null;
        if (houseBean == null) {
            return;
        }

        FaceService faceService = (FaceService) com.tuya.smart.api.MicroContext.getServiceManager().getService(FaceService.class.getName());
        if (faceService != null) {
            // Both callbacks dismiss the dialog, so it closes whether the upload succeeds or
            // fails. If faceService is null, no dialog is shown.
            LoadingDialogUtils.showLoading(context);
            faceService.uploadFaceImage(houseBean.getRoomId(), new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, String data, String err) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, String data, String err) {
                    LoadingDialogUtils.dismissLoading();
                    if (faceService != null) {
                        if (TextUtils.isEmpty(err)) {
                            // An empty err selects plain detection, while any non-empty err
                            // switches to the options variant. Both calls cast context to
                            // Activity, so this route needs an Activity context.
                            faceService.startFaceDetection((Activity) context, "", "", false, false);
                        } else {
                            faceService.startFaceDetectionWithOptions((Activity) context, "", "", false, true, false);
                        }
                    }
                }
            });
        }
    }

    private void openNeighbourInteraction(Context context, Bundle bundle) {
        TuyaCommunityHouseBean houseBean = communityFamilyService != null ? communityFamilyService.getCurrentHouse() : null;
        if (houseBean == null) {
            return;
        }
        RouteRequest request = new RouteRequest(context, "community_interaction_main");
        // The three community-related keys all carry the same community id.
        request.putString("project_id", houseBean.getCommunityId());
        request.putString("block_id", houseBean.getCommunityId());
        request.putString("community_id", houseBean.getCommunityId());
        request.putString("room_id", houseBean.getRoomId());
        // This route does not check getHomeId, so the value sent may be "0".
        request.putString("homeId", String.valueOf(getHomeId()));
        request.putString(BundleKeys.stringParamKey(), bundle.getString(BundleKeys.stringParamKey()));
        Router.navigate(request);
    }

    /**
     * Ouvre une page H5 en composant l'URL à partir du host récupéré
     * via {@link AbsCommunityH5HostService}.
     */
    private void openH5Page(Context context, String relativeUrl, Bundle bundle) {
        if (h5HostService == null) {
            return;
        }
        // Nothing opens if the host service is missing. The URL is built only inside the refresh
        // callback, so the current house is read when the result arrives, not when the route was
        // requested.
        h5HostService.refreshH5Host(result -> openH5Url(relativeUrl, bundle, context, result));
    }

    private void openH5Url(String relativeUrl, Bundle bundle, Context context, H5HostRefreshResult h5HostRefreshResult) {
        TuyaCommunityHouseBean houseBean = communityFamilyService != null ? communityFamilyService.getCurrentHouse() : null;
        if (houseBean == null) {
            return;
        }
        // A null refresh result opens nothing. Example: host H, community c1, empty room and param
        // x give H/survey/v2?blockId=c1&roomId=&<key>=x. Null or empty values become empty
        // strings.
        if (h5HostRefreshResult != null) {
            String h5Host = h5HostRefreshResult.getH5Host();
            String url = String.format(h5Host + relativeUrl,
                    TextUtils.isEmpty(houseBean.getCommunityId()) ? "" : houseBean.getCommunityId(),
                    TextUtils.isEmpty(houseBean.getRoomId()) ? "" : houseBean.getRoomId(),
                    TextUtils.isEmpty(bundle.getString(BundleKeys.stringParamKey())) ? "" : bundle.getString(BundleKeys.stringParamKey()));
            Router.open(context, url);
        }
    }

    private String buildIntParam(Bundle bundle) {
        // A missing int value defaults to 0, so an empty bundle yields <intKey>=0.
        String homeId = BundleKeys.intParamKey() + "=" + bundle.getInt(BundleKeys.intParamKey(), 0);
        return homeId;
    }

    private String buildStringParam(Bundle bundle) {
        // A null or empty string value still produces the key, as "<strKey>=" with nothing after
        // the equals sign.
        String communityId = BundleKeys.stringParamKey() + "=" + (TextUtils.isEmpty(bundle.getString(BundleKeys.stringParamKey())) ? "" : bundle.getString(BundleKeys.stringParamKey()));
        return communityId;
    }

    /**
     * openFaceService uses this value as a gate, and openNeighbourInteraction sends it as homeId.
     * It returns 0 when no family service was found.
     */
    public long getHomeId() {
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }

        return 0L;
    }
}
