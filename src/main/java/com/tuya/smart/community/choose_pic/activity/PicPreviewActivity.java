/*
 * Full-screen image viewer that reads a list of URLs or file paths and display options from the
 * "data_bundle" intent extra. It builds one zoomable page per entry up front and shows them in a
 * ViewPager starting at the given position. The title is either a fixed string or, if enabled, an
 * "n/total" counter that updates on every page change. When deletion is allowed, a toolbar icon
 * returns the current index as the "position" result and closes the screen; the entry itself is
 * left for the caller to remove.
 */
package com.tuya.smart.community.choose_pic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.choose_pic.R;
import com.tuya.smart.community.choose_pic.util.zoomable.ZoomableDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BasePagerAdapter;
import unnamed.ZoomableTapListener;

public class PicPreviewActivity extends BaseActivity {

    private ViewPager viewPager;

    /**
     * Starts from the bundle, follows page selection and is the index returned on delete.
     */
    private int currentPosition;

    private boolean showPageNumber;

    private String title;

    /**
     * Stays null when the intent carries no bundle, giving an empty pager.
     */
    private ArrayList<String> previewList;

    private PreviewPagerAdapter pagerAdapter;

    private boolean allowDelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_pic_activity_preview);
        // Must run before setupToolbar and buildPageViews, which read allowDelete and previewList.
        readIntentData();
        setupToolbar();
        viewPager = (ViewPager) findViewById(R.id.vp_preview);

        pagerAdapter = new PreviewPagerAdapter(buildPageViews());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // A fixed title takes priority, so the counter is only written when no title was
                // given.
                if (TextUtils.isEmpty(title) && showPageNumber) {
                    setTitle((position + 1) + "/" + previewList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // For example, starting at position 2 of 5 entries sets "3/5"; an empty or null list sets
        // no title.
        if(!TextUtils.isEmpty(title)){
            setTitle(title);
        } else if(showPageNumber){
            if(previewList != null && previewList.size() > 0) {
                setTitle((currentPosition + 1) + "/" + previewList.size());
            }
        }
    }

    /**
     * Missing keys keep their defaults: position 0, no title, and both flags false.
     */
    private void readIntentData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("data_bundle");
            if (bundle != null) {
                previewList = bundle.getStringArrayList("data_preview_data");
                currentPosition = bundle.getInt("data_current_position", 0);
                title = bundle.getString("data_title");
                showPageNumber = bundle.getBoolean("data_show_page", false);
                allowDelete = bundle.getBoolean("data_allow_drop", false);
            }
        }
    }

    /**
     * Inflates every page at once. A null entry still gets a page without an image, so page
     * indices stay aligned with previewList and with the returned position.
     */
    private List<View> buildPageViews() {
        List<View> views = new ArrayList<>();
        if (getIntent() != null) {
            if (previewList != null) {
                for (String url : previewList) {
                    View v = LayoutInflater.from(this).inflate(R.layout.item_preview_pic, null, false);
                    ZoomableDraweeView previewImg = (ZoomableDraweeView) v.findViewById(R.id.iv_preview);
                    previewImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    // Lets the pager take horizontal swipes even while an image is zoomed, so
                    // paging still works.
                    previewImg.setAllowTouchInterceptionWhileZoomed(true);
                    previewImg.setIsLongpressEnabled(false);
                    previewImg.setTapListener(new ZoomableTapListener(previewImg));
                    if (url != null) {
                        Uri uri;
                        // Any entry starting with "http://" or "https://" is loaded as a URL.
                        // Everything else is treated as a local file path.
                        if(url.startsWith("http://") || url.startsWith("https://")) {
                            uri = Uri.parse(url);
                        } else {
                            uri = Uri.fromFile(new File(url));
                        }

                        if (uri != null) {
                            previewImg.setController(Fresco.newDraweeControllerBuilder()
                                    .setUri(uri)
                                    .setAutoPlayAnimations(true)
                                    .build());
                        }
                    }
                    views.add(v);
                }
            }
        }
        return views;
    }


    /**
     * Sets a black toolbar with white tint and hides the divider line under the title. On M and
     * newer, the status bar is made black and the layout extends behind it.
     */
    private void setupToolbar() {
        initToolbar();
        setToolBarColor(Color.WHITE);
        setDisplayHomeAsUpEnabled();
        getToolBar().setBackgroundColor(Color.BLACK);
        findViewById(R.id.v_title_down_line).setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (allowDelete) {
            setDisplayRightIconFirst(R.drawable.ic_choose_pic_preview_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    Intent intent = new Intent();
                    // Only the index is returned; the caller must update its own list and the
                    // preview is not rebuilt.
                    intent.putExtra("position", currentPosition);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Serves the prebuilt views: instantiateItem adds a view and returns it as its own key,
     * isViewFromObject compares identity, and destroyItem detaches the view, which can be added
     * again when the page comes back.
     */
    static class PreviewPagerAdapter extends BasePagerAdapter {
        private List<View> views;

        public PreviewPagerAdapter(final List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
