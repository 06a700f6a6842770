/*
 * Robolectric tests of the social-group screens and of CommunityNeighborFragment. Each screen is
 * started through its start() or an explicit intent with the block id "p1001". They cover a
 * group's member list, creating a topic or a group post with CommunityNeighborPostCreateActivity,
 * joining and leaving a group from its detail, and the detail of a deleted group. They also cover
 * the fragment's lists of group posts and topics, and the resident's own posts. Taps and waits go
 * through AppRun, while toasts, dialogs and the looper are read or driven through Robolectric's
 * shadows.
 */
package com.tuya.smart.community.interaction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.tuya.smart.community.interaction.fragment.CommunityNeighborFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.PostType;

/** Neighbours' social groups: screens that no route opens yet, started as their own start() does. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h2000dp")
public class SocialGroupTest {

    @Test
    public void theMembersListShowsTheGroupsMembersFromTheCloud() throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunitySocialMembersListActivity.start(launcher, "p1001", "sg2001");
        Activity members = AppRun.next(launcher);
        View list = members.findViewById(com.tuya.smart.community.interaction.R.id.rv_social_members);
        AppRun.waitUntil(() -> AppRun.find(list, "Sun Qi") != null);
        // The list must hold exactly these four texts in this order, so any extra text in a row or
        // any reordering fails.
        assertEquals(Arrays.asList("Li Na", "Zhao Lei", "Sun Qi", "Zhou Mei"), AppRun.texts(list));
    }

    @Test
    public void aTopicNeedsTextAndATypeAndThenIsPosted() throws Exception {
        // A life-sharing post outside any group: blank text keeps publish off, text plus a tapped
        // type turns it on, and posting closes the page.
        Activity create = openPostCreate(PostType.LIFE_SHARING, null);
        View publish = create.findViewById(com.tuya.smart.community.interaction.R.id.btn_publish);
        EditText content = create.findViewById(com.tuya.smart.community.interaction.R.id.et_neighbor_post_content);
        content.setText("   ");
        assertFalse(publish.isEnabled());
        content.setText("Giving away a pram");
        AppRun.tap(AppRun.find(create.getWindow().getDecorView(), "Second hand"));
        assertTrue(publish.isEnabled());
        AppRun.tap(publish);
        AppRun.waitUntil(create::isFinishing);
        assertEquals("Posted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostInAGroupTheResidentIsNotInIsRefused() throws Exception {
        // The Join button in the next test shows that the resident is not in sg2001, so publishing
        // there must give a toast and leave the page open.
        Activity create = openPostCreate(PostType.SOCIAL, "sg2001");
        ((EditText) create.findViewById(com.tuya.smart.community.interaction.R.id.et_neighbor_post_content)).setText("Hello");
        AppRun.tap(create.findViewById(com.tuya.smart.community.interaction.R.id.btn_publish));
        AppRun.waitUntil(() -> "Join the group to post in it".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
    }

    @Test
    public void aResidentJoinsAGroupFromItsDetailAndLeavesItAfterConfirming() throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunitySocialGroupDetailActivity.start(launcher, "p1001", "sg2001");
        Activity detail = AppRun.next(launcher);
        View root = detail.getWindow().getDecorView();
        // the group's posts and its detail come in two answers, in either order
        AppRun.waitUntil(() -> AppRun.find(root, "Rain tomorrow: we meet at the gym instead") != null
                && AppRun.find(root, "Morning runners") != null);
        // Before joining, the header shows the name, 4 members and a Join button.
        assertTrue(AppRun.texts(root).containsAll(Arrays.asList("Morning runners", "4 members", "Join")));

        AppRun.tap(AppRun.find(root, "Join"));
        // Joining raises the count from 4 to 5. Leaving, after the confirm dialog's positive
        // button, takes it back to 4 and brings Join back.
        AppRun.waitUntil(() -> AppRun.find(root, "5 members") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.tap(AppRun.find(root, "Leave"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> AppRun.find(root, "4 members") != null);
        assertEquals("You left the group", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.texts(root).contains("Join"));
    }

    @Test
    public void aDeletedGroupsDetailSaysSoAndItsBarStillCollapses() throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunitySocialGroupDetailActivity.start(launcher, "p1001", "sg-deleted");
        Activity detail = AppRun.next(launcher);
        AppRun.waitUntil(() -> "The group has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        ((AppBarLayout) detail.findViewById(com.tuya.smart.community.interaction.R.id.app_bar_layout)).setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertTrue(detail.findViewById(com.tuya.smart.community.interaction.R.id.iv_menu_left_1).isShown());
        // the page still draws under the status bar, as it was set up to
        assertTrue((detail.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
    }

    @Test
    public void theNeighboursPageShowsTheResidentsGroupsPostsTheTopicsAndTheResidentsOwn() throws Exception {
        MainActivity launcher = AppRun.launch();
        // commitNow attaches the fragment over the content at once, so its views exist before the
        // first wait.
        launcher.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CommunityNeighborFragment.newInstance()).commitNow();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Swapping three crime novels this weekend") != null);
        // The first list shows posts of the resident's groups, so a post of sg2001, which the
        // resident has not joined, is left out.
        assertNull(AppRun.find(root, "Rain tomorrow: we meet at the gym instead"));

        AppRun.tap(AppRun.find(root, "Topics"));
        AppRun.waitUntil(() -> AppRun.find(root, "Selling a bike, barely used") != null);
        assertNotNull(AppRun.find(root, "Lovely sunset from Building 2 tonight"));

        // Mine opens a page of its own, whose list holds the resident's sunset post but not the
        // neighbour's bike post.
        AppRun.tap(AppRun.find(root, "Mine"));
        Activity mine = AppRun.next(launcher);
        View minePosts = mine.findViewById(com.tuya.smart.community.interaction.R.id.fl_my_neighbor_posts);
        AppRun.waitUntil(() -> AppRun.find(minePosts, "Lovely sunset from Building 2 tonight") != null);
        assertNull(AppRun.find(minePosts, "Selling a bike, barely used"));
    }

    /** The new post screen, as the group detail's post button opens it. */
    private static Activity openPostCreate(PostType type, String socialGroupId) throws Exception {
        MainActivity launcher = AppRun.launch();
        Intent intent = new Intent(launcher, CommunityNeighborPostCreateActivity.class);
        // The post type goes in as an extra. socialGroupId is null for a post outside any group,
        // as in the topic test.
        intent.putExtra("post_type", type);
        intent.putExtra(unnamed.BundleKeys.blockIdKey(), "p1001");
        intent.putExtra("socialGroupId", socialGroupId);
        launcher.startActivity(intent);
        return AppRun.next(launcher);
    }
}
