/*
 * Drives the screen for creating or editing a linkage scene built from an optional car condition
 * list, an action list, a name and an effective period. onCreate inflates the layout, runs the
 * subclass's initViews, then uses getPageMode to pick the title, the visible controls, the
 * adapters to create and the data to load. It passes the intent's project, home and room ids and
 * scene type to the presenter. The presenter reports back through the ISmartConnectView methods,
 * which fill the views and enable or disable both save buttons. Picker screens are opened with the
 * presenter's current lists, and saving or deleting is handed to the presenter behind a loading
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.smartexperience.R;
import com.tuya.smart.community.smartexperience.activity.OneClickExcuteActivity;
import com.tuya.smart.community.smartexperience.activity.SmartEffectiveTimeActivity;
import com.tuya.smart.community.smartexperience.activity.SmartSelectCarActivity;
import com.tuya.smart.community.smartexperience.adapter.CarConditionAdapter;
import com.tuya.smart.community.smartexperience.adapter.SmartActionAdapter;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.view.ISmartConnectView;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSmartConnectActivity extends BaseActivity implements ISmartConnectView {
    /**
     * Page modes returned by getPageMode. The mode chooses the layout in setupPageMode, whether
     * the title bar save button shows, whether the condition list gets an adapter, and what
     * loadData fetches.
     */
    protected static final int MODE_ADD_EMPTY = 0;
    protected static final int MODE_EDIT_ACTION = 1;
    protected static final int MODE_ADD_CONDITION = 2;
    protected static final int MODE_EDIT_CONDITION = 3;
    /**
     * Dereferenced throughout onCreate but never assigned in this class, so it must already be set
     * when onCreate reaches setSceneParams. onDestroy releases and nulls it, so any presenter
     * callback after that point would hit null.
     */
    protected SmartConnectPresenter presenter;

    /**
     * Save button in the title bar. It is hidden in the add modes, but setSaveEnabled still
     * toggles it in every mode.
     */
    TextView rightSaveButton;
    SmartActionAdapter smartActionAdapter;
    CarConditionAdapter carConditionAdapter;
    /**
     * Filled from the "scenesType" extra in setupPageMode, defaulting to ENTER_HOUSE. CAR_ENTER
     * selects the car-enter titles, and any other value selects the car-leave ones.
     */
    int sceneType;
    /**
     * Holds this activity so the anonymous click listeners can pass it to LoadingDialogUtils.
     */
    Context context = this;
    private CardView conditionCard;
    private RelativeLayout addConditionLayout;
    private TextView conditionTitle;
    private ImageView addConditionButton;
    private ImageView conditionArrow;
    private View conditionLine;
    private TextView conditionTip;
    private SwipeMenuRecyclerView conditionList;
    private CardView actionCard;
    private RelativeLayout addActionLayout;
    private ImageView addActionButton;
    private View actionLine;
    private TextView actionTip;
    private SwipeMenuRecyclerView actionList;
    private RelativeLayout sceneNameLayout;
    private TextView sceneNameText;
    private RelativeLayout effectivePeriodLayout;
    private TextView effectiveDayText;
    private TextView effectiveTimeText;
    private TextView deleteButton;
    private RelativeLayout bottomLayout;
    private TextView saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.community_smart_experience_activity_base_smart_connect);
        initToolbar();
        initViews();
        setupTitleBar();
        // Must run before setupPageMode, because every show*Layout method dereferences these view
        // fields. setupTitleBar can run earlier because it touches only the toolbar button.
        findViews();
        setupPageMode();

        // The scene type comes from the same extra and default that setupPageMode reads, so the
        // presenter and the layout agree on the type.
        presenter.setSceneParams(
                getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("homeId"),
                getIntent().getStringExtra("room_id"),
                getIntent().getIntExtra("scenesType", SceneType.ENTER_HOUSE.getValue())
        );

        // The action list gets an adapter in every mode. initConditionList returns early in
        // MODE_ADD_EMPTY and MODE_EDIT_ACTION, which leaves carConditionAdapter null in those
        // modes.
        initActionList();

        initConditionList();

        // Runs after both list setups because it attaches item listeners only to adapters that
        // already exist.
        bindClickListeners();
        loadData();
    }

    /**
     * Both edit modes fetch the stored scene and MODE_ADD_CONDITION fetches the vehicle list; each
     * first shows the loading dialog. MODE_ADD_EMPTY loads nothing here.
     */
    private void loadData() {
        if (getPageMode() == MODE_EDIT_ACTION || getPageMode() == MODE_EDIT_CONDITION) {

            LoadingDialogUtils.show(this);
            presenter.loadSceneDetail();
        } else if (getPageMode() == MODE_ADD_CONDITION) {

            LoadingDialogUtils.show(this);
            presenter.loadVehicles();
        }
    }

    private void findViews() {
        conditionCard = (CardView) findViewById(R.id.cv_condition);
        addConditionLayout = (RelativeLayout) findViewById(R.id.add_condition_lay);
        conditionTitle = (TextView) findViewById(R.id.tv_condition);
        addConditionButton = (ImageView) findViewById(R.id.add_condition);
        conditionArrow = (ImageView) findViewById(R.id.iv_name_arrow);
        conditionLine = findViewById(R.id.condition_line);
        conditionTip = (TextView) findViewById(R.id.condition_tip);
        conditionList = (SwipeMenuRecyclerView) findViewById(R.id.condition_list);
        actionCard = (CardView) findViewById(R.id.cv_action);
        addActionLayout = (RelativeLayout) findViewById(R.id.add_action_lay);
        addActionButton = (ImageView) findViewById(R.id.add_action);
        actionLine = findViewById(R.id.action_line);
        actionTip = (TextView) findViewById(R.id.action_tip);
        actionList = (SwipeMenuRecyclerView) findViewById(R.id.action_list);
        sceneNameLayout = (RelativeLayout) findViewById(R.id.rl_scene_name);
        sceneNameText = (TextView) findViewById(R.id.tv_scene_name);
        effectivePeriodLayout = (RelativeLayout) findViewById(R.id.effective_period);
        effectiveDayText = (TextView) findViewById(R.id.tv_effective_period_day);
        effectiveTimeText = (TextView) findViewById(R.id.tv_effective_period_time);
        deleteButton = (TextView) findViewById(R.id.tv_delete);
        bottomLayout = (RelativeLayout) findViewById(R.id.ll_bottom);
        saveButton = (TextView) findViewById(R.id.tv_bottom_save);
    }

    protected abstract void initViews();

    private void setupTitleBar() {
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        // Passing null for the listener gets back the TextView, which is then given its own
        // throttled listener.
        rightSaveButton = setDisplayRightRedSave(null);
        // Taps within 1500 ms are throttled. The isEnabled check stops a save from starting while
        // setSaveEnabled(false) is in effect.
        ViewClickUtils.setThrottledClickListener(rightSaveButton, 1500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (rightSaveButton.isEnabled()) {
                    LoadingDialogUtils.show(context);
                    presenter.saveScene();
                }
            }
        });
        // Add modes hide this button and save through the bottom button, which showAddEmptyLayout
        // and showAddConditionLayout make visible.
        if (getPageMode() == MODE_ADD_EMPTY || getPageMode() == MODE_ADD_CONDITION) {
            rightSaveButton.setVisibility(View.GONE);
        } else {
            rightSaveButton.setText(getString(R.string.save));
            rightSaveButton.setTextColor(getResources().getColor(R.color.community_primary_button_bg_color));
        }
    }

    private void setupPageMode() {
        sceneType = getIntent().getIntExtra("scenesType", SceneType.ENTER_HOUSE.getValue());
        // There is no default branch, so a mode value outside the four constants leaves the title
        // and layout as the XML defines them.
        switch (getPageMode()) {
            case MODE_ADD_EMPTY:
                setTitle(R.string.community_smart_scene_add_connect);
                showAddEmptyLayout();
                break;
            case MODE_EDIT_ACTION:
                setTitle(R.string.community_smart_scene_edit_connect);
                showEditActionLayout();
                break;
            case MODE_ADD_CONDITION:
                setTitle(R.string.community_smart_scene_add_connect);
                showAddConditionLayout();
                break;
            case MODE_EDIT_CONDITION:
                setTitle(R.string.community_smart_scene_edit_connect);
                showEditConditionLayout();
                break;
        }
    }

    /**
     * Defaults to MODE_ADD_EMPTY for subclasses to override. It is read many times during onCreate
     * and in callbacks, so it must return the same value for the whole life of the screen.
     */
    protected int getPageMode() {
        return MODE_ADD_EMPTY;
    }

    protected void bindClickListeners() {
        sceneNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Opens a name dialog prefilled with the current scene name. The returned dialog
                // view is searched for et_content to get its EditText.
                final EditText et = (EditText) FamilyDialogUtils.showInputNotEmptyDialog(BaseSmartConnectActivity.this,
                        getString(R.string.community_smart_scene_please_enter_name), "",
                        getString(R.string.community_smart_scene_please_enter_name), sceneNameText.getText().toString(),
                        new FamilyDialogUtils.SaveListener() {
                            @Override
                            public boolean onConfirm(String text) {
                                // Whitespace-only input shows a notice and returns false. Other
                                // input is passed to setSceneName untrimmed, and getSceneName
                                // trims it later.
                                if (TextUtils.isEmpty(text.trim())) {
                                    FamilyDialogUtils.showConfirmAndCancelDialog(BaseSmartConnectActivity.this,
                                            getString(R.string.scene_name_not_empty), "",
                                            new FamilyDialogUtils.ConfirmListener() {
                                                @Override
                                                public void onConfirmClick() {

                                                }
                                            });
                                    return false;
                                } else {
                                    setSceneName(text);
                                    return true;
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).findViewById(R.id.et_content);
                et.setMinEms(31);
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Caps the name at 30 characters. For example, pasting 35 characters keeps
                        // the first 30 and moves the cursor to the end. The setText call fires
                        // this watcher again with exactly 30 characters, which does not exceed the
                        // limit, so the recursion stops.
                        if (s.toString().length() > 30) {
                            showToast(R.string.community_smart_scene_name_30);
                            et.setText(s.subSequence(0, 30));
                            et.setSelection(30);
                        }
                    }
                });
            }
        });

        ViewClickUtils.setClickListener(deleteButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Deletion runs only after the user confirms; cancelling does nothing.
                FamilyDialogUtils.showConfirmAndCancelDialog(BaseSmartConnectActivity.this, "",
                        getString(R.string.community_smart_scene_connect_delete),
                        new FamilyDialogUtils.ConfirmAndCancelListener() {
                            @Override
                            public void onConfirmClick() {
                                LoadingDialogUtils.show(context);
                                presenter.deleteScene();
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
            }
        });

        // The add icon, the empty-list tip and any condition row all open the same car picker.
        ViewClickUtils.setClickListener(addConditionButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openCarPicker();
            }
        });

        ViewClickUtils.setClickListener(conditionTip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openCarPicker();
            }
        });
        // This adapter is null in the modes without a condition list, so no item listener is set
        // there.
        if (carConditionAdapter != null) {
            carConditionAdapter.setOnItemClickListener(new CarConditionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    openCarPicker();
                }
            });
        }
        ViewClickUtils.setClickListener(addActionButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openActionPicker();
            }
        });
        ViewClickUtils.setClickListener(actionTip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openActionPicker();
            }
        });
        if (smartActionAdapter != null) {
            smartActionAdapter.setOnItemClickListener(new SmartActionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    openActionPicker();
                }
            });
        }
        // The bottom save button follows the same throttle and enabled check as the title bar
        // button.
        ViewClickUtils.setThrottledClickListener(saveButton, 1500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (saveButton.isEnabled()) {
                    LoadingDialogUtils.show(context);
                    presenter.saveScene();
                }
            }
        });
        ViewClickUtils.setClickListener(effectivePeriodLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openEffectiveTimePicker();
            }
        });
    }

    private void openEffectiveTimePicker() {
        SmartEffectiveTimeActivity.Companion.start(this, presenter.getEffectiveTime());
    }

    private void openActionPicker() {
        // The raw ArrayList cast needs the presenter's list to be an ArrayList at runtime;
        // otherwise the cast throws ClassCastException. The same holds for getSubjects in
        // openCarPicker.
        OneClickExcuteActivity.Companion.start(this, (ArrayList) presenter.getSceneActions());
    }

    private void openCarPicker() {
        // The picker receives the project id from this screen's intent together with the currently
        // selected subjects.
        SmartSelectCarActivity.Companion.start(this, getIntent().getStringExtra("project_id"),
                (ArrayList) presenter.getSubjects());
    }

    /**
     * Editing an action-only scene offers no way to add conditions but shows delete and the action
     * list.
     */
    private void showEditActionLayout() {
        addConditionButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.VISIBLE);
        conditionTip.setVisibility(View.GONE);
        actionTip.setVisibility(View.GONE);
        actionList.setVisibility(View.VISIBLE);
        conditionArrow.setVisibility(View.VISIBLE);
    }

    /**
     * The bottom save button starts disabled and dimmed to 0.2 alpha until the presenter calls
     * setSaveEnabled(true).
     */
    private void showAddEmptyLayout() {
        addConditionButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        saveButton.setEnabled(false);
        saveButton.setAlpha(0.2f);
        conditionTip.setVisibility(View.GONE);
    }

    @Override
    protected String getPageName() {
        return "BaseSmartConnectActivity";
    }

    /**
     * The condition tip is hidden, but its text is still set so it reads correctly if
     * showCarConditions reveals it for an empty list.
     */
    private void showEditConditionLayout() {
        addConditionButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        conditionTip.setVisibility(View.GONE);
        actionTip.setVisibility(View.GONE);
        actionLine.setVisibility(View.VISIBLE);
        conditionLine.setVisibility(View.VISIBLE);
        actionList.setVisibility(View.VISIBLE);
        conditionList.setVisibility(View.VISIBLE);
        conditionArrow.setVisibility(View.VISIBLE);
        conditionTip.setText(getString(R.string.community_smart_scene_choose_cars));
        if (sceneType == SceneType.CAR_ENTER.getValue()) {
            conditionTitle.setText(getString(R.string.community_smart_scene_car_enter_condition));
        } else {
            conditionTitle.setText(getString(R.string.community_smart_scene_car_leave_condition));
        }
    }

    private void showAddConditionLayout() {
        addConditionButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        saveButton.setEnabled(false);
        saveButton.setAlpha(0.2f);
        conditionTip.setVisibility(View.VISIBLE);
        conditionTip.setText(getString(R.string.community_smart_scene_choose_cars));
        if (sceneType == SceneType.CAR_ENTER.getValue()) {
            conditionTitle.setText(getString(R.string.community_smart_scene_car_enter_condition));
        } else {
            conditionTitle.setText(getString(R.string.community_smart_scene_car_leave_condition));
        }
    }

    private void initConditionList() {
        // Only the two condition modes get a condition list adapter.
        if (getPageMode() == MODE_ADD_EMPTY || getPageMode() == MODE_EDIT_ACTION) {
            return;
        }
        carConditionAdapter = new CarConditionAdapter(this);
        conditionList.setAdapter(carConditionAdapter);
        conditionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        conditionList.addItemDecoration(new SpacingItemDecoration3(0, 0, false));
    }

    private void initActionList() {
        smartActionAdapter = new SmartActionAdapter(this);
        actionList.setAdapter(smartActionAdapter);
        actionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        actionList.addItemDecoration(new SpacingItemDecoration3(0, 0, false));
    }

    @Override
    public void setSceneName(String name) {

        sceneNameText.setText(name);
        conditionArrow.setVisibility(View.VISIBLE);
        presenter.refreshSaveState();
    }

    @Override
    public void showCarConditions(List<CommunitySceneSubjectsBean> subjectsBeans, boolean editMode) {

        // Ignored for null input and in modes without a condition list. That guard also keeps the
        // null carConditionAdapter from being used.
        if (subjectsBeans == null || (getPageMode() != MODE_ADD_CONDITION && getPageMode() != MODE_EDIT_CONDITION)) {
            return;
        }
        // In edit mode a non-empty list replaces the adapter data, and an empty list shows the tip
        // instead. Otherwise only a list of exactly one subject changes anything: the tip, add
        // button, line and list are hidden, and the data is not passed to the adapter.
        if (editMode) {
            if (subjectsBeans.size() > 0) {
                conditionTip.setVisibility(View.GONE);
                conditionLine.setVisibility(View.VISIBLE);
                conditionList.setVisibility(View.VISIBLE);
                carConditionAdapter.setData(subjectsBeans);
            } else {
                conditionTip.setVisibility(View.VISIBLE);
                conditionLine.setVisibility(View.GONE);
                conditionList.setVisibility(View.GONE);
            }
        } else {
            if (subjectsBeans.size() == 1) {//There is a car
                conditionTip.setVisibility(View.GONE);
                addConditionButton.setVisibility(View.GONE);
                conditionLine.setVisibility(View.GONE);
                conditionList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSceneActions(List<SmartExperienceSceneBean> smartExperienceSceneBeans) {

        // A null list is ignored. A non-empty list shows the action list and may generate a name
        // from its first action. The adapter receives the list even when it is empty.
        if (smartExperienceSceneBeans != null) {
            if (smartExperienceSceneBeans.size() > 0) {

                actionTip.setVisibility(View.GONE);
                actionLine.setVisibility(View.VISIBLE);
                actionList.setVisibility(View.VISIBLE);
                // A name is generated only while the current name is blank, so a name the user
                // typed is kept. The prefix is the car-enter or car-leave title in
                // MODE_ADD_CONDITION and the door title in MODE_ADD_EMPTY; edit modes never
                // generate one.
                if (TextUtils.isEmpty(getSceneName())) {

                    if (getPageMode() == MODE_ADD_CONDITION) {
                        if (sceneType == SceneType.CAR_ENTER.getValue()) {
                            setSceneName(SceneNameFormatter.buildSceneDescription(this,
                                    getString(R.string.community_smart_scene_car_enter_condition),
                                    smartExperienceSceneBeans.get(0)));

                        } else {
                            setSceneName(SceneNameFormatter.buildSceneDescription(this,
                                    getString(R.string.community_smart_scene_car_leave_condition),
                                    smartExperienceSceneBeans.get(0)));

                        }
                    } else if (getPageMode() == MODE_ADD_EMPTY) {
                        setSceneName(SceneNameFormatter.buildSceneDescription(this,
                                getString(R.string.community_smart_scene_door_condition),
                                smartExperienceSceneBeans.get(0)));
                    }
                }
            } else {
                actionTip.setVisibility(View.VISIBLE);
                actionLine.setVisibility(View.GONE);
                actionList.setVisibility(View.GONE);
            }
            smartActionAdapter.setData(smartExperienceSceneBeans);
        }
    }

    @Override
    public void showEffectiveTime(EffectiveTimeBean effectiveTimeBean) {

        if (effectiveTimeBean != null) {
            // getLoops must not be null, because a switch on a null String throws
            // NullPointerException. "0111110" maps to weekday and "1000001" to weekend, so the
            // first and last flags are the weekend days. Both all-ones and all-zeros read as every
            // day, and any other pattern is turned into text by getRepeatText.
            String loop = effectiveTimeBean.getLoops();
            // one flag per day of the week
            switch (loop) {
                case "1111111":
                    effectiveDayText.setText(R.string.everyday);
                    break;
                case "0111110":
                    effectiveDayText.setText(R.string.weekday);
                    break;
                case "1000001":
                    effectiveDayText.setText(R.string.weekend);
                    break;
                case "0000000":
                    effectiveDayText.setText(R.string.everyday);
                    break;
                default:
                    effectiveDayText.setText(StatusBarUtils.getRepeatText(this, loop));
                    break;
            }
            // condType 1 shows a start-end window and any other value shows the all-day text. The
            // 24-hour branch formats both times and joins them with "-". The other branch joins
            // the raw strings with "—" and a space. Both append formatTimeRange's suffix.
            if (effectiveTimeBean.getCondType() == 1) {
                if (StatusBarUtils.is24Hour(getApplicationContext())) {
                    effectiveTimeText.setText(TimeTextUtils.formatTime(effectiveTimeBean.getStart()) + "-" +
                            TimeTextUtils.formatTime(effectiveTimeBean.getEnd()) +
                            TimeTextUtils.formatTimeRange(this,
                                    effectiveTimeBean.getStart(),
                                    effectiveTimeBean.getEnd()));
                } else {
                    effectiveTimeText.setText(effectiveTimeBean.getStart() + "—" + effectiveTimeBean.getEnd() + " " +
                            TimeTextUtils.formatTimeRange(this,
                                    effectiveTimeBean.getStart(),
                                    effectiveTimeBean.getEnd()));
                }
            } else {
                effectiveTimeText.setText(getString(R.string.community_smart_scene_repeat_model_all_day));
            }
        }
    }

    @Override
    public String getSceneName() {
        // Returns the trimmed text, or "" when the view holds only whitespace.
        return TextUtils.isEmpty(sceneNameText.getText().toString().trim()) ? "" :
                sceneNameText.getText().toString().trim();
    }

    @Override
    public void showToast(int text) {
        super.showToast(text);
    }

    @Override
    public void onSaveFinished() {
        // Reports RESULT_OK to the caller and dismisses the loading dialog before closing through
        // ActivityNavigator.
        setResult(RESULT_OK);
        LoadingDialogUtils.dismiss();
        ActivityNavigator.finishActivity(this, 4);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED and closes the screen the same way a finished save
        // does.
        setResult(RESULT_CANCELED);
        ActivityNavigator.finishActivity(this, 4);
    }

    @Override
    public void setSaveEnabled(boolean enable) {
        if (enable) {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1f);
            rightSaveButton.setEnabled(true);
            rightSaveButton.setTextColor(getResources().getColor(R.color.community_primary_button_bg_color));
        } else {
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.2f);
            rightSaveButton.setEnabled(false);
            rightSaveButton.setTextColor(getResources().getColor(R.color.community_primary_button_bg_color_un));
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and then nulled, after which this screen must not call it.
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }

}
