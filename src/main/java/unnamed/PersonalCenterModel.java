/*
 * Supplies the personal-center page with its data and builds its grouped menu. It reads the
 * account contact, loads common config and third-party integration flags, checks for new items,
 * unread messages and feedback, fetches user info for the current home, and uploads a face image.
 * Network results are stored in PreferenceStore and then handed to the page through resultSuccess
 * or resultError, each with an integer code. The constructor starts the config requests and
 * registers a family observer that re-runs b() when the current home changes; onDestroy releases
 * the repositories and unregisters that observer. d() builds three item groups, and MenuUtils
 * passes each item to onMenuBeanCreated, which reads the stored flags to set event names, dividers
 * and red dots.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.ValidatorUtil;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.personal.R;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.personal.base.bean.ServiceStatusBean;
import com.tuya.smart.personal.base.bean.ThirdIntegrationBean;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personal.base.utils.MenuUtils;
import com.tuya.smart.personal.config.bean.LinkBean;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;
import com.tuya.smart.tuyamall.api.TuyaMallService;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the model behind the personal page and also as the per-item callback that MenuUtils uses
 * when converting IMenuBean items into MenuBean rows.
 */
public class PersonalCenterModel extends BaseModel implements IPersonalCenterModel, MenuUtils.ChangeToMenuBeans {

    /**
     * Controls whether the car entry is shown. The response to refreshCarEntry writes it and
     * buildPersonalMenus reads it, so a menu build uses whatever value has arrived by then. It is
     * false until a response sets it.
     */
    private Boolean hasCar = false;

    /**
     * Current home cached by b(). It is replaced only when the family service reports a non-zero
     * current home id; otherwise the earlier home stays in use.
     */
    private HomeBean homeBean;

    private PersonalStatusModel personalStatusModel;

    /**
     * Source of the third-party integration, new-item, new-message and service-status requests.
     * onDestroy releases it.
     */
    private PersonalRepository personalRepository;
    // 检查帮助与反馈状态
    private FeedbackRepository feedbackRepository;

    private AuthenticateBusiness personalDataModel;

    /**
     * Only a change of the current family is acted on: it reloads user info for the new home
     * through b(). All other callbacks are left empty.
     */
    private OnFamilyChangeExObserver familyObserver = new OnFamilyChangeExObserver2() {

        @Override
        public void onFamilyListChanged(List<HomeBean> familyList, HomeBean currentFamily) {

        }

        @Override
        public void onCurrentFamilyChanged(long currentFamilyId, String family) {
            // PersonalCenterModel.this is required because the anonymous observer declares its own
            // b(). An unqualified call would invoke that empty method instead of the model's.
            PersonalCenterModel.this.b();
        }

        @Override
        public void a(long label, String value, boolean isResetSaleType) {

        }

        @Override
        public void a(boolean isFirstRequest) {

        }

        @Override
        public void b() {

        }

        @Override
        public void onFamilyNameChanged(String name) {
        }

    };

    /**
     * Looked up once in the constructor and may be null, so each use here checks it.
     * buildPersonalMenus makes its own lookup instead of using this field.
     */
    private AbsFamilyService familyService;


