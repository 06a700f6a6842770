/*
 * Opens community pages by name through StartTest.open and checks where each one lands. Two names
 * load web pages, whose URLs must carry the current house's ids. Two names open native screens,
 * whose cloud-backed content is awaited. The second test removes the resident's houses from the
 * cloud, opens the face service through Router, and checks that no loading spinner is left
 * showing; finally restores the houses.
 */
package com.tuya.smart.comm.jsnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;
import com.community.cloud.CloudData;
import com.tuya.smart.personal.PointsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.Router;

/** Community pages opened by name, as a web page asks for them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunityPagesTest {

    @Test
    public void pagesByNameOpenWithTheCurrentHouse() throws Exception {
        MainActivity launcher = AppRun.launch();
        // The expected query sets blockId and project_id to the current project and roomId to the
        // current room. PointsTest.loadedUrl reads the address the opened page loaded.
        assertEquals("https://h5.maple-garden.example/survey/v2?blockId=p1001&roomId=r1101&project_id=p1001",
                PointsTest.loadedUrl(StartTest.open(launcher, "survey")));
        assertEquals("https://h5.maple-garden.example/subPackage/views/fee/v2/index?blockId=p1001&roomId=r1101"
                + "&project_id=p1001", PointsTest.loadedUrl(StartTest.open(launcher, "propertypay")));
        // "mycar" opens a native screen rather than a URL, so the check waits on its content
        // instead.
        Activity cars = StartTest.open(launcher, "mycar");
        // the resident's cars, from the cloud
        AppRun.waitUntil(() -> AppRun.find(cars.getWindow().getDecorView(), "浙A12345") != null);
        // the neighbours' posts of the house's community
        Activity neighbours = StartTest.open(launcher, "neighbourinteraction");
        AppRun.waitUntil(() -> AppRun.find(neighbours.getWindow().getDecorView(), "My posts") != null);
    }

    @Test
    public void theFaceServiceOfAResidentWithNoHouseLeavesNoLoadingShown() throws Exception {
        JSONArray houses = CloudData.list(AppRun.cloud(), "houses");
        List<Object> all = new ArrayList<>(houses);
        // Removes every house whose uid is u100001, so the resident has no house when the face
        // service opens.
        houses.removeIf(house -> "u100001".equals(((JSONObject) house).getString("uid")));
        try {
            MainActivity launcher = AppRun.launch();
            Router.open(launcher, "faceservice");
            AppRun.waitUntil(() -> true);
            Dialog shown = ShadowDialog.getLatestDialog();
            // This fails only when the latest dialog is showing and its content's first child is a
            // ProgressBar. No dialog, a hidden one, or other content all pass.
            assertFalse(shown != null && shown.isShowing()
                    && ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        } finally {
            // Restoring in finally returns the houses even when the assertion fails.
            houses.clear();
            houses.addAll(all);
        }
    }
}
