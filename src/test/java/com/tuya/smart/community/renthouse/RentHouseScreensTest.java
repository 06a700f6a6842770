/*
 * Starts rental screens directly, each with an intent that carries p1001 under
 * RentHouseConstants.primaryKey plus any extra key/value pairs. The tests walk these screens as a
 * user would: the rental home and its policies, the resident's own list and publish form, and
 * tenant records with their date check. Shared helpers read the latest dialog and pick an album
 * photo by feeding back a result. They also find a DatePicker in a dialog and accept a picker's
 * preset value with OK. Changes are checked both on screen and in the cloud's rentals list.
 */
package com.tuya.smart.community.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.cloud.CloudData;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.activity.CommunityMyRentHouseListActivity;
import com.tuya.smart.community.renthouse.view.activity.CommunityRentHouseMainActivity;
import com.tuya.smart.community.renthouse.view.activity.CommunityTenantRecordListActivity;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** The rental screens nothing in the app opens yet, started as their callers would (the community under the primary key). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RentHouseScreensTest {

    /**
     * Extras come as key, value pairs, so an odd count throws on the last key. AppRun.launch runs
     * first so the app is up, and setup() takes the built activity to the resumed, visible state.
     */
    private static Activity start(Class<? extends Activity> screen, String... extras) throws Exception {
        AppRun.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(RentHouseConstants.primaryKey, "p1001");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads the most recent dialog Robolectric has seen. If no dialog has been shown yet,
     * getLatestDialog is null and this throws.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void theRentalHomeCountsHousesOnOfferAndOpensPoliciesAndMyRentals() throws Exception {
        Activity home = start(CommunityRentHouseMainActivity.class, RentHouseConstants.tertiaryKey, "1001");
        // The expected count is computed from the cloud instead of being fixed: rentals with
        // blockId p1001 and houseState 2. For example, three such rentals make the screen show 3.
        int onOffer = 0;
        for (Object rental : CloudData.list(AppRun.cloud(), "rentals")) {
            JSONObject item = (JSONObject) rental;
            onOffer += "p1001".equals(item.getString("blockId")) && item.getIntValue("houseState") == 2 ? 1 : 0;
        }
        String count = String.valueOf(onOffer);
        // The count is looked up as a bare text, so any view showing that number matches. Maple
        // Garden being present ties the check to this community's home.
        AppRun.waitUntil(() -> AppRun.find(screen(home), count) != null && AppRun.find(screen(home), "Maple Garden") != null);

        AppRun.tap(AppRun.find(screen(home), "Rental policies"));
        View policies = screen(AppRun.next(home));
        AppRun.waitUntil(() -> AppRun.find(policies, "Fire safety in let houses\nDistrict fire office") != null);
        // The order is checked by index: the entry right after the fire safety policy must be the
        // tenancy one.
        assertEquals("newest first", "Registering a tenancy\nMaple Property Services",
                AppRun.texts(policies).get(AppRun.texts(policies).indexOf("Fire safety in let houses\nDistrict fire office") + 1));

        AppRun.tap(AppRun.find(screen(home), "My houses for rent"));
        View mine = screen(AppRun.next(home));
        AppRun.waitUntil(() -> AppRun.find(mine, "Room with a balcony") != null);
        assertTrue(AppRun.texts(mine).contains("Sunny two-bedroom flat"));
        assertTrue(AppRun.texts(mine).contains("Rejected"));
        // Only the current resident's rentals are listed.
        assertFalse("another resident's rental", AppRun.texts(mine).contains("Flat by the gate"));
    }

    @Test
    public void aPolicyOpensWithItsTextAndOkClosesIt() throws Exception {
        Activity home = start(CommunityRentHouseMainActivity.class, RentHouseConstants.tertiaryKey, "1001");
        AppRun.waitUntil(() -> AppRun.find(screen(home), "Rental policies") != null);
        AppRun.tap(AppRun.find(screen(home), "Rental policies"));
        View policies = screen(AppRun.next(home));
        AppRun.waitUntil(() -> AppRun.find(policies, "Fire safety in let houses\nDistrict fire office") != null);
        AppRun.tap(AppRun.find(policies, "Fire safety in let houses\nDistrict fire office"));
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog()).contains("A let house needs a working smoke alarm and an extinguisher."));
        // OK closes the policy dialog, not the policies page.
        AppRun.tap(AppRun.find(dialog(), "OK"));
        assertFalse(policy.isShowing());
    }

    /** Picks a photo from the album for the picture list, as the work order form does. */
    static void pickPhoto(Activity form, RecyclerView pictures, int count) throws Exception {
        // The pick needs a real image file, so a bundled drawable is copied to a temp file whose
        // file URI is returned as the album's result. The source path is relative, so the test
        // must run with the module directory as its working directory.
        File photo = File.createTempFile("rental", ".png");
        Files.copy(Paths.get("src/main/res/drawable/service_tab_select.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The add button sits in the list's last child, after the pictures already chosen.
        AppRun.tap(pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.selected_pic_add));
        AppRun.tap(AppRun.find(dialog(), "Choose from the album"));
        // The album is started for a result, and its intent is kept so the result below can be
        // matched to it.
        Intent pick = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        // the album, started for its result, is no page of the app's
        while (Shadows.shadowOf(form).peekNextStartedActivity() != null
                && Intent.ACTION_PICK.equals(Shadows.shadowOf(form).peekNextStartedActivity().getAction())) {
            // Drains ACTION_PICK starts from the plain started list too, so later checks of
            // started activities do not find the album.
            Shadows.shadowOf(form).getNextStartedActivity();
        }
        // Returns RESULT_OK with the file URI as the result's data, as a system album would.
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // count is the expected item total after the pick, including the add row.
        AppRun.waitUntil(() -> pictures.getAdapter().getItemCount() == count);
    }

    /**
     * Searches the view tree depth-first for the first DatePicker, and returns null if there is
     * none.
     */
    private static android.widget.DatePicker datePicker(View view) {
        if (view instanceof android.widget.DatePicker) {
            return (android.widget.DatePicker) view;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf view, so only
        // ViewGroups are walked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Opens a picker field and accepts whatever value it shows with OK, so the field takes the
     * picker's preset value.
     */
    private static void choose(View field) {
        AppRun.tap(field);
        AppRun.tap(AppRun.find(dialog(), "OK"));
    }

    @Test
    public void aResidentPublishesAHouseForReview() throws Exception {
        Activity list = start(CommunityMyRentHouseListActivity.class);
        // The list has to finish loading before Publish a house is tapped.
        AppRun.waitUntil(() -> AppRun.find(screen(list), "Room with a balcony") != null);
        AppRun.tap(AppRun.find(screen(list), "Publish a house"));
        Activity form = AppRun.next(list);
        View page = screen(form);
        // The form prefills the house's address, so waiting for it shows that the house data has
        // arrived.
        AppRun.waitUntil(() -> AppRun.find(page, "Maple Garden Building 1 Room 101") != null);
        View submit = page.findViewById(R.id.btn_rent_submit);

        ((EditText) page.findViewById(R.id.et_rent_title)).setText("Bright flat near the park");
        // Two items: the new photo plus the add row.
        pickPhoto(form, page.findViewById(R.id.rv_house_pics), 2);
        ((EditText) page.findViewById(R.id.et_rent_price)).setText("3500");
        ((EditText) page.findViewById(R.id.et_room_area)).setText("88");
        choose(page.findViewById(R.id.tv_room_num));
        choose(page.findViewById(R.id.tv_orientation));
        choose(page.findViewById(R.id.tv_rent_type));
        ((EditText) page.findViewById(R.id.et_total_floor)).setText("18");
        ((EditText) page.findViewById(R.id.et_current_floor)).setText("1");
        // Accepting the check-in picker unchanged yields Any time.
        choose(page.findViewById(R.id.tv_check_in));
        assertEquals("Any time", ((TextView) page.findViewById(R.id.tv_check_in)).getText().toString());
        ViewGroup params = page.findViewById(R.id.ll_custom_params);
        ((EditText) params.getChildAt(0).findViewById(R.id.et_community_input)).setText("2");
        // Every other field is filled, so only the fire safety pictures still hold submit back.
        assertFalse("no fire safety pictures yet", submit.isEnabled());
        pickPhoto(form, page.findViewById(R.id.rv_fire_pics), 2);
        assertTrue(submit.isEnabled());
        ((EditText) page.findViewById(R.id.et_rent_title)).setText("");
        // Submit rechecks when the title changes; the title is restored right after, before
        // submitting.
        assertFalse("a title is required", submit.isEnabled());
        ((EditText) page.findViewById(R.id.et_rent_title)).setText("Bright flat near the park");

        AppRun.tap(submit);
        Activity done = AppRun.next(form);
        View success = screen(done);
        assertTrue(AppRun.texts(success).contains("Submitted for the property's review"));
        // for any question, the property's phone in the dialer
        AppRun.tap(success.findViewById(R.id.tv_contact_admin));
        // The dialer start may come after the tap, so it is polled for before being taken.
        AppRun.waitUntil(() -> Shadows.shadowOf(done).peekNextStartedActivity() != null);
        assertEquals("tel:0571-88880001", Shadows.shadowOf(done).getNextStartedActivity().getDataString());
        // The new rental is found by its title. The last match wins, and no match leaves published
        // null, so the asserts below throw.
        JSONObject published = null;
        for (Object rental : CloudData.list(AppRun.cloud(), "rentals")) {
            if ("Bright flat near the park".equals(((JSONObject) rental).getString("title"))) {
                published = (JSONObject) rental;
            }
        }
        // A new publication sits in houseState 1. roomId r1101 is the prefilled house, and the
        // parameter's entered 2 is kept as text in paramSnapshotList.
        assertEquals(1, published.getIntValue("houseState"));
        assertEquals("r1101", published.getString("roomId"));
        assertEquals("88", published.getString("roomArea"));
        assertEquals("2", published.getJSONArray("paramSnapshotList").getJSONObject(0).getString("paramValue"));
        // the list reloads with the new rental in review
        AppRun.waitUntil(() -> AppRun.find(screen(list), "Bright flat near the park") != null);
    }

    @Test
    public void theOwnerAddsATenantRecordWithContactIdCardAndRent() throws Exception {
        // The tenant list receives the rental as its houseRentId extra.
        Activity tenants = start(CommunityTenantRecordListActivity.class, "houseRentId", "hr1001");
        AppRun.waitUntil(() -> AppRun.find(screen(tenants), "Liu Mei") != null);
        assertTrue(AppRun.texts(screen(tenants)).contains("Chen Yu"));

        AppRun.tap(AppRun.find(screen(tenants), "Add"));
        Activity add = AppRun.next(tenants);
        View page = screen(add);
        View save = page.findViewById(R.id.btn_tenant_save);
        ((EditText) page.findViewById(R.id.et_tenant_contact)).setText("Zhou Ping");
        ((EditText) page.findViewById(R.id.et_tenant_rent)).setText("3300");
        // Accepting the end-date dialog unchanged is enough here; the last test shows that an
        // earlier date is refused.
        AppRun.tap(page.findViewById(R.id.tv_rent_end_time));
        AppRun.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        // Contact, rent and end date are set, but save stays off without an ID card.
        assertFalse("the ID card is required", save.isEnabled());
        ((EditText) page.findViewById(R.id.et_tenant_id_card)).setText("13900000033");
        assertTrue(save.isEnabled());

        AppRun.tap(save);
        // Saving finishes the form with RESULT_OK.
        AppRun.waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        // the list hears the form's result, as the system hands it back
        Shadows.shadowOf(tenants).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> AppRun.find(screen(tenants), "Zhou Ping") != null);
        // The new row shows the ID card value.
        assertTrue(AppRun.texts(screen(tenants)).contains("13900000033"));
    }

    @Test
    public void aRentThatEndsBeforeItStartsIsRefused() throws Exception {
        // The add form is built directly, without going through the list.
        Activity add = start(com.tuya.smart.community.renthouse.view.activity.CommunityAddTenantRecordActivity.class,
                "houseRentId", "hr1001");
        View page = screen(add);
        AppRun.tap(page.findViewById(R.id.tv_rent_end_time));
        // Sets the picker to 1 January 2020, since DatePicker months count from 0; the test
        // expects this date to fall before the rent's start.
        datePicker(dialog()).updateDate(2020, 0, 1);
        AppRun.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("The rent must end after it starts", ShadowToast.getTextOfLatestToast());
        // The field still shows its placeholder, so the refused date was not stored.
        assertEquals("Rent until", ((TextView) page.findViewById(R.id.tv_rent_end_time)).getText().toString());
    }
}
