/*
 * Keeps search history phrases as plain strings and shows each one as a clickable tag. Tapping a
 * tag hands its text to the page through the static BaseInterface.click(String). addList pulls the
 * text out of either of two history entity types, and clear empties the list. Neither call
 * refreshes the view, so the caller must notify the RecyclerView afterwards.
 */
package cn.ixvavia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.dao.SearchHistory;
import cn.ixvavia.entity.dao.YzzSearchDishesHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史标签，点击后通过 BaseInterface.click(String) 把文字交给页面；YzzProductSearchAdapter 也用它
 */
public class WjbHomeSearchAdapter extends RecyclerView.Adapter<WjbHomeSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * Only the display text is kept, not the entities, so tags appear in the order they were
     * added.
     */
    private List<String> list;

    public WjbHomeSearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so that the click listener sends the text this row was bound with.
        final String text = list.get(position);
        holder.searchHistoryText.setText(text);
        holder.searchHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseInterface.click(text);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
    }

    /**
     * 元素为 YzzSearchDishesHistoryEntity 或 SearchHistory
     */
    public void addList(List<?> list) {
        if (list != null) {
            for (Object o : list) {
                // Anything that is not a SearchHistory is cast to YzzSearchDishesHistoryEntity, so
                // a list holding any third type throws ClassCastException here.
                this.list.add(o instanceof SearchHistory ? ((SearchHistory) o).getTextInfo()
                        : ((YzzSearchDishesHistoryEntity) o).getTextInfo());
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView searchHistoryText;

        public ViewHolder(View view) {
            super(view);
            searchHistoryText = view.findViewById(R.id.search_history_text);
        }
    }
}
