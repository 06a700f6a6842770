/*
 * Builds and shows a dialog made of up to three optional parts, header, content and footer, each
 * supplied by a provider set through Builder. createDialog inflates a shell layout, adds each
 * provider's view to its section or hides that section, and picks a background by withPadding. It
 * sets the dialog's content, then applyLayoutParams sizes it as a centred card or a bottom sheet
 * and gives the leftover height to one section. The dialog is shown before its cancel flags are
 * applied. Unless the content is a FixedContentProvider, a layout listener limits the height to
 * two thirds of the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tuya.smart.community.family.house.certification.R;

public class FamilyDialogFactory {
    private DialogHeaderProvider headerProvider;
    private DialogContentProvider contentProvider;
    private DialogFooterProvider footerProvider;
    /**
     * Selects bottom gravity, bottom animation and the bottom-sheet width rules in
     * applyLayoutParams.
     */
    private boolean isBottomSheet = false;

    /**
     * Both flags are applied after show() in createDialog.
     */
    private boolean canceledOnTouchOutside = false;
    private boolean cancelable = true;
    /**
     * Chooses the background drawable and, for bottom sheets, whether the width is inset with a
     * bottom margin.
     */
    private boolean withPadding = true;
    /**大于0时，强制设置弹窗的高度*/
    private int fixedHeight = -1;

    /**
     * Returns null when the context is an Activity that is finishing; callers must handle a null
     * dialog. Otherwise the dialog is already showing when it is returned.
     */
    public CustomDialog createDialog(Context context){
        if(context instanceof Activity){
            if(((Activity) context).isFinishing()){
                return null;
            }
        }
        final CustomDialog customDialog = new CustomDialog(context, R.style.FamilyDialog);
        final View contentView = View.inflate(context, R.layout.uipsecs_layout_family_dialog, null);

        final LinearLayout ll_title = (LinearLayout) contentView.findViewById(R.id.ll_title);
        final LinearLayout ll_content = (LinearLayout) contentView.findViewById(R.id.ll_content);
        final LinearLayout ll_footer = (LinearLayout) contentView.findViewById(R.id.ll_footer);

        //header的处理
        if(headerProvider != null){
            final View view = headerProvider.createView();
            // addView gives the header default layout params, which are then read and set to
            // MATCH_PARENT height.
            ll_title.addView(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }else{
            ll_title.setVisibility(View.GONE);
        }

        //content的处理
        if(contentProvider != null){
            final View view = contentProvider.createView(customDialog);
            ll_content.addView(view);
            customDialog.setContentProvider(contentProvider);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }else{
            ll_content.setVisibility(View.GONE);
        }

        //footer的处理
        if(footerProvider != null){
            final View view = footerProvider.createView(customDialog);
            ll_footer.addView(view);
            ViewGroup.LayoutParams params = ll_footer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_footer.setLayoutParams(params);
            // The footer is given the content provider, which may be null when no content was set.
            footerProvider.bindContent(contentProvider);
        }else{
            ll_footer.setVisibility(View.GONE);
        }

        if(withPadding){
            contentView.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        }else{
            contentView.setBackgroundResource(R.drawable.uispecs_bg_dialog_no_space);
        }

        //设置显示尺寸
        customDialog.setContentView(contentView);
        // applyLayoutParams reads contentView's layout params, which only exist once
        // setContentView has attached the view; an inflated view with a null root has none, so
        // this order is needed.
        applyLayoutParams(contentView, ll_content, ll_title);

        if(isBottomSheet){
            customDialog.getWindow().setGravity(Gravity.BOTTOM);
            customDialog.getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        }else{
            customDialog.getWindow().setGravity(Gravity.CENTER);
            customDialog.getWindow().setWindowAnimations(R.style.dialogCenterAnimation);
        }
        // Cancel settings are applied after show(), so they affect the dialog as it is now
        // displayed.
        customDialog.show();
        customDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        customDialog.setCancelable(cancelable);

        return customDialog;
    }

    /**
     * Width rules apply only to bottom sheets; both modes use fixedHeight when it is positive. One
     * section then gets weight 1: content when set, else the header, else the content section,
     * which is made visible again even though createDialog hid it.
     */
    private void applyLayoutParams(final View contentView, final LinearLayout ll_content, final LinearLayout ll_title){

        if(isBottomSheet){
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            if(withPadding){
                // With padding the sheet is inset by 30dp in total and lifted 15dp; on a
                // 360dp-wide screen that leaves 330dp.
                layoutParams.width = ScreenUtils2.getScreenWidth(contentView.getContext()) - ScreenUtils2.dp2px(contentView.getContext(),30);
                layoutParams.bottomMargin = ScreenUtils2.dp2px(contentView.getContext(),15);
            }else{
                layoutParams.width = ScreenUtils2.getScreenWidth(contentView.getContext());
            }
            if(isBottomSheet && !withPadding){
                contentView.setMinimumHeight(0);
            }
            if(fixedHeight > 0){
                layoutParams.height = fixedHeight;
            }
            contentView.setLayoutParams(layoutParams);
        }else{
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            if(fixedHeight > 0){
                layoutParams.height = fixedHeight;
            }
            contentView.setLayoutParams(layoutParams);
        }
        // Weight 1 lets this section take the height left over by the others inside the vertical
        // shell.
        if(contentProvider != null){
            LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
            layoutParams.weight = 1;
            ll_content.setLayoutParams(layoutParams);
        }else if(headerProvider != null){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_title.getLayoutParams();
            layoutParams.weight = 1;
            ll_title.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
            layoutParams.weight = 1;
            ll_content.setLayoutParams(layoutParams);
            ll_content.setVisibility(View.VISIBLE);
        }
        // For content other than FixedContentProvider, each layout pass checks the height and caps
        // it at two thirds of the screen.
        if(!(contentProvider instanceof FixedContentProvider)){
            //特殊内容插件处理
            contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    int height = contentView.getHeight();
                    // For a 1920px-tall screen the cap is 1920 * 2 / 3 = 1280px; a 1500px dialog
                    // is reset to 1280px.
                    final int maxHeight = ScreenUtils2.getScreenHeight(contentView.getContext()) * 2 / 3;
                    if(height > maxHeight){
                        //设置最大高度
                        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight));
                        //设置宽度
                        if(isBottomSheet){
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                            layoutParams.width = ScreenUtils2.getScreenWidth(contentView.getContext()) - ScreenUtils2.dp2px(contentView.getContext(),30);
                            layoutParams.bottomMargin = ScreenUtils2.dp2px(contentView.getContext(),15);
                            contentView.setLayoutParams(layoutParams);
                        }
                        //因为最大高度改变，所以需要重新设置content的各个比例
                        if(contentProvider != null){
                            LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                            layoutParams.weight = 1;
                            ll_content.setLayoutParams(layoutParams);
                        }else if(headerProvider != null){
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_title.getLayoutParams();
                            layoutParams.weight = 1;
                            ll_title.setLayoutParams(layoutParams);
                        }else{
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                            layoutParams.weight = 1;
                            ll_content.setLayoutParams(layoutParams);
                            ll_content.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }
    /**
     * Only some fields are exposed; fixedHeight keeps its default.
     * Each create() makes a new factory.
     */
    public static class Builder{
        private FamilyDialogFactory config;

        /**
         * Each call makes a fresh factory, and every setter writes straight into it, so build()
         * returns that same instance.
         */
        public static Builder create(){
            FamilyDialogFactory familyDialog = new FamilyDialogFactory();
            Builder builder = new Builder();
            builder.setConfig(familyDialog);
            return builder;
        }
        private void setConfig(FamilyDialogFactory config){
            this.config = config;
        }
        public Builder setHeader(DialogHeaderProvider provider){
            config.headerProvider = provider;
            return this;
        }
        public Builder setContent(DialogContentProvider provider){
            config.contentProvider = provider;
            return this;
        }
        public Builder setFooter(DialogFooterProvider provider){
            config.footerProvider = provider;
            return this;
        }
        /**
         * The Boolean argument is unboxed into a boolean field, so passing null throws a
         * NullPointerException; the same holds for the other Boolean setters.
         */
        public Builder setBottomSheet(Boolean bottomSheet){
            config.isBottomSheet = bottomSheet;
            return this;
        }
        public Builder setCanceledOnTouchOutside(Boolean canceledOnTouchOutside){
            config.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
        public Builder setCancelable(Boolean cancelable){
            config.cancelable = cancelable;
            return this;
        }
        public Builder setWithPadding(Boolean withPadding){
            config.withPadding = withPadding;
            return this;
        }
        /**
         * Returns the configured instance itself, not a copy; setters called on the builder
         * afterwards still change it.
         */
        public FamilyDialogFactory build(){
            return config;
        }
    }
}
