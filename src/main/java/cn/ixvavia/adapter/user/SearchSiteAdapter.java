/*
 * Lists plain names, each a clickable text view that passes its name to the ClickItem set through
 * clickItem(). If no listener is set, a tap does nothing. StringAdapter inherits all of this
 * unchanged.
 */
package cn.ixvavia.adapter.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市名列表，点击把名称交给页面
 */
public class SearchSiteAdapter extends RecyclerView.Adapter<SearchSiteAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Read at click time, so the listener may be set before or after rows are bound.
     */
    private ClickItem clickItem;

    public SearchSiteAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {
        void handlerItemClick(String name);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_site, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String name = list.get(position);
        holder.siteName.setText(name);
        holder.siteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.handlerItemClick(name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the list without notifying the view.
     */
    public void clear() {
        list.clear();
    }

    /**
     * Appends without notifying the view. A null list is ignored.
     */
    public void addList(List<String> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView siteName;

        public ViewHolder(View view) {
            super(view);
            siteName = view.findViewById(R.id.site_name);
        }
    }
}
