package com.tuya.community.visitor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.community.visitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

/** Visitors, from the launcher's services tab: the form, the pass it gives, the records. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h900dp")
public class VisitorTest {

    /** Opens the visitor form from the services tab, once the house and its owner show. */
    static Activity openForm() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Visitors") != null);
        AppRun.tap(AppRun.find(root, "Visitors"));
        Activity form = AppRun.next(launcher);
        AppRun.waitUntil(() -> AppRun.find(form.getWindow().getDecorView(), "Wang Lin,13800000001") != null);
        return form;
    }

    /** Taps the row or button showing {@code text}, a second after the last tap. */
    static void tap(Activity activity, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = AppRun.find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        AppRun.tap(view);
    }

    /** Types {@code text} into the field of the dialog shown and taps OK. */
    static void typeInDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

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
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(sex);
        tap(form, "Mobile");
        typeInDialog(mobile);
        tap(form, "Visit until");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void registeringAVisitorGivesTheirPass() throws Exception {
        Activity form = openForm();
        View screen = form.getWindow().getDecorView();
        assertTrue(AppRun.texts(screen).contains("Maple Garden Building 1 Room 101"));

        tap(form, "Mobile");
        typeInDialog("12345");
        assertEquals("Enter an 11-digit mobile number starting with 1", ShadowToast.getTextOfLatestToast());
        fill(form, "Zhang San", 0, "13912345678");
        // the community lets visitors come by car: the switch opens the plate field
        AppRun.waitUntil(() -> AppRun.find(screen, "Coming by car") != null);
        AppRun.tap(((ViewGroup) AppRun.find(screen, "Coming by car").getParent().getParent()).findViewById(R.id.sb_switch));
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et_content)).setText("A12345");
        RecyclerView rows = screen.findViewById(R.id.rv_visitor_info);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        tap(form, "Get the pass");

        Activity pass = AppRun.next(form);
        View passScreen = pass.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(passScreen, "Zhang San (Mr) is invited to Maple Garden") != null);
        List<String> texts = AppRun.texts(passScreen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Maple Garden Building 1 Room 101", "A12345",
                "Face entry on", "Send the pass")));
        ImageView qr = passScreen.findViewById(R.id.iv_qrcode);
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void anIncompleteFormSendsNothing() throws Exception {
        Activity form = openForm();
        tap(form, "Name");
        typeInDialog("Li Si");
        tap(form, "Get the pass");
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theRecordsListVisitorsByWhetherTheyCameAndReopenTheirPasses() throws Exception {
        Activity form = openForm();
        fill(form, "Zhou Ming", 1, "13987654321");
        RecyclerView rows = form.findViewById(R.id.rv_visitor_info);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        tap(form, "Get the pass");
        AppRun.next(form);
        tap(form, "Visitor records");

        Activity records = AppRun.next(form);
        View screen = records.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Zhou Ming") != null);
        tap(records, "Visited");
        // the newest ten came first; scrolling to the end brings the eleventh
        AppRun.waitUntil(() -> AppRun.find(screen, "Ma Jun") != null);
        RecyclerView visited = (RecyclerView) AppRun.find(screen, "Ma Jun").getParent().getParent().getParent();
        assertEquals(10, visited.getAdapter().getItemCount());
        visited.smoothScrollBy(0, 5000);
        AppRun.waitUntil(() -> visited.getAdapter().getItemCount() == 11);
        visited.scrollToPosition(10);
        ShadowLooper.idleMainLooper();
        assertTrue(AppRun.texts(visited).containsAll(List.of("Li Na", "Face", "South gate")));

        tap(records, "Li Na");
        Activity pass = AppRun.next(records);
        AppRun.waitUntil(() -> AppRun.find(pass.getWindow().getDecorView(), "Li Na (Mr) is invited to Maple Garden") != null);
        assertNotNull(AppRun.find(pass.getWindow().getDecorView(), "Invite again"));
    }
}
