/*
 * Builds the menu for the personal info screen and keeps the profile data behind it current. The
 * constructor starts two requests that run independently. loadUserInfo fetches the user profile,
 * copies it into the SDK's cached User, saves that user and reports code 6. The time zone request
 * stores the cloud's zone list and reports code 7. The time zone row needs both answers, so
 * getMenus called before both arrive shows an empty zone name. A caller can rebuild the menu on
 * codes 6 and 7. getMenus assembles three groups and flattens them through MenuUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.model.IPersonalInfoModel;
import com.tuya.smart.personal.base.utils.MenuUtils;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.bean.UserExBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoModelImpl extends BaseModel implements IPersonalInfoModel {
    /**
     * Starts empty and is replaced wholesale by the server list, which may be null;
     * getTimezoneName checks for that.
     */
    private List<TimezoneeBean> timezoneList = new ArrayList<>();
    /**
     * Null until loadUserInfo succeeds with a body, and reset to null when that request fails.
     */
    private UserExBean userInfo = null;

    private AccountSettingModel userExModel = new AccountSettingModel();
    private TimeZoneListModel timezoneModel = new TimeZoneListModel();
    private PersonalRepository personalRepository = new PersonalRepository();
    private AbsFamilyService familyService;


    public PersonalInfoModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        loadUserInfo();
        // Runs alongside the user-info request started just above; either may finish first.
        timezoneModel.requestTimeZoneList(new Business.ResultListener<ArrayList<TimezoneeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TimezoneeBean> o, String s) {

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TimezoneeBean> o, String s) {
                // Only success stores the list; on failure the empty initial list stays and no
                // code is sent.
                timezoneList = o;
                resultSuccess(7, null);
            }
        });

        this.familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
    }

    @Override
    public void onDestroy() {
        // Cancels the work of the two request models.
        userExModel.onDestroy();
        timezoneModel.onDestroy();
    }

    public String getIntentName() {
        String lastName = "";
        // Requires mContext to be an Activity, or the cast throws. getStringExtra returns null
        // when the intent has no "name" extra, so the result can be null as well as "".
        Intent intent = ((Activity) mContext).getIntent();
        if (intent != null) {
            lastName = intent.getStringExtra("name");
        }

        return lastName;

    }

    public String getMobile() {
        String mobile = "";
        // Reads the SDK's cached user, which loadUserInfo refreshes; "" is returned when no user
        // is logged in.
        User mUser = TuyaHomeSdk.getUserInstance().getUser();
        if (mUser != null) {
            mobile = mUser.getMobile();
        }
        return mobile;
    }

    /**
     * Three groups in fixed order (profile, password, terminate account). MenuUtils.IMenuBeansChangeToMenuBeans flattens
     * them into the list the screen shows.
     */
    public List<MenuBean> getMenus() {

        List<List<IMenuBean>> menuBeans = new ArrayList<>();

        menuBeans.add(buildProfileMenu());
        menuBeans.add(buildChangePwdMenu());
        menuBeans.add(buildTerminateAccountMenu());

        return MenuUtils.IMenuBeansChangeToMenuBeans(menuBeans);
    }

    private List<IMenuBean> buildTerminateAccountMenu() {
        List<IMenuBean> terminateAccountMenu = new ArrayList<>();

        IMenuBean menuBean = new IMenuBean();
        menuBean.setTag("tag_terminate_account");
        menuBean.setTitle(AppContextProvider.getAppContext().getString(R.string.terminate_account));
        menuBean.setItemContentDesc(AppContextProvider.getAppContext().getString(R.string.auto_test_center_blockup));
        menuBean.setClick("1");
        terminateAccountMenu.add(menuBean);
        return terminateAccountMenu;
    }

    private List<IMenuBean> buildChangePwdMenu() {
        List<IMenuBean> changePasswordMenu = new ArrayList<>();

        IMenuBean menuBean = new IMenuBean();
        menuBean.setTag("tag_change_pwd");
        menuBean.setTitle(AppContextProvider.getAppContext().getString(R.string.ty_change_login_keyword));
        menuBean.setItemContentDesc(AppContextProvider.getAppContext().getString(R.string.auto_test_center_changepw));
        menuBean.setClick("1");
        changePasswordMenu.add(menuBean);

        return changePasswordMenu;
    }

    private ArrayList<IMenuBean> buildProfileMenu() {
        ArrayList<IMenuBean> profileList = new ArrayList<>();

        // The nickname comes from the launching intent, not from the fetched profile.
        String lastName = getIntentName();

        IMenuBean userNameMenu = new IMenuBean();
        userNameMenu.setTitle(AppContextProvider.getAppContext().getString(R.string.ty_estate_authentication_name));
        userNameMenu.setTag("nick_name");
        userNameMenu.setSubTitle(lastName);
        userNameMenu.setClick("");
        profileList.add(userNameMenu);

        IMenuBean fullNameMenu = new IMenuBean(R.string.community_real_name, "", "", "real_name");
        profileList.add(fullNameMenu);


        IMenuBean mobileMenu = new IMenuBean();
        mobileMenu.setTag("tag_mobile");
        // An empty number switches the row to a binding prompt. That prompt carries click flag
        // "1", a "never bound" subtitle, a content description and an empty target. A bound number
        // is shown read-only with click flag "", like the nickname row.
        if (TextUtils.isEmpty(getMobile())) {
            mobileMenu.setTitle(AppContextProvider.getAppContext().getString(R.string.mobile_binding));
            mobileMenu.setClick("1");
            mobileMenu.setSubTitle(AppContextProvider.getAppContext().getString(R.string.never_bind));
            mobileMenu.setItemContentDesc(mContext.getString(R.string.auto_test_center_phone));
            mobileMenu.setTarget("");
        } else {
            mobileMenu.setTitle(AppContextProvider.getAppContext().getString(R.string.phone_number));
            mobileMenu.setSubTitle(getMobile());
            mobileMenu.setClick("");
        }
        profileList.add(mobileMenu);
        // Reads getTimezoneName at build time, so the row only shows a name once both requests
        // have completed.
        profileList.add(new IMenuBean(R.string.personal_time_zone, getTimezoneName(), "1", "timezone"));
        return profileList;
    }

    /** The name of the user's time zone among those the cloud lists; "" while either is not known. */
    private String getTimezoneName() {
        if (userInfo != null && timezoneList != null) {
            for (TimezoneeBean timezone : timezoneList) {
                // Matches the profile's timezone id against each listed zone by id; with no match
                // the method falls through to "".
                if (timezone.getId().equals(userInfo.getTimezoneId())) {
                    return timezone.getName();
                }
            }
        }
        return "";
    }


    public void loadUserInfo() {
        userExModel.requestUserInfo(new Business.ResultListener<UserExBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, UserExBean o, String s) {
                // Clearing the profile makes the time zone row blank on the next getMenus.
                userInfo = null;
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, UserExBean o, String s) {
                // A success with a null body keeps the previous userInfo and reports nothing.
                if (null != o) {
                    userInfo = o;
                    User mUser = TuyaHomeSdk.getUserInstance().getUser();
                    // The SDK user is updated field by field and then saved, so getMobile and
                    // other SDK readers see the new values. Code 6 is sent only when such a user
                    // exists.
                    if (null != mUser) {
                        mUser.setTimezoneId(o.getTimezoneId());
                        mUser.setMobile(o.getMobile());
                        mUser.setHeadPic(o.getHeadPic());
                        mUser.setNickName(o.getNickname());
                        mUser.setEmail(o.getEmail());
                        mUser.setRegFrom(o.getRegFrom());
                        mUser.setTempUnit(o.getTempUnit());
                        mUser.setDomain(o.getDomain());
                        mUser.setUsername(o.getUsername());
                        TuyaHomeSdk.getUserInstance().saveUser(mUser);
                        resultSuccess(6, null);
                    }
                }
            }
        });
    }
}
