/*
 * Presenter for a personal-center screen. It builds its model with the handler it inherits, so the
 * model's results come back as messages to handleMessage, which turns each message code into view
 * updates, menu reloads or a face-recognition launch. The menu list loaded by d() is the shared
 * state: updateFaqTarget edits it in place, a(int) indexes into it, and refreshMenuView pushes it
 * to the view. The constructor registers the presenter on the SDK event bus, so onDestroy must be
 * called to unregister it and release the model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.PersonalTabGetter;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.activity.SettingActivity;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatus;
import com.tuya.smart.personal.estate_delegate.view.IAuthenticateStatusView;
import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract;
import com.tuya.smart.personal.ui.base.event.PersonalUpdateMenuListEvent;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.PersonalInfoEvent;

import java.util.ArrayList;
import java.util.Iterator;

public class PersonCenterPresenter extends BasePresenter implements PersonCenterControllerContract.Presenter, PersonalUpdateMenuListEvent, PersonalInfoEvent {
    private final PersonCenterControllerContract.View view;
    private final Context context;
    private final IPersonalCenterModel model;
    /**
     * Null until d() first runs. It is set only from model.d() and is read by click handling and
     * FAQ updates.
     */
    private ArrayList<MenuBean> menuList;

    /**
     * May be null if no family service is registered; getFamilyId then reports 0.
     */
    private AbsFamilyService familyService;

    public PersonCenterPresenter(Context context, PersonCenterControllerContract.View view) {
        this.context = context;
        this.view = view;
        // mHandler comes from BasePresenter. Passing it here is what routes the model's replies
        // into handleMessage.
        model = new PersonalCenterModel(context, mHandler);
        this.view.setPresenter(this);
        familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // Registration lets the onEvent overloads receive bus posts; onDestroy undoes it.
        TuyaSdk.getEventBus().register(this);
    }

    /**
     * Returns null both when no user is logged in and when the avatar is empty, so callers need
     * only one null check.
     */
    public String getHeadPicUrl() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return null;
        } else {
            String headPic = user.getHeadPic();
            if (TextUtils.isEmpty(headPic)) {
                return null;
            }
            return headPic;
        }
    }

    @Override
    public void b() {
        // Casts the context, so the presenter must be built with an Activity, not an application
        // context.
        ActivityNavigator.startActivity((Activity) context, SettingActivity.class, 0, false);
    }

    public void refreshUserProfile() {
        model.b();
        view.setUserName(model.c());
        view.updateHeadPic();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                // Each case assumes msg.obj is a Result whose payload has the type cast here; any
                // other payload throws ClassCastException.
                String result = (String) ((Result) msg.obj).getObj();
                updateFaqTarget(result);
                break;
            case 6:
                d();
                break;
            case 7:
                d();
                break;
            case 16:
                boolean showRedPoint = (boolean) ((Result) msg.obj).getObj();
                ToggleState state = new ToggleState(showRedPoint);
                // The post reaches onEvent(ToggleState) on this presenter, which shows or hides
                // the tab red point before the menu is reloaded.
                TuyaSdk.getEventBus().post(state);
                d();
                break;
            case 17:
                d();
                break;
            case 19:
                GetMyInfoBean myInfoBean = (GetMyInfoBean) ((Result) msg.obj).getObj();
                // The real-name label and background are set only when a name is present. With an
                // empty name, only the placeholder nickname is shown.
                if (!TextUtils.isEmpty(myInfoBean.getName())) {
                    view.setNickName(myInfoBean.getName());
                    if (view instanceof IAuthenticateStatusView) {
                        ((IAuthenticateStatusView) view).setRealNameStatusText(getAuthenticateStatusText(myInfoBean.getIsRealName() + ""));
                        AuthenticateStatus status = AuthenticateStatus.getStatusByType(myInfoBean.getIsRealName() + "");
                        // Any status other than success, including unrecognised types, gets the
                        // grey background.
                        switch (status) {
                            case AUTHENTICATION_STATUS_SUCCESS:
                                ((IAuthenticateStatusView) view).setRealNameStatusBackground(R.drawable.btn_blue_bg);
                                break;
                            default:
                                ((IAuthenticateStatusView) view).setRealNameStatusBackground(R.drawable.btn_grey_bg);
                                break;
                        }
                    }
                } else {
                    view.setNickName(context.getResources().getString(R.string.ty_community_click_set_username));
                }
                break;
            case 20:
                String url = (String) ((Result) msg.obj).getObj();
                openFaceRecognition(url);
                break;
            case 21:
                LoadingDialogUtils.dismissLoading();
                break;
            default:
                break;
        }
        // Handled codes still fall through to the base handler, and its return value is used.
        return super.handleMessage(msg);
    }

    public String getAuthenticateStatusText(String isFaceAuthen) {
        return AuthenticateStatus.getStatusByType(isFaceAuthen).getStatusStr();
    }

    /**
     * Finds the FAQ item by its localized title, so the title must come from the same string
     * resource. If no menu is loaded yet, nothing happens and this target is not kept.
     */
    public void updateFaqTarget(String faqTarget) {
        if (menuList != null && menuList.size() > 0) {
            Iterator<MenuBean> iterator = menuList.iterator();
            while (iterator.hasNext()) {
                MenuBean bean = iterator.next();
                if (TextUtils.equals(bean.getTitle(), AppContextProvider.getAppContext().getString(R.string.feedback_faq))) {
                    bean.getData().setTarget(faqTarget);
                    bean.setUri(faqTarget);
                }
            }
            refreshMenuView();
        }
    }

    @Override
    public ArrayList<MenuBean> d() {
        menuList = model.d();
        refreshMenuView();
        return menuList;
    }

    /**
     * The top list is always empty, so every item goes into the bottom list.
     */
    private void refreshMenuView() {
        ArrayList<MenuBean> topMenuList = new ArrayList<>();
        ArrayList<MenuBean> bottomMenuList = new ArrayList<>();
        bottomMenuList.addAll(menuList);
        view.updateViewWithAdapter(topMenuList, bottomMenuList);
    }

    @Override
    public void a(int posotion) {
        // The position indexes menuList directly. Unlike onMenuItemClicked, this path does not
        // check for a current home.
        ArrayList<MenuBean> list = menuList;
        if (list == null) {
            return;
        }
        MenuBean menuBean = list.get(posotion);
        if (menuBean != null && !menuBean.isDivider()) {
            dispatchMenuAction(menuBean);
        }
    }

    public void onMenuItemClicked(MenuBean menu) {
        if (menu != null && !menu.isDivider()) {
            // With no family service, or with a home id of 0, the click is ignored.
            if (getFamilyId() == 0) {
                return;
            }
            dispatchMenuAction(menu);
        }
    }

    private void dispatchMenuAction(MenuBean menu) {
        String eventName = menu.getEventName();
        if (!TextUtils.isEmpty(eventName)) {
            // Names with the event_ prefix go to EventRouter. Any other non-empty name is only
            // sent to StatTracker.
            if (eventName.startsWith("event_")) {
                EventRouter.route(this.context, eventName);
            } else {
                StatTracker.trackEvent(eventName);
            }
        }

        // This changes the shared MenuBean, so the dot stays off on the next refreshMenuView.
        if (menu.isNeedShowRedDot()) {
            menu.setNeedShowRedDot(false);
        }
        String url = menu.getUri();
        //实人认证特殊处理
        String icon = menu.getIcon();
        // For the verify item, the menu URI is replaced: a user with no mobile number goes to the
        // bind page, and a user with one goes to the change page.
        if (!TextUtils.isEmpty(icon) && icon.equals("personal_me_verify")) {
            String phoneNumber = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            if (TextUtils.isEmpty(phoneNumber)) {
                url = PhoneBindHelper.getUrl("bind_cellphone");
            } else {
                url = PhoneBindHelper.getUrl("bind_cellphone_change");
            }
        }
        // This compares the original URI, not the possibly replaced url. The model's reply arrives
        // as code 20 and leads to openFaceRecognition, while the same URI is also opened just
        // below.
        if (TextUtils.equals(menu.getUri(), "tuyaSmart://ty_community_face_pic")) {
            model.a(getFamilyId());
        }
        if (!TextUtils.isEmpty(url)) {
            Router.openUrl(this.context, url);
        }
    }

    public void openFaceRecognition(String url) {
        // The loading dialog is closed even when no face service is available.
        LoadingDialogUtils.dismissLoading();
        FaceService service = (FaceService) AppContextProvider.getService(FaceService.class.getName());
        if (service == null) {
            return;
        } else {
            // The URL only chooses between the two start methods; it is never passed to the
            // service.
            if (TextUtils.isEmpty(url)) {
                service.startFaceDetection((Activity) context, "", false, Boolean.valueOf(false));
            } else {
                service.startFaceDetectionWithOptions((Activity) context, "", false, true, Boolean.valueOf(false));
            }
        }
    }

    @Override
    public void e() {
        // Passes the nickname currently shown in the view as the name extra.
        Router.navigate(Router.buildUrl(context, "personal_info").putString("name", view.getNickName()));
        StatTracker.trackEvent("4ZQYrYdB3lxXsCuPYWpyg");
    }

    @Override
    public void onEvent(UserInfoUpdateEvent event) {
        model.b();
        view.updateHeadPic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before model.onDestroy stops bus events from reaching a model that has
        // already been released.
        TuyaSdk.getEventBus().unregister(this);
        model.onDestroy();
    }

    public void postRefreshEvent() {
        // Every registered instance, this one included, receives the post in
        // onEvent(RefreshRequestEvent) and calls model.a().
        TuyaSdk.getEventBus().post(new RefreshRequestEvent());
    }

    public void reloadData() {
        model.b();
    }

    @Override
    public void onEvent(EmptyMarker event) {
        d();
    }

    public void onEvent(RefreshRequestEvent event) {
        model.a();
    }

    public void setRedPointVisible(boolean visible) {
        if (PersonalTabGetter.b.get() != null) {
            PersonalTabGetter.b.get().setRedPointViewVisible(visible);
        }
    }

    /**
     * A return of 0 means "no home" to onMenuItemClicked. dispatchMenuAction passes the value on
     * unchanged.
     */
    public long getFamilyId() {
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }

        return 0L;
    }

    public void onEvent(ToggleState event) {
        setRedPointVisible(event.enabled);
    }
}
