/*
 * Shows a community QR code and a list of scenes, driven by a CommunityQRCodeViewModel. During
 * setup it reads an optional title from the launching intent, binds the model to the data-binding
 * layout, and subscribes to two streams from the model. Each code string is drawn as a bitmap
 * through QrCodeUtil, and an error image stands in whenever the string is empty or no code has
 * arrived yet. Each scene list is pushed into a RecyclerView adapter. The refresh button asks the
 * model for a new code, and the back button closes the activity. Every view step casts the
 * inherited binding and viewModel fields, so these must hold a CommunityQRCodeBinding and a
 * CommunityQRCodeViewModel.
 */
package com.tuya.smart.community.qrcode.view.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.WriterException;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.base.utils.QrCodeUtil;
import com.tuya.smart.community.qrcode.view.R;
import com.tuya.smart.community.qrcode.view.bean.CommunityQRCodeSceneBean;
import com.tuya.smart.community.qrcode.view.viewmodel.CommunityQRCodeViewModel;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.util.List;

import unnamed.CommunityQRCodeBinding;
import unnamed.CommunityQrAdapter;
import unnamed.BundleKeys;
import unnamed.DensityUtils;
import unnamed.StatusBarUtils;
import unnamed.Tracer;

/**
 * 社区码
 */
public class CommunityQRCodeActivity extends CommunityBaseActivity {

    /**
     * Created in initViews after both observers are registered. The scene-list observer writes
     * into it, so it must be assigned before the first list is delivered.
     */
    CommunityQrAdapter adapter;
    /**
     * Title taken from the launching intent. It is null when the extra is absent, and initViews
     * then shows the ty_community_qrcode string instead, as it also does for an empty title.
     */
    private String title;

    /**
     * Gives the base activity a fixed page name. It is a literal, not derived from the class, so
     * renaming the class leaves it unchanged.
     */
    @Override
    protected String getPageName() {
        return "CommunityQRCodeActivity";
    }

