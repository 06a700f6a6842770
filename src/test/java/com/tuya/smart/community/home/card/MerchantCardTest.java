package com.tuya.smart.community.home.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The merchant card of the dynamic card home. Nothing in the app shows that home (the home tab is the built
 * CommunityHomeFragment), so the card is put in the card framework's scroller container on the started app, with
 * the card data the home page's JSON gives it, as CommunityDynamicHomeFragment's layout manager would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MerchantCardTest {
    private static final String MERCHANTS = "{\"baselink\":\"https://h5.maple-garden.example/merchant/detail?project_id=p1001\","
            + "\"list\":[{\"id\":\"m1\",\"name\":\"Green Grocer\",\"lat\":30.2741,\"lon\":120.1551,\"tags\":[\"Fruit\",\"Vegetables\"],"
            + "\"address\":\"1 Maple Road\",\"businessHour\":\"08:00-20:00\",\"desc\":\"Fresh food\",\"phone\":\"0571-8888\"},"
            + "{\"id\":\"m2\",\"name\":\"Corner Bakery\",\"lat\":30.2760,\"lon\":120.1570,\"tags\":[\"Bread\"],"
            + "\"address\":\"5 Maple Road\",\"businessHour\":\"07:00-18:00\",\"desc\":\"Bakery\"}]}";

    private static CommunityMerchantCard show(Activity host, String data) throws Exception {
        CommunityMerchantCard card = new CommunityMerchantCard();
        card.parseComponent(data, null);
        FrameLayout page = new FrameLayout(host);
        host.addContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new ScrollerDynamicContainer(host, page).setCards(Collections.singletonList(card));
        AppRun.waitUntil(() -> true);
        return card;
    }

    private static View marker(View card, String title) {
        if (title.contentEquals(String.valueOf(card.getContentDescription()))) {
            return card;
        }
        for (int i = 0; card instanceof ViewGroup && i < ((ViewGroup) card).getChildCount(); i++) {
            View found = marker(((ViewGroup) card).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void merchantsOnTheMapAndTheSelectedOneShown() throws Exception {
        MainActivity launcher = AppRun.launch();
        View card = show(launcher, MERCHANTS).getView();
        // a marker a merchant, the first selected: its details and its info window
        assertNotNull(marker(card, "Green Grocer"));
        assertNotNull(marker(card, "Corner Bakery"));
        assertTrue(AppRun.texts(card).containsAll(java.util.Arrays.asList("Green Grocer", "Fresh food", "Fruit",
                "Vegetables", "Open: 08:00-20:00", "1 Maple Road", "Call")));

        // tapping the other marker selects its merchant; it has no phone, so no call button
        AppRun.tap(marker(card, "Corner Bakery"));
        AppRun.waitUntil(() -> AppRun.find(card, "5 Maple Road") != null);
        assertTrue(AppRun.texts(card).containsAll(java.util.Arrays.asList("Corner Bakery", "Bakery", "Bread",
                "Open: 07:00-18:00")));
        assertNull(AppRun.find(card, "Call"));
        assertNull(AppRun.find(card, "Vegetables"));

        // no navigation app on the phone: told so instead of an empty choice
        AppRun.tap(AppRun.find(card, "Navigate"));
        assertEquals("No map app is installed", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // the info window opens the selected merchant's page
        AppRun.tap(AppRun.find(card, "Corner Bakery"));
        assertEquals("https://h5.maple-garden.example/merchant/detail?project_id=p1001&id=m2",
                PointsTest.loadedUrl(AppRun.next(launcher)));
    }
}
