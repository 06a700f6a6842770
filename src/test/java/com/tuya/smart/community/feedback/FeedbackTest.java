/*
 * Drives property feedback through the services tab and checks submitting and the record list
 * against the cloud data. send and records call FeedbackBusiness directly for house p1001, room
 * r1101, to add and read feedback. Each blocks through waitUntil on a one-element array that its
 * success callback fills, and each throws AssertionError on a failure answer. Two tests snapshot
 * the cloud's feedbacks array and restore it in finally. pull simulates a finger drag on the
 * SwipeRefreshLayout and then calls its refresh listener by reflection.
 */
package com.tuya.smart.community.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordBean;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.FeedbackBusiness;

/** Property feedback from the launcher's services tab: sending a complaint with a picture, and the records. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackTest {

    @Test
    public void aComplaintWithAPictureIsSentOnceATypeAndTextAreGiven() throws Exception {
        Activity feedback = openFeedback(AppRun.launch());
        View screen = feedback.getWindow().getDecorView();
        View submit = screen.findViewById(R.id.btn_commit);
        EditText text = screen.findViewById(R.id.et_feedback_content);

        // no type yet, then blank text: submit stays off
        text.setText("The lift in building 1 stops between floors");
        // Text alone is not enough: with no type chosen, submit stays disabled.
        assertFalse(submit.isEnabled());
        AppRun.tap(screen.findViewById(R.id.item_view_select_type));
        // Item 0 of the type chooser is "Complaint", which the cloud later records as type "1".
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(AppRun.texts(screen).contains("Complaint"));
        text.setText("   ");
        // Text made only of spaces counts as blank, so submit turns off again even with a type
        // chosen.
        assertFalse(submit.isEnabled());
        text.setText("The lift in building 1 stops between floors");
        assertTrue(submit.isEnabled());

        // a picture from the gallery, uploaded to the cloud
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = screen.findViewById(R.id.rv_selected_pics);
        // With storage permission granted just above, the list's first child is the add tile, and
        // tapping it opens the picker dialog.
        AppRun.tap(pictures.getChildAt(0).findViewById(com.tuya.smart.community.choose_pic.R.id.selected_pic_add));
        Dialog picker = ShadowDialog.getLatestDialog();
        AppRun.tap(picker.findViewById(R.id.choose_from_local));
        // The pick is started for a result. receiveResult answers it with a file Uri of the
        // temporary png, as a gallery would.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Shadows.shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        // Two items means the add tile plus the picked picture, which is uploaded before the list
        // shows it.
        AppRun.waitUntil(() -> pictures.getAdapter().getItemCount() == 2);

        AppRun.tap(submit);
        AppRun.waitUntil(() -> AppRun.find(screen, "Thank you. The property has your feedback and will reply soon.") != null);
        assertTrue(AppRun.texts(screen).containsAll(List.of("Submitted", "Done")));

        // The first record of page 1 is the newest, the one just sent. One image shows the picture
        // went with it.
        FeedbackRecordBean sent = records(1, 20).getData().get(0);
        assertEquals("The lift in building 1 stops between floors", sent.getFeedback());
        assertEquals("1", sent.getType());
        assertEquals(1, sent.getFeedbackImg().size());
    }

    @Test
    public void recordsShowRepliesPageByPageAndARefreshShowsNewFeedback() throws Exception {
        MainActivity launcher = AppRun.launch();
        // Twenty new entries fill the first page of 20 with this test's feedback, newest first.
        for (int i = 1; i <= 20; i++) {
            send(1, "Noise after midnight, night " + i);
        }
        // The total counts all of the house's feedback, older entries included, and is read before
        // the screen opens.
        int total = records(1, 20).getTotalRecord();
        Activity feedback = openFeedback(launcher);
        AppRun.tap(AppRun.find(feedback.getWindow().getDecorView(), "Records"));
        Activity records = AppRun.next(feedback);
        View screen = records.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.rv_feedback);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // The second text of the first row is the feedback content; night 20 was sent last, so it
        // comes first.
        assertEquals("Noise after midnight, night 20", AppRun.texts(list.getChildAt(0)).get(1));

        // the rest comes once the list is scrolled to its end: the oldest, with the property's reply and its time
        list.smoothScrollToPosition(19);
        // Scrolling to the last loaded row asks for page 2. This test expects that page to bring
        // the count to the full total.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == total);
        list.scrollToPosition(total - 1);
        AppRun.waitUntil(() -> AppRun.find(list, "Fixed on the same day, thank you") != null);
        View reply = (View) AppRun.find(list, "Fixed on the same day, thank you").getParent();
        // The reply time must read MM-dd HH:mm, optionally preceded by a four-digit year and a
        // dash.
        assertTrue(((TextView) reply.findViewById(R.id.tv_reply_time)).getText().toString().matches("(\\d{4}-)?\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // a pull from the top shows what was sent since
        send(2, "Thanks for the quick repair");
        // The list is scrolled back to its top first, since a pull only refreshes from there.
        list.scrollToPosition(0);
        AppRun.waitUntil(() -> true);
        pull(screen.findViewById(R.id.swipe_layout_container));
        AppRun.waitUntil(() -> "Thanks for the quick repair".equals(AppRun.texts(list.getChildAt(0)).get(1)));
        // After the refresh the list holds 20 again, so a refresh reloads page 1 and replaces the
        // rows rather than adding to them.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aThirdPageComesWhenTheSecondIsScrolledToItsEnd() throws Exception {
        MainActivity launcher = AppRun.launch();
        JSONArray feedbacks = CloudData.list(AppRun.cloud(), "feedbacks");
        List<Object> kept = new ArrayList<>(feedbacks);
        try {
            // Forty-one new entries give at least three pages of 20, so a third page must load.
            for (int i = 1; i <= 41; i++) {
                send(1, "Street light out, evening " + i);
            }
            int total = records(1, 20).getTotalRecord();
            Activity feedback = openFeedback(launcher);
            AppRun.tap(AppRun.find(feedback.getWindow().getDecorView(), "Records"));
            RecyclerView list = AppRun.next(feedback).getWindow().getDecorView().findViewById(R.id.rv_feedback);
            AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 20);
            list.smoothScrollToPosition(19);
            // Page 2 brings the count to 40 before the second scroll asks for page 3.
            AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 40);
            list.smoothScrollToPosition(39);
            AppRun.waitUntil(() -> list.getAdapter().getItemCount() == total);
        } finally {
            // Clearing before addAll puts back exactly the snapshot, with none of the 41 test
            // entries.
            feedbacks.clear();
            feedbacks.addAll(kept);
        }
    }

    @Test
    public void aHouseWithoutFeedbackShowsTheEmptyTip() throws Exception {
        MainActivity launcher = AppRun.launch();
        JSONArray feedbacks = CloudData.list(AppRun.cloud(), "feedbacks");
        List<Object> kept = new ArrayList<>(feedbacks);
        // The feedback is cleared before the screen opens, so its first load is empty.
        feedbacks.clear();
        try {
            Activity feedback = openFeedback(launcher);
            AppRun.tap(AppRun.find(feedback.getWindow().getDecorView(), "Records"));
            View screen = AppRun.next(feedback).getWindow().getDecorView();
            RecyclerView list = screen.findViewById(R.id.rv_feedback);
            // The latest dialog right after opening is the loading one. Once it hides, the empty
            // list is final.
            Dialog loading = ShadowDialog.getLatestDialog();
            AppRun.waitUntil(() -> !loading.isShowing());
            assertEquals(0, list.getAdapter().getItemCount());
            assertTrue(AppRun.find(screen, "No feedback yet") != null);
        } finally {
            // The array was already cleared before try, so adding the snapshot back restores it.
            feedbacks.addAll(kept);
        }
    }

    @Test
    public void aLongPasteIsCutTo300CharactersWithOneTip() throws Exception {
        MainActivity launcher = AppRun.launch();
        View screen = openFeedback(launcher).getWindow().getDecorView();
        EditText text = screen.findViewById(R.id.et_feedback_content);
        // A 350-character paste is cut to 300. The counter reads "300/300" and exactly one toast
        // explains the limit.
        text.setText("a".repeat(350));
        assertEquals(300, text.length());
        assertTrue(AppRun.texts(screen).contains("300/300"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("At most 300 characters", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A finger pulling the layout down from its top. The spinner that starts then hands the refresh to the
     * layout's listener at the end of its animation, which runs as frames are drawn; Robolectric draws none, so
     * the test ends it.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // All events share one down time; the moves go from y 30 to 600 in steps of 30 after the
        // down at y 10, far enough for the layout to start refreshing.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(layout.isRefreshing());
        // The listener is read from the private field mListener, so this depends on that field's
        // name in SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Sends a feedback of the current house as the app's SDK does. */
    private static void send(int type, String text) {
        // A one-element array lets the anonymous callback set the flag that the wait reads.
        boolean[] sent = new boolean[1];
        new FeedbackBusiness().addFeedback("p1001", "r1101", type, text, "", new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                // A failure answer throws AssertionError carrying the cloud's message.
                throw new AssertionError(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                sent[0] = true;
            }
        });
        AppRun.waitUntil(() -> sent[0]);
    }

    /** Opens property feedback from the launcher's services tab, as the resident does. */
    private static Activity openFeedback(MainActivity launcher) throws Exception {
        View tab = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(tab, "Services"));
        AppRun.waitUntil(() -> AppRun.find(tab, "Property feedback") != null);
        AppRun.tap(AppRun.find(tab, "Property feedback"));
        return AppRun.next(launcher);
    }

    /** A small picture in the gallery. */
    private static File png() throws Exception {
        File file = File.createTempFile("gallery", ".png");
        // A 40 by 30 RGB image written as png, so the picture has real image data to decode and
        // upload.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** A page of the current house's feedback, as the cloud answers it. */
    private static FeedbackRecordListBean records(int pageNo, int pageSize) {
        // The page arrives through the callback; the wait ends only once it is set, so a
        // successful call never returns null.
        FeedbackRecordListBean[] page = new FeedbackRecordListBean[1];
        new FeedbackBusiness().listFeedback("p1001", "r1101", pageNo, pageSize, new Business.ResultListener<FeedbackRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse response, FeedbackRecordListBean result, String apiName) {
                throw new AssertionError(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, FeedbackRecordListBean result, String apiName) {
                page[0] = result;
            }
        });
        AppRun.waitUntil(() -> page[0] != null);
        return page[0];
    }
}
