/*
 * Restricts typed text to a money amount by applying each insertion to a copy of the current text
 * and dropping the insertion unless the result matches a number pattern with bounded decimals,
 * stays within an optional maximum value and fits the total length. The setters change the decimal
 * count, length and maximum, and take effect on the next edit.
 */
package com.tuya.smart.community.renthouse.view.filter;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金钱输入过滤器
 *
 */
@Keep
public class MoneyInputFilter implements InputFilter {
    private static final Pattern SOURCE_PATTERN = Pattern.compile("[^0-9.]");
    /**
     * The pattern is anchored, so "01" fails because of the leading zero, and at most %s digits
     * may follow a single dot.
     */
    private static final String FORMAT = "^(0|[1-9]\\d*)(\\.\\d{0,%s})?$";

    private Pattern mPattern;

    // 设置默认的配置
    private double maxValue = 0D;
    private int maxLength = 5;

    public MoneyInputFilter() {
        mPattern = Pattern.compile(String.format(FORMAT, "1"));
    }

    /**
     * 过滤非法字符
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // 删除操作
        // 如果是删除操作, 直接放行
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        // 过滤非0~9 .(点) , 直接不允许输入
        Matcher mc = SOURCE_PATTERN.matcher(source);
        if (mc.find()) {
            return "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(dest);
        // Builds the text as it would look after the edit, so the checks judge the whole result
        // rather than only the typed characters.
        builder.replace(dstart, dend, source, start, end);

        Matcher matcher = mPattern.matcher(builder);
        if (!matcher.find()) {
            return "";
        }
        String value = matcher.group();

        // 是否超出设定的最大值
        double doubleValue = Double.parseDouble(value);
        // A maximum of zero or less means the value is not capped.
        if (maxValue > 0 && doubleValue > maxValue){
            return "";
        }

        // 是否超出设定的最大长度
        int length = value.length();
        // With maxLength 5, typing "." after "1234" gives "1234.", which has length 5 and no room
        // left for decimals, so the dot is refused.
        if (length == maxLength && value.endsWith(".") && source.equals(".")) {
            return "";
        }

        if (length > maxLength) {
            return "";
        }

        return source;
    }

    /**
     * 设置小数位的长度
     *
     * @param decimalLength 小数点后长度的位数
     */
    public void setDecimalLength(int decimalLength) {
        mPattern = Pattern.compile(String.format(FORMAT, decimalLength));
    }

    /**
     * 设置输入总长度
     *
     * @param maxLength 总的位数
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * 设置金额的最大值
     *
     * @param d 金额的最大值
     */
    public void setMaxValue(double d) {
        this.maxValue = d;
    }
}
