/*
 * Builds the dashboard card inside a host screen and serves as IDashBoardView for
 * DashBoardPresenter. createView inflates the layout, creates the presenter and wires the views.
 * loadDashBoard then checks the network and hands the home to the presenter, whose callbacks fill
 * in either a greeting with a set-location prompt or the weather line plus up to two dashboard
 * entries. Three static flags are shared by every instance: two track whether weather and
 * dashboard data have arrived and decide when the card is shown, and the third decides what a
 * click opens. The host must call destroyPresenter to release the presenter.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.community.dashboard.adapter.DashBoardRcyAdapter;
import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.bean.WeatherBean;
import com.tuya.smart.community.dashboard.view.IDashBoardView;
import com.tuya.smart.community.dashboard.view.R;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.statapi.StatService;
import com.tuyasmart.stencil.bean.home.HomeTipBean;

import java.util.ArrayList;

public class DashBoardView implements View.OnClickListener, IDashBoardView {
    private View rootView;
    private DashBoardPresenter presenter;
    private LinearLayout dashboardLayout;
    private RecyclerView deviceRecyclerView;
    private RelativeLayout recyclerLayout;
    private View weatherLayout;
    private TextView welcomeText;
    private TextView setLocationText;
    private SimpleDraweeView dayNightImage;
    private ArrayList<DashBoardBean> dashboardList = null;
    private DashBoardRcyAdapter adapter;
    private final Activity activity;
    /**
     * These are static, so their values outlive this view and are shared with other instances.
     * loadDashBoard resets the two load flags before each new request.
     */
    private static boolean weatherLoaded = false;
    private static boolean dashBoardLoaded = false;
    private static boolean isHomeLocationSet = false;

    public DashBoardView(Activity activity) {
          this.activity = activity;
    }

    public View createView(LayoutInflater inflater, ViewGroup vg, boolean isAttach) {
        this.rootView = inflater.inflate(R.layout.layout_dashboard_community,vg,isAttach);
        // The presenter must exist before initViews, which registers the family observer and gives
        // the adapter a click listener that calls the presenter.
        initPresenter();
        initViews();
        return rootView;
    }

    @Override
    public void updateDashboardView(ArrayList<DashBoardBean> beans) {
        if (beans == null) {
            L.e("DashBoardManager", "updateDashboardView  beans = null");
            return;
        }

        ArrayList<DashBoardBean> list  = new ArrayList<>();
        for (DashBoardBean bean : beans){
            // Entries whose value is the placeholder "--" are dropped.
            if (!bean.getValue( ).equals("--")){
                list.add(bean);
            }
        }

        // The backing list is emptied before the empty check, so a response with only placeholder
        // entries empties it and leaves the card's visibility as it was.
        dashboardList.clear();
        if (list.isEmpty()){
            return;
        }
        // Passing false shows the entry row and marks the location as set, so clicks open device
        // details.
        setContentVisible(false);
        // Only the first two remaining entries are kept. Five usable entries become the first two,
        // in response order.
        if (list.size()>2)
            list.subList(2, list.size()).clear();
        dashboardList.addAll(list);

        adapter.setData(dashboardList);

        dashBoardLoaded = true;
        L.i("DashBoardManager", "update dashboard：GET_WEATHER_OK："+ weatherLoaded + "   GET_DASHBOARD_OK："+ dashBoardLoaded);
        if (dashBoardLoaded){
            LoadingStateUtils.show(dashboardLayout);
        }else {
            LoadingStateUtils.hide(dashboardLayout);
        }
    }



    private void initPresenter(){
        this.presenter = new DashBoardPresenter(activity, this);
    }

    private void initViews(){
        dashboardLayout = (LinearLayout) rootView.findViewById(R.id.fl_dashboard);
        ViewClickUtils.setOnClickListener(dashboardLayout, this);
        // The card starts hidden. It becomes visible in showHomeTip or through the load-state
        // calls once data arrives.
        dashboardLayout.setVisibility(View.GONE);
        weatherLayout = rootView.findViewById(R.id.ll_weather);
        welcomeText = (TextView) rootView.findViewById(R.id.tv_welcome);
        setLocationText = (TextView) rootView.findViewById(R.id.tv_set_home_location);
        setLocationText.setOnClickListener(this);
        deviceRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_deviceinfo_dashboard);
        recyclerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_recycler);
        // Entries scroll horizontally, and every item tap opens device details whatever its
        // position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        deviceRecyclerView.setLayoutManager(layoutManager);
        dashboardList = new ArrayList<DashBoardBean>();
        adapter = new DashBoardRcyAdapter(activity, R.layout.dashboard_community_recycle_item);
        adapter.setOnRecyclerViewListener(new DashBoardRcyAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int pos) {
                presenter.openDeviceDetails();
            }
        });
        deviceRecyclerView.setAdapter(adapter);
        dayNightImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_day_night);

        presenter.registerFamilyObserver();
    }

    /** The weather of a place, longitude first as the presenter takes it. */
    public void loadWeather(double longitude, double latitude) {
        presenter.loadWeather(longitude, latitude);
    }

    public void destroyPresenter(){
        presenter.onDestroy();
    }

    @Override
    public void showHomeTip(HomeTipBean mHomeTipBean) {
        // Passing true hides the entry row and marks the location as unset, so a tap on the card
        // leads to location setup.
        setContentVisible(true);
        dayNightImage.setImageResource(mHomeTipBean.getImageId());
        welcomeText.setText(R.string.dashboard_welcome_home);
        setLocationText.setText(R.string.dashboard_not_have_location);
        welcomeText.setVisibility(View.GONE);
        setLocationText.setVisibility(View.VISIBLE);
        // The large 26 dip size is for the greeting. updateWeather sets it back to 14 for the
        // condition text.
        welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        Drawable drawableLeft;
        // Activity.getDrawable exists from API 21 on, and older versions go through Resources.
        if (Build.VERSION.SDK_INT >= 21) {
            drawableLeft = activity.getDrawable(R.drawable.dashboard_comm_arrow);
        } else {
            drawableLeft = activity.getResources().getDrawable(R.drawable.dashboard_comm_arrow);
        }
        setLocationText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null); // 设置图片显示于文字的右侧
        setLocationText.setVisibility(View.VISIBLE);
        dashboardLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void updateWeather(WeatherBean weatherBean) {
        if (weatherBean ==null)
            return;

        // Weather means the home has a location, so the entry row is shown and the prompt and its
        // arrow are removed.
        setContentVisible(false);
        welcomeText.setVisibility(View.VISIBLE);
        welcomeText.setText(weatherBean.getCondition());
        welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        if (Build.VERSION.SDK_INT >= 21) {
            setLocationText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setLocationText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        setLocationText.setVisibility(View.GONE);
        dayNightImage.setImageURI(weatherBean.getIconUrl());
        weatherLoaded = true;
        // The card is shown once both weather and dashboard have arrived and hidden when neither
        // has. With only one loaded, its state is left as it is.
        if (weatherLoaded && dashBoardLoaded){
            LoadingStateUtils.show(dashboardLayout);
        }else if (!weatherLoaded && !dashBoardLoaded){
            LoadingStateUtils.hide(dashboardLayout);
        }
    }

    @Override
    public void getWeatherFail() {
        // A failure clears its flag and hides the card. The null check covers calls that arrive
        // before createView has set up the views.
        weatherLoaded = false;
        if (dashboardLayout != null){
            LoadingStateUtils.hide(dashboardLayout);
        }
    }

    @Override
    public void getDashBoardFail() {
        dashBoardLoaded = false;
        if (dashboardLayout != null){
            LoadingStateUtils.hide(dashboardLayout);
        }
    }

    public void loadDashBoard(long gid, int codeType, JSONObject jsonObject) {
        // Both flags are reset so this round's results decide when the card shows.
        weatherLoaded = false;
        dashBoardLoaded = false;
        // When offline, no request is made and the card falls back to the set-location prompt with
        // the entry row hidden.
        if (!NetworkUtil.isNetworkAvailable(activity)){
            setContentVisible(true);
            if (setLocationText != null){
                setLocationText.setVisibility(View.VISIBLE);
                setLocationText.setText(R.string.dashboard_not_have_location);
                welcomeText.setVisibility(View.GONE);
            }
            return;
        }
        presenter.checkHomeInfo(gid, codeType, jsonObject);
    }

    /**
     * True hides the entry row and disables the picture, and false shows them. isHomeLocationSet
     * always ends up as the inverse of the argument.
     */
    private void setContentVisible(boolean show){
        if (show){
            ViewClickUtils.disableView(dayNightImage);
            LoadingStateUtils.hide(recyclerLayout);
            isHomeLocationSet = false;
        }else {
            ViewClickUtils.enableView(dayNightImage);
            LoadingStateUtils.show(recyclerLayout);
            isHomeLocationSet = true;
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.fl_dashboard || viewId == R.id.tv_set_home_location) {
            // With no location set, a tap on the card or the prompt opens location setup.
            // Otherwise it opens device details and records a click statistic.
            if (!isHomeLocationSet) {
                presenter.openFamilyLocationSetting(activity);
            } else {
                presenter.openDeviceDetails();
                StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
                if (statService != null) {
                    statService.event("41b7b6fc7ec6a6c4ea486f1e5af55e87");
                }
            }
        }
    }

}
