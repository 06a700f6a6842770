/*
 * Drives the family picker dialog: it inflates a content view holding a list and an add-home
 * button, binds a HomeFuncListAdapter, and gives itself to a HomeFuncPresenter as the
 * IHomeFuncView. resume shows a loading indicator and asks the presenter to load data. showItems
 * refreshes the adapter, while showEmpty dismisses the loading indicator and shows the dialog,
 * reusing one HomeFuncDialog across calls. Clicking a family row acts on the row's status, logs a
 * tracking event and closes the dialog; destroy releases the presenter.
 */
package com.tuya.community.familylist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.familylist.adapter.item.IHomeFuncItem;
import com.tuya.community.familylist.view.IHomeFuncView;
import com.tuya.community.familylist.widget.PHRecyclerView;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.familylist.api.AbsFamilyListService;

import java.util.List;

import unnamed.AppContextProvider;
import unnamed.FamilyItem;
import unnamed.HomeFuncDialog;
import unnamed.HomeFuncListAdapter;
import unnamed.HomeFuncPresenter;
import unnamed.LoadingDialogUtils;
import unnamed.ServiceManager;
import unnamed.TrackUtils;
import unnamed.ViewClickUtils;

public class HomeFuncManager implements IHomeFuncView {

    private PHRecyclerView recyclerView;
    private TextView addHomeView;
    private View contentView;

    private HomeFuncListAdapter adapter;
    private AbsFamilyListService familyListService;

    private HomeFuncPresenter presenter;
    private Dialog dialog;

    private final Context context;
    private Activity activity;

    private OnFuncChooseListener chooseListener;
    private OnFuncAddHomeListener addHomeListener;

    /**
     * context is used for inflation and is also cast to Activity when an audit-failed dialog is
     * shown, so it must be an Activity for Failure rows to work.
     */
    public HomeFuncManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.familyListService = (AbsFamilyListService) ServiceManager.getInstance().getService(AbsFamilyListService.class.getName());

        initViews(context);
        initAdapter();
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.homepage_dialog_family_shift, null);
        recyclerView = contentView.findViewById(R.id.rv_func);
        addHomeView = contentView.findViewById(R.id.tv_add_home);

        // An empty implementation whose only role is to be non-null, so that the row click handler
        // acts on statuses.
        chooseListener = new OnFuncChooseListener() {
        };

        addHomeListener = new OnFuncAddHomeListener() {
            @Override
            public void onAddHomeClick() {
                // The certification service is looked up on every click; when it is not
                // registered, the click does nothing beyond tracking.
                AbsHouseCertificationService service =
                        (AbsHouseCertificationService) AppContextProvider.findService(AbsHouseCertificationService.class.getName());
                if(service != null){
                    service.release(context);
                }
            }
        };

        ViewClickUtils.setClickListener(addHomeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (addHomeListener != null) {
                    addHomeListener.onAddHomeClick();
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new HomeFuncListAdapter(context, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The adapter puts a FamilyItem in each row's tag; any other tag skips the status
                // handling but still logs the event and dismisses the dialog.
                Object object = v.getTag();
                if (chooseListener != null && object instanceof FamilyItem) {
                    FamilyItem item = (FamilyItem) object;
                    switch (item.getStatus()) {
                        case Pass:
                        case MovedOut:
                        case Pending:
                            // The loading indicator is shown only when the presenter reports that
                            // it handled the item.
                            if(shouldHandleItem(item)) {
                                LoadingDialogUtils.showLoading(context);
                            }
                            break;
                        case Failure:
                            // Failure rows open the audit-failed confirm dialog through the family
                            // list service, using this item's ids and name.
                            submitFamilyRequest(item.getFamilyId(), item.getFamilyName(), item.getHomeId());
                            break;
                        default:
                            break;
                    }
                }

                TrackUtils.event("4nkLHIXlRlUwpXPzZ8euM");

                // Every row click closes the picker, whatever the row's status or tag.
                dialog.dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The presenter gets this manager as its view, so its results come back through showItems
        // and showEmpty.
        presenter = new HomeFuncPresenter(context, this);
    }

    @Override
    public void showItems(List<IHomeFuncItem> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        LoadingDialogUtils.dismissLoading();
        // forceLayout marks the reused content view for a fresh layout pass before it is shown
        // again.
        contentView.forceLayout();
        if (dialog == null) {
            dialog = new HomeFuncDialog(context);
        }
        configureDialog(dialog, contentView);
        dialog.show();
    }

    private boolean shouldHandleItem(FamilyItem item) {
        return presenter.handleItem(item);
    }

    public void resume() {
        // The loading indicator stays up until showEmpty dismisses it.
        LoadingDialogUtils.showLoading(context);
        presenter.loadData();
    }

    private void submitFamilyRequest(String familyId, String familyName, long homeId) {
        familyListService.showAuditFailed((Activity) context, familyName, familyId, homeId);
    }

    public void destroy() {
        presenter.onDestroy();
    }

    private static void configureDialog(Dialog dialog, View contentView) {
        Window window = dialog.getWindow();

        // Pins the dialog to the top of the screen at full width and content height.
        WindowManager.LayoutParams windowlp = window.getAttributes();
        windowlp.gravity = Gravity.TOP;
        windowlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowlp);

        dialog.setCanceledOnTouchOutside(false);

        // Back presses and touches outside the dialog both cancel it, because the later true
        // setting is the one in effect.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        contentView.setBackgroundResource(R.drawable.community_familylist_add_bg);

        dialog.setContentView(contentView);
    }

    public interface OnFuncChooseListener {
    }

    public interface OnFuncAddHomeListener {

        void onAddHomeClick();

    }

}
