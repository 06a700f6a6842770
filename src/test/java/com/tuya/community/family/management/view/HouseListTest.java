package com.tuya.community.family.management.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My houses, by the route key family_manage from the launcher, with the houses the cloud holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HouseListTest {

    @Test
    public void myHousesListTheHousesWithTheirStatesAndDeleteOneMovedOutOf() throws Exception {
        MainActivity launcher = AppRun.launch();
        Activity houses = StartTest.open(launcher, "family_manage");
        View screen = houses.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Cedar Court") != null);
        RecyclerView list = screen.findViewById(R.id.rv_house_list);
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("My houses", "3 houses", "Maple Garden", "Moved in",
                "｜ 2 members", "Owner", "Waiting for review", "Tenant")));
        list.scrollToPosition(4);
        AppRun.waitUntil(() -> AppRun.find(screen, "Moved out") != null);

        // a house moved out of swipes to Delete; the moved-in one to Move out
        View movedOutRow = list.findContainingItemView(AppRun.find(screen, "Moved out"));
        AppRun.tap(AppRun.find(movedOutRow, "Delete"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "House deleted".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil(() -> AppRun.find(screen, "Moved out") == null);
        list.scrollToPosition(0);
        AppRun.waitUntil(() -> AppRun.find(screen, "2 houses") != null);
    }
}
