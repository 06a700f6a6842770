/*
 * Family-list service that shows the family picker through a HomeFuncManager, created on first use
 * and kept until onDestroy, and that shows a confirm dialog for a denied family application.
 */
package com.tuya.community.familylist;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.familylist.api.AbsFamilyListService;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.ServiceManager;

public class FamilyListCommunityServiceImpl extends AbsFamilyListService {

    private HomeFuncManager manager;

    @Override
    public void onDestroy() {
        if (manager != null) {
            manager.destroy();
            // Clearing the reference makes the next showFamilyList build a new manager from the
            // context and activity passed at that time.
            manager = null;
        }
    }

    @Override
    public void showFamilyList(Context context, Activity activity) {
        if (manager == null) {
            // An existing manager keeps the context and activity from its creation, so the
            // arguments of later calls are not used.
            manager = new HomeFuncManager(context, activity);
        }
        manager.resume();
    }

    @Override
    public void showAuditFailed(Activity activity, String familyName, String familyId, long homeId) {
        FamilyDialogUtils.showConfirmAndCancelDialog(
                activity,
                activity.getString(R.string.ty_family_community_home_deny_status_dialog_title),
                activity.getString(R.string.ty_family_community_home_deny_status_dialog_tip, familyName),
                new FamilyDialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName())).handleDeniedHome(
                                familyId,
                                homeId,
                                null
                        );
                    }
                }
        );
    }

}
