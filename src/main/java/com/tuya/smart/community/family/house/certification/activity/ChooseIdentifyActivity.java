/*
 * Lets the user choose a member type for a house and submit a certification request. onCreate
 * binds the views and listeners, then initData does three things: it reads the community and house
 * names and codes from the intent into fields, makes a fresh presenter that loads the member types
 * for communityId, and sets up the type list. Checking a type either sets memberTypeId at once or
 * opens a presenter dialog, whose answer comes back through showMemberTypeWithId or
 * showMemberType. The confirm button sends memberTypeId and limitDateText to submitCertification.
 * On success, showHome posts status events, reloads the community homes, may switch the current
 * home, and then finishes.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.house.certification.api.bean.HouseManageModel;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.adapter.HouseMemberTypeAdapter;
import com.tuya.smart.community.family.house.certification.view.IChooseIdentifyView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CertificationStatusEvent;
import unnamed.ChooseIdentifyPresenter;
import unnamed.DateFormatUtil;
import unnamed.LoadingDialogUtils;
import unnamed.RecyclerSpaceDecoration;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceManager;
import unnamed.ViewClickUtils;
import unnamed.ToastUtils;
import unnamed.BaseActivity;

/**
 * 识别身份
 */
public class ChooseIdentifyActivity extends BaseActivity implements IChooseIdentifyView {
    private static final String TAG = ChooseIdentifyActivity.class.getSimpleName();

    private RecyclerView memberTypeList;

    private TextView communityNameView;
    private TextView houseNameView;
    private TextView confirmButton;
    private ImageView backButton;
    private ChooseIdentifyPresenter presenter;

