// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with pull-to-refresh and load-more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, this stub adds no load-more footer after the items, so the wrapped count is
 * 1 + headers + items. Its refresh header is also a plain TextView with no arrow or progress
 * indicator.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = -1000;
    private static final int TYPE_HEADER = -2000;

    private final List<View> headerViews = new ArrayList<>();
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private final TextView refreshHeader;
    private final int refreshHeight;
    private Adapter adapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }
    };

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            startRefresh();
        }
    }

    /**
     * The header collapses at once, where the library animates it back.
     */
    public void refreshComplete() {
        refreshing = false;
        setRefreshHeight(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < wrapAdapter.offset() ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            loadMore();
        }
    }

    // As the library does: a drag that ends at the bottom loads more even when nothing scrolled.
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMore();
        }
    }

    /**
     * Loads when the list cannot scroll further down, which includes a list shorter than the
     * screen. The library instead compares the last visible position with the item count.
     */
    private void loadMore() {
        if (loadingListener != null && loadingMoreEnabled && !loadingMore && !refreshing && !canScrollVertically(1)) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        int height = refreshHeader.getLayoutParams().height;
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = (e.getRawY() - lastY) / 2;
            lastY = e.getRawY();
            if (pullRefreshEnabled && loadingListener != null && !refreshing && refreshHeader.getParent() != null
                    && (dy > 0 || height > 0)) {
                setRefreshHeight(Math.max(0, (int) (height + dy)));
                refreshHeader.setText(height + dy >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                return true;
            }
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            if (!refreshing && height >= refreshHeight && pullRefreshEnabled && loadingListener != null) {
                startRefresh();
            } else if (!refreshing && height > 0) {
                setRefreshHeight(0);
            }
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        refreshing = true;
        refreshHeader.setText("正在刷新...");
        setRefreshHeight(refreshHeight);
        loadingListener.onRefresh();
    }

    private void setRefreshHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = height;
        refreshHeader.setLayoutParams(params);
    }

    // Row 0 is the refresh header, then the added headers, then the app's items.
    private class WrapAdapter extends Adapter<ViewHolder> {
        int offset() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return offset() + (adapter == null ? 0 : adapter.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position < offset()) {
                return TYPE_HEADER + position - 1;
            }
            return adapter.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH) {
                return new ViewHolder(refreshHeader) {
                };
            }
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                return new ViewHolder(headerViews.get(viewType - TYPE_HEADER)) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= offset()) {
                adapter.onBindViewHolder(holder, position - offset());
            }
        }
    }
}
