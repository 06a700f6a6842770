/*
 * Shows the details of one car open-card record. The view model is filled from the launching
 * intent and bound to the layout, and its result LiveData is observed to fill labelled rows, a
 * status colour and a description. Each row gets a copy action. One throttled button opens the
 * card order page; the other asks for confirmation before cancelling the application through the
 * view model. A long full description is folded to two lines with an inline unfold label and icon;
 * tapping the label shows the full text, up to 15 lines, with a fold label that folds it again.
 */
package com.tuya.smart.carmanage.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.viewmodel.OpenCardRecordDetailViewModel;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.uispecs.component.util.DensityUtils;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.CarOpenCardRecordDetailBinding;
import unnamed.CarRecordViewBean;
import unnamed.DrawableSpan;

public class CarOpenCardRecordDetailActivity extends CommunityBaseActivity {
    /**
     * Flipped by each tap on the fold or unfold label.
     */
    private boolean expanded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_open_card_detail;
    }

    @Override
    protected String getPageName() {
        // Page name is the activity's class name relative to its package, as given by
        // getLocalClassName.
        return this.getLocalClassName();
    }


    @Override
    protected CommunityBaseViewModel createViewModel() {
        // Delegates to createDetailViewModel, so a subclass can supply its own
        // OpenCardRecordDetailViewModel by overriding that one method.
        return createDetailViewModel();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_community_card_open_detail);
        ((OpenCardRecordDetailViewModel) getViewModel()).initFromIntent(getIntent());
        ((CarOpenCardRecordDetailBinding) getBinding()).setViewModel((OpenCardRecordDetailViewModel) getViewModel());
        // Runs after initFromIntent and setViewModel, so the observer attaches to a view model
        // that has already been given the intent.
        observeViewModel();
        ((CarOpenCardRecordDetailBinding) binding).nameItem.registerCopyAction();
        ((CarOpenCardRecordDetailBinding) binding).phoneItem.registerCopyAction();
        ((CarOpenCardRecordDetailBinding) binding).startTimeItem.registerCopyAction();
        ((CarOpenCardRecordDetailBinding) binding).endTimeItem.registerCopyAction();
        ((CarOpenCardRecordDetailBinding) binding).carTypeItem.registerCopyAction();
        ((CarOpenCardRecordDetailBinding) binding).statusItem.registerCopyAction();
        ((CarOpenCardRecordDetailBinding) binding).priceItem.registerCopyAction();
        ((CarOpenCardRecordDetailBinding) binding).addressItem.registerCopyAction();
        ((CarOpenCardRecordDetailBinding) binding).validityItem.registerCopyAction();
        // Both buttons are wired through ClickThrottle; each listener reports the click to
        // ViewTrackerAgent before acting, and this one passes the activity to openCardOrderPage.
        ClickThrottle.bindClick(((CarOpenCardRecordDetailBinding) getBinding()).openOrderButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                ((OpenCardRecordDetailViewModel) viewModel).openCardOrderPage(CarOpenCardRecordDetailActivity.this);
            }
        });
        ClickThrottle.bindClick(((CarOpenCardRecordDetailBinding) getBinding()).cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The cancel button does not cancel directly; it only opens the confirmation
                // dialog.
                showCancelDialog();
            }
        });
    }

    private void showCancelDialog() {
        // The dialog has an empty title and the cancel-tips message; only the confirm choice calls
        // cancelApply, and the cancel choice does nothing here.
        FamilyDialogUtils.showConfirmAndCancel(this, "", MicroContext.getContext().getString(R.string.ty_community_card_cancel_tips), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                ((OpenCardRecordDetailViewModel) getViewModel()).cancelApply();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    private void observeViewModel() {
        ((OpenCardRecordDetailViewModel) getViewModel()).result.observe(this, new Observer<CarRecordViewBean>() {
            @Override
            public void onChanged(CarRecordViewBean bean) {
                // Each emitted bean rewrites all nine row subtitles and the status colour before
                // the description is handled.
                CarOpenCardRecordDetailBinding detailBinding = (CarOpenCardRecordDetailBinding) binding;
                detailBinding.nameItem.setSubtitle(bean.getNameText());
                detailBinding.phoneItem.setSubtitle(bean.getPhoneText());
                detailBinding.startTimeItem.setSubtitle(bean.getStartTimeText());
                detailBinding.endTimeItem.setSubtitle(bean.getEndTimeText());
                detailBinding.carTypeItem.setSubtitle(bean.getCarTypeText());
                detailBinding.statusItem.setSubtitle(bean.getStatusText());
                detailBinding.priceItem.setSubtitle(bean.getPriceText());
                detailBinding.addressItem.setSubtitle(bean.getAddressText());
                detailBinding.validityItem.setSubtitle(bean.getValidityText());
                detailBinding.statusColorView.setBackgroundColor(bean.getStatusColor());
                String description = bean.getDescription();
                // The description is restyled only when a monthly card is loaded and its card name
                // occurs in the text. In that case descriptionText is set here; otherwise this
                // observer leaves it untouched.
                if (((OpenCardRecordDetailViewModel) viewModel).monthlyCard != null && description.contains(((OpenCardRecordDetailViewModel) viewModel).monthlyCard.getCardInfo().getCardName())) {
                    String splitStr = ((OpenCardRecordDetailViewModel) viewModel).monthlyCard.getCardInfo().getCardName();
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(description);
                    // Text before the card name is sized to 14sp, and the name and what follows
                    // keep the view's size. For example, with "Apply Gold Card" and name "Gold
                    // Card", indexOf gives 6 and the span covers 0 to 6.
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(CarOpenCardRecordDetailActivity.this, 14.0F)), 0, description.indexOf(splitStr), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    detailBinding.descriptionText.setText(spannableString);
                }
                // Folding needs an expandable bean with a non-empty full description; passing true
                // defers truncation until the next layout pass.
                if (bean.isExpandable() && !TextUtils.isEmpty(bean.getFullDescription())) {
                    updateDescription(true, bean.getFullDescription());
                }
            }
        });
    }


    @Override
    public void showLoading(boolean isLoading) {
        // Shows the shared loading dialog for this activity, or dismisses it when isLoading is
        // false.
        if (isLoading) {
            LoadingDialogUtils.show(this);
        } else {
            LoadingDialogUtils.dismiss();
        }
    }


    protected OpenCardRecordDetailViewModel createDetailViewModel() {
        // The view model gets the application, not the activity, as its context.
        return new OpenCardRecordDetailViewModel(getApplication());
    }

    public void showUnfoldText(final String text) {
        CarOpenCardRecordDetailBinding detailBinding = (CarOpenCardRecordDetailBinding) binding;
        // Truncation happens only when the view currently lays out more than two lines; otherwise
        // foldTextView keeps whatever it already shows.
        if (detailBinding.foldTextView.getLineCount() > 2) {
            String linetext = text.subSequence(0, detailBinding.foldTextView.getLayout().getLineEnd(1) - 6) + "";
            detailBinding.foldTextView.setText("");
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan added below.
            detailBinding.foldTextView.setMovementMethod(LinkMovementMethod.getInstance());
            String showexpand = getResources().getString(R.string.ty_community_car_unfold);
            Drawable drawable = getResources().getDrawable(
                    R.drawable.ty_community_flod_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            DrawableSpan drawableSpan = new DrawableSpan(drawable);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The built text is the prefix, a space, the label, then twelve padding spaces; the
            // first padding space is the character the icon span replaces.
            ssb.append(linetext + " " + showexpand + "            ");
            // With a 34-char prefix and a 6-char label, the space sits at 34 and the label at 35
            // to 40, so (linetext + showexpand).length() is 40 and the icon covers [41, 42).
            ssb.setSpan(drawableSpan, (linetext + showexpand).length() + 1, (linetext + showexpand).length() + 2,
                    1);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Unfolding shows the full text captured here, not the truncated prefix.
                    showFoldText(text);
                    expanded = !expanded;
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 设置为默认无下划线
                    ds.setColor(getResources().getColor(R.color.ty_theme_color_m1));
                    ds.setUnderlineText(false);
                }

            };
            // The clickable range runs from the space after the prefix through the icon, [34, 42)
            // in the example above, so the label and the icon both respond.
            ssb.setSpan(clickableSpan, linetext.length(), (linetext + showexpand).length() + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            detailBinding.foldTextView.setText(ssb);
        }
    }

    public void showFoldText(final String text) {
        CarOpenCardRecordDetailBinding detailBinding = (CarOpenCardRecordDetailBinding) binding;
        // Shows the whole text capped at 15 lines. Tapping the fold label calls
        // updateDescription(false, ...), which truncates at once because the view already has a
        // layout.
        detailBinding.foldTextView.setMaxLines(15);
        detailBinding.foldTextView.setMovementMethod(LinkMovementMethod.getInstance());
        String showexpand = getResources().getString(R.string.ty_community_car_fold);
        Drawable drawable = getResources().getDrawable(
                R.drawable.ty_community_unflod_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        DrawableSpan drawableSpan = new DrawableSpan(drawable);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Same shape as the unfold form but with the full text and four padding spaces; the icon
        // again takes the first space after the label, and the click range runs from text.length()
        // through the icon.
        ssb.append(text + " " + showexpand + "    ");
        ssb.setSpan(drawableSpan, (text + showexpand).length() + 1, (text + showexpand).length() + 2,
                1);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                updateDescription(false, text);
                expanded = !expanded;
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置为默认无下划线
                ds.setColor(getResources().getColor(R.color.ty_theme_color_m1));
                ds.setUnderlineText(false);
            }

        };
        ssb.setSpan(clickableSpan, text.length(), (text + showexpand).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        detailBinding.foldTextView.setText(ssb);
    }

    /**
     * When of is true, truncation waits for the next global layout, as on first display; when
     * false, it truncates immediately.
     */
    public void updateDescription(boolean of, final String text) {
        if (!of) {
            showUnfoldText(text);
        } else {
            // wait for layout so the line count is known before truncating
            ((CarOpenCardRecordDetailBinding) binding).foldTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself after its first call, so later layout
                            // passes, including the one caused by the setText inside
                            // showUnfoldText, do not truncate again.
                            showUnfoldText(text);
                            ((CarOpenCardRecordDetailBinding) binding).foldTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }
}
