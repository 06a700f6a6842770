/*
 * Builds one housekeeper card in Robolectric: parseComponent reads the card JSON, a
 * ScrollerDynamicContainer set in a FrameLayout added to the launcher lays the card out, and the
 * tests read the card's own view. One test covers a housekeeper with tags, a rate and an
 * evaluation already given today, and checks that a tap on the name opens the card's link; the
 * other covers JSON without tags or evaluation fields.
 */
package com.tuya.smart.community.home.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.community.dynamic.core.ScrollerDynamicContainer;
import com.tuya.smart.personal.PointsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.Collections;

/**
 * The housekeeper card of the card home, put in the card framework's container on the started app with the data the
 * home page's JSON gives it (nothing in the app shows that home, as for the merchant card).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HouseKeeperCardTest {
    @Test
    public void housekeeperEvaluatedTodayShowsTagsAndRateAndOpensItsPage() throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunityHouseKeeperCard card = new CommunityHouseKeeperCard();
        // The two tags are expected joined as "Cleaning | Repair", progress 96 as "96%", and
        // hasEvaluate with isEvaluate both true give the evaluated-today state.
        card.parseComponent("{\"title\":\"Ada Li\",\"tags\":[\"Cleaning\",\"Repair\"],\"progress\":96,"
                + "\"hasEvaluate\":true,\"isEvaluate\":true,"
                + "\"link\":\"https://h5.maple-garden.example/housekeeper?id=k1\"}", null);
        FrameLayout page = new FrameLayout(launcher);
        launcher.addContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new ScrollerDynamicContainer(launcher, page).setCards(Collections.singletonList(card));
        // The condition is already true; the call only gives queued main-thread work a turn
        // through AppRun.waitUntil before the card's view is read.
        AppRun.waitUntil(() -> true);

        View view = card.getView();
        assertTrue(AppRun.texts(view).containsAll(Arrays.asList("Ada Li", "Cleaning | Repair", "96%",
                "Favourable rate", "Evaluated today")));
        // evaluated today: the evaluate button is off
        assertFalse(AppRun.find(view, "Evaluated today").isEnabled());

        AppRun.tap(AppRun.find(view, "Ada Li"));
        // PointsTest.loadedUrl reads what the next screen loads, which must be the card's link
        // unchanged, query included.
        assertEquals("https://h5.maple-garden.example/housekeeper?id=k1", PointsTest.loadedUrl(AppRun.next(launcher)));
    }

    @Test
    public void housekeeperWithoutTagsShowsTheCard() throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunityHouseKeeperCard card = new CommunityHouseKeeperCard();
        // Without tags, hasEvaluate or isEvaluate the card must still draw the name together with
        // the not-yet-evaluated texts.
        card.parseComponent("{\"title\":\"Ben Wu\",\"progress\":90,"
                + "\"link\":\"https://h5.maple-garden.example/housekeeper?id=k2\"}", null);
        FrameLayout page = new FrameLayout(launcher);
        launcher.addContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new ScrollerDynamicContainer(launcher, page).setCards(Collections.singletonList(card));
        AppRun.waitUntil(() -> true);
        // Checked on the card's own view, so texts elsewhere on the launcher cannot satisfy the
        // assertion.
        assertTrue(AppRun.texts(card.getView()).containsAll(Arrays.asList("Ben Wu", "No evaluation yet", "Evaluate")));
    }
}
