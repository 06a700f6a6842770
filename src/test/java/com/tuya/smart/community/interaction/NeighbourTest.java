/*
 * Robolectric tests that drive the neighbours tab of the launcher the way a resident would:
 * opening it from the tab bar or by route, posting with a picture, commenting, liking and deleting
 * on a post's detail, and listing the resident's own posts. Each test starts the app through
 * AppRun and moves between screens with AppRun.next and taps. Each test then waits on conditions
 * that read the view tree. Most of these conditions begin with drawn(), which idles the main
 * looper before any view is read. They then use find(), which walks only visible views for a text
 * that holds a given part. The h2000dp qualifier gives a 2000dp tall screen, so lists have room
 * for many rows.
 */
package com.tuya.smart.community.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.community.interaction.fragment.NeighborFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import unnamed.BaseActivity;
import unnamed.RouteRequest;
import unnamed.Router;

/** Neighbours: the tab's posts of the resident's community, posting, a post's comments and likes, my posts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h2000dp")
public class NeighbourTest {

    /**
     * Index 0 is the page of all types and index 2 the second-hand page. The bike post must show
     * on both, while the walk post, which follows it on page 0, must be absent from page 2. The
     * help page, index 3, must hold only the empty notice.
     */
    @Test
    public void theNeighboursTabListsTheCommunitysPostsNewestFirstOnePageAType() throws Exception {
        MainActivity launcher = openNeighbours();
        View root = launcher.getWindow().getDecorView();
        // the pages of the pager: all types, then one a type (life, second hand, help)
        ViewGroup pages = pages(launcher);
        // The child count must pass 3 so that index 3 exists for the last check. The bike post is
        // awaited on pages 0 and 2 before any texts are read, so the assertions don't read a list
        // that is still filling.
        AppRun.waitUntil(() -> drawn() && pages.getChildCount() > 3 && find(pages.getChildAt(0), "Giving away a child's bike") != null
                && find(pages.getChildAt(0), "Anyone up for a walk") != null
                && find(pages.getChildAt(2), "Giving away a child's bike") != null);
        List<String> all = AppRun.texts(pages.getChildAt(0));
        // Newest first means a smaller index: the bike post must sit before the walk post in page
        // 0's texts. The whole list is the failure message.
        assertTrue(all.toString(), indexOf(all, "Giving away a child's bike") < indexOf(all, "Anyone up for a walk"));
        List<String> secondHand = AppRun.texts(pages.getChildAt(2));
        assertTrue(indexOf(secondHand, "Giving away a child's bike") >= 0);
        assertEquals(-1, indexOf(secondHand, "Anyone up for a walk"));
        // another community's post is not shown; no neighbour asked for help yet
        assertEquals(null, find(root, "Lost a grey cat"));
        // List.of(...).equals needs the help page to show exactly one text, the empty notice, and
        // nothing else.
        AppRun.waitUntil(() -> drawn() && List.of("No posts yet").equals(AppRun.texts(pages.getChildAt(3))));
    }

    /**
     * The route brings back MainActivity as the next activity, not a new kind of screen, and that
     * activity must show a post and the My posts button.
     */
    @Test
    public void theInteractionRouteBringsTheLauncherBackOnTheNeighboursTab() throws Exception {
        MainActivity launcher = AppRun.launch();
        Router.open(new RouteRequest(launcher, "community_interaction_main"));
        Activity home = AppRun.next(launcher);
        assertEquals(MainActivity.class, home.getClass());
        View root = home.getWindow().getDecorView();
        AppRun.waitUntil(() -> find(root, "Giving away a child's bike") != null);
        assertTrue(AppRun.find(root, "My posts") != null);
    }

    @Test
    public void aPostWithAPictureJoinsTheListButBlankTextCantBePosted() throws Exception {
        MainActivity launcher = openNeighbours();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> find(root, "Giving away a child's bike, nearly new") != null);
        AppRun.tap(launcher.findViewById(R.id.cv_post));

        Activity add = AppRun.next(launcher);
        EditText content = add.findViewById(R.id.et_order_content);
        View publish = add.findViewById(R.id.tv_right_color);
        // Three spaces count as blank, so publish stays off until the text has characters other
        // than spaces.
        content.setText("   ");
        assertFalse(publish.isEnabled());
        content.setText("Spare tomatoes from my balcony, come and take some");
        assertTrue(publish.isEnabled());
        // The type tapped here shows up later as the label "Second hand" in front of the post's
        // text.
        AppRun.tap(add.findViewById(R.id.tv_type_trans));

        // the picture: the album hands it over, then it is uploaded
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.tap(add.findViewById(R.id.selected_pic_add));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_local));
        // The picker is started for a result. Its intent is taken off the activity's shadow and
        // answered with RESULT_OK and the file written by picture(), as an album would answer.
        Intent pick = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Waiting for the selected_pic view makes sure the picked file has reached the page before
        // publish is tapped.
        AppRun.waitUntil(() -> add.findViewById(R.id.selected_pic) != null);

        AppRun.tap(publish);
        AppRun.waitUntil(add::isFinishing);
        assertEquals("Posted", ShadowToast.getTextOfLatestToast());
        // find matches inside a single text view, so the type label and the post's text sit in one
        // view's text with nothing between them.
        AppRun.waitUntil(() -> find(root, "Second handSpare tomatoes from my balcony, come and take some") != null);
        // The matched text view sits two levels under its row, so two getParent calls reach the
        // row that holds the picture container.
        View row = (View) find(root, "Spare tomatoes").getParent().getParent();
        ViewGroup pictures = row.findViewById(R.id.fl_pic_group_container);
        assertEquals(View.VISIBLE, pictures.getVisibility());
    }

    /** The launcher on the neighbours tab, tapped in the tab bar. */
    private static MainActivity openNeighbours() throws Exception {
        MainActivity launcher = AppRun.launch();
        // "Neighbours" is looked for only inside the tab bar, so a page text holding the same word
        // can't be tapped instead.
        AppRun.tap(AppRun.find(launcher.findViewById(com.community.app.R.id.main_tab_bar), "Neighbours"));
        return launcher;
    }

    /** The neighbours tab's pager: the pages of all types, then one a type (life, second hand, help). */
    private static ViewGroup pages(MainActivity launcher) {
        // The tab is picked out of the launcher's fragments by its type, so its position among
        // them does not matter.
        for (Fragment tab : launcher.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NeighborFragment) {
                return tab.getView().findViewById(R.id.swipe_target);
            }
        }
        // Reaching here means no NeighborFragment is attached, and the test fails at once instead
        // of going on with null.
        throw new AssertionError("no neighbours tab");
    }

    /** The place of the first text holding {@code part}, or -1. */
    private static int indexOf(List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) {
            // The match uses contains, not equals. For example, a row text of "Giving away a
            // child's bike, nearly new" matches the part "Giving away a child's bike".
            if (texts.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    /** Lets the screen draw its next frame (lists lay their rows out then); true. */
    /**
     * The post's like count, once the post has shown again after the comments (a like tapped before it came back
     * could be undone by it); a changed row may be shown by a new view, so the count is looked up each time.
     */
    private static Supplier<TextView> likesOnceThePostIsBack(Activity detail) {
        // Both callers reach a comment count of 2 before calling this. In the comment test that is
        // the existing comment plus the one sent; in the delete test it is the two comments sent
        // to a post that had none.
        AppRun.waitUntil(() -> drawn() && detail.findViewById(R.id.tvComment) != null
                && "2".contentEquals(((TextView) detail.findViewById(R.id.tvComment)).getText()));
        return () -> detail.findViewById(R.id.tv_like_num);
    }

    /**
     * Idling 20 ms of main-looper time and then returning true lets this lead an && chain: queued
     * UI work runs first, then the remaining checks read the updated views.
     */
    private static boolean drawn() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return true;
    }

    /**
     * On a neighbour's post, sending a comment adds it and clears the box. The like count goes 1,
     * 2, 1 over two taps. Only the resident's own comment offers delete, and confirming it removes
     * just that comment.
     */
    @Test
    public void aPostsDetailTakesACommentALikeAndAnUnlikeAndDeletesTheResidentsComment() throws Exception {
        MainActivity launcher = openNeighbours();
        ViewGroup life = pages(launcher);
        AppRun.waitUntil(() -> find(life, "Anyone up for a walk") != null);
        AppRun.tap(find(life, "Anyone up for a walk"));

        Activity detail = AppRun.next(launcher);
        View screen = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> find(screen, "Count me in") != null);
        // the post is a neighbour's: no delete in the title bar
        assertEquals(null, find(screen, "Delete"));
        ((EditText) detail.findViewById(R.id.et_input)).setText("I'll bring snacks");
        AppRun.tap(detail.findViewById(R.id.tv_send));
        View comments = detail.findViewById(R.id.car_info_list);
        AppRun.waitUntil(() -> drawn() && find(comments, "I'll bring snacks") != null);
        assertEquals("Comment sent", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) detail.findViewById(R.id.et_input)).getText().toString());

        Supplier<TextView> likes = likesOnceThePostIsBack(detail);
        // The count starts at 1; the first tap raises it to 2 and the second takes it back to 1.
        // Each wait re-reads the view through the supplier.
        assertEquals("1", likes.get().getText().toString());
        AppRun.tap(likes.get());
        AppRun.waitUntil(() -> drawn() && "2".contentEquals(likes.get().getText()));
        AppRun.tap(likes.get());
        AppRun.waitUntil(() -> drawn() && "1".contentEquals(likes.get().getText()));

        // only the resident's own comment can be deleted
        View mine = (View) find(comments, "I'll bring snacks").getParent();
        // Each comment's text view sits one level under the row that carries its tv_delete; on the
        // neighbour's row that button is GONE.
        View theirs = (View) find(screen, "Count me in").getParent();
        assertEquals(View.GONE, theirs.findViewById(R.id.tv_delete).getVisibility());
        AppRun.tap(mine.findViewById(R.id.tv_delete));
        // The delete is confirmed with the dialog's positive button. The neighbour's comment must
        // still be shown afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> drawn() && find(comments, "I'll bring snacks") == null);
        assertTrue(find(screen, "Count me in") != null);
    }

    /**
     * The resident's own post shows Delete in its title bar. After two comments and a like have
     * shown the post again, the bar must still hold exactly one Delete. Deleting then closes the
     * detail and drops the post from the pager.
     */
    @Test
    public void theResidentDeletesTheirPostFromItsDetailAndItLeavesTheList() throws Exception {
        MainActivity launcher = openNeighbours();
        ViewGroup pages = pages(launcher);
        AppRun.waitUntil(() -> drawn() && find(pages, "Who has a ladder I could borrow?") != null);
        AppRun.tap(find(pages, "Who has a ladder I could borrow?"));

        Activity detail = AppRun.next(launcher);
        View screen = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> find(screen, "Delete") != null);
        // two comments and a like show the post again: its title bar keeps one delete
        String[] sent = {"Mine is in the shed", "Thanks, I'll come by"};
        // The expected comment count is the loop index plus one. That gives 1 after the first send
        // and 2 after the second, the count likesOnceThePostIsBack waits for.
        for (int i = 0; i < sent.length; i++) {
            String comment = sent[i];
            String count = String.valueOf(i + 1);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a resident's pause: send takes one tap a half second
            ((EditText) detail.findViewById(R.id.et_input)).setText(comment);
            AppRun.tap(detail.findViewById(R.id.tv_send));
            // the post comes back after each comment too; one late answer would show an older post over the like
            AppRun.waitUntil(() -> drawn() && find(detail.findViewById(R.id.car_info_list), comment) != null
                    && detail.findViewById(R.id.tvComment) != null
                    && count.contentEquals(((TextView) detail.findViewById(R.id.tvComment)).getText()));
        }
        Supplier<TextView> likes = likesOnceThePostIsBack(detail);
        String before = likes.get().getText().toString();
        AppRun.tap(likes.get());
        // The count before the tap is not pinned down here, so the wait only asks for a value
        // different from it.
        AppRun.waitUntil(() -> drawn() && !before.contentEquals(likes.get().getText()));
        View bar = ((BaseActivity) detail).getToolBar();
        // frequency counts the texts equal to "Delete" in the bar. A post that added its delete
        // again each time it was shown would give more than 1.
        assertEquals(1, Collections.frequency(AppRun.texts(bar), "Delete"));
        AppRun.tap(find(bar, "Delete"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(detail::isFinishing);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        AppRun.waitUntil(() -> drawn() && find(pages, "Who has a ladder I could borrow?") == null);
    }

    /**
     * My posts lists the resident's sofa post and neither of the neighbours' posts that the tab
     * shows.
     */
    @Test
    public void myPostsListOnlyTheResidentsPosts() throws Exception {
        MainActivity launcher = openNeighbours();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> find(root, "Selling a sofa") != null);
        AppRun.tap(AppRun.find(root, "My posts"));

        Activity mine = AppRun.next(launcher);
        View screen = mine.getWindow().getDecorView();
        AppRun.waitUntil(() -> drawn() && find(screen, "Selling a sofa, two years old") != null);
        assertEquals(null, find(screen, "Giving away a child's bike"));
        assertEquals(null, find(screen, "Anyone up for a walk"));
    }

    /**
     * After recreate, as when the screen turns, the sofa post must be listed exactly once.
     */
    @Test
    public void myPostsShowOnceAfterTheScreenTurns() throws Exception {
        MainActivity launcher = openNeighbours();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> find(root, "Selling a sofa") != null);
        AppRun.tap(AppRun.find(root, "My posts"));
        // The intent is taken from the launcher's shadow and built into a controller by hand, so
        // that the test can call recreate on it.
        Intent intent = Shadows.shadowOf(launcher).getNextStartedActivity();
        // The class is loaded from the name in the intent's component, and setup() takes the
        // activity through create, start, resume and visible.
        ActivityController<?> mine = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        mine.recreate();
        View screen = mine.get().getWindow().getDecorView();
        AppRun.waitUntil(() -> drawn() && find(screen, "Selling a sofa, two years old") != null);
        // This counts every text holding the sofa post's text. A count of 1 means no second copy
        // of the row was added by recreate.
        assertEquals(1, AppRun.texts(screen).stream().filter(text -> text.contains("Selling a sofa, two years old")).count());
    }

    /**
     * Writes a 400×300 solid red PNG into the app's cache dir and returns the file. The stream is
     * closed by try-with-resources before the file's Uri is handed to the page.
     */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tomatoes.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The first shown text view under {@code view} whose text holds {@code part}. */
    private static View find(View view, String part) {
        // A view that is not VISIBLE ends the search of its whole subtree, so texts in hidden rows
        // or pages are never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return view;
        }
        // Children are searched in order, depth first, so the first match in layout order wins.
        // For a view that is not a ViewGroup the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
