/*
 * Starts the app process. onCreate initialises the community SDK, the context and activity-stack
 * helpers and the image pipeline, then registers each module's services and routes, and finally
 * starts signing in. Services go into the shared ServiceManager under the class name of the type
 * callers ask for. Module apps go to Router under the route keys they answer. Sign-in uses a
 * country code, phone number and password read from string resources, then refreshes the current
 * home, and only then marks the resident signed in and announces it. Callers that need a signed-in
 * resident, such as the launcher screen, go through whenSignedIn, which queues their work in
 * afterSignIn until that point.
 */
package com.community.app;

import com.tuya.smart.community.smartexperience.AbsCommunitySmartExperienceServiceImpl;
import com.tuya.smart.community.smartexperience.CommunitySmartExperienceApp;
import com.tuya.smart.community.smartexperience.api.AbsCommunitySmartExperienceService;
import android.app.Application;
import android.os.Bundle;

import com.community.login.LoginEventStandIn;
import com.community.web.WebPageApp;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.family.management.view.CommunityFamilyManagementApp;
import com.tuya.community.family.management.view.CommunityFamilyManagementServiceImpl;
import com.tuya.community.familyguard.view.FamilyGuardApp;
import com.tuya.community.familylist.FamilyListCommunityServiceImpl;
import com.tuya.community.familymanagement.api.AbsCommunityFamilyManagementService;
import com.tuya.smart.familylist.api.AbsFamilyListService;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.community.family.house.certification.HouseCertificationApp;
import com.tuya.smart.community.family.house.certification.HouseCertificationServiceImpl;
import com.tuya.community.base.api.push.AbsCommunityPushService;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.smart.comm.jsnative.bridge.CommJsNativeBridgeServiceImpl;
import com.tuya.smart.comm.jsnative.bridge.CommunityJsNativeBridgeApp;
import com.tuya.smart.comm.jsnative.bridge.api.AbsCommJsNativeBridgeService;
import com.tuya.community.family.management.view.AbsCommunityFamilyServiceImpl;
import com.tuya.community.push.CommunityPushService;
import com.tuya.community.urgenthelp.view.AbsCommunityUrgentHelpServiceImpl;
import com.tuya.community.urgenthelp.view.CommunityUrgentHelpApp;
import com.tuya.community.urgenthelp.view.api.AbsCommunityUrgentHelpService;
import com.tuya.community.visitor.view.VisitorApp;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.carmanage.CarManageApp;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.commonbiz.family.FamilyService;
import com.tuya.smart.community.choose_pic.ChoosePicApp;
import com.tuya.smart.community.dashboard.DashboardApp;
import com.tuya.smart.community.dashboard.DashboardServiceImpl;
import com.tuya.smart.community.dashboard.api.AbsDashboardService;
import com.tuya.smart.community.home.CommunityHomeApp;
import com.tuya.smart.community.housekeeper.view.CommunityHouseKeeperServiceImpl;
import com.tuya.smart.community.housekeeper.view.CommunityHousekeeperApp;
import com.tuya.smart.community.housekeeper.view.api.AbsCommunityHouseKeeperService;
import com.tuya.smart.community.home.CommunityHomeService;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.community.feedback.CommunityFeedbackService;
import com.tuya.smart.community.h5.host.CommunityH5HostManager;
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.feedback.FeedbackApp;
import com.tuya.smart.community.feedback.api.AbsCommunityFeedbackService;
import com.tuya.smart.community.interaction.AbsCommunityInteractionServiceImpl;
import com.tuya.smart.community.interaction.CommunityInteractionApp;
import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.community.house.security.CommunityHouseSecurityAlarmMsgApp;
import com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl;
import com.tuya.smart.community.house.security.domain.api.AbsHouseSecurityUseCaseApi;
import com.tuya.smart.community.house.security.view.CommunityHouseSecurityApp;
import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;
import com.tuya.smart.community.mobile.view.CommMobileEnterServiceImpl;
import com.tuya.smart.community.routerinterceptor.CommunityHouseUrlInterceptor;
import com.tuya.smart.community.routerinterceptor.CommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.service.api.AbsCommServiceService;
import com.tuya.smart.community.service.view.CommServiceService;
import com.tuya.smart.community.service.view.CommunityServiceApp;
import com.tuya.smart.community.smarting.SmartingHomeService;
import com.tuya.smart.common_card_api.networktip.NetworkTipViewControlService;
import com.tuya.smart.homepage.view.HomePageViewServiceImpl;
import com.tuya.smart.homepage.HomeCommonLogicService;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import com.tuya.smart.device.list.DeviceListServiceImpl;
import com.tuya.smart.device.list.management.DeviceManageApp;
import com.tuya.smart.device.list.api.service.AbsDeviceListService;
import com.tuya.smart.device.list.api.service.AbsDeviceDataService;
import com.tuya.smart.device.list.data.DeviceListDataService;
import com.tuya.smart.homepage.view.api.AbsHomePageViewService;
import com.tuya.smart.networktip.NetworkTipViewControlServiceImpl;
import com.tuya.smart.community.smarting.api.AbsSmartingHomeService;
import com.tuya.smart.community.workorder.WorkOrderApp;
import com.tuya.smart.community.workorder.WorkOrderServiceImpl;
import com.tuya.smart.community.workorderapi.AbsSmartWorkOrderService;
import com.tuya.smart.ipc.panel.PanelApp;
import com.tuya.smart.community.visual.VisualTalkApp;
import com.tuya.smart.community.visual.VisualTalkRegister;
import com.tuya.community.visualtalk.ui.VisualTalkUIApp;
import com.tuya.smart.pushcenter.register.PCenterRegister;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.face.service.FaceServiceImpl;
import com.tuya.smart.smart_door_api.AbsSmartDoorBusinessService;
import com.tuya.smart.smart_door_api.AbsSmartDoorBusinessServiceImpl;
import com.tuya.smart.smartdoor.SmartDoorApp;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.personal.PersonalApp;
import com.tuya.smart.personal.PersonalServiceImpl;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.community.smarthome.scene.ui.community.CommunitySceneApp;
import com.tuya.community.smarthome.scene.ui.community.SmartHomeOperateService;
import com.tuya.smart.community.smarthome.api.AbsSmartHomeOperateService;
import com.tuya.smart.commonbiz.relation.RelationService;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.sensor.SensorChartsApp;
import com.tuya.smart.public_monitor_api.AbsSmartPublicMonitorService;
import com.tuya.smart.tuyacommunity_publicmonitor.PublicMonitorServiceImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.AppContextProvider;
import unnamed.Router;
import unnamed.ServiceManager;

