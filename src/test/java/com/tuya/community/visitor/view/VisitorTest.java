/*
 * Exercises the visitor feature through the launcher's services tab. Registering a visitor yields
 * a pass screen with a QR code, while an incomplete or invalid form starts nothing. The records
 * screen pages through visited entries and reopens a pass, and a plate field that is opened again
 * starts empty. The static helpers openForm, next, tap, typeInDialog and fill drive the UI through
 * AppRun and Robolectric shadows. The dialog helpers act on ShadowDialog's latest dialog, so each
 * expects the dialog it handles to be the one most recently shown.
 */
package com.tuya.community.visitor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.community.visitor.R;
import com.tuya.community.visitor.view.activity.VisitorInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Calendar;
import java.util.List;

/** Visitors, from the launcher's services tab: the form, the pass it gives, the records. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h900dp")
public class VisitorTest {

    /** Opens the visitor form from the services tab, once the house and its owner show. */
    static Activity openForm() throws Exception {
        // launchServices starts the launcher on its services tab; the wait covers the tab filling
        // in before the Visitors entry can be tapped.
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Visitors") != null);
        AppRun.tap(AppRun.find(root, "Visitors"));
        Activity form = AppRun.next(launcher);
        // The form counts as ready once the resident's name and phone show.
        AppRun.waitUntil(() -> AppRun.find(form.getWindow().getDecorView(), "Wang Lin,13800000001") != null);
        return form;
    }

    /** The screen {@code from} opens once the cloud has answered. */
    static Activity next(Activity from) throws Exception {
        // Unlike AppRun.next alone, this first waits until a start is queued, because a screen
        // opened after a cloud answer may not have been started yet.
        AppRun.waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    /** Taps the row or button showing {@code text}, a second after the last tap. */
    static void tap(Activity activity, String text) {
        // A second of main-looper time passes before each tap, which also runs any work posted by
        // the previous action.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = AppRun.find(activity.getWindow().getDecorView(), text);
        // Fails with the searched text as its message when nothing shows it.
        assertNotNull(text, view);
        AppRun.tap(view);
    }

    /** Types {@code text} into the field of the dialog shown and taps OK. */
    static void typeInDialog(String text) {
        // Expects the latest dialog to be an AlertDialog holding an edit field; field() returns
        // null when there is none.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what OK posted, such as a validation toast, before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches the view tree depth first and returns its first EditText, or null. The loop
     * condition checks instanceof before each cast, so a leaf view ends the loop at once.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fills the form for {@code name} (sex by its index), ending one hour from now. */
    static void fill(Activity form, String name, int sex, String mobile) {
        tap(form, "Name");
        typeInDialog(name);
        tap(form, "Sex");
        // Sex is picked from a list dialog, where the index selects the item: 0 is the first
        // choice.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(sex);
        tap(form, "Mobile");
        typeInDialog(mobile);
        // The picker's preset value is accepted unchanged.
        tap(form, "Visit until");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void registeringAVisitorGivesTheirPass() throws Exception {
        Activity form = openForm();
        View screen = form.getWindow().getDecorView();
        // The house line comes from the signed-in resident's data.
        assertTrue(AppRun.texts(screen).contains("Maple Garden Building 1 Room 101"));

        tap(form, "Mobile");
        typeInDialog("12345");
        // A five-digit number is rejected with a toast before the valid values are entered.
        assertEquals("Enter an 11-digit mobile number starting with 1", ShadowToast.getTextOfLatestToast());
        fill(form, "Zhang San", 0, "13912345678");
        // the community lets visitors come by car: the switch opens the plate field
        AppRun.waitUntil(() -> AppRun.find(screen, "Coming by car") != null);
        // The label's grandparent is taken as the row holding both the label and its switch; the
        // switch is looked up inside that row.
        AppRun.tap(((ViewGroup) AppRun.find(screen, "Coming by car").getParent().getParent()).findViewById(R.id.sb_switch));
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et_content)).setText("A12345");
        RecyclerView rows = screen.findViewById(R.id.rv_visitor_info);
        // Scrolling to the last row lays out the end of the list, so the pass button can be found
        // by its text.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        tap(form, "Get the pass");

        Activity pass = next(form);
        View passScreen = pass.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(passScreen, "Zhang San (Mr) is invited to Maple Garden") != null);
        List<String> texts = AppRun.texts(passScreen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Maple Garden Building 1 Room 101", "A12345",
                "Face entry on", "Send the pass")));
        ImageView qr = passScreen.findViewById(R.id.iv_qrcode);
        // The QR code is drawn once it arrives, so the check on its bitmap's width waits for a
        // drawable first.
        AppRun.waitUntil(() -> qr.getDrawable() != null);
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void anIncompleteFormSendsNothing() throws Exception {
        Activity form = openForm();
        tap(form, "Name");
        typeInDialog("Li Si");
        tap(form, "Get the pass");
        // With only the name filled, no screen is started.
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theRecordsListVisitorsByWhetherTheyCameAndReopenTheirPasses() throws Exception {
        Activity form = openForm();
        fill(form, "Zhou Ming", 1, "13987654321");
        RecyclerView rows = form.findViewById(R.id.rv_visitor_info);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        tap(form, "Get the pass");
        // next() takes the pass start, so the form's queue is empty before the records entry is
        // tapped.
        next(form);
        // The form's view tree still exists after it started the pass, so its records entry can be
        // tapped here.
        tap(form, "Visitor records");

        Activity records = AppRun.next(form);
        View screen = records.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Zhou Ming") != null);
        tap(records, "Visited");
        // the newest ten came first; scrolling to the end brings the eleventh
        AppRun.waitUntil(() -> AppRun.find(screen, "Ma Jun") != null);
        // Climbing three parents from the name's text reaches the Visited list.
        RecyclerView visited = (RecyclerView) AppRun.find(screen, "Ma Jun").getParent().getParent().getParent();
        // The first page holds exactly ten rows.
        assertEquals(10, visited.getAdapter().getItemCount());
        visited.smoothScrollBy(0, 5000);
        // smoothScrollBy pulls the list past its end, and a count of 11 shows that a second page
        // was loaded and appended.
        AppRun.waitUntil(() -> visited.getAdapter().getItemCount() == 11);
        // The eleventh row is brought into view so its texts can be read.
        visited.scrollToPosition(10);
        ShadowLooper.idleMainLooper();
        assertTrue(AppRun.texts(visited).containsAll(List.of("Li Na", "Face", "South gate")));

        tap(records, "Li Na");
        Activity pass = AppRun.next(records);
        AppRun.waitUntil(() -> AppRun.find(pass.getWindow().getDecorView(), "Li Na (Mr) is invited to Maple Garden") != null);
        // the button takes taps once the pass's code has come too
        ImageView code = pass.findViewById(R.id.iv_qrcode);
        // Waiting for the code first keeps the Invite again tap from landing before the button
        // accepts taps.
        AppRun.waitUntil(() -> code.getDrawable() != null);

        // an ended pass invites the same visitor again: the form takes them back
        tap(pass, "Invite again");
        Intent again = Shadows.shadowOf(pass).getNextStartedActivity();
        ((VisitorInfoActivity) form).onNewIntent(again);
        rows.scrollToPosition(0);
        // the list is laid out here, as a frame would, so that it shows the rows it was given
        AppRun.waitUntil(() -> {
            // Laying out by hand takes the place of a frame here, so that the list binds the rows
            // it was given.
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
            return AppRun.find(form.getWindow().getDecorView(), "Li Na") != null;
        });
        // The sex shown on the pass comes back into the form as well.
        assertNotNull(AppRun.find(form.getWindow().getDecorView(), "Mr"));
    }

    @Test
    public void theFormChecksThePlateAndTheTimes() throws Exception {
        Activity form = openForm();
        View screen = form.getWindow().getDecorView();
        tap(form, "Visit until");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // date() finds the DatePicker inside the dialog; the date is set to the same day one month
        // back, e.g. the 5th becomes the 4th.
        date(picker.getWindow().getDecorView()).updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH),
                yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("The visit must end after now", ShadowToast.getTextOfLatestToast());
        // The picker stays open after rejecting a past end.
        assertTrue(picker.isShowing());
        picker.dismiss();

        fill(form, "Wu Hao", 0, "13911112222");
        AppRun.waitUntil(() -> AppRun.find(screen, "Coming by car") != null);
        // The same row lookup as in the pass test opens the plate field.
        AppRun.tap(((ViewGroup) AppRun.find(screen, "Coming by car").getParent().getParent()).findViewById(R.id.sb_switch));
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et_content)).setText("12");
        RecyclerView rows = screen.findViewById(R.id.rv_visitor_info);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        tap(form, "Get the pass");
        assertNotNull(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Enter a plate of 5 to 8 letters and digits, starting with a letter"));
        // No pass screen is started while the plate error shows.
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aPlateFieldOpenedAgainStartsEmpty() throws Exception {
        Activity form = openForm();
        View screen = form.getWindow().getDecorView();
        fill(form, "Wu Hao", 0, "13911112222");
        AppRun.waitUntil(() -> AppRun.find(screen, "Coming by car") != null);
        switchCar(screen);
        ((EditText) screen.findViewById(R.id.et_content)).setText("A12345");
        // the visitor comes on foot after all, then by car again: the plate field opens anew
        switchCar(screen);
        // Switching off and on again is expected to clear the earlier plate text.
        switchCar(screen);
        assertEquals("", ((EditText) screen.findViewById(R.id.et_content)).getText().toString());
    }

    /** Turns the "Coming by car" switch over, a second after the last tap. */
    private static void switchCar(View screen) {
        // Spaced a second after the last tap, like tap().
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.tap(((ViewGroup) AppRun.find(screen, "Coming by car").getParent().getParent()).findViewById(R.id.sb_switch));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches the view tree depth first in the same way as field(), but for the dialog's
     * DatePicker.
     */
    private static DatePicker date(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = date(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
