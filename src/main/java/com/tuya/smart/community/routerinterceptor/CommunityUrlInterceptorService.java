/*
 * Implements the community link interceptor service: callbacks are added to or removed from the
 * shared CommunityUrlRouter instance, and three prompts are shown through FamilyDialogUtils. The
 * base class's hint methods lead here. A guest-house hint opens the certification prompt.
 * Unaudited and auditing hints open the bind-room prompt, and an audit-failed hint opens the
 * moved-out prompt. Only the certification prompt does work on confirm; the other two handlers do
 * nothing beyond returning true.
 */
package com.tuya.smart.community.routerinterceptor;

import android.content.Context;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.AppContextProvider;
import unnamed.CommunityUrlRouter;

public class CommunityUrlInterceptorService extends AbsCommunityUrlInterceptorService {

    @Override
    public void registerCallback(ICommunityUrlInterceptorCallback callback) {
        // Null callbacks are skipped, so this method never hands the router a null interceptor.
        if (callback != null) {
            CommunityUrlRouter.getInstance().addInterceptor(callback);
        }
    }

    @Override
    public void unregisterCallback(ICommunityUrlInterceptorCallback callback) {
        // Mirrors registration: null is skipped, and removal goes to the same router singleton
        // that registration used.
        if (callback != null) {
            CommunityUrlRouter.getInstance().removeInterceptor(callback);
        }
    }

    @Override
    public void showCertificationDialog(final Context context) {
        // The title is empty, and the message and confirm label come from string resources, so the
        // context must be able to resolve them.
        FamilyDialogUtils.showConfirmAndCancelDialog(context,
                "",
                context.getString(R.string.ty_community_guest_house_tip),
                context.getString(R.string.ty_community_house_certification_tip),
                context.getString(R.string.ty_community_family_got_it),
                true,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object data) {
                        // The certification service is looked up by its class name only when the
                        // user confirms; when none is registered, confirming does nothing further.
                        AbsHouseCertificationService certificationService = (AbsHouseCertificationService) AppContextProvider.getService(AbsHouseCertificationService.class.getName());
                        if (certificationService != null) {
                            certificationService.init(context);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object data) {
                        return true;
                    }
                });


    }

    @Override
    public void showBindRoomDialog(final Context context) {
        String message = context.getString(R.string.ty_family_bind_room_please);

        // Only a confirm label is given, the cancel label is an empty string, and neither handler
        // does any work, so this prompt only shows the message.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", message, context.getString(R.string.Confirm), "", true,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object data) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        return true;
                    }
                });
    }

    @Override
    public void showMovedOutDialog(final Context context) {
        // Same shape as the bind-room prompt, with the moved-out text as its message.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ty_family_moved_out_tip), context.getString(R.string.Confirm), "", true, new
                BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object data) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        return true;
                    }
                });
    }
}
