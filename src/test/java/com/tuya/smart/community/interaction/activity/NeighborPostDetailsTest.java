/*
 * Robolectric tests of NeighborPostDetailsActivity, each started through its static start() from
 * the launcher with the block id "p1001" and a post id. They cover loading a post with its
 * comments, sending a comment, the blank and over-length rules of the comment box, and liking and
 * unliking. They also cover deleting only the resident's own comment and deleting the resident's
 * own post. Taps and waits go through AppRun, and dialogs and toasts are read back through
 * Robolectric's shadows.
 */
package com.tuya.smart.community.interaction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.community.interaction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A neighbour post's detail page, which no screen opens yet: started as its start() does. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h2000dp")
public class NeighborPostDetailsTest {

    @Test
    public void aPostShowsItsCommentsAndTakesANewOne() throws Exception {
        Activity detail = open("sp2902");
        View root = detail.getWindow().getDecorView();
        // the post and its comments come by two requests: wait for both
        AppRun.waitUntil(() -> AppRun.find(root, "Count me in") != null
                && AppRun.find(root, "Swapping three crime novels this weekend") != null);

        ((EditText) detail.findViewById(R.id.et_comment)).setText("Bring the blue one");
        AppRun.tap(detail.findViewById(R.id.tv_send));
        View comments = detail.findViewById(R.id.rv_post_comments);
        AppRun.waitUntil(() -> AppRun.find(comments, "Bring the blue one") != null);
        assertEquals("", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());
    }

    /**
     * Three spaces leave send disabled, and even a forced click adds no comment. A text of 301
     * characters is cut to 300 and shows a toast.
     */
    @Test
    public void aBlankCommentIsNotSentAndALongOneIsCut() throws Exception {
        Activity detail = open("sp2901");
        View root = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Rain tomorrow: we meet at the gym instead") != null);
        EditText comment = detail.findViewById(R.id.et_comment);
        comment.setText("   ");
        assertFalse(detail.findViewById(R.id.tv_send).isEnabled());
        // performClick calls the click listener even on a disabled view. The empty list afterwards
        // therefore shows that the handler itself sends nothing for blank text.
        detail.findViewById(R.id.tv_send).performClick();
        AppRun.waitUntil(() -> true);
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv_post_comments)).getAdapter().getItemCount());

        // new char[301] holds 301 NUL characters, and replacing them gives 301 'a's, one over the
        // limit. The field must keep 300 of them and show the toast.
        comment.setText(new String(new char[301]).replace('\0', 'a'));
        assertEquals(300, comment.getText().length());
        assertEquals("A comment can't be longer than 300 characters", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResidentLikesAPostAndTakesTheLikeBack() throws Exception {
        Activity detail = open("sp2901");
        View root = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Rain tomorrow: we meet at the gym instead") != null);
        // find matches by contains, so "1" is found in any shown text of the post that holds that
        // digit. The like label turns from "Like" into the count and back.
        View post = detail.findViewById(R.id.rv_post);
        AppRun.tap(AppRun.find(post, "Like"));
        AppRun.waitUntil(() -> AppRun.find(post, "1") != null);
        AppRun.tap(AppRun.find(post, "1"));
        AppRun.waitUntil(() -> AppRun.find(post, "Like") != null);
    }

    @Test
    public void theResidentDeletesOnlyTheirOwnComment() throws Exception {
        Activity detail = open("sp2902");
        View root = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "I have two to swap") != null);
        // The neighbour's comment row keeps its delete GONE, while the resident's own row offers
        // it.
        View others = (View) AppRun.find(root, "Count me in").getParent();
        assertEquals(View.GONE, others.findViewById(R.id.tv_delete).getVisibility());

        View own = (View) AppRun.find(root, "I have two to swap").getParent();
        AppRun.tap(own.findViewById(R.id.tv_delete));
        // This delete is confirmed by picking item 0 of a list dialog, not by a positive button.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppRun.waitUntil(() -> AppRun.find(root, "I have two to swap") == null);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertNotNull(AppRun.find(root, "Count me in"));
    }

    @Test
    public void theResidentDeletesTheirOwnPostAndTheDetailCloses() throws Exception {
        // Tapping a post that is not the resident's opens no dialog at all, so the latest alert
        // dialog is still null. The same tap on the resident's post opens one, whose item 0
        // deletes the post and closes the detail.
        Activity others = open("sp2901");
        AppRun.waitUntil(() -> AppRun.find(others.getWindow().getDecorView(), "Rain tomorrow: we meet at the gym instead") != null);
        AppRun.tap(AppRun.find(others.getWindow().getDecorView(), "Rain tomorrow: we meet at the gym instead"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Activity detail = open("sp2905");
        View root = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Has anyone got a ladder to lend?") != null);
        AppRun.tap(AppRun.find(root, "Has anyone got a ladder to lend?"));
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppRun.waitUntil(detail::isFinishing);
    }

    /**
     * Starts the detail from a fresh launcher the way its start() does, passing "p1001", the post
     * id and false. It returns the activity that comes next.
     */
    private static Activity open(String postId) throws Exception {
        MainActivity launcher = AppRun.launch();
        NeighborPostDetailsActivity.start(launcher, "p1001", postId, false);
        return AppRun.next(launcher);
    }
}