    /**
     * Overrides the base class's system-bar hook, passing this activity, 0 and two false flags to
     * StatusBarUtils. The space under the status bar is reserved separately, by the
     * view_status_bar placeholder that initViews sizes.
     */
    @Override
    public void initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this, 0, false, false);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
    }

    /**
     * Supplies the layout the base class inflates. It must contain every view reached through
     * CommunityQRCodeBinding (qrCodeImage, titleText, sceneRecyclerView, backButton,
     * refreshButton) and a view with id view_status_bar, because initViews uses all of them
     * without null checks.
     */
    @Override
    protected int getLayoutId() {
        int layoutId = R.layout.activity_community_qrcode;
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        return layoutId;
    }

    /**
     * Binds the model to the layout first, so layout expressions can see it, and then reads the
     * intent and builds the views.
     */
    @Override
    protected void initPage(Bundle savedInstanceState) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        ((CommunityQRCodeBinding) binding).setViewModel((CommunityQRCodeViewModel) viewModel);
        // Must run before initViews. Until it runs the title field is null, and the default title
        // would always be shown.
        readIntentData();
        initViews();
    }

    /**
     * Copies the string extra stored under BundleKeys.title() into the title field. getStringExtra
     * returns null when the extra was not supplied.
     */
    private void readIntentData() {
        title = getIntent().getStringExtra(BundleKeys.title());
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
    }

    /**
     * Delegates to createQrViewModel so a subclass can swap the model. The returned object becomes
     * the inherited viewModel that initPage and initViews cast to CommunityQRCodeViewModel, so an
     * override returning any other type fails with ClassCastException at those casts.
     */
    @Override
    protected CommunityBaseViewModel createViewModel() {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        // The activity attachment and the observers are added only in initViews, so the model
        // returned here is not yet wired to any view.
        CommunityQRCodeViewModel model = createQrViewModel();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        return model;
    }

    /**
     * Builds the model with the Application rather than the activity. The activity reaches the
     * model only later, through the attach call at the start of initViews.
     */
    protected CommunityQRCodeViewModel createQrViewModel() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        // getApplication() returns the process-wide Application object, which outlives this
        // activity.
        return new CommunityQRCodeViewModel(getApplication());
    }

    /**
     * Attaches the model, then shows the error image and the title before any data arrives. It
     * then starts the code request, sizes the status-bar placeholder, registers both observers,
     * and sets up the list and the buttons. The observers are registered before the adapter
     * exists. LiveData delivers to an observer only while its owner is at least started, so lists
     * reach the adapter built below as long as this runs before the activity starts.
     */
    private void initViews() {
        ((CommunityQRCodeViewModel) viewModel).attach(this);
        ((CommunityQRCodeBinding) binding).qrCodeImage.setImageResource(R.drawable.ic_community_qrcode_error);
        ((CommunityQRCodeBinding) binding).titleText.setText(TextUtils.isEmpty(title) ? getString(R.string.ty_community_qrcode) : title);
        ((CommunityQRCodeViewModel) viewModel).getQrCode();

        // Only on API 23 and later is the placeholder's height set to the status bar height in
        // pixels; on older versions it keeps the height from the layout. The params are
        // LinearLayout ones, so the placeholder is expected to sit directly inside a LinearLayout,
        // and another parent type would need matching params.
        View view = findViewById(R.id.view_status_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // MATCH_PARENT keeps the placeholder full width while only its height changes.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        }


        ((CommunityQRCodeViewModel) viewModel).sceneList.observe(this, new Observer<List<CommunityQRCodeSceneBean>>() {
            // An empty list is ignored, so rows from an earlier non-empty list stay on screen
            // rather than being cleared.
            @Override
            public void onChanged(List<CommunityQRCodeSceneBean> communityQRCodeSceneBeans) {
                // size() is called without a null check, so the model is expected to post lists,
                // possibly empty, but never null.
                if (communityQRCodeSceneBeans.size() > 0) {
                    adapter.setData(communityQRCodeSceneBeans);
                }
            }
        });
        ((CommunityQRCodeViewModel) viewModel).getQrCode().observe(this, new Observer<String>() {
            // A missing code brings back the error image, so a refresh that yields no code
            // replaces any earlier QR bitmap instead of leaving a stale one visible.
            @Override
            public void onChanged(String qrCode) {
                // TextUtils.isEmpty treats both null and "" as empty, so either value takes this
                // branch.
                if (TextUtils.isEmpty(qrCode)) {
                    ((CommunityQRCodeBinding) binding).qrCodeImage.setImageResource(R.drawable.ic_community_qrcode_error);
                } else {
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.step();
                    Tracer.mark(0);
                    // Encoding runs on the main thread inside the observer callback. If encoding
                    // fails, the current image stays in place, as described at showQrCode.
                    showQrCode(qrCode);
                    Tracer.step();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.step();
                }
            }
        });

        // Rows are stacked by a vertical LinearLayoutManager, and a vertical divider decoration
        // draws one divider between neighbouring rows.
        adapter = new CommunityQrAdapter(this);
        ((CommunityQRCodeBinding) binding).sceneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with bg_community_qrcode_item_divider.
        // DividerItemDecoration uses that drawable's intrinsic height as the gap between rows.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_community_qrcode_item_divider));
        ((CommunityQRCodeBinding) binding).sceneRecyclerView.addItemDecoration(dividerItemDecoration);
        ((CommunityQRCodeBinding) binding).sceneRecyclerView.setAdapter(adapter);
        // Both buttons are registered through ClickThrottle rather than setOnClickListener, and
        // each click is reported to ViewTrackerAgent before its action runs.
        ClickThrottle.setClick(((CommunityQRCodeBinding) binding).backButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracer.step();
                Tracer.mark(0);
                ViewTrackerAgent.onClick(view);
                // Ends this activity, which is the only thing the back button does after the click
                // is reported.
                finish();
            }
        });

        // Refresh only asks the model. The activity is updated solely through the code observer
        // above, which draws the new bitmap or falls back to the error image.
        ClickThrottle.setClick(((CommunityQRCodeBinding) binding).refreshButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                // The true argument is passed straight to the model, and its meaning lies in
                // refreshQrCode.
                ViewTrackerAgent.onClick(view);
                ((CommunityQRCodeViewModel) viewModel).refreshQrCode(true);
            }
        });
    }

    /**
     * Overrides the base loading hook. True shows the loading dialog for this activity; false
     * calls dismiss without passing the activity.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            LoadingDialogUtils.show(this);
        } else {
            LoadingDialogUtils.dismiss();
        }
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
    }

    /**
     * Turns the code text into a square bitmap, 215 dp in pixels for its size,
     * and puts it in the image view.
     */
    private void showQrCode(String qrCode) {
        // The size argument is the side length in pixels. By the standard dp rule, 215 dp is 645
        // px on a display of density 3.0 and 430 px at density 2.0.
        try {
            Bitmap bitmap = QrCodeUtil.encodeQrCode(qrCode, DensityUtils.dp2px(this, 215.0F));
            ((CommunityQRCodeBinding) binding).qrCodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // A WriterException is only logged and the user sees no message. The image view keeps
            // its previous content, which is the error image if no code has been drawn yet.
            e.printStackTrace();
        }
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
    }


    // Reads the system status bar height so the placeholder view can match it
    private int getStatusBarHeight() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        // The dimen is looked up by name because status_bar_height is not a public android.R
        // constant.
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, and
        // getDimensionPixelSize then throws Resources.NotFoundException. Otherwise the value is
        // already in pixels, as the layout params it feeds require.
        return resources.getDimensionPixelSize(resourceId);
    }

}
