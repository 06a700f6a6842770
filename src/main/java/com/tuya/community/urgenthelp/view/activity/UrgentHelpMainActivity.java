/*
 * Runs the main urgent-help screen. It shows a swipe list of help records and offers entry points
 * to settings and to the help service, all driven by `UrgentHelpMainViewModel` through data
 * binding and LiveData observers. `onCreate` binds the layout, gets the view model, loads the
 * launch intent into it, then sets up the toolbar, the list and the observers, and registers for
 * SDK events. `onDestroy` unregisters. A shake-setting event updates the view model, and a
 * send-result event reloads the records. Tapping a record opens a map-app chooser or the dialer. A
 * config with no contacts shows a guide dialog that leads to settings.
 */
package com.tuya.community.urgenthelp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpSendResultBean;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.adapter.MainHelpRecordAdapter;
import com.tuya.community.urgenthelp.view.event.IUrgentHlpSendMsgEvent;
import com.tuya.community.urgenthelp.view.event.UrgentHelpConfigChangedEvent;
import com.tuya.community.urgenthelp.view.widget.FirstGuideDialog;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.BaseActivity;
import unnamed.LoadingDialogUtils;
import unnamed.ViewClickUtils;
import unnamed.DensityUtils;
import unnamed.ToastUtils;
import unnamed.SpacingItemDecoration;
import unnamed.UrgentHelpMainViewModel;
import unnamed.ShakeableChangedEvent;
import unnamed.UrgentHelpPage;
import unnamed.UrgentHelpRecord2;
import unnamed.SwipeListBinding;
import unnamed.MapNavigationUtils;
import androidx.databinding.DataBindingUtil;

public class UrgentHelpMainActivity extends BaseActivity implements IUrgentHlpSendMsgEvent, UrgentHelpConfigChangedEvent {

