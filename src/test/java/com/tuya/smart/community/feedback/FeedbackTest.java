package com.tuya.smart.community.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.FeedbackBusiness;

/** Property feedback from the launcher's services tab: sending a complaint with a picture, and the records. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackTest {

    @Test
    public void aComplaintWithAPictureIsSentOnceATypeAndTextAreGiven() throws Exception {
        MainActivity launcher = AppRun.launch();
        View tab = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(tab, "Property feedback") != null);
        AppRun.tap(AppRun.find(tab, "Property feedback"));
        Activity feedback = AppRun.next(launcher);
        View screen = feedback.getWindow().getDecorView();
        View submit = screen.findViewById(R.id.btn_commit);
        EditText text = screen.findViewById(R.id.et_feedback_content);

        // no type yet, then blank text: submit stays off
        text.setText("The lift in building 1 stops between floors");
        assertFalse(submit.isEnabled());
        AppRun.tap(screen.findViewById(R.id.item_view_select_type));
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(AppRun.texts(screen).contains("Complaint"));
        text.setText("   ");
        assertFalse(submit.isEnabled());
        text.setText("The lift in building 1 stops between floors");
        assertTrue(submit.isEnabled());

        // a picture from the gallery, uploaded to the cloud
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = screen.findViewById(R.id.rv_selected_pics);
        AppRun.tap(pictures.getChildAt(0).findViewById(com.tuya.smart.community.choose_pic.R.id.selected_pic_add));
        Dialog picker = ShadowDialog.getLatestDialog();
        AppRun.tap(picker.findViewById(R.id.choose_from_local));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Shadows.shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        AppRun.waitUntil(() -> pictures.getChildCount() == 2);

        AppRun.tap(submit);
        AppRun.waitUntil(() -> AppRun.find(screen, "Thank you. The property has your feedback and will reply soon.") != null);
        assertTrue(AppRun.texts(screen).containsAll(List.of("Submitted", "Done")));

        FeedbackRecordBean sent = records(1, 20).getData().get(0);
        assertEquals("The lift in building 1 stops between floors", sent.getFeedback());
        assertEquals("1", sent.getType());
        assertEquals(1, sent.getFeedbackImg().size());
    }

    /** A small picture in the gallery. */
    private static File png() throws Exception {
        File file = File.createTempFile("gallery", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** A page of the current house's feedback, as the cloud answers it. */
    private static FeedbackRecordListBean records(int pageNo, int pageSize) {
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
