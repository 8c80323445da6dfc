/*
 * Reserves and paints divider lines between RecyclerView items. Setters store the orientation code
 * (2 for a vertical list, 1 for a horizontal one), the thickness, the side padding and the color.
 * getItemOffsets reserves a gap beside each item, and onDraw paints a filled rect into that gap.
 * In vertical lists it draws zero-height lines under a leading header and above a trailing footer.
 */
package asum.xframework.xnestedwidget.nestedrecyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import asum.xframework.xrecyclerview.item.XBaseRecyclerFooterView;
import asum.xframework.xrecyclerview.item.XBaseRecyclerHeaderView;
import asum.xframework.xrecyclerview.item.XBaseRecyclerViewItem;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int orientation;
    private int dividerHeight;
    /**
     * Horizontal inset of vertical-list dividers from the left edge; it is stored as a double but
     * cast back to int when drawing.
     */
    private double leftPadding;
    private double rightPadding;

    public SpaceItemDecoration() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setDividerHeight(int height) {
        dividerHeight = height;
    }

    public void setLeftPadding(int padding) {
        leftPadding = padding;
    }

    public void setRightPadding(int padding) {
        rightPadding = padding;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemCount = state.getItemCount();
        // Header and footer rows get no gap; every other view must be an XBaseRecyclerViewItem or
        // the cast below throws.
        if (view instanceof XBaseRecyclerHeaderView) {
            outRect.set(0, 0, 0, 0);
            return;
        } else if (view instanceof XBaseRecyclerFooterView) {
            outRect.set(0, 0, 0, 0);
            return;
        } else {
            int child = ((XBaseRecyclerViewItem) view).getRecyclerId();
            // Space is reserved where the divider is drawn: below the item, or to its right in
            // horizontal lists.
            outRect.set(0, 0, orientation == 1 ? dividerHeight : 0, orientation == 1 ? 0 : dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Header and footer are detected only among the currently attached children: a first or
        // last child that is not an XBaseRecyclerViewItem counts as one. With no children both
        // flags stay false.
        boolean hasFootView = false;
        boolean hasHeadView = false;
        int childNum = parent.getChildCount();
        if (childNum > 0) {
            View lastChild = parent.getChildAt(childNum - 1);
            View firstChild = parent.getChildAt(0);
            hasFootView = !(lastChild instanceof XBaseRecyclerViewItem);
            hasHeadView = !(firstChild instanceof XBaseRecyclerViewItem);
        }
        // 2：纵向列表，分割线横向绘制；1：横向列表，分割线纵向绘制
        if (orientation == 2) {
            drawHorizontal(c, parent, childNum, hasFootView, hasHeadView);
        } else if (orientation == 1) {
            // Only codes 2 and 1 draw; any other value, such as -1, paints nothing, though
            // getItemOffsets still reserves a bottom gap.
            drawVertical(c, parent, childNum, hasFootView);
        }
    }

    /**
     * Draws one strip per attached child, from leftPadding to the measured width minus
     * rightPadding, starting at the child's bottom plus its bottom margin. Example: bottom 100,
     * margin 4 and dividerHeight 2 give a strip from y 104 to 106.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent, int childNum, boolean hasFootView, boolean hasHeadView) {
        int left = (int) leftPadding;
        int right = (int) (parent.getMeasuredWidth() - rightPadding);
        int endBottom = dividerHeight;
        for (int i = 0; i < childNum; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + endBottom;
            // A zero-height rect paints nothing, so no line appears under a leading header or
            // under the child just before a trailing footer (index childNum - 2).
            if (hasHeadView && i == 0) {
                bottom = top;
            } else if (hasFootView && i == childNum - 2) {
                bottom = top;
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Draws a dividerHeight-wide column to the right of each attached child, spanning the parent's
     * height inside its top and bottom padding; unlike drawHorizontal it makes no exception for a
     * header or footer.
     */
    private void drawVertical(Canvas c, RecyclerView parent, int childNum, boolean hasFootView) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int endRight = dividerHeight;
        for (int i = 0; i < childNum; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + endRight;
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
