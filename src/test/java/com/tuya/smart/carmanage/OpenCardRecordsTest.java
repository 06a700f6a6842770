/*
 * Exercises the open-card list fragment and the record detail screen without navigating to them.
 * host() places the list fragment, built from an optional review-state filter, in a bare
 * AppCompatActivity. The detail activity is built straight from an Intent carrying project, room
 * and application ids. Each test calls AppRun.launch before building its screen. The withdraw
 * helper taps the cancel button and confirms; the last test calls it twice so the second attempt
 * meets an application that is no longer waiting.
 */
package com.tuya.smart.carmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.community.app.AppRun;
import com.tuya.smart.carmanage.ui.CarOpenCardRecordDetailActivity;
import com.tuya.smart.carmanage.ui.fragment.CarOpenCardListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.AuditStatusBean;

/**
 * Another version's open-card screens (a room's monthly card applications): no route opens them, so
 * the tests put the list in a screen and start the detail by Intent, as their callers would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OpenCardRecordsTest {

    /**
     * Builds the activity through setup(), so it is resumed. commitNow then adds the fragment
     * synchronously into android.R.id.content, so its views exist when the method returns. A null
     * state lists applications in every review state, as the first test shows.
     */
    private static AppCompatActivity host(AuditStatusBean state) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CarOpenCardListFragment.newInstance(state)).commitNow();
        return host;
    }

    @Test
    public void theRoomsApplicationsAreListedAndARowOpensItsDetail() throws Exception {
        AppRun.launch();
        AppCompatActivity host = host(null);
        View screen = host.getWindow().getDecorView();
        // The fragment loads its rows after it is added, so the test waits for a known plate
        // before reading texts.
        AppRun.waitUntil(() -> AppRun.find(screen, "浙A12345") != null);
        List<String> texts = AppRun.texts(screen);
        // the latest first (the screen shows two rows); only the approved one waiting for payment offers to pay
        assertEquals(texts.toString(), List.of("浙B67890", "浙A12345"),
                texts.stream().filter(t -> t.startsWith("浙")).toList());
        assertTrue(texts.toString(), texts.containsAll(List.of("Waiting for review", "Approved")));
        // Exactly one "Pay" among all texts means the button appears on a single row.
        assertEquals(1, texts.stream().filter("Pay"::equals).count());

        AppRun.tap(AppRun.find(screen, "浙B67890"));
        // AppRun.next(host) returns the detail activity that the row tap started. Its texts are
        // then awaited because the detail loads separately.
        Activity detail = AppRun.next(host);
        View detailScreen = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(detailScreen, "Ground quarterly card") != null);
        assertTrue(AppRun.texts(detailScreen).containsAll(List.of("¥800 a quarter", "Parking: East ground", "Any free space")));
    }

    @Test
    public void aListOfOneReviewStateShowsOnlyThoseApplications() throws Exception {
        AppRun.launch();
        // With AuditStatusBean(3) the fragment asks for one review state only. The expected data
        // has just 浙C24680 in that state, so exactly one plate is counted.
        View screen = host(new AuditStatusBean(3)).getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "浙C24680") != null);
        assertEquals(1, AppRun.texts(screen).stream().filter(t -> t.startsWith("浙")).count());
    }

    @Test
    public void anApplicationWaitingForReviewIsWithdrawnOnlyOnce() throws Exception {
        AppRun.launch();
        // The extras keys must match what the detail activity reads. ca2 is expected to start as
        // "Waiting for review", as the next wait checks.
        Intent intent = new Intent().putExtra("project_id", "p1001").putExtra("room_id", "r1101").putExtra("card_apply_id", "ca2");
        Activity detail = Robolectric.buildActivity(CarOpenCardRecordDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Waiting for review") != null);

        // The first withdraw succeeds and the status text changes to "Withdrawn".
        withdraw(detail);
        AppRun.waitUntil(() -> AppRun.find(screen, "Withdrawn") != null);

        // The second withdraw meets a withdrawn application. The refusal comes back as a toast,
        // and the status text stays "Withdrawn".
        withdraw(detail);
        AppRun.waitUntil(() -> "Only an application waiting for review can be withdrawn".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppRun.texts(screen).contains("Withdrawn"));
    }

    /**
     * Taps btn_cancel and presses the positive button of the dialog it opened. The caller must
     * wait for the outcome, since the request answers asynchronously.
     */
    private static void withdraw(Activity detail) {
        AppRun.tap(detail.findViewById(R.id.btn_cancel));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
