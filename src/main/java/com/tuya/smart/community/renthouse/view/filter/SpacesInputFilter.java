/*
 * Removes spaces from inserted text and trims the insertion so the field never holds more than a
 * fixed number of chars, without splitting a surrogate pair.
 */
package com.tuya.smart.community.renthouse.view.filter;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Keep;

/**
 * 限制输入的长度, 并且不允许输入空格
 *
 */
@Keep
public class SpacesInputFilter implements InputFilter {

    private final int maxLength;

    public SpacesInputFilter(int length) {
        maxLength = length;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Spaces anywhere in the inserted text are removed before the length check.
        String stripped = source.subSequence(start, end).toString().replace(" ", "");
        boolean changed = stripped.length() != end - start;
        if (changed) {// 不允许输入空格
            source = stripped;
            start = 0;
            end = stripped.length();
        }

        // 正在删除的不纳入计算
        int remaining = maxLength - (dest.length() - (dend - dstart));
        if (remaining <= 0) {
            return "";
        } else if (remaining >= end - start) {
            return changed ? source : null; // keep original unless spaces were removed
        } else {
            int temp = remaining + start;
            // If the cut would end on a high surrogate, it backs off one char so half an emoji is
            // never inserted, and if nothing is left, nothing is inserted.
            if (Character.isHighSurrogate(source.charAt(temp - 1))) {
                // 代表表情结束，不能只输入最后一个是表情处；
                temp--;
                if (temp == start) {
                    return "";
                }
            }
            return source.subSequence(start, temp);
        }
    }
}
