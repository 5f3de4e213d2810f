/*
 * Produces one identical blank row per entry it holds. The strings are never read, so only how
 * many were passed through addList matters.
 */
package cn.ixvavia.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixvavia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表：内容都在头部，这里每条数据只占一个空白行
 */
public class XRecyclerViewAdapter extends RecyclerView.Adapter<XRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private List<String> list;

    public XRecyclerViewAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_blank, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Nothing to bind, because the blank layout is the same for every row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends without notifying the view, so the caller must refresh afterwards. A null list is
     * ignored.
     */
    public void addList(List<String> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