    /**
     * Created anew in each initMemberTypeList call, so after onNewIntent it holds a new, empty
     * list until showMemberTypes fills it.
     */
    HouseMemberTypeAdapter memberTypeAdapter;
    private String communityName;
    private String houseName;
    private String communityId;
    /**
     * Code of the first community level, taken from the intent; the house field uses it to reopen
     * the level picker from the top.
     */
    private String rootCommunityCode;
    /**
     * Id of the checked member type; updateConfirmButton enables the confirm button only while
     * this is non-empty.
     */
    private String memberTypeId;
    private String communityFullName;
    private String jumpTargetRoute;
    /**
     * Tenant expiry in milliseconds, 0 when none is set; it is passed back to showLimitDateDialog
     * each time the tenant row is checked again.
     */
    long limitDate;
    /**
     * Tenant expiry formatted yyyyMMdd for submission; it is empty for every type that has no
     * expiry.
     */
    String limitDateText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_choose_identify);
        initViews();
        bindListeners();
        initData(getIntent());
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base teardown, and nothing here uses it after that
        // point.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initViews() {

        initToolbar();
        backButton = ((ImageView) findViewById(R.id.toolbar_left_back));
        memberTypeList = (RecyclerView) findViewById(R.id.rv_member_type);
        communityNameView = ((TextView) findViewById(R.id.tv_community_name));
        houseNameView = ((TextView) findViewById(R.id.tv_house_name));
        confirmButton = ((TextView) findViewById(R.id.tv_confirm_btn));
        hideTitleBarLine();
    }

    private void bindListeners() {
        ViewClickUtils.setOnClickListener(confirmButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The loading dialog shown here is dismissed in showMessage or in the home-list
                // callbacks reached from showHome.
                LoadingDialogUtils.showLoading(ChooseIdentifyActivity.this);
                presenter.submitCertification(communityFullName, communityId, memberTypeId, limitDateText);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                ChooseIdentifyActivity.this.onBackPressed();
            }
        });
        ViewClickUtils.setOnClickListener(communityNameView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                Router.navigate(new RouteRequest(ChooseIdentifyActivity.this, "tysh_family_certification_choose_community"));
            }
        });
        ViewClickUtils.setOnClickListener(houseNameView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // Reads the route from the current intent at click time, so after onNewIntent it
                // follows the newest intent rather than the field.
                String jumpTargetRoute = getIntent().getStringExtra("jump_target_route");
                // The picker opens at the root level with that single level filled in, so it needs
                // both the root code and its display name; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(rootCommunityCode) && !TextUtils.isEmpty(communityName)) {
                    List<String> communityLevels = new ArrayList<>();
                    communityLevels.add(communityName);

                    List<String> codes = new ArrayList<>();
                    codes.add(rootCommunityCode);
                    ChoiceListActivity.launch(ChooseIdentifyActivity.this, communityLevels, codes, jumpTargetRoute);
                }
            }
        });
    }

    private void initData(Intent intent) {
        // On onNewIntent the old presenter is released before a new one replaces it, so only one
        // presenter delivers callbacks.
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = new ChooseIdentifyPresenter(this, this);
        readIntentExtras(intent);
        presenter.loadMemberTypes(communityId);

        initMemberTypeList();
    }

    private void initMemberTypeList() {
        memberTypeAdapter = new HouseMemberTypeAdapter(this);
        memberTypeList.setAdapter(memberTypeAdapter);
        memberTypeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        memberTypeList.addItemDecoration(new RecyclerSpaceDecoration(0, 0, false));
        memberTypeAdapter.setOnCheckedChangeListener(new HouseMemberTypeAdapter.OnCheckedChangeListener<TuyaCommunityMemberTypeBean>() {
            @Override
            public void onChecked(TuyaCommunityMemberTypeBean memberType, int position) {
                // Tenant types need an expiry date, and other_code opens a further type choice;
                // both answer later through showMemberTypeWithId or showMemberType rather than
                // setting memberTypeId here.
                String typeCode = memberType.getMemberTypeCode();
                if (typeCode.equals("tenant")) {
                    presenter.showLimitDateDialog(memberType, limitDate, position);
                } else if (typeCode.equals("other_code")) {
                    presenter.showMemberTypeDialog(position);
                } else {
                    // Clears any expiry from an earlier tenant choice, so it is not sent with a
                    // type that has none.
                    limitDate = 0;
                    limitDateText = "";
                    memberTypeId = memberType.getMemberTypeId();
                    updateConfirmButton();
                }
            }
        });
    }

    private void readIntentExtras(Intent intent) {
        // Two sources feed the fields. Level lists: names ["Garden","Block 3","Room 201"] give
        // communityFullName "GardenBlock 3Room 201", communityName "Garden" and houseName "Block 3
        // Room 201 " (each level is followed by a space). The codes give the root code (first) and
        // communityId (last).
        List<String> communityLevelNames = intent.getStringArrayListExtra("community_level_names");
        List<String> communityLevelCodes = intent.getStringArrayListExtra("community_level_codes");

        String nearCommunityName = intent.getStringExtra("identify_community_name");
        String nearCommunityHouseName = intent.getStringExtra("identify_house_name");
        String communityCode = intent.getStringExtra("identify_house_id");
        String rootCommunityCode = intent.getStringExtra("identify_community_id");
        jumpTargetRoute = intent.getStringExtra("jump_target_route");
        StringBuilder cb = new StringBuilder();
        StringBuilder hb = new StringBuilder();
        if (communityLevelNames != null) {
            for (int i = 0; i < communityLevelNames.size(); i++) {
                cb.append(communityLevelNames.get(i));
            }
            this.communityFullName = cb.toString();
            communityName = communityLevelNames.size() > 0 ? communityLevelNames.get(0) : "";
            communityNameView.setText(communityName);
            if (communityLevelNames.size() > 1) {
                for (int i = 1; i < communityLevelNames.size(); i++) {
                    hb.append(communityLevelNames.get(i) + " ");
                }
            }
            houseName = hb.toString();
            houseNameView.setText(houseName);

        }
        // An empty or missing code list leaves rootCommunityCode and communityId with their
        // previous values, which are null on first creation.
        if (communityLevelCodes != null && !communityLevelCodes.isEmpty()) {
            this.rootCommunityCode = communityLevelCodes.get(0);
            this.communityId = communityLevelCodes.get(communityLevelCodes.size() - 1);
        }
        // When all four identify_* extras are non-empty, they override everything taken from the
        // level lists, both in the fields and in the two text views.
        if (!TextUtils.isEmpty(nearCommunityName) && !TextUtils.isEmpty(nearCommunityHouseName) && !TextUtils.isEmpty(communityCode) && !TextUtils.isEmpty(rootCommunityCode)) {
            this.communityFullName = nearCommunityName + nearCommunityHouseName;
            this.communityId = communityCode;
            this.rootCommunityCode = rootCommunityCode;
            this.houseName = nearCommunityHouseName;
            this.communityName = nearCommunityName;
            communityNameView.setText(communityName);
            houseNameView.setText(houseName);
        }

    }

    private void updateConfirmButton() {
        confirmButton.setEnabled(!TextUtils.isEmpty(memberTypeId));
    }


    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void showMemberTypes(List<TuyaCommunityMemberTypeBean> types, boolean needErrorTips) {
        // A null or empty list is ignored, and the adapter keeps what it showed before.
        if (types != null && types.size() > 0) {
            // With needErrorTips the first type whose code is owner_code becomes the selection,
            // and the button is refreshed. If no owner type exists, memberTypeId keeps its
            // previous value.
            if (needErrorTips) {
                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).getMemberTypeCode().equals("owner_code")) {
                        memberTypeId = types.get(i).getMemberTypeId();
                        break;
                    }
                }
                updateConfirmButton();
            }
            memberTypeAdapter.setMemberTypes(types, needErrorTips);
        }
    }

    @Override
    public void showFailure(String errorCode, String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public void showHome(TuyaCommunityHomeBean homeBean) {
        // Certification success is announced on the SDK event bus first, so listeners update even
        // if the home-list reload below fails.
        TuyaSmartSdk.getEventBus().post(new CertificationStatusEvent(true));
        TuyaSmartSdk.getEventBus().post(new HouseManageModel());
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityHomeBean> result) {
                handleCommunityHomes(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LoadingDialogUtils.dismissLoading();
                finish();
            }

            private void handleCommunityHomes(ArrayList<TuyaCommunityHomeBean> homes) {
                LoadingDialogUtils.dismissLoading();
                AbsFamilyService service = ((AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName()));
                TuyaCommunityHomeBean communityHome = null;
                // An id of 0 means there is no current home, and then no home bean is looked up.
                if (getCurrentHomeId(service) != 0) {

                    communityHome = TuyaCommunitySDK.newCommunityHomeInstance(getCurrentHomeId(service)).getCommunityHomeBean();
                }
                // Without a current home, or with a guest house as current home, switch to the first listed home
                if (getCurrentHomeId(service) == 0 || (communityHome != null && communityHome.isGuestHouse())) {
                    // Every branch below ends in finish(). Only the switch path waits for
                    // refreshCurrentHome to answer, whether it succeeds or errors.
                    if (homes != null && !homes.isEmpty()) {
                        TuyaCommunityHomeBean communityHomeBean = homes.get(0);
                        // If the first listed home is itself a guest house, the current home is
                        // left unchanged.
                        if (communityHomeBean != null && !communityHomeBean.isGuestHouse()) {
                            AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
                            if (familyService != null) {
                                // The home id is converted to a Long and stored together with its
                                // community name, then refreshed with the trailing flag false.
                                familyService.setCurrentHome(Long.valueOf(communityHomeBean.getHomeId()), communityHomeBean.getCommunityName());
                                familyService.refreshCurrentHome(new ITuyaHomeResultCallback() {
                                    @Override
                                    public void onSuccess(HomeBean bean) {
                                        finish();
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        finish();
                                    }
                                }, false);
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

            }
        });

    }

    /**
     * Returns 0 when the family service is not registered, and callers treat that like having no
     * current home.
     */
    public long getCurrentHomeId(AbsFamilyService service) {
        if (service != null) {
            return service.getCurrentHomeId();
        }
        return 0;
    }

    @Override
    public void showMessage(String title, String content) {
        LoadingDialogUtils.dismissLoading();
        // The loading dialog is dismissed first. The dialog has an empty title and cancel text and
        // a single got-it button whose confirm handler returns true.
        FamilyDialogUtils.showConfirmAndCancelDialog(this,
                "",
                content,
                getResources().getString(R.string.ty_community_family_got_it),
                "", new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        return false;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        return true;
                    }
                });
    }


    @Override
    public void showMemberTypeWithId(TuyaCommunityMemberTypeBean bean, long timeStamp, int position) {
        // The same timestamp is kept three ways: raw for the next dialog, yyyyMMdd for submission,
        // and yyyy-MM-dd shown on the checked row.
        limitDate = timeStamp;
        memberTypeId = bean.getMemberTypeId();
        updateConfirmButton();
        limitDateText = DateFormatUtil.formatMillis(timeStamp, "yyyyMMdd");
        memberTypeAdapter.setLimitDate(DateFormatUtil.formatMillis(timeStamp, "yyyy-MM-dd"), position);
    }

    @Override
    public void showMemberType(TuyaCommunityMemberTypeBean bean, int position) {
        // Choosing from the other-type dialog drops any tenant expiry and shows the chosen type's
        // name on the row at that position.
        memberTypeId = bean.getMemberTypeId();
        limitDateText = "";
        limitDate = 0;
        updateConfirmButton();
        memberTypeAdapter.setOtherTip(bean.getMemberTypeName(), position);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-running initData means a new house selection replaces the names, codes and presenter,
        // and reloads the member types.
        initData(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
