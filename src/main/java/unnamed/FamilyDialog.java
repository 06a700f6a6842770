/*
 * Builds and shows a dialog made of up to three optional sections, header, content and footer,
 * each supplied by a provider. FamilyDialogBuilder writes the providers and the bottom and
 * cancel-on-outside flags straight into one FamilyDialog. show inflates the frame, fills or hides
 * each section, picks a background, attaches the frame to a CustomDialog, sizes it with
 * adjustLayout, and sets window gravity and animation before showing. Unless the content provider
 * is a FixedContentProvider, adjustLayout also caps the dialog at two thirds of the screen height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tuya.community.urgenthelp.view.R;

public class FamilyDialog {
    private DialogHeaderProvider titleProvider;
    private DialogContentProvider contentProvider;
    private DialogFooterProvider footerProvider;

    private boolean bottom = false;
    private boolean cancelOnTouchOutside = false;
    private boolean cancelable = true;
    private boolean spaced = true;
    /**
     * MATCH_PARENT is negative, so the height > 0 checks in adjustLayout leave the layout height
     * alone unless this field holds a positive pixel value.
     */
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;


    /**
     * Sets the root's size and chooses which section stretches. Only one section gets weight 1:
     * content when a content provider exists, otherwise the title. With neither provider, the
     * hidden content area is made visible and stretched so the frame still has a filler.
     */
    private void adjustLayout(View root, LinearLayout content, LinearLayout title) {
        ViewGroup.MarginLayoutParams lp;
        if (bottom){
            lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            if (spaced){
                // A spaced bottom dialog is narrower than the screen by dip2px(30) and sits
                // dip2px(15) above the bottom edge. For example, on a 1080px screen where
                // dip2px(30) returns 90, the width is 990px.
                lp.width = ScreenUtils2.getScreenWidth(root.getContext()) - ScreenUtils2.dip2px(root.getContext(), 30);
                lp.bottomMargin = ScreenUtils2.dip2px(root.getContext(), 15);
            }else {
                lp.width = ScreenUtils2.getScreenWidth(root.getContext());
            }

            if (bottom && !spaced){
                // A full-width bottom dialog drops its minimum height so the root can shrink to
                // fit its sections.
                root.setMinimumHeight(0);
            }

            if (height > 0) {
                lp.height = height;
            }
            root.setLayoutParams(lp);
        }else {
            lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            if (height > 0) {
                lp.height = height;
            }
            root.setLayoutParams(lp);
        }
        if (contentProvider != null){
            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            contentLayoutParams.weight = 1;
            content.setLayoutParams(contentLayoutParams);
        }else if (titleProvider != null){
            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            contentLayoutParams.weight = 1;
            title.setLayoutParams(contentLayoutParams);
        }else {
            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            contentLayoutParams.weight = 1;
            content.setLayoutParams(contentLayoutParams);
            content.setVisibility(View.VISIBLE);
        }

        //不是固定内容高度就要监听高度的变化来调整最大高度
        if (!(contentProvider instanceof FixedContentProvider)) {
            // The listener stays registered and runs on every layout pass. It acts only when the
            // height is above the cap; because the test is a strict >, a root already at the cap
            // is left alone.
            root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int realHeight = root.getHeight();
                    // Example: on a 1920px-tall screen, 1920 * 2 / 3 = 1280px, so a 1500px root is
                    // cut to 1280px and a 1200px root is untouched.
                    int maxHeight = ScreenUtils2.getScreenHeight(root.getContext()) * 2 / 3;
                    if (realHeight > maxHeight) {
                        // New FrameLayout params replace the old ones and throw away the width and
                        // bottom margin set earlier.
                        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));
                        // The narrowed width and bottom margin are reapplied to every bottom
                        // dialog here, spaced or not.
                        if (FamilyDialog.this.bottom){
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();

                            lp.width = ScreenUtils2.getScreenWidth(root.getContext()) - ScreenUtils2.dip2px(root.getContext(), 30);
                            lp.bottomMargin = ScreenUtils2.dip2px(root.getContext(), 15);

                            root.setLayoutParams(lp);
                        }

                        // The same weight choice as in the first pass, applied again because the
                        // params were swapped.
                        if (contentProvider != null){
                            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
                            contentLayoutParams.weight = 1;
                            content.setLayoutParams(contentLayoutParams);
                        }else if (titleProvider != null){
                            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
                            contentLayoutParams.weight = 1;
                            title.setLayoutParams(contentLayoutParams);
                        }else {
                            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
                            contentLayoutParams.weight = 1;
                            content.setLayoutParams(contentLayoutParams);
                            content.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null without building anything when the context is an Activity that is finishing, so
     * callers must handle null. Otherwise returns the dialog, already showing.
     */
    public CustomDialog show(Context context) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        final CustomDialog dialog = new CustomDialog(context, R.style.FamilyDialog);
        View contentView = View.inflate(context, R.layout.uipsecs_layout_family_dialog, null);
        LinearLayout titleLayout = contentView.findViewById(R.id.ll_title);
        LinearLayout contentLayout = contentView.findViewById(R.id.ll_content);
        LinearLayout footLayout = contentView.findViewById(R.id.ll_footer);

        if (titleProvider != null) {
            View view = titleProvider.createView();
            titleLayout.addView(view);
            // addView has given the header view layout params, so they can be read and changed to
            // fill the title row's height.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        if (contentProvider != null) {
            View contentRealView = contentProvider.createView(dialog);
            contentLayout.addView(contentRealView);
            // The provider builds its view with the dialog and the dialog keeps the provider, so
            // content and host can each reach the other.
            dialog.setContentProvider(contentProvider);
            ViewGroup.LayoutParams params = contentRealView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentRealView.setLayoutParams(params);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        if (footerProvider != null) {
            View subContentView = footerProvider.createView(dialog);
            footLayout.addView(subContentView);
            ViewGroup.LayoutParams params = footLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footLayout.setLayoutParams(params);
            // When no content provider was set, the footer receives null here.
            footerProvider.bindContent(contentProvider);
        } else {
            footLayout.setVisibility(View.GONE);
        }

        if (spaced){
            contentView.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        }else {
            contentView.setBackgroundResource(R.drawable.uispecs_bg_dialog_no_space);
        }

        // This must come before adjustLayout: the inflated root has no layout params until it is
        // attached, and adjustLayout reads and casts them.
        dialog.setContentView(contentView);

        adjustLayout(contentView, contentLayout, titleLayout);

        if (bottom) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        } else {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.dialogCenterAnimation);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static class FamilyDialogBuilder {
        private FamilyDialog dialog;

        /**
         * Each builder owns a new FamilyDialog with the field defaults: centred, spaced,
         * cancelable, not closed by an outside touch, and no providers.
         */
        public static FamilyDialogBuilder newBuilder() {
            FamilyDialog dialog1 = new FamilyDialog();
            FamilyDialogBuilder builder = new FamilyDialogBuilder();
            builder.setDialog(dialog1);
            return builder;
        }

        private void setDialog(FamilyDialog dialog) {
            this.dialog = dialog;
        }

        public FamilyDialogBuilder setTitleProvider(DialogHeaderProvider titleProvider) {
            this.dialog.titleProvider = titleProvider;
            return this;
        }

        public FamilyDialogBuilder setContentProvider(DialogContentProvider contentProvider) {
            this.dialog.contentProvider = contentProvider;
            return this;
        }

        public FamilyDialogBuilder setFooterProvider(DialogFooterProvider footProvider) {
            this.dialog.footerProvider = footProvider;
            return this;
        }

        /**
         * The Boolean is unboxed when assigned, so passing null throws NullPointerException. The
         * same holds for setCancelOnTouchOutside.
         */
        public FamilyDialogBuilder setBottom(Boolean bottom) {
            this.dialog.bottom = bottom;
            return this;
        }

        public FamilyDialogBuilder setCancelOnTouchOutside(Boolean cancel) {
            this.dialog.cancelOnTouchOutside = cancel;
            return this;
        }

        /**
         * Returns the same instance every time, so later setter calls also change a dialog already
         * built. Each show call creates a new CustomDialog from its current settings.
         */
        public FamilyDialog build() {
            return dialog;
        }
    }
}
