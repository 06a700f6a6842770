package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/**
 * A family observer that hears only what it overrides; a shift of the current home comes as
 * {@link #onCurrentFamilyChanged}, a change of its name as {@link #onFamilyNameChanged}.
 */
public abstract class OnFamilyChangeExObserver2 implements OnFamilyChangeExObserver {

    @Override
    public void onFamilyShift(long homeId, String name) {
        onCurrentFamilyChanged(homeId, name);
        HomeBean home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        onFamilyShift(home != null && home.isGuestHouse());
    }

    /** Told after a shift whether the new current house is one the resident is a guest of. */
    public void onFamilyShift(boolean isGuest) {
    }

    @Override
    public void onFamilyInfoChanged(long homeId, String name, boolean isShare) {
        onFamilyNameChanged(name);
    }

    @Override
    public void onFamilyListChanged() {
    }

    @Override
    public void onFamilyRemoved(String name) {
    }

    public void onCurrentFamilyChanged(long familyId, String familyName) {
    }

    /** Short names the personal centre overrides (with nothing to do); the removal events below call them too. */
    public void a(long homeId, String homeName, boolean isConfigOwner) {
    }

    public void a(boolean isDeleted) {
    }

    public void b() {
    }

    public void onCurrentFamilyChangedEx(long familyId, String familyName, boolean isServerSide) {
    }

    public void onFamilyListChanged(List<HomeBean> homeBeans, HomeBean current) {
    }

    public void onFamilyDataReady(boolean success) {
    }

    public void onNoFamily() {
        R();
    }

    public void onFamilyNameChanged(String familyName) {
    }

    public void onFamilyRemoved(boolean isDeleted) {
        H(isDeleted);
        a(isDeleted);
    }

    public void onHomeConfigSuccess(long homeId, String homeName, boolean isConfigOwner) {
        K(homeId, homeName, isConfigOwner);
    }

    /** The callbacks above under the short names the flow producers override; each is called by its named twin. */
    public void K(long homeId, String homeName, boolean isConfigOwner) {
    }

    public void H(boolean isDeleted) {
    }

    public void R() {
    }
}
