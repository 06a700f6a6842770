/*
 * Hosts a tabbed community interaction screen: onCreate builds the toolbar and buttons first, then
 * reads project and room ids from the intent and builds four tab fragments with them. The toolbar
 * text button and the floating post button open other activities, passing the same ids as read at
 * click time. Page selections from swipes are forwarded to the tab strip so the selected tab
 * follows the pager.
 */
package com.tuya.smart.community.interaction.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.fragment.InteractionMainFragment;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ActivityNavigator;
import unnamed.FragmentPageAdapter;
import unnamed.ViewClickUtils;

public class InteractionMainActivity extends BaseActivity {

    private ScrollViewPager viewPager;
    private PagerTab pagerTab;
    FragmentPageAdapter pagerAdapter;
    private TextView rightTextView;

    /**
     * These empty defaults are replaced in readIntentExtras; getStringExtra returns null when an
     * extra is missing, so both can become null.
     */
    String projectId = "";
    String roomId = "";

    /**
     * Filled once per onCreate by setupViewPager, one fragment per tab title, then handed to the
     * adapter.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getPageName() {
        return "InteractionMainActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_interaction_activity_main);
        // initViews must run first so viewPager and pagerTab are found before setupViewPager,
        // reached through readIntentExtras, uses them.
        initViews();
        readIntentExtras();
    }

    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        setTitle(getString(R.string.ty_community_neighbor_main));
        // The listener reads projectId and roomId only when clicked, so it sees the intent values
        // even though it is created before readIntentExtras runs.
        rightTextView = setDisplayRightBlackText(new View.OnClickListener() {//我的互动
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                Bundle bundle = new Bundle();
                bundle.putInt("is_query_all_interaction",0);//我的互动查询全部互动：否
                bundle.putString("project_id", projectId);
                bundle.putString("room_id", roomId);
                Intent intent = new Intent(InteractionMainActivity.this, MyInteractionActivity.class);
                intent.putExtras(bundle);
                ActivityNavigator.startActivity(InteractionMainActivity.this, intent, 0, false);
            }
        });
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                onBackPressed();
            }
        });
        rightTextView.setText(R.string.ty_community_neighbor_my_public);
        rightTextView.setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        viewPager = (ScrollViewPager) findViewById(R.id.swipe_target);
        pagerTab = (PagerTab) findViewById(R.id.toolbar_pb_device);

        ViewClickUtils.setClickListener(findViewById(R.id.cv_post), new View.OnClickListener() {//悬浮按钮发布
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                Intent intent = new Intent(InteractionMainActivity.this, AddPostActivity.class);
                intent.putExtra("project_id", projectId);
                intent.putExtra("room_id", roomId);
                // Started for a result under request code 202.
                ActivityNavigator.startActivityForResult(InteractionMainActivity.this, intent, 202, 0, false);
            }
        });
    }

    private void readIntentExtras() {
        projectId = getIntent().getStringExtra("project_id");
        roomId = getIntent().getStringExtra("room_id");
        // Called only after both ids are read, because each fragment receives them when it is
        // created.
        setupViewPager();
    }

    private void setupViewPager() {
        // With four pages, a limit of 3 keeps every other page in range of whichever page is
        // selected, so all four fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selection is forwarded; scroll offsets and scroll state changes are
                // ignored.
                pagerTab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.ty_community_neighbor_type_all));
        list.add(getResources().getString(R.string.ty_community_neighbor_type_1));
        list.add(getResources().getString(R.string.ty_community_neighbor_type_2));
        list.add(getResources().getString(R.string.ty_community_neighbor_type_3));
        // Tab index i, from 0 to 3, becomes the fragment's first argument, pairing each fragment
        // with the title at the same position; the last argument is 1, where MyInteractionActivity
        // passes 0.
        for (int i = 0; i < list.size(); i++) {
            fragments.add(InteractionMainFragment.newInstance(i, projectId, roomId, 1));//小区互动各个tab页面
        }
        pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setTitles(list);
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);
    }
}
