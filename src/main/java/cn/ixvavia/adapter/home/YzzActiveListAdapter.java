/*
 * Lists activity titles in a RecyclerView, one row per entity, with a divider line shown above
 * every row except the first. Tapping a row opens WebActivity with the entity's URL under the
 * extra key linkUrl, unless ButtonUtil reports a fast double click. The list is filled through
 * addList and emptied by clear, and neither method notifies the view.
 */
package cn.ixvavia.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.home.YzzHomeActiveListEntity;
import cn.ixvavia.ui.activity.WebActivity;
import cn.ixvavia.util.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class YzzActiveListAdapter extends RecyclerView.Adapter<YzzActiveListAdapter.ViewHolder> {

    private Context context;
    private List<YzzHomeActiveListEntity> list;

    public YzzActiveListAdapter(Context context){

        this.context = context;
        list =new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_active_list,viewGroup,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        final YzzHomeActiveListEntity yzzHomeActiveListEntity = list.get(i);
        // Visibility is set in both branches because holders are recycled. A holder first bound at
        // position 0, with its line gone, would otherwise keep the line hidden at later positions.
        if (i == 0){
            viewHolder.yzzActiveAdapterLine.setVisibility(View.GONE);
        }else {
            viewHolder.yzzActiveAdapterLine.setVisibility(View.VISIBLE);
        }

        viewHolder.yzzActiveAdapterTitle.setText(yzzHomeActiveListEntity.getTitle());
        // This holder declares no itemView field, so this is the RecyclerView.ViewHolder root
        // view; the listener captures this bind's entity.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.item_view)) {
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, which this intent does not set, so context should be
                    // an Activity.
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("linkUrl", yzzHomeActiveListEntity.getUrl());

                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list== null ? 0 : list.size();
    }

    /**
     * A null argument is ignored; entries are appended after existing ones.
     */
    public void addList(List<YzzHomeActiveListEntity>entities){

        if (null != entities){
            list.addAll(entities);
        }
    }

    public void clear(){
        list.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView yzzActiveAdapterTitle;
        private ImageView yzzActiveAdapterLine;

        public ViewHolder(View itemView) {
            super(itemView);
            this.yzzActiveAdapterTitle = (TextView)itemView.findViewById(R.id.yzz_active_adapter_title);
            this.yzzActiveAdapterLine = (ImageView)itemView.findViewById(R.id.yzz_active_adapter_line);
        }
    }
}
