/*
 * Shows a community's visitor records on two swipeable pages, one list fragment for each record
 * status, 0 and 1. onCreate builds a VisitorRecordPresenter, sets up the pager and its fragments,
 * then asks the presenter for the first page of both statuses, using the community and room IDs
 * from the launching intent. The presenter reports back through the IVisitorRecordView methods
 * here. Those forward each result to the fragment whose index equals the status. Every fragment
 * holds the same presenter, so its own refresh and load-more requests go through that presenter
 * too.
 */
package com.tuya.community.visitor.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.VisitorRecord;
import com.tuya.community.visitor.view.IVisitorRecordView;
import com.tuya.community.visitor.view.fragment.VisitorRecordListFragment;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.VisitorRecordPresenter;

public class VisitorRecordActivity extends BaseActivity implements IVisitorRecordView{

    /**
     * Pager adapter with a fixed count of two. getItem indexes into the list given by
     * setFragments, so that list must hold at least two entries before the adapter is set on the
     * pager.
     */
    class VisitorPagerAdapter extends BaseFragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();

        public VisitorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the not-visited title, and any other position gets the visited one.
            return position == 0 ? getString(R.string.ty_community_visitor_not_visit) : getString(R.string.ty_community_visitor_had_visited);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Page fragments indexed by status: entry 0 lists status 0 records and entry 1 lists status 1.
     * The adapter and the showRecords and setHasMore routing all read this same list.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ScrollViewPager viewPager;
    private PagerTab pagerTab;
    private VisitorPagerAdapter adapter;
    private VisitorRecordPresenter presenter;
    /**
     * Index of the selected page, kept current by the page-change listener.
     */
    private int currentPosition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_visitor_activity_record);
        initToolbar();
        // The presenter must exist before initViews, because createFragment and the
        // restored-fragment loop hand it to each page fragment.
        presenter = new VisitorRecordPresenter(this);
        presenter.attachView(this);
        initViews();
        // Loading runs after initViews so that the fragments list is filled when results come
        // back. A fragment whose view is not built yet queues the result itself.
        loadRecords();
    }

    private void loadRecords() {
        String communityId = getIntent().getStringExtra("key_community_id");
        String roomId = getIntent().getStringExtra("key_room_id");
        presenter.setCommunityId(communityId);
        presenter.setRoomId(roomId);
        // Requests a first page for each status. false is the flag the fragments' pull-to-refresh
        // also passes, while their load-more passes true.
        presenter.loadRecords(0, false);
        presenter.loadRecords(1, false);
    }

    private void initViews() {
        setDisplayHomeAsUpEnabled();
        viewPager = findViewById(R.id.swipe_target);
        // A limit of two keeps both pages attached, so neither list view is torn down when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Keeps the tab strip's selection in step with swipes.
                pagerTab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter = new VisitorPagerAdapter(getSupportFragmentManager());
        if (fragments.size() == 0) {
            fragments.add(createFragment(0));
            fragments.add(createFragment(1));
        }
        // After recreation the fragment manager restores the old pages; use those instead.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Only fragments whose status argument is 0 or 1 replace an entry. The restored
            // fragment gets the current presenter, because a new presenter is created on each
            // onCreate. For example, a restored fragment with status 1 replaces the freshly
            // created fragments.get(1).
            if (restored instanceof VisitorRecordListFragment && restored.getArguments() != null) {
                int status = restored.getArguments().getInt("status", -1);
                if (status == 0 || status == 1) {
                    ((VisitorRecordListFragment) restored).setPresenter(presenter);
                    fragments.set(status, restored);
                }
            }
        }
        // setFragments must run before setAdapter, since the pager calls getItem as soon as it has
        // an adapter.
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        pagerTab = setPagerTabShow(viewPager);

    }

    /**
     * Builds the page for one status. The status is stored in the arguments under "status", which
     * the fragment reads in its onCreate and this activity reads when it matches restored
     * fragments.
     */
    private VisitorRecordListFragment createFragment(int status) {
        VisitorRecordListFragment fragment = new VisitorRecordListFragment();
        fragment.setPresenter(presenter);
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showRecords(int status, List<VisitorRecord> records, boolean hasMore) {
        // Results for status 1 go to fragments.get(1). A status other than 0 or 1 matches no index
        // and is dropped.
        if (fragments != null && fragments.size() >= 2) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (status == i && fragment instanceof VisitorRecordListFragment) {
                    ((VisitorRecordListFragment) fragment).showRecords(status, records, hasMore);
                }
            }
        }
    }

    @Override
    public void setHasMore(int status, boolean hasMore) {
        // Same routing as showRecords, passing only the has-more flag.
        if (fragments != null && fragments.size() >= 2) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (status == i && fragment instanceof VisitorRecordListFragment) {
                    ((VisitorRecordListFragment) fragment).setHasMore(status, hasMore);
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }
}
