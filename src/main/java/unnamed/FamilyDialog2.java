/*
 * Builds a dialog from optional header, content and footer providers, set up through Builder and
 * displayed by show(context). show inflates a layout with title, content and footer containers,
 * fills each one from its provider or hides it, and lets the footer bind to the content provider.
 * It then calls adjustLayout to size the root and to choose which section takes the spare height.
 * Bottom mode docks the window at the screen bottom; otherwise the window is centered. Unless the
 * content is a FixedContentProvider, a layout listener caps the dialog at two thirds of the screen
 * height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tuya.smart.community.house.security.view.R;

public class FamilyDialog2 {
    private DialogHeaderProvider titleProvider;
    private DialogContentProvider contentProvider;
    /**
     * Builder has no setters for cancelable, centered or fixedHeight, so those three always keep
     * the defaults shown here.
     */
    private boolean cancelOnTouchOutside = false;
    private boolean bottomMode = false;
    private boolean cancelable = true;
    private DialogFooterProvider footerProvider;
    private boolean centered = true;
    /**
     * -1 means no fixed height; only a value above 0 overrides the root's height.
     */
    private int fixedHeight = -1;


    public FamilyDialog2() {

    }

    /**
     * Casts the root's layout params to MarginLayoutParams. A view inflated with a null parent has
     * none, so this depends on show calling dialog.setContentView first.
     */
    private void adjustLayout(View rootView, LinearLayout contentView, LinearLayout titleOrNothingLayout) {
        if (bottomMode) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            if (centered) {
                // Example: with a 1080px-wide screen and 30dp converting to 90px, the width
                // becomes 990px, and a 15dp gap is kept below the dialog.
                params.width = ScreenUtils2.getScreenWidth(rootView.getContext()) - ScreenUtils2.dp2px(rootView.getContext(), 30);
                params.bottomMargin = ScreenUtils2.dp2px(rootView.getContext(), 15);
            } else {
                params.width = ScreenUtils2.getScreenWidth(rootView.getContext());
            }
            // An edge-to-edge bottom dialog drops its minimum height so it can be as short as its
            // content.
            if (bottomMode && !centered) {
                rootView.setMinimumHeight(0);
            }
            if (fixedHeight > 0) {
                params.height = fixedHeight;
            }
            rootView.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            if (fixedHeight > 0) {
                params.height = fixedHeight;
            }
            rootView.setLayoutParams(params);
        }
        //高度和content的大小有关系
        if (contentProvider != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.weight = 1;
            contentView.setLayoutParams(layoutParams);
        } else if (titleProvider != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleOrNothingLayout.getLayoutParams();
            layoutParams.weight = 1;
            titleOrNothingLayout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.weight = 1;
            contentView.setLayoutParams(layoutParams);
            contentView.setVisibility(View.VISIBLE);
        }

        // A null contentProvider is not an instance of FixedContentProvider, so a dialog without
        // content also gets the height cap.
        if (!(contentProvider instanceof FixedContentProvider)) {
            //非固定内容的弹窗高度不超过屏幕高度的2/3
            rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs on every layout pass. Multiplying before dividing keeps the integer
                    // math exact. Example: on a 2400px-tall screen maxH is 1600, so an 1800px root
                    // is cut to 1600.
                    int viewHeight = rootView.getHeight();
                    int maxH = ScreenUtils2.getScreenHeight(rootView.getContext()) * 2 / 3;
                    if (viewHeight > maxH) {
                        // New FrameLayout params (-1 is MATCH_PARENT) discard the earlier width
                        // and margins, so bottom mode reapplies the 30dp-narrower width and the
                        // 15dp bottom margin. Once capped, the height equals maxH, so later passes
                        // skip this branch.
                        rootView.setLayoutParams(new FrameLayout.LayoutParams(-1, maxH));
                        if (bottomMode) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                            params.width = ScreenUtils2.getScreenWidth(rootView.getContext()) - ScreenUtils2.dp2px(rootView.getContext(), 30);
                            params.bottomMargin = ScreenUtils2.dp2px(rootView.getContext(), 15);
                            rootView.setLayoutParams(params);
                        }
                        // The section weights are reapplied the same way adjustLayout set them.
                        if (contentProvider != null) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                            layoutParams.weight = 1;
                            contentView.setLayoutParams(layoutParams);
                        } else if (titleProvider != null) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleOrNothingLayout.getLayoutParams();
                            layoutParams.weight = 1;
                            titleOrNothingLayout.setLayoutParams(layoutParams);
                        } else {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                            layoutParams.weight = 1;
                            contentView.setLayoutParams(layoutParams);
                            contentView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    public CustomDialog show(Context context) {
        // A finishing Activity gets null back with nothing built, so callers must handle null.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // The dialog is created first because the content and footer providers receive it in
        // createView.
        CustomDialog dialog = new CustomDialog(context, R.style.FamilyDialog);
        View view = View.inflate(context, R.layout.uipsecs_layout_family_dialog, null);
        LinearLayout titleLayout = view.findViewById(R.id.ll_title);
        LinearLayout contentLayout = view.findViewById(R.id.ll_content);
        LinearLayout footerLayout = view.findViewById(R.id.ll_footer);
        if (titleProvider != null) {
            View headerView = titleProvider.createView();
            titleLayout.addView(headerView);
            // addView has already given the header LinearLayout params, so they can be read here
            // and stretched to fill the title row.
            ViewGroup.LayoutParams params = headerView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            headerView.setLayoutParams(params);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        if (contentProvider != null) {
            View contentView = contentProvider.createView(dialog);
            contentLayout.addView(contentView);
            dialog.setContentProvider(contentProvider);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentView.setLayoutParams(params);
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        if (footerProvider != null) {
            View footerView = footerProvider.createView(dialog);
            footerLayout.addView(footerView);
            // The footer container, not the footer view, is set to wrap its content.
            ViewGroup.LayoutParams params = footerLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footerLayout.setLayoutParams(params);
            // The footer is bound to the content provider even when that provider is null.
            footerProvider.bindContent(contentProvider);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
        if (centered) {
            view.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        } else {
            view.setBackgroundResource(R.drawable.uispecs_bg_dialog_no_space);
        }
        dialog.setContentView(view);

        // Must follow setContentView, which gives the root the layout params that adjustLayout
        // casts and edits.
        adjustLayout(view, contentLayout, titleLayout);

        if (bottomMode) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        } else {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.dialogCenterAnimation);
        }
        // The cancel flags are applied after the dialog is already showing.
        dialog.show();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);
        return dialog;

    }


    /**
     * create() makes a fresh FamilyDialog2, and each setter writes straight into its fields. build
     * returns that same instance, so setter calls made after build still change it.
     */
    public static class Builder {
        private FamilyDialog2 dialog;

        public static Builder create() {
            FamilyDialog2 d = new FamilyDialog2();
            Builder builder = new Builder();
            builder.setDialog(d);
            return builder;
        }

        private void setDialog(FamilyDialog2 dialog) {
            this.dialog = dialog;
        }

        public Builder setTitleProvider(DialogHeaderProvider titleProvider) {
            dialog.titleProvider = titleProvider;
            return this;
        }

        public Builder setContentProvider(DialogContentProvider contentProvider) {
            dialog.contentProvider = contentProvider;
            return this;
        }

        public Builder setFooterProvider(DialogFooterProvider footerProvider) {
            dialog.footerProvider = footerProvider;
            return this;
        }

        /**
         * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed
         * into the field.
         */
        public Builder setBottomMode(Boolean bottom) {
            dialog.bottomMode = bottom;
            return this;
        }

        /**
         * null throws here on unboxing, as in setBottomMode.
         */
        public Builder setCancelOnTouchOutside(Boolean cancelOnTouchOutside) {
            dialog.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public FamilyDialog2 build() {
            return dialog;
        }
    }
}