    private UrgentHelpMainViewModel viewModel;
    private SwipeListBinding binding;
    private MainHelpRecordAdapter recordAdapter;
    /**
     * Holds this activity. It is used for dialogs and toasts and is cast back to `Activity` where
     * settings or navigation need one.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // The lifecycle owner lets LiveData bound in the layout refresh views automatically.
        binding = (SwipeListBinding) DataBindingUtil.setContentView(this, R.layout.community_urgent_help_main_activity);
        binding.setLifecycleOwner(this);

        // The view model is scoped to this activity, so it survives configuration changes. The
        // Android factory supplies the `Application` to its constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(UrgentHelpMainViewModel.class);
        binding.setViewModel(viewModel);

        // Intent data is loaded before content setup and observers run, so the view model already
        // holds it when they query it.
        viewModel.loadFromIntent(getIntent());

        setupToolbar();
        initContent();
        observeViewModel();


        // Registration lets the `onEvent` overloads receive bus events. `onDestroy` undoes it.
        TuyaSdk.getEventBus().register(this);
    }

    private void setupToolbar() {
        initToolbar();
        // The toolbar and the status bar share the same theme color. The status bar call is
        // guarded because `setStatusBarColor` exists only from API 21.
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.ty_theme_color_b1));
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(getResources().getColor(R.color.ty_theme_color_b1));
        }
        setTitle(getResources().getString(R.string.ty_community_urgent_help_main_title));
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        setDisplayRightIconFirst(R.drawable.community_urgent_help_setting_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                viewModel.openSettings(UrgentHelpMainActivity.this);

            }
        });
    }

    private void initContent() {
        // records
        viewModel.getRecords();
        viewModel.getConfig();
        recordAdapter = new MainHelpRecordAdapter(this);
        binding.swipeMenuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 12dp of spacing separates the records.
        binding.swipeMenuList.addItemDecoration(new SpacingItemDecoration(UrgentHelpRecord2.dpToPx(12), 0, false));
        binding.swipeMenuList.setHasFixedSize(true);

        // The width -1 is `MATCH_PARENT`. The footer adds 80dp of blank space after the last
        // record.
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dp2px(this, 80)));
        binding.swipeMenuList.addFooterView(view);

        binding.swipeMenuList.setAdapter(recordAdapter);

        // The actions area opens the help service, while the name text opens settings, as the
        // toolbar icon does.
        ViewClickUtils.setOnClickListener(binding.actionsLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                viewModel.openHelpService(UrgentHelpMainActivity.this);
            }
        });

        ViewClickUtils.setOnClickListener(binding.nameText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                viewModel.openSettings((Activity) UrgentHelpMainActivity.this.context);
            }
        });
    }

    private void observeViewModel() {
        // The loading flag toggles the shared loading dialog, showing it on true and dismissing it
        // on false.
        viewModel.getLoading().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleLoading((Boolean) o);
            }

            private void handleLoading(Boolean loading) {
                if (loading) {
                    LoadingDialogUtils.showLoading(context);
                } else {
                    LoadingDialogUtils.dismissLoading();
                }
            }
        });

        viewModel.config.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleConfig((UrgentHelpConfig) o);
            }

            // The guide appears only when the contact list exists and is empty; a null list shows
            // nothing. It is non-cancelable, so the user leaves it through its settings button. It
            // reappears on every config emission that still has no contacts.
            private void handleConfig(UrgentHelpConfig config) {
                if (viewModel.getConfig().getValue().getContactList() != null && viewModel.getConfig().getValue().getContactList().size() == 0) {
                    FirstGuideDialog dialog = new FirstGuideDialog(context);
                    dialog.setCancelable(false);
                    dialog.show();

                    dialog.setOnClickSettingListener(new FirstGuideDialog.OnClickSettingListenter() {
                        @Override
                        public void onClickSetting() {
                            viewModel.openSettings((Activity) context);
                        }
                    });
                }
            }
        });

        viewModel.errorMessage.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showError((String) o);
            }

            private void showError(String msg) {
                ToastUtils.showToast(context, msg);
            }
        });

        viewModel.getRecords().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleRecords((UrgentHelpPage) o);
            }

            // Each emission replaces the adapter's records and reattaches the click listener.
            private void handleRecords(UrgentHelpPage result) {
                recordAdapter.setRecords(result.getItems());
                recordAdapter.setListener(new MainHelpRecordAdapter.onItemClickListenter() {
                    @Override
                    public void onItemClick(int position, String lantitude, String longitude, String address) {
                        showMapChooser(lantitude, longitude, address);
                    }

                    @Override
                    public void onCallPhone(String phone) {
                        // `ACTION_DIAL` opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Lists the installed map apps in a bottom sheet. The chosen index maps back into the same
     * array to pick the app. If no map app is installed, a toast is shown instead.
     */
    private void showMapChooser(String lantitude, String longitude, String address) {
        final String[] maps = MapNavigationUtils.getInstalledMapNames(this);
        if (maps.length > 0) {
            FamilyDialogUtils.showBottomChooseDialog(context, "", "", maps, new FamilyDialogUtils.SingleChooseListener() {
                @Override
                public void onChoose(int index) {
                    MapNavigationUtils.openNavigation(((Activity) context), maps[index], lantitude, longitude, address);
                }

                @Override
                public void onCancelClick() {

                }
            });
        } else {
            ToastUtils.showToast(UrgentHelpMainActivity.this.context, getResources().getString(R.string.ty_community_urgent_help_no_map));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(ShakeableChangedEvent evt) {
        // Null events are ignored. Otherwise the new shake flag is pushed into the view model.
        if (evt != null) {
            viewModel.shakeable.update(evt.shakeable);
        }
    }

    @Override
    public void onEvent(UrgentHelpSendResultBean resultBean) {
        // Any non-null send result triggers a fresh record load, so a newly sent help request
        // appears in the list.
        if (resultBean != null) {
            viewModel.loadRecords();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extrasBundle = intent.getExtras();
        // Only an intent carrying `project_id` reloads the view model and records. Any other
        // intent leaves the current state untouched.
        if (intent.hasExtra("project_id")) {
            String roomId = intent.getStringExtra("room_id");

            viewModel.loadFromIntent(intent);
            viewModel.loadRecords();
        }
    }

    @Override
    public String getPageName() {
        return "UrgentHelpActivity";
    }
}
