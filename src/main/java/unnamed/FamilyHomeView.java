/*
 * Drives a home screen's header and tabbed pager: attachHost stores the activity and looks up the
 * family and homepage services, bindViews finds and wires the views, and setupPager builds the tab
 * adapter from the titles and fragments queued by addPage. bindViews and setupPager read host, and
 * setupPager and the show methods read the bound views, so calls must run in that order. The
 * homepage service's app-bar offset callback fades the title bar images as the bar scrolls, and
 * the family label switches to a guest greeting for guest homes.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.smarting.R;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.api.HomePageAppBarOffSetChangeListener;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.util.ArrayList;
import java.util.List;

public class FamilyHomeView {

    private PagerTab pagerTab;
    private ScrollViewPager viewPager;
    private RelativeLayout contentLayout;
    private RelativeLayout titleBarLayout;
    private View titleBgView;
    private TextView familyNameView;
    private ImageView titleBarBg;
    private View emptyView;
    private ImageView addDeviceButton;
    private ImageView messageButton;

    /**
     * Must run before bindViews, which needs the host for the status bar height. Either service
     * can come back null, and each use of them below checks for that.
     */
    public void attachHost(FragmentActivity host) {
        this.host = host;
        iconWidth = (int)host.getResources().getDimension(R.dimen.dp_45);
        iconHeight = (int)host.getResources().getDimension(R.dimen.dp_22);
        iconLayoutParams = new LayoutParams(iconWidth, iconHeight);
        familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        homepageService = (AbsHomepageService) ServiceManager.getInstance().findService(AbsHomepageService.class.getName());
    }
    private FragmentActivity host;
    private TabFragmentAdapter pagerAdapter;
    // 这些布局所使用到的数据
    private ArrayList<String> pageTitles = new ArrayList<>();
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    private List<View> pageViews = new ArrayList<>();
    private AbsFamilyService familyService;
    private AbsHomepageService homepageService;
    private PopupWindow addPopupWindow;
    private int iconWidth;
    private int iconHeight;
    private LayoutParams iconLayoutParams;

    /**
     * Appends to both lists together, so the title at index i labels the fragment at index i;
     * setupPager builds the adapter from these two lists.
     */
    public void addPage(String mTitle, Fragment fragment) {
        pageTitles.add(mTitle);
        pageFragments.add(fragment);
    }

    public void bindViews(View rootView) {
        // A null root fails fast with IllegalArgumentException rather than a NullPointerException
        // at the first lookup.
        if (rootView == null) {
            throw new IllegalArgumentException("rootView cannot be empty or null");
        }
        //集中初始化一次，调用findViewById事件
        pagerTab = rootView.findViewById(R.id.pager_tab);
        viewPager = rootView.findViewById(R.id.vp_fragment);
        contentLayout = rootView.findViewById(R.id.rl_content);
        titleBarLayout = rootView.findViewById(R.id.rl_title_bar);
        titleBgView = rootView.findViewById(R.id.view_bg);
        familyNameView = rootView.findViewById(R.id.tv_family);
        titleBarBg = rootView.findViewById(R.id.iv_title_bar_bg);
        emptyView = rootView.findViewById(R.id.rl_empty);
        // Returning true consumes every touch on the empty view, so while it is shown taps do not
        // reach the views beneath it.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        familyNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
            }
        });
        addDeviceButton = rootView.findViewById(R.id.iv_smart_home_add);
        addDeviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The add button routes straight to a target; the popup built by showAddMenu is a
                // separate path.
                RouteRequest routeRequest= new RouteRequest(host,  "smarting_add_device_scene");
                Router.open(routeRequest);
            }
        });
        messageButton = rootView.findViewById(R.id.iv_smart_home_message);
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                RouteRequest routeRequest= new RouteRequest(host, "messageCenter");
                routeRequest.putString("category", "0");
                Router.open(routeRequest);
            }
        });

        // Uses the status bar height as the title bar's top margin so the bar sits below it; the
        // cast assumes a RelativeLayout parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleBarLayout.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(host);
        titleBarLayout.setLayoutParams(params);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBgView.getLayoutParams();
        // The title background covers the 44dp bar plus the status bar strip above it.
        layoutParams.height =  AnimationUtil.dpToPx(host, 44) + StatusBarUtils.getStatusBarHeight(host);
        titleBgView.setLayoutParams(layoutParams);
        //设置不显示指示器
        pagerTab.setHasIndicator(false);
    }

    public void setupPager() {
        // The adapter, tab binding and page listener are set up only on the first call; later
        // calls just notify the existing adapter.
        if(pagerAdapter == null) {
            pagerAdapter = new TabFragmentAdapter(host.getSupportFragmentManager(),pageTitles, pageFragments);
            viewPager.setAdapter(pagerAdapter);
            pagerTab.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        // With no homepage service no offset listener is registered and the title bar keeps its
        // current look.
        if(homepageService != null) {
            homepageService.setAppBarOffsetChangeListener(new HomePageAppBarOffSetChangeListener() {
                @Override
                public void a(AppBarLayout appBarLayout, int verticalOffset) {
                    // Shifting by 255 makes the fade run over the first 255 px of collapse: an
                    // offset of 0 gives 255, a fully opaque bar image, and -255 gives 0.
                    verticalOffset = 255 + verticalOffset;
                    L.d("HOME", "offset = "+verticalOffset);
                    // Past 255 px of collapse, e.g. offset -300 giving -45, the bar image is
                    // hidden and the plain background is shown fully opaque.
                    if (verticalOffset < 0) {
                        titleBarBg.setAlpha(0f);
                        titleBgView.setVisibility(View.VISIBLE);
                        titleBgView.setAlpha(1.0f);
                    } else {
                        // Example: offset -100 gives 155, so the bar image alpha is 155/255 ≈
                        // 0.61, and since 155 is not above 180 the background shows at about 0.39.
                        titleBarBg.setAlpha((float) verticalOffset / 255);
                        // Above 180, i.e. less than 75 px of collapse, the background is hidden
                        // outright rather than drawn nearly transparent.
                        if (verticalOffset > 180) {
                            titleBgView.setVisibility(View.GONE);
                        } else {
                            titleBgView.setVisibility(View.VISIBLE);
                            titleBgView.setAlpha(1- ((float) verticalOffset / 255));
                        }
                    }
                }
            });
        }
    }

    public void showFamilyName(String familyName) {
        familyNameView.setText(host.getString(R.string.ty_community_smart_house_my_home) + " " + familyName);
        // An id of 0, which getFamilyId returns when there is no family service, skips the home
        // lookup and keeps the default label.
        if (getFamilyId() != 0) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(getFamilyId()).getHomeBean();
            if (null != homeBean && homeBean.isGuestHouse()) {
                familyNameView.setText(host.getString(R.string.ty_community_hello_guest));
            }
        }
    }

    public long getFamilyId() {
        if(familyService != null) {
            return familyService.getCurrentHomeId();
        }
        return 0;
    }

    /**
     * The pager is made INVISIBLE rather than GONE, so it keeps its layout space while the empty
     * view covers it.
     */
    public void showEmptyState() {
        titleBarBg.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
    }

    public void showContent(){
        titleBarBg.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Needs bindViews first, since the menu anchors to addDeviceButton; the popup is built once
     * and reused, and nothing is shown if the button's screen position cannot be read.
     */
    public void showAddMenu() {
        if(addPopupWindow == null) {
            addPopupWindow = createAddMenu();
        }
        addPopupWindow.setBackgroundDrawable(new ColorDrawable());
        Rect ivRect = getViewScreenRect(addDeviceButton);
        if (ivRect == null) {
            return;
        }
        int x;
        // With TOP | RIGHT gravity, x is an inset of 14dp from the right edge and y places the
        // menu 6dp below the button's bottom on screen.
        x = AnimationUtil.dpToPx(host, 14.0F);
        int y = ivRect.bottom + AnimationUtil.dpToPx(host, 6);
        addPopupWindow.showAtLocation(addDeviceButton, Gravity.TOP | Gravity.RIGHT, x, y);
    }

    private PopupWindow createAddMenu() {
        View root = host.getLayoutInflater().inflate(R.layout.smarting_home_popwindow_add_device_scene,null);
        TextView btnAddDevice = (TextView)root.findViewById(R.id.tv_add_device);
        TextView btnAddScence = (TextView)root.findViewById(R.id.tv_add_scene);
        btnAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                addDevice();
            }
        });

        btnAddScence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                addScene();
            }
        });
         return new PopupWindow(root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

    }

    /**
     * Each menu action dismisses the popup before acting; adding a device goes through the
     * homepage service and is skipped if that service is absent.
     */
    private void addDevice() {
        if (this.addPopupWindow != null) {
            this.addPopupWindow.dismiss();
        }
        if(homepageService != null) {
            homepageService.addDevice(host);
        }
    }

    private void addScene() {
        if (this.addPopupWindow != null) {
            this.addPopupWindow.dismiss();
        }
        RouteRequest routeRequest = new RouteRequest(host, "createCommunityScene");
        Router.open(routeRequest);
    }


    /**
     * Builds the view's box in screen coordinates from its on-screen top-left and current size,
     * e.g. a 40x30 view at (100, 200) yields right 140 and bottom 230. Returns null for a null
     * view or when getLocationOnScreen throws a NullPointerException.
     */
    public static Rect getViewScreenRect(View v) {
        int[] xy = new int[2];
        if (v == null) {
            return null;
        }
        try {
            v.getLocationOnScreen(xy);
        } catch (NullPointerException e) {
            return null;
        }
        Rect viewRect = new Rect();
        viewRect.left = xy[0];
        viewRect.top = xy[1];
        viewRect.right = viewRect.left + v.getWidth();
        viewRect.bottom = viewRect.top + v.getHeight();
        return viewRect;
    }
}
