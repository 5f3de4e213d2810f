/*
 * Shows a flat grid of category images for one column of a paged category view, each cell a
 * circle-cropped picture above its name. Callers fill the adapter through addList and clear, which
 * only touch the backing list, and the RecyclerView then inflates item_grid_sort cells and binds
 * entry i to position i. Tapping a cell hands the entry's link URL to BaseInterface.click under a
 * fixed label, unless ButtonUtil.isFastDoubleClick returns true for the item_view id.
 */
package cn.ixvavia.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城分类栏目ViewPage里
 * 每个栏目的分类图的平铺列表
 */
public class GridSortAdapter extends RecyclerView.Adapter<GridSortAdapter.ViewHolder> {


    private Context context;

    /**
     * Created empty in the constructor and never reassigned, so the null check in getItemCount
     * does not fire here.
     */
    private List<YzzImageEntity> list;

    public GridSortAdapter(Context context){

        this.context = context;
        list = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_sort,viewGroup,false);

        return new ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Final so the click listener created below can capture this entry; a recycled holder gets
        // a fresh listener on each bind.
        final YzzImageEntity yzzImageEntity = list.get(i);

        viewHolder.productName.setText(yzzImageEntity.getName());

        GlideUtil.setImageResource(yzzImageEntity.getPicUrl(), viewHolder.productIcon,GlideUtil.CIRCLE_CROP,R.mipmap.placeholder_circle);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.item_view)){
                    BaseInterface.click("功能管理",yzzImageEntity.getLinkUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null ? 0 : list.size();
    }


    /**
     * Null or empty input is ignored and items are appended after existing ones. No notify call is
     * made here, so the view only shows them after the caller notifies the adapter.
     */
    public void addList(List<YzzImageEntity> imageEntities){

        if (null != imageEntities && imageEntities.size()>0){
            list.addAll(imageEntities);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it change what the adapter binds.
     */
    public List<YzzImageEntity> getList() {
        return list;
    }

    public void clear(){
        list.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Shadows RecyclerView.ViewHolder.itemView, so viewHolder.itemView in onBindViewHolder is
         * the item_view layout found by id, not the inflated root.
         */
        private RelativeLayout itemView;

        private ImageView productIcon;

        private TextView productName;

        public ViewHolder(View itemView) {
            super(itemView);

            this.itemView = (RelativeLayout)itemView.findViewById(R.id.item_view);
            this.productIcon = (ImageView)itemView.findViewById(R.id.product_icon);
            this.productName = (TextView)itemView.findViewById(R.id.product_name);
        }
    }
}
