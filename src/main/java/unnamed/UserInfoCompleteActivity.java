/*
 * Screen that lists experience features and lets the user go on to registration after accepting
 * the privacy terms. onCreate sets the layout, toolbar and views, then creates the presenter. The
 * presenter reports back through the IUserInfoCompleteView methods: showExperienceFeatures,
 * navigateToRegister, showLoading and hideLoading. Tapping the complete button opens a confirm
 * dialog whose content holds privacy text with two clickable links. Only confirming calls
 * presenter.completeUserInfo. The presenter is released in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.login.R;
import com.tuya.smart.login.base.activity.RegisterActivity;
import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import com.tuya.smart.login.base.view.IUserInfoCompleteView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;

public class UserInfoCompleteActivity extends BaseActivity implements View.OnClickListener, IUserInfoCompleteView {


    private RecyclerView featureList;
    private ExperienceAdapter adapter;
    private Button confirmButton;
    /**
     * Set in onCreate before initViews, because the item decoration and the privacy text builder
     * read it.
     */
    private Context context;
    private UserInfoCompletePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_user_info_complete);
        context = this;

        initToolbar();
        setDisplayHomeAsUpEnabled();
        // Views come before the presenter, so the adapter already exists when the presenter can
        // call showExperienceFeatures.
        initViews();
        initPresenter();
    }

    private void initViews() {
        confirmButton = findViewById(R.id.btn_complete_info);
        // setStateListAnimator exists only from API 21; clearing it removes the button's pressed
        // elevation animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            confirmButton.setStateListAnimator(null);
        }
        confirmButton.setOnClickListener(this);
        // Fake bold draws the label bold through the paint without needing a bold typeface.
        confirmButton.getPaint().setFakeBoldText(true);

        featureList = findViewById(R.id.rcv_experience_features);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        featureList.setLayoutManager(linearLayoutManager);
        adapter = new ExperienceAdapter(this);
        featureList.setAdapter(adapter);
        featureList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, the last one included, gets a bottom gap of 20dp, converted to
                // pixels for the device density.
                outRect.set(0, 0, 0, ScreenUtils2.dip2px(context, 20.0F));
            }
        });
    }

    private void initPresenter() {
        // The activity is passed for both constructor arguments.
        presenter = new UserInfoCompletePresenter(this, this);
    }

    @Override
    public void showExperienceFeatures(ArrayList<ExperienceFeatureItemBean> featureItemBeans){
        adapter.setItems(featureItemBeans);
    }

    @Override
    public void navigateToRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("experience", true);
        ActivityNavigator.startActivity(this, intent, 0, false);
    }

    @Override
    public void onClick(View v) {
        // Tracking happens before the id check. The privacy link also uses this listener, so its
        // clicks are tracked but otherwise ignored, since its id is not btn_complete_info.
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.btn_complete_info){
            showConfirmDialog(new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onConfirmClick() {
                    presenter.completeUserInfo();
                }

                // Cancelling does nothing; only confirming goes on to completeUserInfo.
                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    private void showConfirmDialog(FamilyDialogUtils.ConfirmAndCancelListener confirmAndCancelListener) {

        // Inflated with no parent because the dialog, not this activity's layout, hosts the view.
        ScrollView privacyListSV = (ScrollView) LayoutInflater.from(this).inflate( R.layout.login_privacy_content, null);
        TextView privacyLink = privacyListSV.findViewById(R.id.tv_privacy_link);
        setupPrivacyText(privacyLink);
        privacyLink.setOnClickListener(this);
        String dialogTitle = getString(R.string.login_privacy_title);
        String disAgreeText = getString(R.string.ty_disagree);
        String agreeText = getString(R.string.ty_agree);
        FamilyDialogUtils.showCustomConfirmAndCancleDialog(
                this,
                dialogTitle,
                null,
                privacyListSV,
                disAgreeText,
                agreeText,
                confirmAndCancelListener
        );
    }

    public void setupPrivacyText(TextView privacyTextView) {
        SpannableStringBuilder privacyText = new SpannableStringBuilder();
        String serviceAgreementText = getString(R.string.service_agreement);
        String privacyPolicyText = getString(R.string.privacy);
        privacyText.append(serviceAgreementText + privacyPolicyText);

        // The text the builder produces reads: the privacy policy, then the "and" text padded with
        // spaces, then the service agreement. Both links are size 15 in the same colour, and each
        // opens its page through the presenter.
        PrivacyTextBuilder textBuilder = new PrivacyTextBuilder();
        textBuilder.appendClickable(context, privacyPolicyText, 15, ColorUtils.getColor(this, R.color.color_2374CC), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openPrivacyPolicy();
            }
        });

        String agreedText = getString(R.string.login_privacy_and);
        textBuilder.append(context, " " + agreedText + " ", 15, getResources().getColor(R.color.device_subtitle_font));
        textBuilder.appendClickable(context, serviceAgreementText, 15, ColorUtils.getColor(this, R.color.color_2374CC), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openServiceAgreement();
            }
        });
        // applyTo runs after every append, so the view receives the full text with both links.
        textBuilder.applyTo(privacyTextView);
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown and hidden through static calls, so hideLoading needs no
        // reference to this activity.
        LoadingDialogUtils.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if onCreate did not reach initPresenter.
        if (presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    protected String getPageName() {
        return "UserInfoCompleteActivity";
    }

    @Override
    public boolean needLogin() {
        return false;
    }
}
