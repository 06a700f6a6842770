/*
 * Builds the pages of a pager dialog, giving seek-bar and single-choice content their own views
 * and leaving every other content type to the base factory. The dialog installs a factory in
 * initContent. For each position the factory reads the content type from the dialog's bean list
 * and adds the matching view holder. The seek-bar holder maps the bean's min, max, step and type
 * onto a ColorSeekBar with a button on each side and a value label. It writes each move back into
 * the bean and reports the value to a ConfirmReturnListener when a drag ends or a button is
 * tapped.
 */
package com.tuya.smart.device.list.dp;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.device.list.R;
import com.tuya.smart.device.list.api.dp.parser.MessageSeekBarBean;
import com.tuya.smart.device.list.api.dp.parser.MessageTranslator;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispecs.component.dialog.ContentDialogController;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.progress.ColorSeekBar;
import com.tuya.smart.uispecs.component.shortcutview.BaseContentPagerDialog;
import com.tuya.smart.uispecs.component.shortcutview.BaseContentViewFactory;
import com.tuya.smart.uispecs.component.shortcutview.BaseContentViewHolder;
import com.tuya.smart.uispecs.component.util.DensityUtil;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.uispecs.component.util.UnitConvertUtil;
import com.tuya.smart.uispecs.component.util.ValueConvertUtil;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class ContentPagerDialog extends BaseContentPagerDialog {


    public ContentPagerDialog(Context context, List<ContentViewPagerBean> contentViewPagerBeanList, boolean isShowConfirmView, IDialogListener iDialogListener, boolean canceledOnTouchOutside) {
        super(context, contentViewPagerBeanList, isShowConfirmView, iDialogListener, null, canceledOnTouchOutside);
    }

    @Override
    protected void initContent() {
        // The factory keeps this dialog so it can read its content beans, context and listener
        // while it builds each page.
        fragmentViewModel = new ContentViewFactory(ContentPagerDialog.this);
    }

    private static class ContentViewFactory extends BaseContentViewFactory {

        public ContentViewFactory(ContentDialogController dialog) {
            super(dialog);
        }


        @Override
        protected void createItem(AbsContentTypeViewBean contentViewBean, int position) {
            // The type is read from the dialog's own bean list at this position, not from
            // contentViewBean, so the casts below rely on the two matching.
            ContentTypeEnum contentTypeEnum = dialog.getContentBeans().get(position).getContentType();
            switch (contentTypeEnum) {
                case TYPE_SEEKBAR:
                    ContentTypeSeekBarBean bean = (ContentTypeSeekBarBean) contentViewBean;
                    dialog.addContentView(new SeekBarViewHolder(dialog.getContextRef().get(), bean, dialog.getDialogListener()));
                    break;
                case TYPE_SINGLECHOOSE:
                    ContentTypeSingleChooseBean singleChooseBean = (ContentTypeSingleChooseBean) contentViewBean;
                    dialog.addContentView(new SingleChooseDialogView(dialog.getContextRef().get(), singleChooseBean, dialog.getDialogListener()));
                    break;
                default:
                    super.createItem(contentViewBean, position);
                    break;
            }
        }
    }


    /**
     * Each bar position is a step count from the minimum. toValue and toProgress convert between
     * bar positions and value offsets, and getValue adds the minimum back and undoes any percent
     * mapping.
     */
    private static class SeekBarViewHolder extends BaseContentViewHolder {

        //进度条
        private ColorSeekBar seekBar;
        // 显示的位置
        private int position = -1;
        //显示 title
        private TextView valueText;
        // 显示类型
        private int displayMode = 0;
        //最大值
        private int maxValue = 0;
        //最小值
        private int minValue = 0;
        //进度条右侧按钮
        private ImageView rightButton;
        //进度条左侧按钮
        private ImageView leftButton;
        //进度条变化的最小值
        private int step = 1;
        /**
         * Digits after the decimal point in the label. formatValue sets it to 0 for good once
         * percent mode is on.
         */
        private int decimalPlaces = 0;
        private String unitSuffix = "";
        private ContentTypeSeekBarBean seekBean;
        private IDialogListener iDialogListener;

        //换算单位
        private String targetUnit = "";
        //计算用的总值
        private int stepCount = 0;
        /**
         * Starting value: the raw bean value for type 0, or a percentage for types 2 and 3.
         */
        private int currentValue;
        // 进度是从小变大还是从大变小
        private boolean ascending = true;

        /**
         * Shared by every formatValue call, and rebuilt only when the default locale changes. It
         * writes into formatBuffer, which must be cleared before each use because a Formatter
         * appends.
         */
        private Formatter formatter;
        private StringBuilder formatBuffer;
        //激活态颜色
        private final int normalColor;
        //禁用态颜色，注意：进度条图标无禁用态，通过颜色过滤实现
        private final int disabledColor;

        /**
         * Reads the position and the two button colors before initViews, because the listeners set
         * up there use them.
         */
        public SeekBarViewHolder(Context context, ContentTypeSeekBarBean seekBarBean, IDialogListener familyDialogListener) {
            super(context, R.layout.uipsecs_layout_family_dialog_content_percent_progress, null);
            this.seekBean = seekBarBean;
            this.iDialogListener = familyDialogListener;
            this.position = seekBarBean.getPosition();
            normalColor = TyTheme.INSTANCE.B4().getN3();
            disabledColor = TyTheme.INSTANCE.disableColor(normalColor);
            initViews();
        }

        private void initViews() {
            rightButton = (ImageView) rootView.findViewById(R.id.iv_right);
            leftButton = (ImageView) rootView.findViewById(R.id.iv_left);
            valueText = (TextView) rootView.findViewById(R.id.tv_display);
            seekBar = (ColorSeekBar) rootView.findViewById(R.id.seek_value);
            // 最小变化值
            step = seekBean.getStep();
            //精准到哪一位
            decimalPlaces = seekBean.getScale();
            targetUnit = seekBean.getTargetUnit();
            maxValue = seekBean.getMax();

            minValue = seekBean.getMin();
            currentValue = seekBean.getCurrent();
            unitSuffix = seekBean.getUnit();
            // A step below 1 is raised to 1 so that the divisions in getStepCount and toProgress
            // never divide by zero.
            if (step < 1) {
                step = 1;
            }

            // Type 0 keeps raw values and the bean's step. Any other type shows a percent with
            // step 1. Type 2 maps to 0..100, type 3 to 1..100, and any other nonzero type keeps
            // the raw range but still adds "%".
            if (seekBean.getType() == 0) {
                displayMode = seekBean.getType();
            } else {
                displayMode = 1;

                step = 1;
                if (seekBean.getType() == 2) {
                    maxValue = 100;
                    minValue = 0;
                    currentValue = ValueConvertUtil.valueToPercent(seekBean.getCurrent(), seekBean.getMin(), seekBean.getMax());
                } else if (seekBean.getType() == 3) {
                    maxValue = 100;
                    minValue = 1;
                    currentValue = ValueConvertUtil.valueToPercentFromOne(seekBean.getCurrent(), seekBean.getMin(), seekBean.getMax());
                }
            }
            // For example, min 10 and max 1000 give 990 here. With step 5 the bar gets 198
            // positions.
            stepCount = (maxValue - minValue);
            seekBar.setMax(getStepCount());

            valueText.setText(formatValue(currentValue));


            // The layout listener must run after layout, because updateProgressDrawable and the
            // label width need real view widths.
            ViewTreeObserver vto = rootView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(layoutListener);
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Only removal happens here. The attach callback is empty, so the layout
                    // listener is not added again if the row is attached again.
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // From here on, progress is an offset from minValue, not a bar position.
                    // Direction flips only on reaching either end, so toValue keeps counting from
                    // the end the user last touched.
                    progress = toValue(progress);
                    if (progress == stepCount) {
                        ascending = false;
                    } else if (progress == 0) {
                        ascending = true;
                    }
                    updateProgressDrawable();
                    updateThumbTint(progress);
                    // The bean always receives the converted value. currentObject is left null
                    // while that value still equals the bean's first value, so an unchanged value
                    // can be told apart from a changed one.
                    seekBean.setCurrent((Integer) getValue());

                    if (seekBean.getFirst() != (int) getValue()) {
                        seekBean.setCurrentObject(getValue());
                    } else {
                        seekBean.setCurrentObject(null);
                    }
                    // Adding minValue turns the offset back into the shown value. For types 2 and
                    // 3 this is the percent, not the raw value that getValue returns.
                    valueText.setText(formatValue(progress + minValue));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    ViewTrackerAgent.onStopTrackingTouch(seekBar);
                    // Only a ConfirmReturnListener hears about the value; any other listener type
                    // is ignored here.
                    if (iDialogListener != null) {
                        if (iDialogListener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                            ((FamilyDialogUtils.ConfirmReturnListener) iDialogListener).onConfirm(position, getValue());
                        }
                    }
                }
            });
            // toProgress rounds up. With step 5, a current value 12 above the minimum lands on
            // position 3.
            seekBar.setProgress(toProgress(currentValue - minValue));

            rightButton.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            // The icons are swapped only when at least two are given: index 0 goes on the left
            // button and index 1 on the right.
            if (seekBean.getIconResourceId() != null && seekBean.getIconResourceId().length > 1) {
                rightButton.setImageResource(seekBean.getIconResourceId()[1]);
                leftButton.setImageResource(seekBean.getIconResourceId()[0]);
            }

            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // SeekBar clamps progress to its range. onConfirm is still sent when the bar
                    // is already at the end and nothing moved.
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    if (iDialogListener != null) {
                        if (iDialogListener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                            ((FamilyDialogUtils.ConfirmReturnListener) iDialogListener).onConfirm(position, getValue());
                        }
                    }
                }
            });
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    seekBar.setProgress(seekBar.getProgress() - 1);
                    if (iDialogListener != null) {
                        if (iDialogListener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                            ((FamilyDialogUtils.ConfirmReturnListener) iDialogListener).onConfirm(position, getValue());
                        }
                    }
                }
            });
        }

        /**
         * Runs again after each layout, because the bar and row widths are only known then. 126dp
         * of the row width is kept out of the value text; setting the same width again would ask
         * for another layout, and so on for ever.
         */
        private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateProgressDrawable();
                int width = rootView.getWidth() - DensityUtil.dpToPx(rootView.getContext(), 126f);
                if (valueText.getMaxWidth() != width) {
                    valueText.setMaxWidth(width);
                }
            }
        };


        /**
         * Returns the number of bar positions as the ceiling of stepCount / step, so that the last
         * position can reach the maximum.
         */
        private int getStepCount() {

            if (step < 1) {
                step = 1;
            }

            if (step == 1) {
                return stepCount;
            }
            // For example, stepCount 990 with step 7 gives 141 remainder 3, so the bar gets 142
            // positions.
            return stepCount / step + (stepCount % step == 0 ? 0 : 1);
        }

        /**
         * Rounds up like getStepCount. Offsets 0, 1 and 7 with step 7 give positions 0, 1 and 1.
         */
        private int toProgress(int value) {
            return value / step + (value % step == 0 ? 0 : 1);
        }

        private String formatValue(int value) {
            // A non-null translator supplies the whole label, which skips all number formatting
            // and units.
            if (seekBean instanceof MessageSeekBarBean) {
                MessageTranslator messageTranslator = ((MessageSeekBarBean) seekBean).getTranslator();
                if (messageTranslator != null) {
                    return messageTranslator.translate(value);
                }
            }
            if (displayMode == 1) {
                decimalPlaces = 0;
            }
            String pattern = decimalPlaces == 0 ? "%d" : "%." + decimalPlaces + "f";

            // The buffer is sized from the pattern plus the digits of maxValue. This only sets the
            // start capacity; longer text still fits.
            if (formatter == null || !formatter.locale().equals(Locale.getDefault())) {
                final int length = pattern.length() + String.valueOf(maxValue).length();
                if (formatBuffer == null) {
                    formatBuffer = new StringBuilder(length);
                } else {
                    formatBuffer.setLength(0);
                    formatBuffer.ensureCapacity(length);
                }
                formatter = new Formatter(formatBuffer, Locale.getDefault());
            } else {
                formatBuffer.setLength(0);
            }
            // With decimalPlaces 0 the int is printed as-is. Otherwise ValueConvertUtil.scaleValue
            // turns it into the number for the "%.Nf" pattern.
            String unit = decimalPlaces == 0 ?
                    formatter.format(pattern, value).toString()
                    : formatter.format(pattern, ValueConvertUtil.scaleValue(value, decimalPlaces)).toString();

            if (displayMode == 1) {
                unit += "%";
            } else {
                if (unitSuffix != null && !TextUtils.isEmpty(unitSuffix)) {
                    unit += unitSuffix;
                }
            }

            // A non-empty target unit replaces the whole label, including any "%" or unit suffix
            // added above, with UnitConvertUtil's result followed by the target unit.
            if (!TextUtils.isEmpty(targetUnit)) {
                unit = UnitConvertUtil.convert(unitSuffix, targetUnit, "" + value, decimalPlaces) + targetUnit;
            }

            return unit;
        }

        /**
         * Counting up from 0, each position is progress * step, capped at stepCount. Counting down
         * from the top, it is stepCount minus the positions left times step, floored at 0. For
         * example, with stepCount 990, step 7 and bar max 142: going up, 141 gives 987 and 142
         * gives 990. After the flip, 141 gives 983.
         */
        private int toValue(int progress) {
            if (ascending) {
                progress = progress * step > stepCount ? stepCount : progress * step;
            } else {
                int diff = (seekBar.getMax() - progress) * step;
                progress = stepCount - diff < 0 ? 0 : stepCount - diff;
            }
            return progress;
        }

        /**
         * At an end only that end's button is greyed out and the other one shows the normal color.
         * Both show the normal color between the ends.
         */
        private void updateThumbTint(int progress) {
            if (progress == 0) {
                leftButton.setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
                rightButton.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
            } else if (progress == maxValue - minValue) {
                rightButton.setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
                leftButton.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
            } else {
                leftButton.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
                rightButton.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
            }
        }

        /**
         * Sets the fill level of layer 1 of the bar's LayerDrawable. The drawable must be a
         * LayerDrawable with at least two layers.
         */
        private void updateProgressDrawable() {
            int max = seekBar.getMax();
            final int progress = seekBar.getProgress();

            LayerDrawable progressDrawable = (LayerDrawable) seekBar.getProgressDrawable();
            final Drawable progressLayer = progressDrawable.getDrawable(1);

            final float processRatio = progress * 1.0f / max;
            // The share of the track width taken by the thumb, without its offsets on both sides.
            final float halfWidthRatio = (seekBar.getThumb().getIntrinsicWidth() - seekBar.getThumbOffset() * 2) * 1.0f / (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
            // The level runs from 0 to 10000. An empty bar still fills the thumb's share, and the
            // extra shrinks as the bar fills: ratio 0.5 with a thumb share of 0.1 gives 5000 + 500
            // = 5500. If the bar max is 0, the ratio is NaN and Math.round gives 0.
            progressLayer.setLevel(Math.round(10000f * processRatio + 10000f * halfWidthRatio * (1 - processRatio)));
        }


        @Override
        public void setValue(Object object, IDpParseBean data) {
            if (object instanceof Integer) {
                currentValue = (int) object;
                seekBean.setCurrent(currentValue);
                if (seekBean.getType() == 0) {
                    displayMode = seekBean.getType();
                } else {
                    displayMode = 1;

                    if (seekBean.getType() == 2) {
                        currentValue = ValueConvertUtil.valueToPercent(seekBean.getCurrent(), seekBean.getMin(), seekBean.getMax());
                    } else if (seekBean.getType() == 3) {
                        currentValue = ValueConvertUtil.valueToPercentFromOne(seekBean.getCurrent(), seekBean.getMin(), seekBean.getMax());
                    }
                }

                seekBar.setProgress(toProgress(currentValue - minValue));
            }
        }

        @Override
        public Object getValue() {
            int value = toValue(seekBar.getProgress()) + minValue;
            if (seekBean.getType() == 2) {
                return ValueConvertUtil.percentToValue(value, seekBean.getMin(), seekBean.getMax());
            } else if (seekBean.getType() == 3) {
                return ValueConvertUtil.percentFromOneToValue(value, seekBean.getMin(), seekBean.getMax());
            }
            return value;
        }
    }

}
