package com.community.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.home.CommunityHomeTabGetter;
import com.tuya.smart.community.interaction.CommunityNeighborTabGetter;
import com.tuya.smart.community.service.view.CommServiceTabGetter;
import com.tuya.smart.community.smarting.SmartingTabGetter;
import com.tuya.smart.personal.PersonalTabGetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseRouteHandler;

/** The launcher screen: hosts the main tabs that the tab getters give, one fragment each. */
public class MainActivity extends AppCompatActivity {

    private final List<BaseTabWidget> tabs = Arrays.<BaseTabWidget>asList(new CommunityHomeTabGetter(),
            new CommServiceTabGetter(), new SmartingTabGetter(), new CommunityNeighborTabGetter(),
            new PersonalTabGetter());
    /** The tabs' names, in the order of tabs: the "home" route's "tab" extra picks a tab by its name. */
    private final List<String> tabNames = Arrays.asList("ty_comm_home", "ty_comm_service", "ty_smarting", "ty_comm_neighbor",
            "ty_comm_mine");
    private final List<Fragment> fragments = new ArrayList<>();
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // the tabs come in after this screen has started, once the resident is signed in
        Handler main = new Handler(Looper.getMainLooper());
        ((CommunityApplication) getApplication()).whenSignedIn(() -> main.post(() -> {
            if (!isDestroyed()) {
                showTabs();
            }
        }));
    }

    /** Makes every tab's fragment at once (a tab's page answers routes while it lives), the named tab shown. */
    private void showTabs() {
        LinearLayout bar = findViewById(R.id.main_tab_bar);
        current = Math.max(0, tabNames.indexOf(getIntent().getStringExtra("tab")));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            View tabView = tabs.get(i).getTabView(this);
            tabView.setOnClickListener(v -> select(index));
            bar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabNames.get(i));
            if (fragment == null) {
                fragment = tabs.get(i).getFragment();
                transaction.add(R.id.main_content, fragment, tabNames.get(i));
            }
            fragments.add(fragment);
            if (i != current) {
                transaction.hide(fragments.get(i));
            } else {
                transaction.show(fragments.get(i));
            }
        }
        transaction.commitNow();
        tabs.get(current).onTabSelected();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int index = tabNames.indexOf(intent.getStringExtra("tab"));
        if (index >= 0 && !fragments.isEmpty()) {
            select(index);
        }
    }

    /** Shows tab {@code index}, hiding the one shown before (each tab's fragment is kept while this screen lives). */
    void select(int index) {
        if (index == current) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(fragments.get(current)).show(fragments.get(index))
                .commitNow();
        tabs.get(current).onTabUnselected();
        current = index;
        tabs.get(index).onTabSelected();
    }

    /** The "home" route: brings this screen back to the front, on the tab its "tab" extra names. */
    public static class HomeRoute extends BaseRouteHandler {
        @Override
        public void route(Context context, String uri, Bundle bundle, int requestCode) {
            Intent intent = new Intent(context, MainActivity.class).putExtras(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }
}
