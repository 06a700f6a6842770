/*
 * Exercises the rental detail page reached through a push, whose link carries blockId p1001 and a
 * houseRentId. Each test checks both the screen and the cloud record it changes. pushedDetail
 * launches the app, waits for the home tab, delivers the push and returns the opened page. rental
 * finds a rental's JSONObject in the cloud's rentals list. Tests read state changes from that
 * object, and some edit it directly, putting the old values back afterwards. Covered are calling
 * the agent, putting a rental on and off offer, refusing another resident's rental, re-editing a
 * rejected rental with its pictures, and sharing.
 */
package com.tuya.smart.community.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.community.push.PushService;
import com.community.share.SharePlatforms;
import com.tuya.share.core.model.SharePlatform;
import com.tuya.smart.community.choose_pic.ChoosePicGroupAdapter;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.renthouse.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A rental push opens the rental's detail (route community_rental_detail), where the owner calls, puts on or off and shares. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RentHouseDetailTest {

    /**
     * Push JSON template: the first %s is the message id, and the second is the houseRentId, which
     * the link also carries.
     */
    private static final String RENTAL_PUSH = "{\"messageType\":\"community_rental_detail\",\"msgId\":\"%s\","
            + "\"title\":\"Rental\",\"content\":\"Your rental was reviewed\","
            + "\"link\":\"tuyaSmart://community_rental_detail?blockId=p1001&houseRentId=%s\"}";

    /** Starts the app, waits for the current house, and hands it the rental's push. */
    private static Activity pushedDetail(String houseRentId, String title) throws Exception {
        MainActivity launcher = AppRun.launchServices();
        // Waiting for the Repair entry makes sure the launcher has drawn its services before the
        // push is delivered.
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "Repair") != null);
        // The message id joins the rental id with System.nanoTime, so each delivery gets its own
        // id, for example r-hr1001 followed by the clock value.
        PushService.deliver(String.format(RENTAL_PUSH, "r-" + houseRentId + System.nanoTime(), houseRentId));
        Activity page = AppRun.next(launcher);
        // Waiting for the title shows that the detail has loaded this rental, not merely opened.
        AppRun.waitUntil(() -> AppRun.find(page.getWindow().getDecorView(), title) != null);
        return page;
    }

    /**
     * Scans the cloud's rentals for a matching houseRentId. An unknown id fails the test, with the
     * id as the message, instead of returning null.
     */
    private static JSONObject rental(String houseRentId) throws Exception {
        for (Object rental : CloudData.list(AppRun.cloud(), "rentals")) {
            if (houseRentId.equals(((JSONObject) rental).getString("houseRentId"))) {
                return (JSONObject) rental;
            }
        }
        throw new AssertionError(houseRentId);
    }

    @Test
    public void aRentalPushOpensTheDetailWhereTheOwnerCallsAndPutsItOnOffer() throws Exception {
        Activity page = pushedDetail("hr1001", "Sunny two-bedroom flat");
        View detail = page.getWindow().getDecorView();
        // These values come from the cloud record for hr1001, which starts out taken off.
        assertEquals("3200 a month", ((TextView) detail.findViewById(R.id.tv_rent_price)).getText().toString());
        assertEquals("Taken off", ((TextView) detail.findViewById(R.id.tv_rent_state)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_photo_count)).getText().toString());
        // Each label and its value are read as one text, with no space between them.
        assertTrue(AppRun.texts(detail).contains("Area86m²"));
        assertTrue(AppRun.texts(detail).contains("Layout2room1hall1bath"));
        // isShown is true only if the button and all of its ancestors are visible.
        assertTrue("taken off: it may be edited", detail.findViewById(R.id.btn_edit_rent).isShown());

        // the agent's call: the dialer with the community's property phone
        AppRun.tap(detail.findViewById(R.id.btn_call_agent));
        // Robolectric records the dialer start instead of running it, and getNextStartedActivity
        // takes that start off the record.
        Intent dial = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        AppRun.tap(AppRun.find(detail, "Put on offer"));
        // Putting the rental on offer opens a success page, and the cloud record moves to
        // houseState 2, which this test reads as on offer.
        View success = AppRun.next(page).getWindow().getDecorView();
        assertTrue(AppRun.texts(success).contains("Submitted for the property's review"));
        assertEquals(2, rental("hr1001").getIntValue("houseState"));

        // on offer now: the owner takes it off again, once they confirm
        View again = pushedDetail("hr1001", "Sunny two-bedroom flat").getWindow().getDecorView();
        AppRun.tap(AppRun.find(again, "Take off"));
        // Taking a rental off goes through a confirmation dialog, and only its positive button
        // sends the change.
        AppRun.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Put on offer reappearing shows that the page reloaded after the change.
        AppRun.waitUntil(() -> AppRun.find(again, "Put on offer") != null);
        assertEquals("Taken off", ((TextView) again.findViewById(R.id.tv_rent_state)).getText().toString());
        // houseState 3 is what the cloud holds after the owner takes the rental off, matching the
        // Taken off label.
        assertEquals(3, rental("hr1001").getIntValue("houseState"));
    }

    @Test
    public void aRentalThePropertyTookOffCallsTheOneWhoTookItOff() throws Exception {
        // The current values are saved first, so the finally block can restore them for later
        // tests whatever the assertions do.
        JSONObject rental = rental("hr1001");
        int state = rental.getIntValue("houseState");
        int putOffType = rental.getIntValue("putOffType");
        // With houseState 3 and putOffType 2, the call button is expected to dial the one who took
        // the rental off, not the property phone.
        rental.put("houseState", 3);
        rental.put("putOffType", 2);
        // The try/finally keeps the shared record restored even when the assertion fails.
        try {
            Activity page = pushedDetail("hr1001", "Sunny two-bedroom flat");
            AppRun.tap(page.findViewById(R.id.btn_call_agent));
            assertEquals("tel:13800000001", Shadows.shadowOf(page).getNextStartedActivity().getDataString());
        } finally {
            rental.put("houseState", state);
            rental.put("putOffType", putOffType);
        }
    }

    @Test
    public void takingOffAnotherResidentsRentalIsRefused() throws Exception {
        // hr1002 belongs to another resident and starts out on offer.
        View detail = pushedDetail("hr1002", "Flat by the gate").getWindow().getDecorView();
        assertEquals("On offer", ((TextView) detail.findViewById(R.id.tv_rent_state)).getText().toString());
        AppRun.tap(AppRun.find(detail, "Take off"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        AppRun.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The refusal arrives as a toast, whose text is polled for.
        AppRun.waitUntil(() -> "This is not your rental".equals(ShadowToast.getTextOfLatestToast()));
        // The state is still 2, so the refused request changed nothing in the cloud.
        assertEquals(2, rental("hr1002").getIntValue("houseState"));
    }

    @Test
    public void aRejectedRentalIsEditedAndSentForReviewAgain() throws Exception {
        JSONObject rental = rental("hr1004");
        // The rejected record is cloned before any edit, so its fields can be restored at the end.
        JSONObject rejected = rental.clone();
        Activity page = pushedDetail("hr1004", "Room with a balcony");
        View detail = page.getWindow().getDecorView();
        assertEquals("Rejected", ((TextView) detail.findViewById(R.id.tv_rent_state)).getText().toString());
        AppRun.tap(detail.findViewById(R.id.btn_edit_rent));
        Activity form = AppRun.next(page);
        View fields = form.getWindow().getDecorView();
        assertEquals("Room with a balcony", ((EditText) fields.findViewById(R.id.et_rent_title)).getText().toString());
        View submit = fields.findViewById(R.id.btn_rent_submit);
        // The prefilled form leaves submit disabled until each required field holds a value.
        assertFalse("the community's deposit is required", submit.isEnabled());
        // Custom parameters are laid out as rows, and the first row's input receives 1.
        ViewGroup params = fields.findViewById(R.id.ll_custom_params);
        ((EditText) params.getChildAt(0).findViewById(R.id.et_community_input)).setText("1");
        ((EditText) fields.findViewById(R.id.et_rent_price)).setText("1600");
        // With the parameter and a price of 1600 entered, the form counts as complete.
        assertTrue(submit.isEnabled());

        // the house chosen again (the rental's own room is marked); its pictures shown from their URLs, a new one
        // added to the house's, the fire safety's replaced
        AppRun.tap(fields.findViewById(R.id.tv_room_address));
        View houses = AppRun.next(form).getWindow().getDecorView();
        // Tapping the marked row chooses the same room again and returns to the form.
        AppRun.waitUntil(() -> AppRun.find(houses, "\u2713 Maple Garden Building 1 Room 101") != null);
        AppRun.tap(AppRun.find(houses, "\u2713 Maple Garden Building 1 Room 101"));
        RecyclerView housePictures = fields.findViewById(R.id.rv_house_pics);
        RecyclerView firePictures = fields.findViewById(R.id.rv_fire_pics);
        // house and fire are read later for the paths and upload ids of pictures added after this
        // point, so the test expects these lists to show later picks.
        List<ChoosePicBean> house = ((ChoosePicGroupAdapter) housePictures.getAdapter()).getPicList();
        List<ChoosePicBean> fire = ((ChoosePicGroupAdapter) firePictures.getAdapter()).getPicList();
        // The count includes the last row, which pickPhoto uses as the add button, so one kept
        // picture shows as 2.
        assertEquals(2, housePictures.getAdapter().getItemCount());
        assertTrue(house.get(0).getPicUrl().endsWith("/files/photo-hr1004-1"));
        // A kept picture has a URL but no local path, while an added one has a path; the preview
        // check below relies on this.
        assertNull(house.get(0).getPicPath());
        // Adding one photo brings the count to 3.
        RentHouseScreensTest.pickPhoto(form, housePictures, 3);
        // the preview opens the kept picture from its URL, the added one from its file
        AppRun.tap(housePictures.getChildAt(0).findViewById(R.id.selected_pic));
        // The preview is started for a result. The plain getNextStartedActivity call after it
        // discards the same start from the other record.
        Intent preview = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(form).getNextStartedActivity();
        // The preview receives a mixed list: a URL for the kept picture and a file path for the
        // added one.
        assertEquals(java.util.Arrays.asList(house.get(0).getPicUrl(), house.get(1).getPicPath()),
                preview.getBundleExtra("data_bundle").getStringArrayList("data_preview_data"));
        // Deleting the fire list's first picture and then picking one replaces it, leaving 2 items
        // there.
        AppRun.tap(firePictures.getChildAt(0).findViewById(R.id.iv_delete));
        RentHouseScreensTest.pickPhoto(form, firePictures, 2);
        // Picks in the fire list must leave the house list at 3.
        assertEquals("the fire safety picture is not the house's", 3, housePictures.getAdapter().getItemCount());

        AppRun.tap(submit);
        AppRun.next(form);
        // Submitting sends the rental back to houseState 1, the same state a newly published
        // rental gets.
        assertEquals(1, rental("hr1004").getIntValue("houseState"));
        assertEquals(1600, rental("hr1004").getIntValue("houseRent"));
        assertEquals("r1101", rental("hr1004").getString("roomId"));
        // the cloud keeps the rental's own picture with the new upload's id, each list its own
        assertEquals("photo-hr1004-1," + house.get(1).getPicTmpFileId(), rental("hr1004").getString("imageFileIds"));
        assertEquals(fire.get(0).getPicTmpFileId(), rental("hr1004").getString("fireImageFileIds"));
        View shown = pushedDetail("hr1004", "Room with a balcony").getWindow().getDecorView();
        // The detail page now counts two photos.
        assertEquals("2", ((TextView) shown.findViewById(R.id.tv_photo_count)).getText().toString());
        // hr1004 rejected again, as it was, for the runs after this one
        rental.clear();
        rental.putAll(rejected);
    }

    @Test
    public void theShareSheetListsThePlatformsAndHandsTheLinkToOne() throws Exception {
        View detail = pushedDetail("hr1003", "Top floor with a view").getWindow().getDecorView();
        AppRun.tap(detail.findViewById(R.id.btn_share_rent));
        // The share sheet is a dialog that may appear after the tap, so the wait checks both that
        // it exists and that it is showing.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(sheet).containsAll(java.util.Arrays.asList("Chat", "QQ", "Copy link")));

        // SHARED records each share handed to a platform. Its size before the tap is the index of
        // the new entry.
        int shared = SharePlatforms.SHARED.size();
        AppRun.tap(AppRun.find(sheet, "QQ"));
        assertEquals(shared + 1, SharePlatforms.SHARED.size());
        assertEquals(SharePlatform.QQ, SharePlatforms.SHARED.get(shared).getPlatform());
        // The shared URL points to the web detail of this rental, with houseRentId and blockId as
        // query parameters.
        assertTrue(SharePlatforms.SHARED.get(shared).get("URL").endsWith("/renting/houseDetail?houseRentId=hr1003&blockId=p1001"));
        // The title joins the community name and the rental title with a middle dot.
        assertEquals("Maple Garden·Top floor with a view", SharePlatforms.SHARED.get(shared).get("TITLE"));
    }
}
