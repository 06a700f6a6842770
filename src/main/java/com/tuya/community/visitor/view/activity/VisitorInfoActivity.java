/*
 * Hosts the visitor registration form. A presenter built with this activity as both context and
 * view fills a RecyclerView of rows, and the activity opens dialogs for name, mobile, gender and
 * times, passing confirmed values back to the presenter. onCreate creates the presenter before the
 * views, because the adapter is built with it, and only then asks for items and an initial start
 * time. A custom car number keyboard is created on demand and takes the back key while it is
 * showing. Extras arriving through onNewIntent prefill name, gender and the face flag.
 */
package com.tuya.community.visitor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.view.IVisitorInfoView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.ActivityResultHandler;
import unnamed.BaseActivity;
import unnamed.CarNumberKeyboard;
import unnamed.DateTimePickerHelper;
import unnamed.ItemAdapter;
import unnamed.MobileNumberInputHelper;
import unnamed.NameInputHelper;
import unnamed.VisitorInfoPresenter;

public class VisitorInfoActivity extends BaseActivity implements IVisitorInfoView {
    private TextView userInfoText;
    private TextView locationText;
    private RecyclerView visitorList;
    private LinearLayout carNumberKeyboardContainer;
    private VisitorInfoPresenter presenter;
    private ItemAdapter itemAdapter;

    private String pendingText = "";

