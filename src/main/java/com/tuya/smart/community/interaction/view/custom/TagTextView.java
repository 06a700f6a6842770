/*
 * Text view that puts tag badges in front of a title. Each tag string is written into the text and
 * then covered by an image span drawn from an inflated tag layout. setTags builds the combined
 * text. toBitmap turns each badge view into a bitmap. getTagOffset finds where each tag's
 * characters start, so its span covers exactly those characters.
 */
package com.tuya.smart.community.interaction.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tuya.smart.community.interaction.R;

import java.util.List;

public class TagTextView extends AppCompatTextView {

    private StringBuffer tagsText;

    private TextView tagView;

    private Context context;

    public TagTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Tags come before the title in the text; for example tags "A" and "BC" with title "Hi" give
     * "ABCHi", with spans over 0–1 and 1–3. A null tags list throws a NullPointerException in the
     * first loop.
     */
    public void setTags(String title,List<String> tags){
        tagsText = new StringBuffer();
        //1.遍历所有标签
        for(String tag : tags){
            tagsText.append(tag);
        }
        tagsText.append(title);
        SpannableString spannableString = new SpannableString(tagsText);
        for(int i=0;i<tags.size();i++){
            String tagString = tags.get(i);
            // A fresh badge view is inflated for each tag, so each bitmap shows only that tag's
            // text.
            View tagLabelView = LayoutInflater.from(context).inflate(R.layout.community_item_tag,null);
            tagView = (TextView)tagLabelView.findViewById(R.id.tv_tag);
            tagView.setText(tagString);
            Bitmap bitmap = toBitmap(tagLabelView);
            Drawable drawable = new BitmapDrawable(bitmap);
            // The bounds use the tag view's size after toBitmap has measured it and laid it out;
            // without that layout, the width and height would be zero.
            drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            // 占位符替换。
            int start = getTagOffset(tags, i);
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the span, but text
            // inserted at its end does not.
            spannableString.setSpan(span, start, start + tagString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, lays it out at that
     * size, and then returns its drawing cache as the bitmap.
     */
    private static Bitmap toBitmap(View view){
        // 测量视图大小。
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 设置布局大小。
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Sums the lengths of the tags before index; for example, index 2 with tags "A" and "BC" gives
     * 1 + 2 = 3.
     */
    private int getTagOffset(List<String> tags,int index){
        int tagOffset = 0;
        for(int i=0;i<index;i++){
            tagOffset = tagOffset + tags.get(i).length();
        }
        return tagOffset;
    }
}
