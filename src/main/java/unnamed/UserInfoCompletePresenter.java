package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.login.R;
import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import com.tuya.smart.login.base.view.IUserInfoCompleteView;

import java.util.ArrayList;

/**
 * The experience page's presenter: shows the header and the features a guest can try, opens sign-up once the
 * guest agrees to the privacy terms, and opens the privacy policy and service agreement that the cloud's common
 * config gave.
 */
public class UserInfoCompletePresenter extends BasePresenter {
    private final Context context;
    private IUserInfoCompleteView view;

    public UserInfoCompletePresenter(Context context, IUserInfoCompleteView view) {
        super(context);
        this.context = context;
        this.view = view;
        view.showExperienceFeatures(features());
    }

    private ArrayList<ExperienceFeatureItemBean> features() {
        ArrayList<ExperienceFeatureItemBean> items = new ArrayList<>();
        items.add(new ExperienceFeatureItemBean(context.getString(R.string.login_experience_title),
                context.getString(R.string.login_experience_subtitle)));
        String[] titles = context.getResources().getStringArray(R.array.login_experience_feature_titles);
        String[] contents = context.getResources().getStringArray(R.array.login_experience_feature_contents);
        for (int i = 0; i < titles.length; i++) {
            items.add(new ExperienceFeatureItemBean(titles[i], i < contents.length ? contents[i] : null));
        }
        return items;
    }

    /** The guest has agreed: sign-up takes the user info. */
    public void completeUserInfo() {
        if (view != null) {
            view.navigateToRegister();
        }
    }

    public void openPrivacyPolicy() {
        openPage(PreferenceStore.getString("common_config_privacy"));
    }

    public void openServiceAgreement() {
        openPage(PreferenceStore.getString("common_config_serviceagreement"));
    }

    private void openPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            Router.openUrl(context, url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