/**
 * The app's start: initialises the SDK and the app framework, registers the module apps and services under
 * the keys they answer, and signs in the resident that the settings name.
 */
public class CommunityApplication extends Application {

    /** What waits for the sign-in: the launcher shows its tabs once the resident is signed in. */
    private final List<Runnable> afterSignIn = new ArrayList<>();
    /**
     * Becomes true once both the sign-in and the current-home refresh have finished, and is never
     * set back, so every later whenSignedIn call runs its work at once.
     */
    private boolean signedIn;
    /**
     * True from the moment a sign-in request is sent. It is cleared only when that request fails,
     * so whenSignedIn never starts a second request while one is still out, and it can start a new
     * one after a failure.
     */
    private boolean signingIn;

    /**
     * Runs once per process before any activity is created, so every service and route below is in
     * place before a screen or route asks for it. signIn comes last because its success path looks
     * up AbsFamilyService in ServiceManager, and register() fills that in first.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        TuyaCommunitySDK.init(this);
        AppContextProvider.init(this);
        ActivityStack.init(this);
        // Fresco's Java-only pipeline: the images need no native code
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        register();
        signIn();
    }

    /** The module apps under the route keys they answer, and the services under the names they are asked by. */
    private void register() {
        // Each service is keyed by the fully qualified name of the abstract type that callers look
        // up, so a lookup must pass the same Class.getName() string, as signIn does for
        // AbsFamilyService.
        ServiceManager services = ServiceManager.getInstance();
        services.registerService(AbsFamilyService.class.getName(), new FamilyService());
        services.registerService(AbsCommServiceService.class.getName(), new CommServiceService());
        services.registerService(AbsCommMobileEnterService.class.getName(), new CommMobileEnterServiceImpl());
        services.registerService(AbsSmartDoorBusinessService.class.getName(), new AbsSmartDoorBusinessServiceImpl());
        // Router.register takes an app class followed by any number of route keys, so one module
        // can answer several keys. Here the door module answers both its main page and the
        // one-code pass.
        Router.register(SmartDoorApp.class, "smart_door_main", "community_one_code_pass");
        services.registerService(FaceService.class.getName(), new FaceServiceImpl());
        services.registerService(PersonalService.class.getName(), new PersonalServiceImpl());
        services.registerService(AbsLoginEventService.class.getName(), new LoginEventStandIn());
        services.registerService(AbsCommunityHomeService.class.getName(), new CommunityHomeService());
        services.registerService(AbsDashboardService.class.getName(), new DashboardServiceImpl());
        Router.register(DashboardApp.class, "DashboardAction");
        services.registerService(AbsCommunityHouseKeeperService.class.getName(), new CommunityHouseKeeperServiceImpl());
        // Each house keeper page is listed twice, with and without the ty_ prefix, so a route
        // written in either form reaches the same app.
        Router.register(CommunityHousekeeperApp.class, "community_house_keeper", "ty_community_house_keeper",
                "community_house_keeper_evaluate", "ty_community_house_keeper_evaluate",
                "community_house_keeper_detail", "ty_community_house_keeper_detail");
        services.registerService(AbsCommunityFeedbackService.class.getName(), new CommunityFeedbackService());
        services.registerService(AbsCommunityUrlInterceptorService.class.getName(), new CommunityUrlInterceptorService());
        // SchemeService, and RedirectService below, are concrete classes registered under their
        // own class names rather than under an abstract API, so callers must look them up by those
        // names.
        services.registerService(SchemeService.class.getName(), new SchemeService());
        // the route guard: pages the current house's state keeps closed (pending, moved out, guest)
        RedirectService redirectService = new RedirectService();
        // The interceptor is attached before the service is put into ServiceManager, so no lookup
        // can obtain the redirect service without it.
        redirectService.registerUrlInterceptor(new CommunityHouseUrlInterceptor());
        services.registerService(RedirectService.class.getName(), redirectService);
        services.registerService(AbsSmartWorkOrderService.class.getName(), new WorkOrderServiceImpl());
        services.registerService(AbsCommunityFamilyService.class.getName(), new AbsCommunityFamilyServiceImpl());
        services.registerService(AbsSmartingHomeService.class.getName(), new SmartingHomeService());
        services.registerService(AbsHomePageViewService.class.getName(), new HomePageViewServiceImpl());
        services.registerService(NetworkTipViewControlService.class.getName(), new NetworkTipViewControlServiceImpl());
        services.registerService(AbsHomeCommonLogicService.class.getName(), new HomeCommonLogicService());
        services.registerService(AbsDeviceListService.class.getName(), new DeviceListServiceImpl());
        services.registerService(AbsDeviceDataService.class.getName(), new DeviceListDataService());
        // The push service is kept in a local so that the same instance can be registered and then
        // set up.
        CommunityPushService pushService = new CommunityPushService();
        services.registerService(AbsCommunityPushService.class.getName(), pushService);
        // Setup runs only after registration, so the push service is already in ServiceManager
        // while initPushRegisters runs.
        pushService.initPushRegisters();
        services.registerService(AbsCommunityInteractionService.class.getName(), new AbsCommunityInteractionServiceImpl());
        Router.register(CommunityServiceApp.class, "community_service_comm_mobile", "community_service_survey",
                "community_service_message", "community_service_pay", "community_service_elevator_control",
                "community_service_environment_info");
        Router.register(PersonalApp.class, "personal_info", "setting", "about", "change_gesture", "community_authentication_result",
                "point_center_main", "ty_community_face");
        Router.register(CommunityFamilyManagementApp.class, "family_manage", "family_member_list", "familyAction",
                "add_member", "house_audit_status");
        services.registerService(AbsHouseCertificationService.class.getName(), new HouseCertificationServiceImpl());
        services.registerService(AbsFamilyListService.class.getName(), new FamilyListCommunityServiceImpl());
        Router.register(HouseCertificationApp.class, "tysh_family_enter_house_apply",
                "tysh_family_certification_choose_community");
        Router.register(FeedbackApp.class, "community_service_feedback");
        Router.register(WorkOrderApp.class, "community_work_order_detail");
        Router.register(CarManageApp.class, "ty_sq_car_info_module_binding_car_list", "ty_sq_monthly_card_list",
                "community_car_owner_certification_activity", "community_car_verify");
        services.registerService(AbsCommunityFamilyManagementService.class.getName(), new CommunityFamilyManagementServiceImpl());
        // The main family guard page answers both with and without the ty_ prefix, while its
        // detail page answers only the prefixed key.
        Router.register(FamilyGuardApp.class, "community_family_guard", "ty_community_family_guard",
                "ty_community_family_guard_detail");
        Router.register(VisitorApp.class, "visitor_generate", "visitor_record", "visitor_shortcuts_route",
                "community_service_visitors");
        Router.register(ChoosePicApp.class, "community_choose_pic_preview");
        Router.register(CommunityHomeApp.class, "community_service_door_control", "community_service_my_car",
                "community_service_visitors", "community_service_camera", "community_visual_talk",
                "community_house_security", "community_urgent_help_home", "community_property_detail");
        services.registerService(AbsCommunityUrgentHelpService.class.getName(), new AbsCommunityUrgentHelpServiceImpl());
        Router.register(CommunityUrgentHelpApp.class, "community_urgent_help", "community_urgent_help_alarm");
        // The home key goes to MainActivity's own route handler, which reopens the launcher screen
        // with the route's bundle as extras, so a "tab" entry in that bundle picks the tab shown.
        Router.register(MainActivity.HomeRoute.class, "home");
        Router.register(CommunityInteractionApp.class, "community_interaction_main");
        Router.register(CommunityJsNativeBridgeApp.class, "announcement", "survey", "propertypay", "activity", "mycar",
                "workorder", "faceservice", "neighbourinteraction");
        services.registerService(AbsCommJsNativeBridgeService.class.getName(), new CommJsNativeBridgeServiceImpl());
        services.registerService(AbsHouseSecurityUseCaseApi.class.getName(), new HouseSecurityUseCaseApiImpl());
        Router.register(CommunityHouseSecurityApp.class, "community_house_security_main", "house_security_alarm");
        Router.register(CommunityHouseSecurityAlarmMsgApp.class);
        Router.register(DeviceManageApp.class, "device_management");
        services.registerService(AbsCommunityH5HostService.class.getName(), new CommunityH5HostManager());
        // Router.WEB_ROUTE is a key defined by Router itself, so the web page app answers that key
        // as well as the recommendation detail.
        Router.register(WebPageApp.class, Router.WEB_ROUTE, "community_recommend_detail");
        Router.register(SensorChartsApp.class, "aiwen-sensor-charts");
        Router.register(VisualTalkApp.class);
        services.registerService(AbsCommunitySmartExperienceService.class.getName(), new AbsCommunitySmartExperienceServiceImpl());
        Router.register(CommunitySmartExperienceApp.class, "community_smart_experience_main");
        Router.register(PanelApp.class, "ipc_camera_panel_3");
        services.registerService(com.tuya.smart.panelcaller.api.AbsPanelCallerService.class.getName(),
                new com.tuya.smart.panelcaller.PanelCallerService());
        Router.register(com.tuya.smart.camera.panelimpl.doorbell.image.DoorBellApp.class, "camera_action");
        Router.register(com.tuya.smart.community.renthouse.RentHouseApp.class, "community_rental_detail");
        services.registerService(AbsRelationService.class.getName(), new RelationService());
        services.registerService(AbsSmartHomeOperateService.class.getName(), new SmartHomeOperateService());
        Router.register(CommunitySceneApp.class, "community_scene_list", "community_common_used_scene_list",
                "community_execute_scene", "community_add_new_device", "community_switch_smart_home",
                "community_check_device_detail");
        // the door call push: its message type is the one VisualTalkPushParser (the other version's) registered
        PCenterRegister.getInstance().addRegister(new VisualTalkRegister());
        // A second handler is added to the same PCenterRegister singleton alongside the visual
        // talk register, not in place of it.
        PCenterRegister.getInstance().addRegister(new com.tuya.smart.camera.push.DoorBellCallService());
        // the talk screens' routes: this app's screen reads what its callers send (devId, sn, targetAddress)
        Router.register(VisualTalkUIApp.class, "ROUTER_VISUAL_TALK_READY_ANSWER", "ROUTER_VISUAL_TALK_DEVICE_LIST",
                "VISUAL_TALK_BY_PUSH");
        // the intercom's other screens: the central machines ("Call the property"), watching a door station, the public
        // camera pages; the three VISUAL_TALK keys stay with VisualTalkUIApp, whose screen reads what their callers send
        Router.register(com.tuya.community.visualspeak.ui.VisualSpeakUIApp.class, "ROUTER_ACCESS_CONTROL_VIDEO",
                "router_public_monitor_list", "router_public_monitor_ipc", "community_central_machine",
                "ty_community_central_machine");
        services.registerService(AbsSmartPublicMonitorService.class.getName(), new PublicMonitorServiceImpl());
        // the older scene tab's list reports its loads and visible items to this service
        services.registerService(com.tuya.smart.scene_list_ui.api.AbsSceneListUiService.class.getName(),
                new com.tuya.smart.scene_list_ui.SceneListUiServiceImpl());
        // adding a device: the device home's add goes to the community's add route, whose panel opens the pairing pages
        services.registerService(com.tuya.smart.homepage.api.AbsHomepageService.class.getName(),
                new com.tuya.smart.homepage.service.HomepageServiceImpl());
        // A method reference on a new object creates that object once, here at registration. Each
        // time the home entrance page is opened, startEntranceActivity is called on that same
        // instance.
        com.tuya.smart.activator.plug.mesosphere.PlugRouter.register(com.tuya.smart.activator.plug.mesosphere.PlugPage.HOME_ENTRANCE,
                new com.tuya.smart.activator.home.entrance.ActivatorHomeEntranceServiceImpl()::startEntranceActivity);
        // QuitRouter.getInstance() is evaluated now, so the page keeps calling open on the
        // instance it returned at registration, even if a later getInstance call would return
        // another.
        com.tuya.smart.activator.plug.mesosphere.PlugRouter.register(com.tuya.smart.activator.plug.mesosphere.PlugPage.INPUT_WIFI,
                com.tuya.smart.activator.input.wifi.QuitRouter.getInstance()::open);
        // A static method reference holds no object; each time the search result page is opened,
        // SearchResultRouter.open is called directly.
        com.tuya.smart.activator.plug.mesosphere.PlugRouter.register(com.tuya.smart.activator.plug.mesosphere.PlugPage.SEARCH_RESULT,
                com.tuya.smart.activator.search.result.SearchResultRouter::open);
        // the cloud activation page (nothing in the pairing opens it yet)
        com.tuya.smart.activator.plug.mesosphere.PlugRouter.register(com.tuya.smart.activator.plug.mesosphere.PlugPage.CONNECT_CLOUD_ACTIVE,
                new com.tuya.smart.activator.activation.ui.ActivatorActivationUIServiceImpl()::startActivatorPage);
        // the weather card's view models (the home page's and other card pages')
        services.registerService(com.tuya.smart.common_card_api.weather.WeatherViewModelService.class.getName(),
                new com.tuya.smart.weather.WeatherViewModelServiceImpl());
        // the activation tip card (its tap opens the cloud activation page)
        services.registerService(com.tuya.smart.common_card_api.activation.ActivationViewControlService.class.getName(),
                new com.tuya.smart.card_activation_tip.ActivationTipViewControlServiceImpl());
        // the activation tip's and the advertisement card's view models (no page shows these cards yet)
        services.registerService(com.tuya.smart.common_card_api.activation.ActivationViewModelService.class.getName(),
                new com.tuya.smart.card_activation_tip.ActivationTipViewModelServiceImpl());
        // The advertisement view model and the mall card UI service below are registered by the
        // same name-keyed pattern, so a card page finds them by the class name of their API type.
        services.registerService(com.tuya.smart.common_card_api.advertisement.AdvertisementViewModelService.class.getName(),
                new com.tuya.smart.card_advertisement_data.AdvertisementViewModelServiceImpl());
        services.registerService(com.tuya.smart.common_card_api.mall.AbsMallCardUIService.class.getName(),
                new com.tuya.smart.card_mall_ui.MallCardUIService());
        // the mall as a card (nothing shows it yet)
        services.registerService(com.tuya.smart.tuyamall.api.TuyaMallCardService.class.getName(),
                new com.tuya.smart.tuyamall_template_ui.service.TuyaMallCardServiceImpl());
        // the scene editor's action pages (nothing asks for them yet)
        services.registerService(com.tuya.smart.scene.business.service.SceneActionService.class.getName(),
                new com.tuya.smart.scene.action.service.SceneActionServiceImpl());
        // the maps' provider (its renderer a stand-in): the merchant card's map presenter asks for it
        services.registerService(com.tuya.smart.map.AbsAmapService.class.getName(), new com.community.map.LocalMapService());
        // the homes' listeners of the device list (told when devices are bound to a home)
        services.registerService(com.tuya.smart.homepage.repo.api.AbsHomeRepoService.class.getName(),
                new com.tuya.smart.homepage.repo.HomeRepoService());
    }

