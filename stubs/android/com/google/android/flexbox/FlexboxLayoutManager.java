// Stand-in for flexbox's FlexboxLayoutManager (com.google.android.flexbox): rows that wrap, items stretched to the row's height.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    public FlexboxLayoutManager(Context context) {
        setAutoMeasureEnabled(true);
    }

    // The app asks only for ROW, WRAP and STRETCH, which is the one layout this stand-in does.
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
    }

    public void setAlignItems(int alignItems) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Every item is attached and laid out in one pass, and since no scroll method is overridden
     * the list never scrolls, unlike the library, which recycles items off screen and scrolls.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view) + margins(view, true);
            if (x + width > right && !line.isEmpty()) {
                layoutLine(line, y, lineHeight);
                y += lineHeight;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            line.add(view);
            x += width;
            lineHeight = Math.max(lineHeight, getDecoratedMeasuredHeight(view) + margins(view, false));
        }
        layoutLine(line, y, lineHeight);
    }

    private void layoutLine(List<View> line, int top, int lineHeight) {
        int x = getPaddingLeft();
        for (View view : line) {
            int height = lineHeight - margins(view, false);
            if (getDecoratedMeasuredHeight(view) < height) {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height - getDecoratedMeasuredHeight(view) + view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
            int width = getDecoratedMeasuredWidth(view) + margins(view, true);
            layoutDecoratedWithMargins(view, x, top, x + width, top + lineHeight);
            x += width;
        }
        line.clear();
    }

    private int margins(View view, boolean horizontal) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return horizontal ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
    }
}
