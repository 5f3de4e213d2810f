/*
 * A SearchHotView tag layout whose callbacks are typed as SearchHistoryImpl and which can remove a
 * single tag view.
 */
package cn.ixvavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 搜索历史标签,可删除单个标签
 */

public class SearchHistoryView extends SearchHotView {

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchHistoryImpl(SearchHistoryImpl searchHistoryImpl) {
        // Must be called before tags are added, because SearchHotView attaches listeners only when
        // a tag is added.
        setSearchHotImpl(searchHistoryImpl);
    }

    /**
     * 删除一个标签
     */
    public void delTextView(TextView textView) {
        removeView(textView);
    }

    /**
     * 标签点击回调
     */
    public interface SearchHistoryImpl extends SearchHotImpl {
    }
}
