/*
 * A row of five clickable star images that shows a score from 0 to 5, set up from XML attributes
 * for margin, star size, editability and starting score. The constructor reads the attributes,
 * builds the stars and then applies the score. setScore turns the score into a count of filled
 * stars, and setStar swaps the drawables. A click reports the 1-based star index to the
 * ChangeListener and, if the row is editable, also sets that score.
 */
package com.tuya.smart.community.workorder.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 五角星widget view
 *
 */
public class StarLinearLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Right margin between stars: 10 when built without attributes, 15 when attributes are given
     * but omit it.
     */
    private int margin = 10;

    private float score = 0f;
    private float starSize;
    private List<ImageView> starViews = new ArrayList<>();
    private boolean editable;
    ChangeListener changeListener;

    public StarLinearLayout(Context context) {
        this(context, null);
    }

    public StarLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLinearLayout(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.star);
            margin = (int) array.getDimension(R.styleable.star_margin, 15);
            starSize = array.getDimension(R.styleable.star_starSize, 0);
            editable = array.getBoolean(R.styleable.star_isEdit, false);
            // Read as an int, so XML can only set whole-star scores.
            score = array.getInt(R.styleable.star_score, 0);
            array.recycle();
        }
        initStars();
        setScore(score);
    }

    private void initStars() {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A weight of 1 lets the five stars share the row's width evenly.
        layoutParams.weight = 1;
        layoutParams.rightMargin = margin;

        for (int i = 0; i < 5; i++) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(R.drawable.work_order_star);
            starViews.add(view);
            addView(view, layoutParams);
            // A starSize of 0 keeps wrap_content; any other value, already in pixels, sets width
            // and height.
            if (starSize != 0f) {
                view.getLayoutParams().height = (int) (starSize + 0.5f);
                view.getLayoutParams().width = (int) (starSize + 0.5f);
            }
            view.setOnClickListener(this);
        }
    }

    public void setScore(float score) {
        // Out-of-range values reset to 0 instead of being clamped, so 6 shows no filled stars.
        if (score < 0 || score > 5) score = 0;
        this.score = score;
        // Counts half-stars, rounding down. For example, 3.7 gives 37 / 5 = 7 half-stars, and
        // setStar fills 7 / 2 = 3 stars, so a half-star is never drawn; 5 gives 10, which fills
        // all five.
        int starScore = (int) (score * 10) / 5;
        setStar(starScore);
    }

    public float getScore() {
        return score;
    }

    private void setStar(int starScore) {
        // Fills stars up to starScore / 2, and the second loop resets the rest to empty, so
        // earlier state never remains.
        for (int i = 0; i < starScore / 2; i++) {
            starViews.get(i).setImageResource(R.drawable.work_order_star_clicked);
        }
        for (int i = starScore / 2; i < starViews.size(); i++) {
            starViews.get(i).setImageResource(R.drawable.work_order_star);
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (starViews.contains(v)) {
            int starScore = starViews.indexOf(v);
            // The listener fires before the editable check, so read-only rows still report clicks.
            if (changeListener != null)
                changeListener.onStarChanged(starScore + 1);
            if (!editable) return;
            // Turns the 0-based index into a score, so the third star sets 3.
            starScore += 1;
            setScore(starScore);
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface ChangeListener {
        public void onStarChanged(int value);
    }

    public int dpToPx(float dp) {
        float scale = TuyaSdk.getApplication().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 10 dp at density 2.0 gives 20.
        return (int) (dp * scale + 0.5f);
    }
}
