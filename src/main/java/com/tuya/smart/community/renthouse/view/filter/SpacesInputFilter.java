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
        // Only a source that is exactly one space is rejected. Longer pasted text is not scanned.
        if (source.equals(" ")) {// 不允许输入空格
            return "";
        }

        // 正在删除的不纳入计算
        int remaining = maxLength - (dest.length() - (dend - dstart));
        if (remaining <= 0) {
            return "";
        } else if (remaining >= end - start) {
            return null; // keep original
        } else {
            int temp = remaining + start;
            // Cutting here would leave half a surrogate pair, so the high surrogate is dropped
            // too. If nothing is left, the insert is rejected.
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
