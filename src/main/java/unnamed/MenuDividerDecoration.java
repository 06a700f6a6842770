/*
 * Draws dividers under menu rows in a list, choosing each row's divider from its BorderBean in the
 * adapter. getItemOffsets reserves room below a row equal to the chosen divider's intrinsic
 * height, and onDraw paints the divider into that room for each visible row. A row with no border
 * gets neither.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate_delegate.adapter.EstateMenuListAdapter;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.BorderBean;

public class MenuDividerDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView recyclerView;
    private final int layoutDirection;
    private final Drawable divider;
    private final Drawable thinDivider;
    private final EstateMenuListAdapter adapter;
    private final LinearLayoutManager layoutManager;

    /**
     * The left inset is 15dp and applies only to the thin divider; rightInset stays 0, so thin
     * dividers run to the row's right edge.
     */
    private int horizontalInset = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 15);
    private int rightInset = 0;

    public MenuDividerDecoration(final RecyclerView recyclerView, final LinearLayoutManager linearLayoutManager, final EstateMenuListAdapter adapter) {
        this.recyclerView = recyclerView;
        this.layoutManager = linearLayoutManager;
        // Read once here. onDraw paints only when this value was left-to-right, and later
        // direction changes are not seen.
        layoutDirection = this.recyclerView.getLayoutManager().getLayoutDirection();
        this.adapter = adapter;
        thinDivider = ColorUtils.getDrawable(TuyaSdk.getApplication(), R.drawable.menu_list_thin_middle);
        divider = ColorUtils.getDrawable(TuyaSdk.getApplication(), R.drawable.personal_recycler_menu_decoration);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A border that is neither middle nor thin middle leaves outRect as passed in.
        int position = recyclerView.getChildAdapterPosition(view);
        BorderBean border = adapter.getMenuBean(position).getBorderBean();
        if (border == null) {
            outRect.set(0, 0, 0, 0);
        } else if (border.isMiddle()) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else if (border.isThinMiddle()) {
            outRect.set(0, 0, 0, thinDivider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // Walks the attached children by adapter position, starting at the first visible one; a
        // position with no laid-out view is skipped.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View adapterView = recyclerView.getLayoutManager().findViewByPosition(firstPosition + i);
            if (adapterView == null) {
                continue;
            }
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                BorderBean border = adapter.getMenuBean(firstPosition + i).getBorderBean();
                if (border != null) {
                    if (border.isThinMiddle()) {
                        drawThinDivider(c, adapterView);
                    } else if (border.isMiddle()) {
                        drawDivider(c, adapterView);
                    }
                }
            }

        }
    }

    private void drawDivider(Canvas canvas, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The full-width divider spans the row's left to right edges, starting below its bottom
        // margin. A row ending at 200 px, with margin 0 and an 8 px divider, gets vertical bounds
        // 200 to 208.
        divider.setBounds(view.getLeft(), view.getBottom() + params.bottomMargin,
                view.getRight(), view.getBottom() + params.bottomMargin +
                        divider.getIntrinsicHeight());
        drawDrawable(canvas, divider);
    }

    private void drawThinDivider(Canvas canvas, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Same placement as drawDivider, but indented by horizontalInset on the left and
        // rightInset on the right.
        thinDivider.setBounds(view.getLeft() + horizontalInset, view.getBottom() + params.bottomMargin,
                view.getRight() - rightInset, view.getBottom() + params.bottomMargin +
                        thinDivider.getIntrinsicHeight());
        drawDrawable(canvas, thinDivider);
    }

    private void drawDrawable(Canvas canvas, Drawable drawable) {
        drawable.draw(canvas);
    }
}
