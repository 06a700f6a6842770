/*
 * Drives the repair work-order screens under Robolectric and checks the results against the work
 * orders the cloud keeps. Most tests start from the launcher's services tab; the push test starts
 * from the launcher itself. openForm and openRecords chain activity starts through AppRun.next.
 * dialog() reads whichever dialog was shown last, so it must be called right after the tap that
 * opens the wanted dialog. The test that adds a category to the cloud's list removes it again in a
 * finally block, so later tests see the list as it was.
 */
package com.tuya.smart.community.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.tuya.smart.community.work_order.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import unnamed.RouteRequest;
import unnamed.Router;

/** Repair work orders, from the launcher's services tab, against the cloud's work orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkOrderTest {

    /** The services tab's repair item: the form to report a repair. */
    private static Activity openForm() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Repair") != null);
        AppRun.tap(AppRun.find(root, "Repair"));
        // AppRun.next returns the activity the launcher started from the tap, here the repair
        // form.
        return AppRun.next(launcher);
    }

    /** The form's records button: the resident's work orders, by state. */
    private static Activity openRecords() throws Exception {
        Activity form = openForm();
        AppRun.tap(AppRun.find(form.getWindow().getDecorView(), "Records"));
        // The records page is the activity the form starts from its Records button.
        return AppRun.next(form);
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * A dialog must have been shown before this call. With none, getLatestDialog returns null and
     * this line throws.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aResidentReportsAPublicAreaRepairWithAnAppointmentAndAPhoto() throws Exception {
        Activity form = openForm();
        View page = screen(form);
        View submit = page.findViewById(R.id.tv_submit);
        AppRun.find(page, "Public area").performClick();
        // The category picker opens in a dialog whose choices depend on the region picked just
        // before.
        AppRun.tap(page.findViewById(R.id.csl_category_pick));
        View categories = dialog();
        AppRun.waitUntil(() -> AppRun.find(categories, "Public facilities") != null);
        // Electrical is absent once Public area is chosen, because the categories on offer follow
        // the region.
        assertEquals(null, AppRun.find(categories, "Electrical"));
        AppRun.tap(AppRun.find(categories, "Public facilities"));
        AppRun.tap(AppRun.find(categories, "Street light"));
        AppRun.tap(categories.findViewById(R.id.tv_confirm));
        ((EditText) page.findViewById(R.id.et_order_content)).setText("   ");
        assertFalse("blank text can't be sent", submit.isEnabled());
        ((EditText) page.findViewById(R.id.et_order_content)).setText("The street light by the gate is out");
        // Real text turns the submit button on, while blank text left it off.
        assertTrue(submit.isEnabled());

        // The appointment dialog has a date wheel and a time wheel, and each is tapped to take its
        // selection. The day text is read back so the expected strings can be built from whatever
        // date the wheel shows.
        AppRun.tap(page.findViewById(R.id.rl_appointment_time));
        View times = dialog();
        AppRun.tap(times.findViewById(R.id.loop_view_date));
        String day = ((TextView) times.findViewById(R.id.loop_view_date)).getText().toString();
        AppRun.tap(times.findViewById(R.id.loop_view_time));
        AppRun.tap(times.findViewById(R.id.tv_confirm));
        // The form writes the slot without a leading zero, as day plus 1:00-2:00. The detail below
        // writes the same pick as 01:00~02:00.
        assertEquals(day + " 1:00-2:00", ((TextView) page.findViewById(R.id.tv_appointment_time)).getText().toString());

        // The photo is a real PNG from the app's own resources, copied into a temp file, so the
        // pick result points at a readable file.
        File photo = File.createTempFile("light", ".png");
        Files.copy(Paths.get("src/main/res/drawable/service_tab_select.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = page.findViewById(R.id.rv_selected_pics);
        // The first cell of the picture list is the add button. After one photo the count goes
        // from one to two, because the add cell stays beside the photo.
        AppRun.tap(pictures.getChildAt(0).findViewById(R.id.selected_pic_add));
        AppRun.tap(AppRun.find(dialog(), "Choose from the album"));
        // The album choice starts ACTION_PICK for a result. receiveResult hands the form the temp
        // file's uri as though the album had returned it.
        Intent pick = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRun.waitUntil(() -> pictures.getAdapter().getItemCount() == 2);

        AppRun.tap(submit);
        AppRun.waitUntil(() -> "Work order submitted".equals(ShadowToast.getTextOfLatestToast()));
        // The form moves to the records page only after a delay, so two seconds are idled before
        // the next started activity is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity records = AppRun.next(form);
        View list = screen(records);
        AppRun.waitUntil(() -> AppRun.find(list, "The street light by the gate is out") != null);
        // The list shows the category as its first and second levels joined by a slash.
        assertTrue(AppRun.texts(list).contains("Public facilities/Street light"));

        AppRun.tap(AppRun.find(list, "The street light by the gate is out"));
        View detail = screen(AppRun.next(records));
        AppRun.waitUntil(() -> AppRun.find(detail, "Submitted") != null);
        assertTrue(AppRun.texts(detail).contains(day + " 01:00~02:00"));
        // The detail counts one picture, the photo alone, without the form's add cell.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_order_pics)).getAdapter().getItemCount());
    }

    @Test
    public void aFirstCategoryWithoutSubCategoriesLeavesTheOthersToPick() throws Exception {
        // Greening, with id 40, region 1 and no sub-categories, is put first in the first
        // project's categories. The picker must still reach Public facilities and its Street
        // light.
        JSONObject greening = new JSONObject();
        greening.put("categoryId", 40);
        greening.put("name", "Greening");
        greening.put("regions", new JSONArray(java.util.List.of(1)));
        JSONArray categories = CloudData.list(AppRun.cloud(), "projects").getJSONObject(0).getJSONArray("workOrderCategories");
        // The array is the cloud's own list, so adding to it changes what the app loads. The
        // finally block removes the entry again.
        categories.add(0, greening);
        try {
            View page = screen(openForm());
            AppRun.find(page, "Public area").performClick();
            AppRun.tap(page.findViewById(R.id.csl_category_pick));
            View picker = dialog();
            AppRun.waitUntil(() -> AppRun.find(picker, "Public facilities") != null);
            AppRun.tap(AppRun.find(picker, "Public facilities"));
            AppRun.tap(AppRun.find(picker, "Street light"));
            AppRun.tap(picker.findViewById(R.id.tv_confirm));
            assertEquals("Public facilities/Street light", ((TextView) page.findViewById(R.id.tv_category_pick)).getText().toString());
        } finally {
            categories.remove(greening);
        }
    }

    @Test
    public void theRecordsListTheResidentsWorkOrdersByState() throws Exception {
        // The records page is a FragmentActivity whose ViewPager holds one page for each state.
        FragmentActivity records = (FragmentActivity) openRecords();
        View list = screen(records);
        AppRun.waitUntil(() -> AppRun.find(list, "The kitchen socket sparks") != null);
        AppRun.tap(AppRun.find(list.findViewById(R.id.toolbar_pb), "Processing"));
        // Tapping Processing in the toolbar moves the pager to page 2.
        assertEquals(2, ((ViewPager) list.findViewById(R.id.swipe_target)).getCurrentItem());
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so the
        // tag ending in :2 finds the Processing page's fragment.
        View processing = records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.swipe_target + ":2").getView();
        AppRun.waitUntil(() -> AppRun.find(processing, "The bathroom drain is blocked") != null);
        // The kitchen socket order, shown in the first list, is absent from the Processing page.
        assertEquals(null, AppRun.find(processing, "The kitchen socket sparks"));
    }

    @Test
    public void aRecordShowsTheWorkOrdersStepsAndACompletedOneIsEvaluated() throws Exception {
        Activity records = openRecords();
        View list = screen(records);
        AppRun.waitUntil(() -> AppRun.find(list, "The kitchen socket sparks") != null);
        AppRun.tap(AppRun.find(list, "The kitchen socket sparks"));
        View detail = screen(AppRun.next(records));
        AppRun.waitUntil(() -> AppRun.find(detail, "Replaced the socket") != null);
        assertTrue(AppRun.texts(detail).containsAll(java.util.List.of("Submitted", "Accepted", "Repair done",
                "Repairer Zhang Wei", "Charged 30.0, paid by cash")));

        // The evaluation dialog is already up for this completed order with no tap on the detail,
        // so dialog() reads it as the latest dialog.
        View evaluation = dialog();
        AppRun.tap(evaluation.findViewById(R.id.tv_confirm));
        assertTrue("no stars, nothing sent", ShadowDialog.getLatestDialog().isShowing());
        // The child at index 3 is the fourth star; the comment text is filled in after the rating
        // is set.
        AppRun.tap(((ViewGroup) evaluation.findViewById(R.id.sl_star)).getChildAt(3));
        ((EditText) evaluation.findViewById(R.id.et_evaluation)).setText("Quick and tidy");
        // A second passes on the main looper before confirm is tapped again, keeping the two taps
        // apart.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.tap(evaluation.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(() -> AppRun.find(detail, "Quick and tidy") != null);
        assertEquals("Thank you for the evaluation", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Back on the records list, once another second has passed, the evaluated order no longer
        // offers Evaluate.
        AppRun.waitUntil(() -> AppRun.find(list, "Evaluate") == null);
    }

    @Test
    public void aPendingWorkOrderIsCancelledFromItsDetail() throws Exception {
        Activity form = openForm();
        View page = screen(form);
        AppRun.tap(page.findViewById(R.id.csl_category_pick));
        View categories = dialog();
        AppRun.waitUntil(() -> AppRun.find(categories, "Leaking pipe") != null);
        // Confirm is tapped with no pick, so the picker's default choice, the one where Leaking
        // pipe shows, is taken.
        AppRun.tap(categories.findViewById(R.id.tv_confirm));
        ((EditText) page.findViewById(R.id.et_order_content)).setText("Water under the sink");
        AppRun.tap(page.findViewById(R.id.tv_submit));
        AppRun.waitUntil(() -> "Work order submitted".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity records = AppRun.next(form);
        View list = screen(records);
        AppRun.waitUntil(() -> AppRun.find(list, "Water under the sink") != null);

        AppRun.tap(AppRun.find(list, "Water under the sink"));
        View detail = screen(AppRun.next(records));
        AppRun.waitUntil(() -> AppRun.find(detail, "Submitted") != null);
        AppRun.tap(AppRun.find(detail, "Cancel order"));
        AppRun.tap(AppRun.find(dialog(), "Confirm"));
        // The cancelled order shows Invalid as its state and no longer offers Cancel order.
        AppRun.waitUntil(() -> AppRun.find(detail, "Invalid") != null);
        assertEquals(null, AppRun.find(detail, "Cancel order"));
    }

    @Test
    public void aWorkOrderPushOpensItsDetail() throws Exception {
        MainActivity launcher = AppRun.launch();
        Bundle push = new Bundle();
        push.putString("project_id", "p1001");
        push.putString("work_order_id", "WO1002");
        push.putString("order_status", "Processing");
        // The bundle carries project, order id and status and is routed to
        // community_work_order_detail, the way a work-order push opens it. The detail then loads
        // WO1002 from the cloud.
        Router.open(new RouteRequest(launcher, "community_work_order_detail").putExtras(push));
        View detail = screen(AppRun.next(launcher));
        AppRun.waitUntil(() -> AppRun.find(detail, "The bathroom drain is blocked") != null);
        assertTrue(AppRun.texts(detail).contains("Repairer Li Qiang"));
    }
}
