/*
 * Opens the picture preview through the router with a bundle of two picture paths, start position
 * 1, page display on and a drop flag, and returns the activity the launch started. One test checks
 * that the pager holds both pictures and that the title follows the page as "n/total". The other
 * taps the toolbar's clickable image and reads the activity's result.
 */
package com.tuya.smart.community.choose_pic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.community.choose_pic.activity.PicPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteRequest;
import unnamed.Router;

/** The picture preview that the route key opens: the pictures page by page, and dropping one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PicturePreviewTest {

    /**
     * The bundle keys must match what the preview reads; the allowDrop argument decides whether a
     * drop button is offered.
     */
    private static Activity preview(MainActivity launcher, boolean allowDrop) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data_preview_data", new ArrayList<>(List.of("pictures/door.jpg", "pictures/hall.jpg")));
        // The position is zero-based: 1 is the second picture, hence the first title "2/2".
        bundle.putInt("data_current_position", 1);
        bundle.putBoolean("data_show_page", true);
        bundle.putBoolean("data_allow_drop", allowDrop);
        Router.open(new RouteRequest(launcher, "community_choose_pic_preview").putExtras(bundle));
        // AppRun.next(launcher) returns the activity the route started; the first test checks it
        // is PicPreviewActivity.
        return AppRun.next(launcher);
    }

    @Test
    public void thePreviewShowsThePicturesPageByPage() throws Exception {
        Activity page = preview(AppRun.launch(), false);
        assertEquals(PicPreviewActivity.class, page.getClass());
        ViewPager pager = page.findViewById(R.id.vp_preview);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("2/2", page.getTitle().toString());
        // Moving the pager to page 0 changes the title to "1/2", so the title follows the page.
        pager.setCurrentItem(0);
        assertEquals("1/2", page.getTitle().toString());
    }

    @Test
    public void droppingAPictureGivesItsPositionBack() throws Exception {
        Activity page = preview(AppRun.launch(), true);
        ViewGroup bar = page.findViewById(R.id.toolbar);
        View drop = null;
        // The loop keeps the last ImageView in the toolbar that has a click listener. With no such
        // child, drop stays null.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView && bar.getChildAt(i).hasOnClickListeners()) {
                drop = bar.getChildAt(i);
            }
        }
        AppRun.tap(drop);
        Intent result = Shadows.shadowOf(page).getResultIntent();
        // The result gives back position 1, the page that was showing, together with RESULT_OK.
        assertEquals(1, result.getIntExtra("position", -1));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }
}
