/*
 * Holds rating prompts that arrive by push, keyed by page target and by activity id, and shows a
 * rating dialog when a matching target is visited before its deadline. addPushMessage registers a
 * bean under each of its targets with a ten-minute deadline. tryShowRating checks a comment
 * service and two stored preferences, then shows the dialog and drops that target's entries. All
 * state is static and shared by every caller; the other helpers send the user to an in-app review,
 * the store listing or a feedback page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.activitypush.ActivityPushTracker;
import com.tuya.smart.activitypush.BoolResources;
import com.tuya.smart.activitypush.StringResources;
import com.tuya.smart.activitypush.bean.AdRatingBean;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.google.comment.api.TuyaGoogleCommentService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.tuyapackconfig.PackageConfig;
import com.tuya.smart.utils.ToastUtils;

import java.util.concurrent.ConcurrentHashMap;

public class AdRatingManager {

    private static final ConcurrentHashMap<String, AdRatingBean> ratingByTarget = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, AdRatingBean> ratingByActivityId = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Long> expiryByTarget = new ConcurrentHashMap<>();
    private static RatingDialog dialog;

    public static void addPushMessage(AdRatingBean adRatingBean) {
        if (adRatingBean == null) {
            return;
        }
        if (TextUtils.isEmpty(adRatingBean.getTarget())) {
            return;
        }
        String message = "ratingMsg addPushMessage2" + adRatingBean.toString();
        ratingByActivityId.put(adRatingBean.getActivityId(), adRatingBean);
        // Splits on a literal pipe, so "a|b" yields two targets sharing one bean; re-adding a
        // target overwrites its bean and restarts its deadline.
        String[] targets = adRatingBean.getTarget().split("\\|");
        for (String target : targets) {
            ratingByTarget.put(target, adRatingBean);
            // each target stays valid for ten minutes
            expiryByTarget.put(target, System.currentTimeMillis() + 600000);
        }
    }

    /**
     * Returns true only when the comment service is absent or reports rating not handled, the
     * stored flag is false, the stored count is below 5, the target maps to a bean whose activity
     * id is still registered, and the target's deadline has not passed.
     */
    public static boolean tryShowRating(Context context, String target) {
        TuyaGoogleCommentService commentService = (TuyaGoogleCommentService) MicroContext.findService(TuyaGoogleCommentService.class.getName());
        if (commentService == null || !commentService.isRatingHandled()) {
            if (!PreferencesUtil.getBoolean("1.0show_with_rating", false)) {
                int i = PreferencesUtil.getInt("1.0show_with_not_rating", 0);
                if (i >= 5) {
                    String message = "ratingMsg showCount false:" + i;
                    return false;
                }
                ConcurrentHashMap<String, AdRatingBean> byTarget = ratingByTarget;
                AdRatingBean adRatingBean = byTarget.get(target);
                // Requiring the activity id means that once one target of a bean has fired, its
                // sibling targets stop firing even though their target entries remain.
                if (adRatingBean != null && ratingByActivityId.containsKey(adRatingBean.getActivityId())) {
                    ConcurrentHashMap<String, Long> expiries = expiryByTarget;
                    Long l = expiries.get(target);
                    // An expired entry is not removed here; it stays until a later push overwrites
                    // it or clearAll runs.
                    if (l == null || System.currentTimeMillis() > l.longValue()) {
                        return false;
                    }
                    showRatingDialog(context, adRatingBean);
                    // Entries are removed even when showRatingDialog skipped because a dialog was
                    // already open.
                    byTarget.remove(target);
                    expiries.remove(target);
                    ratingByActivityId.remove(adRatingBean.getActivityId());
                    return true;
                }
            }
        }
        return false;
    }

    public static void clearAll() {
        ratingByTarget.clear();
        expiryByTarget.clear();
        ratingByActivityId.clear();
    }

    private static void showRatingDialog(Context context, AdRatingBean adRatingBean) {
        // The static field and its cancel and dismiss listeners keep at most one dialog open at a
        // time, and the report is sent only when a new dialog is shown.
        if (dialog == null) {
            RatingDialog ratingDialog = new RatingDialog(context, adRatingBean);
            dialog = ratingDialog;
            ratingDialog.setOnCancelListener(dialogInterface -> {
                dialog = null;
            });
            dialog.setOnDismissListener(dialogInterface -> {
                dialog = null;
            });
            dialog.show();
            ActivityPushTracker.report("ty_3aiyt5g5yf88665am1b5z91l2khd9sgi", adRatingBean.activityId, "");
        }
    }

    public static void openRating(Context context) {
        TuyaGoogleCommentService commentService = (TuyaGoogleCommentService) MicroContext.findService(TuyaGoogleCommentService.class.getName());
        // Uses the store listing when no comment service is registered or it cannot show a
        // comment.
        if (commentService == null || !commentService.canShowComment()) {
            openMarket(context);
        } else {
            commentService.showComment(context);
        }
    }

    public static void openFeedback(Context context) {
        // API 21 and above open a web page built from the cached help-center domain plus
        // "/problemSubmit"; older devices open the native feedback-type screen.
        if (Build.VERSION.SDK_INT >= 21) {
            Router.open(Router.buildUrl(context, "tuyaweb").putString("Uri", TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKeyFromCache("help_center", "main_page") + "/problemSubmit"));
            return;
        }
        Router.open(Router.buildUrl(context, "chooseFeedbackType"));
    }

    public static void openMarket(Context context) {
        try {
            // If no app handles the market URI, startActivity throws and the catch shows a toast
            // instead.
            Uri uri = Uri.parse("market://details?id=" + MicroContext.getAppContext().getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, MicroContext.getAppContext().getString(StringResources.ty_no_market_app));
        }
    }

    public static boolean isFaqEnabled() {
        // The bundled boolean resource is only the default; a PackageConfig value overrides it.
        boolean faqNeeded = PackageConfig.getValue("is_about_menu_faq_need", MicroContext.getAppContext().getResources().getBoolean(BoolResources.is_about_menu_faq_need));
        return faqNeeded;
    }
}
