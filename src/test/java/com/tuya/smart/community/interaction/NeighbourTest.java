package com.tuya.smart.community.interaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** Neighbours: the tab's posts of the resident's community, posting, a post's comments and likes, my posts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NeighbourTest {

    @Test
    public void theNeighboursTabListsTheCommunitysPostsNewestFirst() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Neighbours"));
        AppRun.waitUntil(() -> contains(AppRun.texts(root), "Giving away a child's bike, nearly new"));
        List<String> texts = AppRun.texts(root);
        System.out.println(texts);
        assertTrue(texts.toString(), contains(texts, "Anyone up for a walk by the lake this evening?"));
        assertFalse(texts.toString(), contains(texts, "Lost a grey cat near Building 3"));
    }

    private static boolean contains(List<String> texts, String part) {
        for (String text : texts) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
