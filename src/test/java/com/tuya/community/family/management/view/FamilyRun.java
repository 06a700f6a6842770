package com.tuya.community.family.management.view;

import android.app.Activity;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import unnamed.ServiceManager;

/** Opens the houses pages as the resident does: from the launcher once the current house is known. */
final class FamilyRun {

    private FamilyRun() {
    }

    /** My houses, by its route key, once its list has come from the cloud. */
    static Activity openMyHouses() throws Exception {
        MainActivity launcher = AppRun.launch();
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        AppRun.waitUntil(() -> family.getCurrentHomeId() != 0);
        Activity houses = StartTest.open(launcher, "family_manage");
        AppRun.waitUntil(() -> AppRun.find(houses.getWindow().getDecorView(), "Cedar Court") != null);
        return houses;
    }

    /** The members of the house where the resident is the owner, from My houses. */
    static Activity openMembers() throws Exception {
        Activity houses = openMyHouses();
        AppRun.tap(AppRun.find(houses.getWindow().getDecorView(), "Maple Garden Building 1 Room 101"));
        Activity members = AppRun.next(houses);
        AppRun.waitUntil(() -> AppRun.find(members.getWindow().getDecorView(), "Zhao Lei") != null);
        return members;
    }
}
