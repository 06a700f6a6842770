/*
 * Screen for filing a new service work order: the user types a description, picks a region and a
 * category, and can add an appointment slot and up to three pictures before submitting. onCreate
 * first builds the views and the CategoryPresenter, then fills in the address and hands the launch
 * intent to the presenter, then wires the listeners. Every edit, choice or reset runs
 * checkSubmitEnabled. That method enables the submit button only for non-blank text with a chosen
 * category, and it rejects a slot whose start has already passed. A submit builds a
 * WorkOrderRequestBean for the presenter. setText then shows a success notice, opens the order
 * record list and clears the form.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.AppointmentTimeBean;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.ICreateWorkOrderView;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.CategoryPresenter;
import unnamed.ChoosePicConfig;
import unnamed.ChoosePicHelper;
import unnamed.DensityUtils;
import unnamed.DialogFactory;
import unnamed.LoadingDialogUtils;
import unnamed.ServiceManager;
import unnamed.ToastUtils;
import unnamed.ViewClickUtils;

public class CreateWorkOrderActivity extends BaseActivity implements View.OnClickListener, ICreateWorkOrderView {

    /**
     * Intent keys; the same strings are written as literals where this screen and
     * RepairHomeActivity build intents.
     */
    public static final String EXTRA_PROJECT_ID = "project_id";
    public static final String EXTRA_ROOM_ID = "room_id";

    TextView addressView;

    EditText orderContentEdit;

    TextView categoryPickView;
    TextView categoryPickTipView;

    TextView inputLengthView;

    RecyclerView selectedPicsView;

    RelativeLayout appointmentTimeLayout;

    TextView appointmentTimeView;
    TextView appointmentTimeTipView;

    RadioGroup areaRadioGroup;

    TextView submitView;

    ConstraintLayout categoryPickLayout;

    /**
     * Both dialogs are built lazily on first use and then reused; resetForm drops only the
     * appointment dialog, so the next tap builds a new one.
     */
    private Dialog categoryDialog;
    private Dialog appointmentDialog;

    private ChoosePicHelper picSelector;

    /**
     * Holds the projectId and roomId that both jumps to the record list forward as extras.
     */
    CategoryPresenter presenter;

    /**
     * Appointment slot bounds in epoch milliseconds, compared against new Date().getTime(); 0 at
     * start and -1 after a clear both mean no slot, since checkSubmitEnabled only checks a value
     * above 0.
     */
    private long appointmentStartTime;
    private long appointmentEndTime;
    /**
     * Id of the picked category as a string; it is null at start and empty after a reset, and
     * TextUtils.isEmpty treats both as not chosen.
     */
    private String categoryId;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_work_order);

        // Order matters: initViews creates the views and the presenter that initData and
        // initListeners use.
        initViews();

        initData();

        initListeners();


    }

    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        // Toolbar action opens the order record list with the presenter's project and room ids; it
        // does nothing while the presenter is unset.
        TextView rightText = setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (null != presenter) {
                    Intent intent = new Intent(CreateWorkOrderActivity.this, WorkOrderMainActivity.class);
                    intent.putExtra("project_id", presenter.projectId);
                    intent.putExtra("room_id", presenter.roomId);
                    ActivityNavigator.navigate(CreateWorkOrderActivity.this, intent, 0, false);
                }
            }
        });
        // The label and plain typeface are applied only when a view came back.
        if (null != rightText) {
            rightText.setText(R.string.work_order_record);
            rightText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        addressView = (TextView) findViewById(R.id.tv_address);

        orderContentEdit = (EditText) findViewById(R.id.et_order_content);

        categoryPickView = findViewById(R.id.tv_category_pick);
        categoryPickTipView = findViewById(R.id.tv_category_pick_tip);

        inputLengthView = (TextView) findViewById(R.id.tv_input_length);

        selectedPicsView = (RecyclerView) findViewById(R.id.rv_selected_pics);

        appointmentTimeLayout = findViewById(R.id.rl_appointment_time);
        appointmentTimeTipView = findViewById(R.id.tv_appointment_time_tip);
        appointmentTimeView = findViewById(R.id.tv_appointment_time);

        areaRadioGroup = findViewById(R.id.rg_area);

        submitView = findViewById(R.id.tv_submit);
        // Starts disabled; only checkSubmitEnabled turns it on, once content and a category exist.
        submitView.setEnabled(false);

        categoryPickLayout = findViewById(R.id.csl_category_pick);

        ViewClickUtils.setClickListener(submitView, this);
        ViewClickUtils.setClickListener(appointmentTimeLayout, this);
        ViewClickUtils.setClickListener(categoryPickLayout, this);

        // Picker allows at most 3 pictures, each an 80 dp tile spaced 20 dp apart, with add and
        // delete enabled; dp values are converted to pixels for this screen's density.
        ChoosePicConfig picConfig = new ChoosePicConfig.ChoosePicConfigBuilder()
                .setMaxCount(3)
                .setUploadType("estate_serviceOrderImg")
                .setItemSize(DensityUtils.dpToPx(this, 80.0F))
                .setItemSpacing(DensityUtils.dpToPx(this, 20.0F))
                .setItemRadius(DensityUtils.dpToPx(this, 4.0F))
                .setItemPadding(DensityUtils.dpToPx(this, 3.0F))
                .setAddIconRes(R.drawable.community_work_order_add_pic)
                .setDeleteIconRes(R.drawable.ic_choose_pic_delete)
                .setCanAdd(true)
                .setCanDelete(true)
                .build();

        // The helper renders into selectedPicsView and relies on this activity's picker and
        // permission results, which are forwarded to it below.
        picSelector = new ChoosePicHelper(selectedPicsView, this, picConfig);

        presenter = new CategoryPresenter(this, this);

        //描述可滑动
        orderContentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // While a finger is on the description box, the parents are asked not to
                // intercept, so dragging scrolls the text rather than the page; ACTION_UP hands
                // scrolling back, and returning false lets the EditText still handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    private void initData() {
        AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        if (null != service) {
            // Address comes from the current home; a missing family service or home bean leaves
            // the field blank.
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(service.getCurrentHomeId()).getHomeBean();
            if (null != homeBean) {
                addressView.setText(homeBean.getHouseAddress());
            }
        }

        // Hands the launch intent to the presenter; RepairHomeActivity fills it with project_id,
        // room_id, category and category_title.
        presenter.readIntentExtras(getIntent());
    }

    private void initListeners() {
        orderContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counter shows the current length over 200, e.g. 15 characters give "15/200", and
                // every change re-evaluates the submit button.
                inputLengthView.setText(charSequence.length() + "/200");
                checkSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        areaRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                ViewTrackerAgent.onCheckedChanged(radioGroup, checkedId);
                // Changing region clears any picked category before the presenter switches region,
                // so a category chosen under the other region cannot be submitted.
                resetCategory();
                if (null == presenter) {
                    return;
                }
                // Indoor maps to region 3 and public to region 1; any other checked id leaves the
                // region unchanged.
                if (checkedId == R.id.rb_area_indoor) {
                    presenter.setRegion(3);
                } else if (checkedId == R.id.rb_area_public) {
                    presenter.setRegion(1);
                }
            }
        });
    }

    private void resetCategory() {
        categoryPickTipView.setVisibility(View.VISIBLE);
        categoryPickView.setVisibility(View.GONE);
        categoryId = "";
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.rl_appointment_time) {//choose order time
            showAppointmentDialog();
        } else if (v.getId() == R.id.tv_submit) {//submit
            // Validation runs again at tap time because a slot that was valid when chosen may have
            // passed since; a rejected tap submits nothing.
            if (checkSubmitEnabled()) {
                WorkOrderRequestBean workOrderBean = new WorkOrderRequestBean();
                workOrderBean.setExpireStartDate(appointmentStartTime);
                workOrderBean.setExpireEndDate(appointmentEndTime);

                // categoryId is non-empty here because checkSubmitEnabled returned true; it holds
                // data.getId().toString() from the category dialog.
                workOrderBean.setCategoryId(Long.valueOf(categoryId));
                presenter.submitWorkOrder(workOrderBean);
            }
        } else if (v.getId() == R.id.csl_category_pick) {//choose category
            showCategoryDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture picker results arrive here and go to the helper; permission results are
        // forwarded the same way below.
        picSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        picSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getText() {
        // Trimmed description text, the same value that checkSubmitEnabled tests for
        // non-blankness.
        return orderContentEdit.getText().toString().trim();
    }

    @Override
    public List<String> getTags() {
        // Collects each selected picture's temporary file id in selection order; returns an empty
        // list when nothing is picked or the helper is unset.
        List<String> tags = new ArrayList<>();
        if (null != picSelector && null != picSelector.getSelectedPics()
                && picSelector.getSelectedPics().size() > 0) {
            for (int i = 0; i < picSelector.getSelectedPics().size(); i++) {
                tags.add(picSelector.getSelectedPics().get(i).getPicTmpFileId());
            }
        }
        return tags;
    }

    @Override
    public void setText(String text) {
        // The success notice lasts 1500 ms, and the jump waits 2000 ms so that it comes after the
        // notice; resetForm then empties the form for a possible next order.
        LoadingDialogUtils.showSuccess(this, R.string.ty_community_work_order_submit_success, 1500);
        orderContentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                //jump to the work order list
                Intent intent = new Intent(CreateWorkOrderActivity.this, WorkOrderMainActivity.class);
                intent.putExtra("project_id", presenter.projectId);
                intent.putExtra("room_id", presenter.roomId);
                ActivityNavigator.navigate(CreateWorkOrderActivity.this, intent, 0, false);
                // reset the form.
                resetForm();
            }
        }, 2000);
    }

    private void showCategoryDialog() {
        // Built once with a 450 dp height and the presenter, then reused on later taps.
        if (null == categoryDialog) {
            categoryDialog = DialogFactory.createCategoryDialog(this, DensityUtils.dip2px(this, 450.0f),
                    new IDataChooseCallBack<CategoryBean>() {
                        @Override
                        public void onDataChosen(CategoryBean data) {
                            if (null != data) {
                                if (categoryPickTipView.getVisibility() == View.VISIBLE) {
                                    categoryPickTipView.setVisibility(View.GONE);
                                }

                                // A chosen category hides the tip, stores the id and shows the
                                // label; a null choice changes nothing and keeps the dialog open.
                                categoryId = data.getId().toString();
                                categoryPickView.setVisibility(View.VISIBLE);
                                // Label reads parent/child. It shows only the name when the parent
                                // name is empty.
                                categoryPickView.setText(TextUtils.isEmpty(data.getParentName()) ? data.getName() : (data.getParentName() +
                                        "/" + data.getName()));
                                checkSubmitEnabled();//notify
                                categoryDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancel keeps any earlier choice and only refreshes the button state.
                            checkSubmitEnabled();//notify
                            categoryDialog.dismiss();
                        }
                    },presenter);
        }

        categoryDialog.show();
    }

    private void showAppointmentDialog() {
        // Built once with a 340 dp height; resetForm sets this field to null, so a fresh dialog
        // appears after a submit.
        if (null == appointmentDialog) {
            appointmentDialog = DialogFactory.createAppointmentDialog(this, DensityUtils.dip2px(this, 340.0f),
                    presenter,
                    new IDataChooseCallBack<AppointmentTimeBean>() {
                        @Override
                        public void onDataChosen(AppointmentTimeBean data) {
                            if (null != data) {
                                if (appointmentTimeTipView.getVisibility() == View.VISIBLE) {
                                    appointmentTimeTipView.setVisibility(View.GONE);
                                }
                                // A chosen slot stores its bounds and label, and
                                // checkSubmitEnabled may then reject it if the start is already
                                // past.
                                appointmentStartTime = data.getStartTime();
                                appointmentEndTime = data.getEndTime();
                                appointmentTimeView.setVisibility(View.VISIBLE);
                                appointmentTimeView.setText(data.getDisplayInfo());
                                appointmentDialog.dismiss();
                                checkSubmitEnabled();
                            } else {
                                // A null choice clears the slot by setting both bounds to -1 and
                                // showing the tip again.
                                appointmentStartTime = -1;
                                appointmentEndTime = -1;
                                appointmentTimeTipView.setVisibility(View.VISIBLE);
                                appointmentTimeView.setVisibility(View.GONE);
                                appointmentDialog.dismiss();
                                checkSubmitEnabled();
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancel leaves the previous slot in place.
                            appointmentDialog.dismiss();
                        }
                    });
        }
        appointmentDialog.show();
    }

    private boolean checkSubmitEnabled() {
        //入参验证
        boolean isOverTimed = false;
        // Only a chosen slot (start above 0) is checked against the clock, e.g. a 09:00 start
        // tested at 09:30 is over. That case shows a toast and returns false before setEnabled
        // runs, so the button keeps whatever state it had.
        if (appointmentStartTime > 0) {//choose a time.
            long currentTime = new Date().getTime();
            if (appointmentStartTime < currentTime) {//预约时间早于当前时间
                isOverTimed = true;
            }
            if (isOverTimed) {
                ToastUtils.showToast(this, getResources().getString(R.string.ty_community_work_order_reserved_time_over));
                return false;
            }
        }
        // Otherwise the button needs non-blank trimmed text and a category; the appointment slot
        // is optional.
        boolean enabled = (orderContentEdit.getText().toString().trim().length() > 0
                && !TextUtils.isEmpty(categoryId)) && !isOverTimed;
        submitView.setEnabled(enabled);
        return enabled;
    }

    void resetForm() {
        // Puts every input back to its first state; setting the text to "" also fires the watcher,
        // which updates the counter.
        appointmentDialog = null;
        appointmentStartTime = -1;
        appointmentEndTime = -1;

        categoryPickTipView.setVisibility(View.VISIBLE);
        categoryPickView.setVisibility(View.GONE);

        appointmentTimeTipView.setVisibility(View.VISIBLE);
        appointmentTimeView.setVisibility(View.GONE);

        categoryId = "";

        orderContentEdit.setText("");
        orderContentEdit.setHint(R.string.ty_community_work_order_content_placeholder);

        // Checking indoor fires the region listener only if public was selected, which then resets
        // the category and sets region 3.
        areaRadioGroup.check(R.id.rb_area_indoor);

        picSelector.clear();

        // Final recheck disables submit, since the text and the category are now empty.
        checkSubmitEnabled();
    }
}