    /**
     * Null until showKeyboard gets a non-null EditText or a watched field is touched; after that
     * it is reused.
     */
    CarNumberKeyboard keyboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_info);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        // Must come before initViews, which hands the presenter to the adapter; in the reverse
        // order the adapter would get null.
        initPresenter();
        initViews();
        initRightButton();
        // Runs after initViews because setItems posts work that touches the adapter.
        presenter.showItems();
        presenter.initStartTime();
    }

    private void initPresenter() {
        presenter = new VisitorInfoPresenter(this, this);
    }

    private void initViews() {
        userInfoText = findViewById(R.id.tv_common_user_info);
        locationText = findViewById(R.id.tv_common_user_location);
        visitorList = findViewById(R.id.rv_visitor_info);
        carNumberKeyboardContainer = findViewById(R.id.ll_car_number_keyboard_container);

        itemAdapter = new ItemAdapter(getBaseContext(), presenter);
        visitorList.setLayoutManager(new LinearLayoutManager(getBaseContext(),LinearLayoutManager.VERTICAL,false));
        visitorList.setAdapter(itemAdapter);
    }

    /**
     * 显示或隐藏车牌号键盘，并在输入框被触摸时重新弹出键盘
     */
    private void toggleKeyboard(EditText editText, boolean on) {

        // The keyboard binds to the first EditText passed; later calls with another field reuse
        // it, only refreshing it and showing or hiding it.
        if (keyboard == null && editText != null) {
            keyboard = new CarNumberKeyboard(this, editText);
            carNumberKeyboardContainer.addView(keyboard.getView());
        }
        // With a null EditText and no keyboard yet, nothing runs and the call has no effect.
        if(keyboard != null){
            keyboard.refresh();
            if(on){
                keyboard.show();
            } else {
                keyboard.hide();
            }
        }

        if (editText != null) {
            // Each call sets a new listener on the given field, replacing any earlier one, so
            // touching it refreshes and shows the keyboard.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override

                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(keyboard==null){
                        keyboard = new CarNumberKeyboard(VisitorInfoActivity.this, editText);
                        keyboard.refresh();
                        keyboard.show();
                    } else {
                        keyboard.refresh();
                        keyboard.show();
                    }
                    // Returning false leaves the touch unconsumed, so the EditText still handles
                    // it normally, for example to place the cursor.
                    return false;
                }
            });
        }
    }

    private void initRightButton() {
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the tracker before handing it to the presenter.
                ViewTrackerAgent.onClick(v);
                presenter.openVisitorRecords();
            }
        }).setText(R.string.ty_community_visitor_records);
    }

    @Override
    public void showUserInfo(String address, String userInfo) {
        userInfoText.setText(userInfo);
        locationText.setText(address);
    }

    @Override
    public void setItems(List<ItemBean> items) {
        // Posting runs the update on a later pass of the calling thread's looper instead of right
        // away; new Handler() needs that thread to have a looper, which the main thread does.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                itemAdapter.setItems(items);
                // The adapter gets no finer change detail, so every row is rebound.
                itemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showNameDialog(String name) {
        final NameInputHelper nameHelper = new NameInputHelper(this);
        nameHelper.setName(name);
        FamilyDialogUtils.showCustomDialog(this, getString(R.string.ty_community_visitor_name),
                nameHelper.getView(), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        String newName = nameHelper.getName();
                        // A null name from the helper is dropped; an empty string is still sent to
                        // the presenter.
                        if (newName != null) {
                            presenter.onNameChanged(newName);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    @Override
    public void showMobileDialog(String mobile) {
        final MobileNumberInputHelper mobileHelper = new MobileNumberInputHelper(this);
        mobileHelper.setMobileNumber(mobile);
        FamilyDialogUtils.showCustomDialog(this, getString(R.string.ty_family_member_mobile),
                mobileHelper.getView(), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        String newMobile = mobileHelper.getMobileNumber();
                        // Same rule as the name dialog: null is dropped, empty is passed on.
                        if (newMobile != null) {
                            presenter.onPhoneChanged(newMobile);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    @Override
    public void showGenderDialog(Gender gender) {
        FamilyDialogUtils.showBottomChooseDialog(this, getString(R.string.ty_community_visitor_sex), "",
                new String[]{getString(R.string.ty_community_visitor_sir), getString(R.string.ty_community_visitor_madam)},
                new FamilyDialogUtils.SingleChooseListener() {
                    @Override
                    public void onChoose(int which) {
                        // Index 0 is the sir option and 1 the madam option, matching the array
                        // order above; any other index changes nothing.
                        if (which == 0) {
                            presenter.onGenderChanged(Gender.MALE);
                        } else if (which == 1) {
                            presenter.onGenderChanged(Gender.FEMALE);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    @Override
    public void showTimeDialog(int title, long time) {
        // The title resource id is also what decides, on confirm, which presenter checks and
        // setters run.
        final String titleString = getString(title);
        final DateTimePickerHelper timePicker = new DateTimePickerHelper(this);
        timePicker.setTime(time);
        FamilyDialogUtils.showBottomCustomDialog(this, titleString, "",
                timePicker.getView(), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        // Returns true only when the picked time passes the presenter's check and
                        // has been stored; an invalid time, or a title that is neither start nor
                        // end time, returns false.
                        if (title == R.string.ty_community_visitor_start_time) {
                            if (presenter.isValidStartTime(timePicker.getTimeMillis())) {
                                presenter.onStartTimeChanged(timePicker.getTimeMillis());
                                return true;
                            }
                        } else if (title == R.string.ty_community_visitor_end_time) {
                            if (presenter.isValidEndTime(timePicker.getTimeMillis())) {
                                presenter.onEndTimeChanged(timePicker.getTimeMillis());
                                return true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return false;
                    }
                });
    }

    @Override
    public void showBindRoomDialog() {
        FamilyDialogUtils.showConfirmAndCancelDialogWithCancleAble(this, "", getString(R.string.ty_family_bind_room_please),
                getString(R.string.Confirm), "",
                false, false,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        // Confirming the bind room prompt leaves this screen through
                        // onBackPressed.
                        onBackPressed();
                        return false;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return false;
                    }
                });
    }

    @Override
    public void showKeyboard(EditText editText, boolean focus) {
        // focus true shows the car keyboard and false hides it.
        toggleKeyboard(editText, focus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the base class first, then to the shared handler singleton.
        ActivityResultHandler.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        ActivityResultHandler.INSTANCE.onNewIntent(intent);
        // Extras prefill the form: gender only for keys "1" or "2", name only when non-empty, and
        // the face flag on every call, true when the extra is absent.
        if (intent != null && presenter != null) {
            String name = intent.getStringExtra("key_visitor_name");
            String gender = intent.getStringExtra("key_visitor_gender");
            boolean needFaceId = intent
                    .getBooleanExtra("key_visitor_face_id", true);
            // For example, a gender extra of "2" calls onGenderChanged(FEMALE), while "0" or a
            // missing extra leaves gender as it was.
            if (Gender.valueOfKey(gender) != Gender.UNKNOWN) {
                presenter.onGenderChanged(Gender.valueOfKey(gender));
            }
            if (!TextUtils.isEmpty(name)) {
                presenter.onNameChanged(name);
            }
            presenter.onFaceIdChanged(needFaceId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides a showing car keyboard; only when the keyboard is hidden or was never
        // created does back finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (keyboard != null && keyboard.isShowing()) {
                keyboard.hide();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public String getPageName() {
        // A fixed page name, unlike VisitorQRInfoActivity, which returns its class's simple name.
        return "VisitorInfoActivity";
    }
}