    /**
     * The repositories are created before loadCommonConfig runs, because that method immediately
     * uses personalRepository. The observer is registered last, so from then on a family change
     * can trigger b().
     */
    public PersonalCenterModel(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
        personalStatusModel = new PersonalStatusModel();
        personalRepository = new PersonalRepository();
        feedbackRepository = new FeedbackRepository();
        personalDataModel = new AuthenticateBusiness();
        loadCommonConfig();
        familyService = ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()));
        if (familyService != null) {
            // Registration happens only when the service was found; onDestroy unregisters under
            // the same null check.
            familyService.registerFamilyChangeObserver(familyObserver);
        }
    }

    /**
     * Starts two independent requests. For the FAQ link and the more-service flag, the page is
     * notified only when the stored value actually changes, so a repeated load with the same data
     * sends nothing.
     */
    private void loadCommonConfig() {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                // The privacy and service-agreement URLs are overwritten on every success without
                // notifying the page. Only the FAQ link is compared against its stored copy.
                PreferenceStore.set("common_config_privacy", commonConfigBean.getPrivacy());
                PreferenceStore.set("common_config_serviceagreement", commonConfigBean.getService_url());
                // 帮助与反馈
                String oldFaq = PreferenceStore.getString("common_config_faq");
                String currentFaq = commonConfigBean.getFaq();
                // TextUtils.equals treats two nulls as equal, so a FAQ link missing on both sides
                // sends nothing. A real change, such as a stored link becoming a different one, is
                // saved and sent with code 4.
                if (!TextUtils.equals(oldFaq, currentFaq)) {
                    PreferenceStore.set("common_config_faq", currentFaq);
                    resultSuccess(4, currentFaq);
                }
            }

            // On a config error the previously stored values stay in place.
            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });

        personalRepository.getThirdIntegrationList(new Business.ResultListener<ArrayList<ThirdIntegrationBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ThirdIntegrationBean> datas, String apiName) {
                // 请求失败不做处理
            }

            // The preference key holds the last known state. A non-empty list turns it to true,
            // and a null or empty list turns it to false. Code 6 is sent only when the value
            // flips. buildCommonMenus reads the same key to decide whether to add the more-service
            // entry.
            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ThirdIntegrationBean> datas, String apiName) {
                // 如果三方集成后台存在返回数据，则把按钮显现
                if (datas != null && datas.size() > 0) {
                    // 如果标识位未打开，则更改对应标识位，同时通知页面改变
                    if (!PreferenceStore.getBoolean("common_personal_more_service_is_visiable", false)) {
                        PreferenceStore.set("common_personal_more_service_is_visiable", true);
                        resultSuccess(6, true);
                    }
                } else {
                    if (PreferenceStore.getBoolean("common_personal_more_service_is_visiable", false)) {
                        PreferenceStore.set("common_personal_more_service_is_visiable", false);
                        resultSuccess(6, false);
                    }
                }
            }
        });
    }

    /**
     * Uploads a face image for the given home's space tree through the face service. It reports
     * code 20 on success and code 21 on failure. The loading dialog is shown first. A zero home
     * id, a missing home bean or a missing face service ends the call without a request.
     */
    @Override
    public void a(long homeId) {
        LoadingDialogUtils.showLoading(mContext);
        if (homeId == 0) {
            return;
        }
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (homeBean == null) {
            return;
        }
        FaceService faceService = (FaceService) ServiceManager.getInstance().getService(FaceService.class.getName());
        if (faceService != null) {
            faceService.uploadFaceImage(homeBean.getSpaceTreeId(), new Business.ResultListener<String>() {
                @Override
                public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                    // The third callback argument, not the second, is forwarded with code 20.
                    resultSuccess(20, s1);
                }

                @Override
                public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                    resultError(21, s, s1);
                }
            });
        }
    }

    /**
     * Fires three independent red-dot requests, which may complete in any order. Message and
     * feedback results share code 17, so the page can receive two code-17 events from one call.
     * onMenuBeanCreated uses the per-source flags in PreferenceStore when the menu is rebuilt.
     */
    @Override
    public void a() {
        personalRepository.hasPersonalCenterNew(new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String apiName) {
                // The new-item flag is stored under personal_tab_has_new and then sent with code
                // 16.
                PreferenceStore.set("personal_tab_has_new", aBoolean);
                resultSuccess(16, aBoolean);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                Logger.error("PersonalCenterModel", businessResponse.getErrorMsg() + businessResponse.getErrorMsg());
            }
        });


        // A null bean sends nothing and leaves the stored message flags as they were.
        personalRepository.hasNewMessage(new Business.ResultListener<MessageHasNew>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, MessageHasNew newMessageBean, String apiName) {
                //消息中心有未读消息
                if (newMessageBean != null) {
                    // The page gets one combined flag. The three separate flags are also stored so
                    // the message center red dot can be worked out later in onMenuBeanCreated(MenuBean,
                    // IMenuBean).
                    boolean hasNewMsg = newMessageBean.isAlarm() || newMessageBean.isFamily() || newMessageBean.isNotification();

                    PreferenceStore.set("message_alarm_has_new", newMessageBean.isAlarm());
                    PreferenceStore.set("message_family_has_new", newMessageBean.isFamily());
                    PreferenceStore.set("message_notification_has_new", newMessageBean.isNotification());

                    resultSuccess(17, hasNewMsg);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, MessageHasNew newMessageBean, String apiName) {
                //不做处理
            }
        });

        // Unlike the other two requests, this one takes the count from the raw response result
        // string and ignores the parsed Boolean argument.
        feedbackRepository.getUnreadFeedbackCount(new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String apiName) {
                if(!TextUtils.isEmpty(businessResponse.getResult())) {
                    try {
                        // A non-numeric result throws, and the catch below swallows it, so nothing
                        // changes. Example: result "3" with the stored flag false stores true and
                        // sends code 17 with true. Result "0" with the stored flag true stores
                        // false and sends false. Result "3" with the flag already true sends
                        // nothing, and a negative count matches neither branch.
                        int newfeedbackCount =  Integer.parseInt(businessResponse.getResult());
                        boolean hasFeedbackNew = PreferenceStore.getBoolean("message_feedback_new",false);
                        // 意见反馈的小红点
                        if (newfeedbackCount > 0 && !hasFeedbackNew) {
                            PreferenceStore.set("message_feedback_new", true);
                            resultSuccess(17, true);
                        } else if (newfeedbackCount == 0 && hasFeedbackNew) {
                            PreferenceStore.set("message_feedback_new", false);
                            resultSuccess(17, false);

                        }
                    } catch (Exception e) {
                        //不处理，不显示任何小红点
                    }
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
            }
        });
    }

    /**
     * 获取当前家庭下的用户信息
     */
    @Override
    public void b() {
        // The cached home is refreshed only when a non-zero current id is available. When no home
        // is ever found, neither branch below sends anything.
        if(familyService != null && familyService.getCurrentHomeId() != 0){
            homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
        }

        // A guest-house home gets a locally built bean, with the guest name and real-name flag 0,
        // sent as code 19 without any request. Any other home asks the personal service for info
        // on its project and space tree, and userInfoListener receives the answer.
        if (homeBean != null && homeBean.isGuestHouse()) {
            GetMyInfoBean bean = new GetMyInfoBean();
            bean.setName(mContext.getResources().getString(R.string.ty_community_guest));
            bean.setIsRealName(0);
            resultSuccess(19, bean);
        } else {
            if (homeBean != null) {
                PersonalService personalService = (PersonalService) ServiceLocator.getService(PersonalService.class.getName());
                if (null != personalService){
                    personalService.getMyInfo(homeBean.getProjectId(), homeBean.getSpaceTreeId(), userInfoListener);
                }
            }
        }

    }


    /**
     * Shared listener for the info requests in b(). Success forwards the bean as code 19, the same
     * code the guest branch uses. Failure sends nothing, so the page keeps its last info.
     */
    Business.ResultListener<GetMyInfoBean> userInfoListener = new Business.ResultListener<GetMyInfoBean>() {
        @Override
        public void onSuccess(BusinessResponse businessResponse, GetMyInfoBean getMyInfoBean, String s) {
            resultSuccess(19, getMyInfoBean);
        }

        @Override
        public void onFailure(BusinessResponse businessResponse, GetMyInfoBean getMyInfoBean, String s) {
        }
    };

    /**
     * Returns the contact shown on the page: the mobile number if present, otherwise the username
     * only when ValidatorUtil.isEmail accepts it, otherwise an empty string. A missing user also
     * gives an empty string.
     */
    @Override
    public String c() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return "";
        }
        String mobile = user.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            String email = user.getUsername();
            if (ValidatorUtil.isEmail(email)) {
                return email;
            } else {
                return "";
            }
        }
        return mobile;
    }


    /**
     * The three groups are built in order: personal, common, then settings. MenuUtils calls back
     * into onMenuBeanCreated(MenuBean, IMenuBean) for each item as it converts them.
     */
    @Override
    public ArrayList<MenuBean> d() {
        List<List<IMenuBean>> list = new ArrayList<>();
        list.add(buildPersonalMenus());
        list.add(buildCommonMenus());
        list.add(buildSettingMenus());
        // Each item passes through onMenuBeanCreated during this call, so the stored red-dot flags
        // are read at build time. Because buildPersonalMenus starts refreshCarEntry, every call to
        // d() also issues a service-status request.
        return (ArrayList<MenuBean>) MenuUtils.IMenuBeansChangeToMenuBeans(list, this);
    }

    /**
     * Sets hasCar from the entry whose service name equals the fixed car string. The serviceName
     * argument is only forwarded to the request, while the match uses the literal. If several
     * entries match, the last one wins. An empty list or a failure leaves hasCar unchanged.
     * Nothing is sent to the page, so the result shows at the next menu build.
     */
    public void refreshCarEntry(String projectId,String serviceName){
        personalRepository.getServiceStatusList(projectId,serviceName,new Business.ResultListener<ArrayList<ServiceStatusBean>>(){

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ServiceStatusBean> datas, String apiName) {
                if (datas!= null && !datas.isEmpty()){
                    for(ServiceStatusBean bean:datas){
                        if (!TextUtils.isEmpty(bean.getServiceName()) && bean.getServiceName().equals("我的车辆")){
                            hasCar = bean.getServicePageShow();
                        }
                    }
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ServiceStatusBean> datas, String errorMessage) {

            }
        });
    }


    /**
     * 根据菜单配置设置 MenuBean 的埋点事件、分割线和小红点
     *
     * @param menuBean    新生成的 bean
     * @param iIMenuBean 对应的 bean
     */
    @Override
    public void onMenuBeanCreated(MenuBean menuBean, IMenuBean iIMenuBean) {

        //事件tracker上传
        if ("personal_me_verify".equals(iIMenuBean.getIcon())) {
            menuBean.setEventName("event_profile_phone");
        }
        // The click value picks a fixed event name. For a matching click, this replaces the name
        // set just above for the verify icon.
        switch (iIMenuBean.getClick()){
            case "family":
                menuBean.setEventName("12CcnbbvnPSaJjkkhgLba");
                break;
            case "more_service":
                menuBean.setEventName("4VzodLLDpFRLVXFuMflAJ");
                break;
            case "scan":
                menuBean.setEventName("5f41264617d4e0abbe955c91be405b15");
                break;
            case "setting":
                menuBean.setEventName("4Hvstmb44rDapaK1nprXT");
                break;
            default:
                break;
        }
        // The divider placeholders added by the builders carry only this target and an empty
        // click, so they become divider rows.
        if ("router_divider".equals(iIMenuBean.getTarget()))
            menuBean.setDivider(true);
        // Red-dot rules run in order, and a later match overwrites an earlier one. The message
        // center entry from buildCommonMenus has both this icon and the message_center tag, so its
        // final dot comes from the three stored message flags, not from RedDotStore.
        if ("personal_icon_big_message".equals(iIMenuBean.getIcon()))
            menuBean.setNeedShowRedDot(RedDotStore.getBoolean("message_has_new"));
        if (!TextUtils.isEmpty(iIMenuBean.getTag()) && "taste".equals(iIMenuBean.getTag())) {
            switch (iIMenuBean.getTag()) {
                case "taste":
                    menuBean.setEventName("event_experience_in_person_center");
                    break;
                case "scan":
                    menuBean.setEventName("event_scan_enter");
                    break;
                default:
                    break;
            }
        }

        if ("message_center".equals(iIMenuBean.getTag())){
                menuBean.setNeedShowRedDot(PreferenceStore.getBoolean("message_alarm_has_new", false)
                        || PreferenceStore.getBoolean("message_family_has_new", false)
                        || PreferenceStore.getBoolean("message_notification_has_new", false));
        }

        //意见反馈的红点
        if ("personal_icon_big_help_center".equals(iIMenuBean.getIcon())){
            // The feedback flag read here is written by the unread-count request in a().
            menuBean.setNeedShowRedDot(PreferenceStore.getBoolean("message_feedback_new",false));
        }


    }


    /**
     * Builds the first group: the family entry when its link says show, the car entry when hasCar
     * is true, the face entry always, then a divider. Before that, it starts refreshCarEntry for
     * the current home's project, and the answer only affects a later build.
     */
    private List<IMenuBean> buildPersonalMenus() {
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());

        if(0 != absFamilyService.getCurrentHomeId()){
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(absFamilyService.getCurrentHomeId()).getHomeBean();
            if (homeBean != null && !TextUtils.isEmpty(homeBean.getProjectId())){
                refreshCarEntry(homeBean.getProjectId(),"我的车辆");
            }
        }

        List<IMenuBean> items = new ArrayList<>();
        //我的家庭
        LinkBean personalFamily = LinkResolver.resolve("family_manager",
                PhoneBindHelper.getUrl("family_manage"));
        if (personalFamily.isShow()) {
            IMenuBean itemBean = new IMenuBean();
            itemBean.setTitle(AppContextProvider.getAppContext().getString(R.string.ty_community_my_family));
            itemBean.setClick("family");
            itemBean.setIcon("personal_icon_big_family");
            itemBean.setIconResId(R.drawable.ccommunity_personal_family);
            itemBean.setBigIconResId(R.drawable.ccommunity_personal_family);
            itemBean.setTarget(personalFamily.getLink());
            itemBean.setItemContentDesc(AppContextProvider.getAppContext().getString(R.string.auto_test_me_family));
            items.add(itemBean);
        }

        //我的车辆 由接口来控制显示或隐藏
        if (hasCar){
            IMenuBean itemBean = new IMenuBean();
            itemBean.setTitle(AppContextProvider.getAppContext().getString(R.string.ty_community_my_car));
            itemBean.setClick("car_manage");
            itemBean.setTarget("tuyaSmart://ty_sq_car_info_module_binding_car_list");
            itemBean.setIconResId(R.drawable.ccommunity_personal_car_manage);
            itemBean.setItemContentDesc(AppContextProvider.getAppContext().getString(R.string.auto_test_me_family));
            items.add(itemBean);
        }

        // 我的人脸识别
        IMenuBean itemBean = new IMenuBean();
        itemBean.setTitle(AppContextProvider.getAppContext().getString(R.string.ty_community_personal_face));
        itemBean.setClick("face");
        itemBean.setTarget("tuyaSmart://ty_community_face_pic");
        itemBean.setIcon("personal_face_service");
        itemBean.setIconResId(R.drawable.community_personal_face);
        itemBean.setItemContentDesc(AppContextProvider.getAppContext().getString(R.string.auto_test_me_family));
        items.add(itemBean);

        IMenuBean dividerItemBean = new IMenuBean();
        dividerItemBean.setTarget("router_divider");
        dividerItemBean.setClick("");
        // The empty click plus the router_divider target is what onMenuBeanCreated turns into a
        // divider row.
        items.add(dividerItemBean);

        return items;

    }

    /**
     * Builds the middle group in a fixed order: mall order center, message center, a divider, FAQ,
     * more services, feedback. The mall entry needs the mall service, its support check, the
     * resource flag and a non-empty user-center URL. FAQ needs its resource flag. FAQ and feedback
     * are added only below API level 21 (Lollipop), so newer devices leave both out.
     */
    public List<IMenuBean> buildCommonMenus() {
        Context context = AppContextProvider.getAppContext();

        //是否需要 faq
        boolean isAboutFaqNeed = context.getResources().getBoolean(R.bool.is_about_menu_faq_need);

        //是否支持 scan
        boolean isScanSupport = context.getResources().getBoolean(R.bool.is_scan_support);

        //是否支持商城
        boolean isMallSupport = context.getResources().getBoolean(R.bool.is_mall_support_self);

        List<IMenuBean> items = new ArrayList<>();
        TuyaMallService tuyaMallService = (TuyaMallService) ServiceLocator.getService(TuyaMallService.class.getName());
        if (tuyaMallService != null && tuyaMallService.isSupportMall() && isMallSupport && !TextUtils.isEmpty(tuyaMallService.getMallUserCenterUrl())) {
            IMenuBean orderBean = new IMenuBean();
            orderBean.setTitle(context.getString(R.string.ty_community_mall_center));
            orderBean.setClick("order");
            orderBean.setIconResId(R.drawable.personal_icon_mall);
            orderBean.setBigIconResId(R.drawable.personal_icon_mall);
            orderBean.setTarget(tuyaMallService.getMallUserCenterUrl());
            items.add(orderBean);
        }


        //消息中心
        LinkBean messageCenter = LinkResolver.resolve("message_center",
                PhoneBindHelper.getUrl("messageCenter"));
        if (messageCenter.isShow()) {
            IMenuBean messageCenterBean = new IMenuBean();
            messageCenterBean.setTitle(context.getString(R.string.message_center));
            messageCenterBean.setIcon("personal_icon_big_message");
            messageCenterBean.setClick("message");
            // This tag and the icon name above each turn on one of the red dot rules in
            // onMenuBeanCreated(MenuBean, IMenuBean).
            messageCenterBean.setTag("message_center");
            messageCenterBean.setIconResId(R.drawable.community_personal_message);
            messageCenterBean.setBigIconResId(R.drawable.community_personal_message);
            messageCenterBean.setTarget(messageCenter.getLink());
            messageCenterBean.setItemContentDesc(context.getString(R.string.auto_test_me_info));
            items.add(messageCenterBean);
        }


        IMenuBean dividerItemBean = new IMenuBean();
        dividerItemBean.setTarget("router_divider");
        dividerItemBean.setClick("");
        items.add(dividerItemBean);

        //我的 faq
        if (isAboutFaqNeed && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            IMenuBean faqItemBean = new IMenuBean();
            faqItemBean.setTitle(AppContextProvider.getAppContext().getString(R.string.feedback_faq));
            faqItemBean.setClick("1");
            faqItemBean.setIcon("ty_about_help");
            faqItemBean.setIconResId(R.drawable.community_personal_message);
            faqItemBean.setNeedToken("0");
            String faqUrl = PreferenceStore.getString("common_config_faq");
            // The FAQ target is the link stored by loadCommonConfig. A null stored value becomes
            // an empty string.
            faqItemBean.setTarget(TextUtils.isEmpty(faqUrl) ? "" : faqUrl);
            faqItemBean.setItemContentDesc(context.getString(R.string.auto_test_me_problem));
            items.add(faqItemBean);
        }

        // 更多服务的显示和隐藏
        if (PreferenceStore.getBoolean("common_personal_more_service_is_visiable")) {
            LinkBean moreSerive = LinkResolver.resolve("more_service", PhoneBindHelper.getUrl("more_service"));
            IMenuBean moreServiceBean = new IMenuBean();
            moreServiceBean.setTitle(context.getString(R.string.personal_more_services));
            moreServiceBean.setClick("more_service");
            moreServiceBean.setIconResId(R.drawable.community_personal_more_service);
            moreServiceBean.setTarget(moreSerive.getLink());
            moreServiceBean.setItemContentDesc(context.getString(R.string.auto_test_me_more));
            items.add(moreServiceBean);
        }
        //意见反馈
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            IMenuBean feedbackItemBean = new IMenuBean();
            feedbackItemBean.setTitle(context.getString(R.string.menu_title_feed_back));
            feedbackItemBean.setClick("feedback");
            feedbackItemBean.setIconResId(R.drawable.community_personal_message);
            feedbackItemBean.setIcon("ty_feedback_icon");
            feedbackItemBean.setTarget(PhoneBindHelper.getUrl("helpAndFeedBack"));
            feedbackItemBean.setItemContentDesc(context.getString(R.string.auto_test_me_feedback));
            items.add(feedbackItemBean);
        }

        return items;
    }

    /**
     * Static and stateless: it returns one settings entry when its link says show, otherwise an
     * empty list. onMenuBeanCreated gives its setting click a fixed event name.
     */
    public static List<IMenuBean> buildSettingMenus() {
        List<IMenuBean> items = new ArrayList<>();
        LinkBean setting = LinkResolver.resolve("setting",
                PhoneBindHelper.getUrl("setting"));
        if (setting.isShow()) {
            IMenuBean settingItemBean = new IMenuBean();
            settingItemBean.setTitle(AppContextProvider.getAppContext().getString(R.string.activity_title_setting));
            settingItemBean.setClick("setting");
            settingItemBean.setIconResId(R.drawable.community_personal_setting);
            settingItemBean.setTarget(setting.getLink());
            settingItemBean.setItemContentDesc(AppContextProvider.getAppContext().getString(R.string.auto_test_me_set));
            items.add(settingItemBean);
        }
        return items;
    }

    @Override
    public void onDestroy() {
        // Releases pending repository work and then stops family-change callbacks, so b() is no
        // longer triggered once the page is gone.
        personalRepository.onDestroy();
        personalStatusModel.onDestroy();
        // 销毁 帮助与反馈请求
        feedbackRepository.onDestroy();
        if (familyService != null) {
            familyService.unregisterFamilyChangeObserver(familyObserver);
        }
    }

}
