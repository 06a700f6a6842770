/*
 * Hosts the work order record screen, with a tab strip over a pager of five list fragments that
 * are all scoped to the project and room ids from the launch intent. onCreate sets up the layout
 * and toolbar, and initView finds the pager and tab views. Only after that does loadIntentData
 * read the ids and build the pages, because initViewPager needs those views. The inner adapter
 * serves the fragments and maps each index to a category title, and page changes are forwarded to
 * the tab strip.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.view.fragment.WorkOrderListFragment;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseFragmentPagerAdapter;

/**
 *工单主页
 *
 */
public class WorkOrderMainActivity extends unnamed.BaseActivity {

    /**
     * These start as empty strings but are replaced by whatever getStringExtra returns, which is
     * null when the extra is absent.
     */
    String projectId = "";
    String roomId = "";
     /**
      * The pager adapter receives this same list object, and getCount reads its size from this
      * field.
      */
     List<Fragment> fragments = new ArrayList<>();
     WorkOrderPagerAdapter pagerAdapter;
     private ScrollViewPager viewPager;
     private PagerTab pagerTab;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_main);
        initToolbar();
        initView();
        loadIntentData();
    }


    private void loadIntentData() {
        projectId = getIntent().getStringExtra("project_id");
        roomId = getIntent().getStringExtra("room_id");
        initViewPager();
    }


    private void initView() {
        setTitle(getResources().getString(R.string.work_order_record));
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();
        findViewById(R.id.iv_menu_left_1).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });

        viewPager = findViewById(R.id.swipe_target);
        pagerTab = findViewById(R.id.toolbar_pb);
    }

    private void initViewPager() {

        // Keeps up to three pages alive on each side of the current one. With five pages,
        // selecting index 2 keeps all of them in memory.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                pagerTab.onPageSelected(position);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });

        // The list is filled only when empty, so calling this again does not duplicate pages. The
        // indexes 0 to 4 passed to the fragments follow the same order as the titles in
        // getPageTitle.
        if (fragments.size() == 0) {
            fragments.add( WorkOrderListFragment.newInstance(0, projectId, roomId));
            fragments.add( WorkOrderListFragment.newInstance(1, projectId, roomId));
            fragments.add( WorkOrderListFragment.newInstance(2, projectId, roomId));
            fragments.add( WorkOrderListFragment.newInstance(3, projectId, roomId));
            fragments.add( WorkOrderListFragment.newInstance(4, projectId, roomId));
        }
        pagerAdapter = new WorkOrderPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);
    }

    /**
     * Fragment 适配器
     */
    class WorkOrderPagerAdapter extends BaseFragmentPagerAdapter {
         List<Fragment> fragments = new ArrayList<>();

        public WorkOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        public void setFragments(List<Fragment> fragments) {
            // Replaces the adapter's own initial list with the activity's list, so getItem and
            // getCount then read the same object.
            this.fragments = fragments;
        }

        @Override public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override public int getCount() {
            // Counts the pages from the outer activity's list rather than the inner field, and
            // returns 0 if that list is null.
            return WorkOrderMainActivity.this.fragments == null ? 0 : WorkOrderMainActivity.this.fragments.size();
        }

        @Override public CharSequence getPageTitle(int position) {
            String resultTitle;
            // Each of the five positions picks its own category string, and any position past them
            // reuses the discard string.
            switch (position){
                case 0:
                   resultTitle= getString(R.string.ty_community_work_order_category_all);
                   break;
                case 1:
                    resultTitle= getString(R.string.ty_community_work_order_category_appending);
                    break;
                case 2:
                    resultTitle= getString(R.string.ty_community_work_order_category_processing);
                    break;
                case 3:
                    resultTitle= getString(R.string.ty_community_work_order_flow_complete);
                    break;
                case 4:
                    resultTitle= getString(R.string.ty_community_work_order_category_discard);
                    break;
                default:
                    resultTitle= getString(R.string.ty_community_work_order_category_discard);
                    break;
            }
            return resultTitle;
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
