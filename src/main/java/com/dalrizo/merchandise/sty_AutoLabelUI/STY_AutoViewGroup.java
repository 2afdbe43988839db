/*
 * Lays out children as a wrapping flow: children sit side by side and move to a new row when the
 * next one would not fit in the inner width. onMeasure applies that wrapping rule to size the
 * view, summing the row heights. onLayout rebuilds the rows into the rows, rowHeights and
 * rowStarts lists, then positions each child and remeasures children with MATCH_PARENT height so
 * they fill their row. The language read at construction picks the row-filling branch, and for
 * "ar" each row's children are placed in reverse order. Every child must carry FlowLayoutParams,
 * since both passes cast to it.
 */
package com.dalrizo.merchandise.sty_AutoLabelUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_base.AppStateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class STY_AutoViewGroup extends ViewGroup {
    /**
     * rows, rowHeights and rowStarts stay index-aligned, with one entry per row, and are cleared
     * at the start of each layout pass.
     */
    public final List<List<View>> rows = new ArrayList<>();
    public final List<Integer> rowHeights = new ArrayList<>();
    public final List<Integer> rowStarts = new ArrayList<>();
    /**
     * A new list replaces this one whenever a row closes, so lists already stored in rows are not
     * refilled.
     */
    public List<View> currentRow = new ArrayList<>();
    public int rowOffset;
    public String language;

    public STY_AutoViewGroup(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once here; a later language change in AppStateManager does not reach an existing
        // instance.
        language = AppStateManager.getInstance().getLanguage();
    }

    /**
     * Rows, heights and starts are rebuilt from scratch on every pass. Every child carries
     * FlowLayoutParams, as checkLayoutParams has any other params converted when it is added.
     */
    @Override
    public void onLayout(boolean b, int left, int top, int right, int bottom) {
        rows.clear();
        rowHeights.clear();
        rowStarts.clear();
        // w is the inner width; e.g. a width of 320 with 10 px padding on each side gives w = 300.
        final int w = getWidth() - getPaddingStart() - getPaddingEnd();
        // For any value but "ar", rowOffset counts used width upward from 0. For "ar" it counts
        // the remaining width down from the full inner width.
        if (!language.equals("ar")) {
            rowOffset = 0;
        } else {
            rowOffset = w;
        }
        int rowHeight = 0;
        currentRow.clear();
        for (int i = 0; i < getChildCount(); i++) {
            final View childView = getChildAt(i);
            // Every value but "ar" fills rows left to right below; "ar" has its own branch.
            if (childView.getVisibility() != GONE) {
                FlowLayoutParams layoutParams = (FlowLayoutParams) childView.getLayoutParams();
                final int childWidth = childView.getMeasuredWidth() + layoutParams.getMarginStart() + layoutParams.getMarginEnd();
                final int childHeight = childView.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                if (!language.equals("ar")) {
                    // With w = 300 and child widths (margins included) of 120, 120 and 100, the
                    // running total goes 120, 240, then 340 > 300, so the first row closes with
                    // two children and the third starts a new row at 100.
                    if (rowOffset + childWidth > w) {
                        // If the current row is still empty, for instance when the first child is
                        // wider than w, this records an empty row of height 0 before that child
                        // starts its own row.
                        rowHeights.add(rowHeight);
                        rows.add(currentRow);
                        // The width term is multiplied by 0, so every row start comes out as
                        // getPaddingStart() however full the row is.
                        rowStarts.add((int) ((w - rowOffset) * 0f) + getPaddingStart());
                        rowOffset = 0;
                        rowHeight = 0;
                        currentRow = new ArrayList<>();
                    }
                    rowOffset += childWidth;
                    rowHeight = Math.max(rowHeight, childHeight);
                    currentRow.add(childView);
                } else if (language.equals("ar")) {
                    // Counting down gives the same breaks as the other branch: from 300 to 180 to
                    // 60, and 60 - 100 < 0 closes the row, leaving 200 for the new one.
                    if (rowOffset - childWidth < 0) {
                        rowHeights.add(rowHeight);
                        rows.add(currentRow);
                        rowStarts.add((int) ((w - rowOffset) * 0f) + getPaddingStart());
                        rowOffset = w;
                        rowHeight = 0;
                        currentRow = new ArrayList<>();
                    }
                    rowOffset -= childWidth;
                    rowHeight = Math.max(rowHeight, childHeight);
                    currentRow.add(childView);
                }
            }
        }
        // The row still open after the loop is closed here in every case, so rows has at least one
        // entry even with no visible children.
        rowHeights.add(rowHeight);
        rows.add(currentRow);
        rowStarts.add((int) ((w - rowOffset) * 0f) + getPaddingStart());
        final int count = rows.size();
        int y = getPaddingTop();
        // Horizontal position of the next child; reset to the row start for each row
        int x = 0;
        for (int i = 0; i < count; i++) {
            rowHeight = rowHeights.get(i);
            currentRow = rows.get(i);
            // Only "ar" changes placement; the "en", "auto" and default cases start the row at its
            // stored start. The reverse works in place on the list stored in rows.
            switch (language) {
                case "en":
                case "auto": {
                    x = rowStarts.get(i);
                    LogUtils.wTag("wqwwwqwwqwqwq", x);
                    break;
                }

                case "ar": {
                    x = rowStarts.get(i);
                    LogUtils.wTag("wqwwwqwwqwqwq", x);
                    // Right-to-left: lay out the row's children in reverse order
                    Collections.reverse(currentRow);
                    break;
                }

                default:
                    x = rowStarts.get(i);
                    break;
            }
            final int rowElementCount = currentRow.size();
            for (int j = 0; j < rowElementCount; j++) {
                final View childView = currentRow.get(j);
                if (childView.getVisibility() != GONE) {
                    FlowLayoutParams layoutParams = (FlowLayoutParams) childView.getLayoutParams();
                    // A child with MATCH_PARENT height (-1) is remeasured to fill its row: height
                    // becomes exactly rowHeight minus its vertical margins. Width becomes w minus
                    // margins for MATCH_PARENT, at most that much for WRAP_CONTENT, or the fixed
                    // width as given.
                    if (layoutParams.height == -1) {
                        int widthMode = MeasureSpec.EXACTLY;
                        int width = w - layoutParams.getMarginStart() - layoutParams.getMarginEnd();
                        if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                            if (layoutParams.width < 0) {
                                widthMode = MeasureSpec.AT_MOST;
                            } else {
                                width = layoutParams.width;
                            }
                        }

                        final int height = rowHeight - layoutParams.topMargin - layoutParams.bottomMargin;
                        childView.measure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                    }
                    final int childWidth = childView.getMeasuredWidth();
                    final int childHeight = childView.getMeasuredHeight();

                    childView.layout(x + layoutParams.getMarginStart(), y + layoutParams.topMargin,
                            x + childWidth + layoutParams.getMarginStart(),
                            y + childHeight + layoutParams.topMargin);


                    // x moves past the child's measured width and both horizontal margins, so the
                    // next child begins after this one's end margin.
                    x += (childWidth + layoutParams.getMarginStart() + layoutParams.getMarginEnd());
                }
            }
            y += rowHeight;
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        int lineHeight = 0;
        int lineWidth = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);
            final boolean lastChild = i == count - 1;
            if (child.getVisibility() == GONE) {

                // A GONE last child still has to close the open line, or that line's height would
                // be left out of the total.
                if (lastChild) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                continue;
            }

            // The child.measure call further down measures this child again with specs built from
            // this view's own sizes, and that later result is the measured size read afterwards.
            measureChildWithMargins(child, widthMeasureSpec, lineWidth, heightMeasureSpec, height);
            final FlowLayoutParams layoutParams = (FlowLayoutParams) child.getLayoutParams();
            int childWidthSize = layoutParams.width;
            int childWidthMode;
            // A MATCH_PARENT width is the inner width minus the child's margins, exactly;
            // WRAP_CONTENT gets at most the inner width; a fixed width is used as given.
            if (childWidthSize == ViewGroup.LayoutParams.MATCH_PARENT) {
                childWidthSize = widthSize - (layoutParams.getMarginStart() + layoutParams.getMarginEnd());
                childWidthMode = MeasureSpec.EXACTLY;
            } else if (childWidthSize < 0) {
                childWidthSize = widthSize;
                childWidthMode = MeasureSpec.AT_MOST;
            } else {
                childWidthMode = MeasureSpec.EXACTLY;
            }

            int childHeightSize = layoutParams.height;
            int childHeightMode = MeasureSpec.AT_MOST;
            // A fixed height is exact. Otherwise an UNSPECIFIED parent lets the child choose its
            // height, and any other parent mode caps it at the full spec height.
            if (childHeightSize >= 0) {
                childHeightMode = MeasureSpec.EXACTLY;
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightMode = MeasureSpec.UNSPECIFIED;
                childHeightSize = 0;
            } else {
                childHeightSize = heightSize;
            }

            child.measure(MeasureSpec.makeMeasureSpec(childWidthSize, childWidthMode), MeasureSpec.makeMeasureSpec(childHeightSize, childHeightMode));


            final int spaceWidth = (child.getMeasuredWidth() + layoutParams.getMarginStart() + layoutParams.getMarginEnd());
            // Same wrapping test as onLayout: a child that would push the line past widthSize
            // starts a new line, and the finished line's width and height go into the totals.
            if (lineWidth + spaceWidth > widthSize) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                lineWidth = spaceWidth;
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
                lineWidth += spaceWidth;
            }

            if (lastChild) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        width = width + getPaddingStart() + getPaddingEnd();


        // EXACTLY keeps the given size; otherwise the content size is used, e.g. lines of 240 and
        // 100 with 10 px padding on each side give a width of 260.
        width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : width;
        height = heightMode == MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(width, height);
    }

    @Override
    public FlowLayoutParams generateDefaultLayoutParams() {
        // Children added without params get MATCH_PARENT in both directions, so onLayout
        // remeasures them to w minus their margins and to their row's height.
        return new FlowLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayoutParams;
    }


    @Override
    public FlowLayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Builds the params through the LayoutParams constructor, which takes width and height
        // from lp.
        return new FlowLayoutParams(lp);
    }


    public static class FlowLayoutParams extends MarginLayoutParams {
        public final int lineIndex = -1;

        public FlowLayoutParams(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }

        public FlowLayoutParams(final LayoutParams layoutParams) {
            super(layoutParams);
        }

        public FlowLayoutParams(final int width, final int height) {
            super(width, height);
        }
    }
}
