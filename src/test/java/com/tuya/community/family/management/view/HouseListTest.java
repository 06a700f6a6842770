package com.tuya.community.family.management.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.community.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My houses, by the route key family_manage from the launcher, with the houses the cloud holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
public class HouseListTest {

    @Test
    public void myHousesListTheHousesWithTheirStatesAndDeleteOneMovedOutOf() throws Exception {
        Activity houses = FamilyRun.openMyHouses();
        View screen = houses.getWindow().getDecorView();
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("My houses", "Maple Garden", "Moved in", "｜ 4 members",
                "Owner", "Cedar Court", "Waiting for review", "Tenant", "Maple Garden Building 2 Room 201")));

        // a house moved out of swipes to Delete
        tapInRow(screen, "Maple Garden Building 2 Room 201", "Delete");
        confirm();
        AppRun.waitUntil(() -> "House deleted".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil(() -> AppRun.find(screen, "Maple Garden Building 2 Room 201") == null);
    }

    @Test
    public void movingOutOfAHouseThenTheTipsOfMovedOutAndWaitingHouses() throws Exception {
        Activity houses = FamilyRun.openMyHouses();
        View screen = houses.getWindow().getDecorView();

        // a moved-in house swipes to Move out
        tapInRow(screen, "Maple Garden Building 1 Room 102", "Move out");
        confirm();
        AppRun.waitUntil(() -> "You have moved out".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil(() -> AppRun.find(row(screen, "Maple Garden Building 1 Room 102"), "Moved out") != null);

        // a house moved out of only tells so
        AppRun.tap(AppRun.find(screen, "Maple Garden Building 1 Room 102"));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("You have moved out of this house"));

        // a house waiting for review shows the review, and the property's phone when it has one (taps a
        // second apart: the list takes one tap a second)
        Thread.sleep(1000);
        AppRun.tap(AppRun.find(screen, "Cedar Court"));
        Activity review = AppRun.next(houses);
        View reviewScreen = review.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(reviewScreen, "Waiting for review") != null);
        TextView call = reviewScreen.findViewById(R.id.tv_call_property);
        ((Spanned) call.getText()).getSpans(0, call.length(), ClickableSpan.class)[0].onClick(call);
        AppRun.waitUntil(() -> "The property has no phone number yet".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of the house list that shows {@code text}. */
    private static View row(View screen, String text) {
        RecyclerView list = screen.findViewById(R.id.rv_house_list);
        return list.findContainingItemView(AppRun.find(screen, text));
    }

    private static void tapInRow(View screen, String rowText, String text) {
        AppRun.tap(AppRun.find(row(screen, rowText), text));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
