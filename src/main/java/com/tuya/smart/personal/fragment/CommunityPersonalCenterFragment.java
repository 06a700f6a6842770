/*
 * Shows the community personal center page: a header with nickname, account, avatar and real-name
 * status, a settings menu list, a scan shortcut in the title bar, and a title that appears only
 * after scrolling. The PersonCenterPresenter is built in onCreate with this fragment as its view,
 * so it exists before onViewCreated wires the views and hands it to the adapters as their click
 * listener. The presenter then pushes data back through view callbacks such as setNickName,
 * updateHeadPic, setRealNameStatusText and updateViewWithAdapter, which need initViews to have run
 * first. onResume and refresh both post a refresh event and reload data.
 */
package com.tuya.smart.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate_delegate.view.IAuthenticateStatusView;
import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract;
import com.tuya.smart.statapi.StatService;
import com.tuyasmart.stencil.base.fragment.BaseFragment;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

import unnamed.AppContextProvider;
import unnamed.DisplayUtils;
import unnamed.PersonCenterPresenter;
import unnamed.QuickMenuAdapter;
import unnamed.Router;
import unnamed.SettingMenuAdapter;
import unnamed.StatusBarUtils;

public class CommunityPersonalCenterFragment extends BaseFragment implements View.OnClickListener, IAuthenticateStatusView, PersonCenterControllerContract.View {

    private RecyclerView menuRecyclerView;
    private QuickMenuAdapter menuAdapter;
    private SettingMenuAdapter settingAdapter;
    private TextView nickNameView;
    private TextView accountView;
    private SimpleDraweeView headPicView;
    private TextView realNameStatusView;
    private View userInfoView;
    private PersonCenterPresenter presenter;
    private NestedScrollView scrollView;
    private View mainContentView;

    @Override
    public void setPresenter(Object o) {
        bindPresenter((PersonCenterControllerContract.Presenter) o);
    }

    public static androidx.fragment.app.Fragment newInstance() {
        return new CommunityPersonalCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onViewCreated so initViews can pass it to the adapters and
        // the header click handler.
        presenter = new PersonCenterPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.community_personal_center_fragment, null);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be found before the presenter is asked to refresh, because its callbacks
        // write straight into those views.
        initViews(view);

        presenter.refreshUserProfile();
        presenter.d();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so data changed elsewhere shows up without recreating
        // the fragment.
        if (presenter != null) {
            presenter.postRefreshEvent();
            presenter.reloadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter's registration on the event bus in onCreate.
        presenter.onDestroy();
    }

    private void initViews(View view) {

        initToolbar(view);

        View line = view.findViewById(R.id.v_title_down_line);
        line.setVisibility(View.GONE);
        mainContentView = view.findViewById(R.id.main_content);

        mainContentView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Requests dark status bar icons to suit a light background behind the transparent content
        // area.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // On devices with a translucent status bar, the content is pushed down by the bar's height
        // so it is not drawn beneath the bar.
        if (mainContentView != null && DisplayUtils.supportsTranslucentStatusBar(getContext())) {
            mainContentView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        initScanAction();

        userInfoView = view.findViewById(R.id.v_user_info);
        userInfoView.setOnClickListener(this);

        menuRecyclerView = view.findViewById(R.id.rv_setting_menus);
        nickNameView = view.findViewById(R.id.tv_nick_name);
        accountView = view.findViewById(R.id.tv_user_account);
        realNameStatusView = view.findViewById(R.id.tv_user_real_name_status);
        headPicView = view.findViewById(R.id.iv_head_pic_url);
        scrollView = view.findViewById(R.id.nsv_persnal_center);

        // Both adapters report clicks to the presenter; menuRecyclerView displays settingAdapter.
        menuAdapter = new QuickMenuAdapter(getContext());
        menuAdapter.setClickListener(presenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        menuRecyclerView.setLayoutManager(layoutManager);

        settingAdapter = new SettingMenuAdapter(getContext());
        settingAdapter.setClickListener(presenter);
        menuRecyclerView.setAdapter(settingAdapter);

        // show the title once the page is scrolled past half the content height
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int halfHeight = mainContentView.getHeight() / 2;
                if (scrollY > halfHeight) {
                    showTitle();
                }
                if (scrollY < halfHeight) {
                    hideTitle();
                }
            }
        });

    }

    private void initScanAction() {
        // Adds a QR icon on the right of the title bar. A tap records a statistics event when
        // StatService is registered, then opens the scan route with extra_source_from set to "4".
        setTitleBarRightAction(R.drawable.personal_qrcode_grey, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);

                StatService statService = (StatService) AppContextProvider.getServiceManager().findService(StatService.class.getName());
                if (statService != null) {
                    statService.event("5f41264617d4e0abbe955c91be405b15");
                }

                Bundle bundle = new Bundle();
                bundle.putString("extra_source_from", "4");
                Router.open(Router.buildUrl(getContext(), "scan")
                        .putExtras(bundle));
            }
        });
    }

    /**
     * Gives the content a white background along with the profile title, undoing the transparent
     * look set in initViews; hideTitle reverses both.
     */
    private void showTitle() {
        if (mainContentView != null) {
            mainContentView.setBackgroundColor(getResources().getColor(R.color.white));
            setTitle(getResources().getString(R.string.ty_community_profile));
        }
    }

    private void hideTitle() {
        if (mainContentView != null) {
            //背景设置成透明
            mainContentView.setBackgroundColor(getResources().getColor(R.color.transparent));
            setTitle("");
        }
    }

    @Override
    public void setUserName(String account) {
        accountView.setText(account);
    }

    @Override
    public void setNickName(String nickName) {
        nickNameView.setText(nickName);
    }

    /**
     * Returns an empty string rather than null when no nickname is shown yet.
     */
    @Override
    public String getNickName() {
        if (!TextUtils.isEmpty(nickNameView.getText())) {
            return nickNameView.getText().toString();
        }
        return "";
    }

    @Override
    public void updateHeadPic() {
        // Falls back to the bundled default icon when the presenter has no URL, so the previous
        // image is always replaced.
        String url = presenter.getHeadPicUrl();
        if (!TextUtils.isEmpty(url)) {
            headPicView.setImageURI(url);
        } else {
            headPicView.setImageResource(R.drawable.personal_user_icon_default);
        }

    }

    @Override
    public void updateViewWithAdapter(ArrayList<MenuBean> menuBeans, ArrayList<MenuBean> settingMenuBeans) {

        settingAdapter.setMenus(settingMenuBeans);
        settingAdapter.notifyDataSetChanged();

        menuAdapter.setMenus(menuBeans);
        menuAdapter.notifyDataSetChanged();
    }


    @Override
    public void setRealNameStatusText(String text) {
        // Empty or null text is ignored, so the previous status label stays on screen.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        realNameStatusView.setText(text);
    }

    @Override
    public void setRealNameStatusBackground(int resId) {
        realNameStatusView.setBackgroundResource(resId);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // Only the user info header is registered with this listener in initViews.
        if (v.getId() == R.id.v_user_info) {
            presenter.e();
        }
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, boolean addToContainer) {
        return null;
    }

    /**
     * Lets the host trigger the same reload as onResume; it does nothing before onCreate has
     * created the presenter.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.postRefreshEvent();
            presenter.reloadData();
        }
    }

    public void bindPresenter(PersonCenterControllerContract.Presenter presenter) {

    }
}
