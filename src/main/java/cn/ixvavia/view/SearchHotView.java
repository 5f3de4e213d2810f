/*
 * Lays out TextView tags left to right, wrapping to a new line when the next tag would pass the
 * right edge. addTextView builds each styled tag and, if a callback is set at that moment, hooks
 * its tap and long press. onMeasure and onLayout walk the children with the same wrapping rule, so
 * the two must change together.
 */
package cn.ixvavia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 流式排列的TextView标签,一行放不下时换行
 */

public class SearchHotView extends ViewGroup {

    private SearchHotImpl searchHotImpl;
    /**
     * Gap between tags and between lines, 8 dp; the tag corner radius and padding are derived from
     * it.
     */
    private int space;

    public SearchHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setSearchHotImpl(SearchHotImpl searchHotImpl) {
        this.searchHotImpl = searchHotImpl;
    }

    /**
     * 添加一个标签
     */
    public void addTextView(String text) {
        final TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#666666"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(space * 2);
        textView.setBackground(background);
        textView.setPadding(space * 3 / 2, space / 2, space * 3 / 2, space / 2);
        // Only tags added after setSearchHotImpl get listeners; earlier ones stay inert.
        if (searchHotImpl != null) {
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchHotImpl.clickListener(textView);
                }
            });
            textView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    searchHotImpl.longClickListener(textView);
                    // Returning true consumes the long press, so the tap callback doesn't also
                    // fire when the finger lifts.
                    return true;
                }
            });
        }
        addView(textView);
    }

    /**
     * 清空所有标签
     */
    public void clearAll() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int width = child.getMeasuredWidth();
            // The x > 0 test keeps a tag wider than the row on a line of its own instead of
            // wrapping before it and leaving an empty line.
            if (x > 0 && x + width > maxWidth) {
                y += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            // With maxWidth 300, tags 120 wide and 40 high: the first two sit at x 0 and 128
            // (ending at 120 and 248), the third would end at 376 so it wraps to y 48; usedWidth
            // stays 248 and the height is 48 + 40 = 88 plus padding.
            usedWidth = Math.max(usedWidth, x + width);
            x += width + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the spec size under an EXACTLY spec and caps the wanted size at it
        // under AT_MOST.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps with the same test as onMeasure, against the width actually given.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (x > 0 && x + width > maxWidth) {
                y += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + width, top + height);
            x += width + space;
            lineHeight = Math.max(lineHeight, height);
        }
    }

    /**
     * 标签点击回调
     */
    public interface SearchHotImpl {
        void clickListener(TextView textView);

        void longClickListener(TextView textView);
    }
}