    /**
     * Sets the in-flight flag before calling the SDK. A whenSignedIn call that arrives while the
     * request is out then queues its work instead of starting a second sign-in.
     */
    private void signIn() {
        signingIn = true;
        // The credentials are read from string resources in the order the SDK call takes them:
        // country code, phone number, then password.
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(getString(R.string.resident_country_code),
                getString(R.string.resident_mobile), getString(R.string.resident_password), new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        // Only the user id is logged; the phone number and password never reach
                        // the log.
                        L.i("CommunityApplication", "signed in as " + user.getUid());
                        // the tabs show once the resident's current house is known too, as they all ask for it
                        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName())
                                .refreshCurrentHome(new ITuyaHomeResultCallback() {
                                    @Override
                                    public void onSuccess(HomeBean bean) {
                                        // signedIn runs only after the current home is known, so
                                        // the queued work, such as showing the launcher's tabs,
                                        // never starts before there is a current home to ask for.
                                        signedIn();
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        // A failed home refresh still completes the sign-in.
                                        // Without this call, signedIn would stay false, and queued
                                        // work would wait until some later sign-in finished.
                                        signedIn();
                                    }
                                }, false);
                    }

                    @Override
                    public void onError(String code, String error) {
                        // On a failed sign-in, the queued work stays in afterSignIn and signedIn
                        // stays false. Clearing signingIn lets the next whenSignedIn call start a
                        // new attempt, and until such a call comes, nothing retries.
                        L.e("CommunityApplication", "sign-in failed: " + code + " " + error);
                        signingIn = false;
                    }
                });
    }

    /**
     * Runs on whichever thread delivers the SDK's home callback. That is why MainActivity's queued
     * work posts itself to the main looper before touching views.
     */
    private void signedIn() {
        // The flag is set before the queued work runs. If that work calls whenSignedIn, the new
        // work runs at once rather than being added to the list being iterated, which would throw
        // a ConcurrentModificationException.
        signedIn = true;
        Bundle login = new Bundle();
        login.putBoolean("login", true);
        // The global user event goes out through Router, with the login flag set to true, before
        // any queued work runs. Listeners of that event therefore hear of the sign-in before, for
        // example, the launcher builds its tabs.
        Router.invokeEvent("global_user_event", login);
        for (Runnable r : afterSignIn) {
            r.run();
        }
        // Each runnable is dropped once it has run, and signedIn cannot be reached again once the
        // flag is true, so no queued work runs twice.
        afterSignIn.clear();
    }

    /** Runs {@code r} now if the resident is signed in, else once the sign-in succeeds (signing in again if it failed). */
    public void whenSignedIn(Runnable r) {
        // Example: MainActivity calls this while the request from onCreate is still out. signedIn
        // is false and signingIn is true, so the work is queued and no second request starts.
        // After a failed sign-in, signingIn is false, so the same call queues the work and starts
        // signIn again.
        if (signedIn) {
            // Once signed in, r runs synchronously on the caller's thread. Before that, it runs
            // later on the thread of the SDK's home callback.
            r.run();
        } else {
            afterSignIn.add(r);
            if (!signingIn) {
                signIn();
            }
        }
    }
}
