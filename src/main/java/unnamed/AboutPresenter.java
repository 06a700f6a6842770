/*
 * Builds the about page's four rows in a fixed order and hands them to the view in one call, then
 * acts on a tapped row by its tag alone. The hotline row dials the number it shows, and the
 * privacy and service rows open URLs read from stored preferences. A tap can only carry a tag that
 * refreshMenus set, so clicks depend on the rows it built.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.perosnal.about.model.IAboutView;
import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The about page's rows: the app's version, the consumer hotline (a tap dials it), the privacy
 * policy and the service agreement (a tap opens the page the cloud's common config gives).
 */
public class AboutPresenter extends BasePresenter {
    private final Activity activity;
    private final IAboutView view;

    public AboutPresenter(Activity activity, IAboutView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Rows show in the order they are added. The privacy and service rows pass a null subtitle, so
     * nothing shows under them.
     */
    public void refreshMenus() {
        List<MenuBean> menus = new ArrayList<>();
        menus.add(menu("currentVersion", activity.getString(R.string.about_current_version), versionName()));
        menus.add(menu("consumerHotline", activity.getString(R.string.about_consumer_hotline),
                activity.getString(R.string.consumer_hotline)));
        menus.add(menu("privacy", activity.getString(R.string.about_privacy), null));
        menus.add(menu("service", activity.getString(R.string.about_service_agreement), null));
        view.showMenus(menus);
    }

    public void onMenuClick(MenuBean menu) {
        switch (menu.getTag()) {
            case "consumerHotline":
                // The number is read back from the row's subtitle, which refreshMenus filled from
                // the consumer_hotline string. ACTION_DIAL only fills in the dialer and does not
                // place the call.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + menu.getSubTitle())));
                break;
            case "privacy":
                openPage(PreferenceStore.getString("common_config_privacy"));
                break;
            case "service":
                openPage(PreferenceStore.getString("common_config_serviceagreement"));
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null stored URL makes the tap do nothing.
     */
    private void openPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            Router.openUrl(activity, url);
        }
    }

    /**
     * If the app's own package cannot be found, the version row gets an empty subtitle instead of
     * failing. A null versionName passes through to menu as a null subtitle.
     */
    private String versionName() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static MenuBean menu(String tag, String title, String subTitle) {
        MenuBean menu = new MenuBean();
        menu.setTag(tag);
        menu.setTitle(title);
        // A null subtitle stays null instead of being wrapped.
        menu.setSubTitle(subTitle == null ? null : new SpannableString(subTitle));
        return menu;
    }
}
