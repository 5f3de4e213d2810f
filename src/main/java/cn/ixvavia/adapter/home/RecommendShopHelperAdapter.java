/*
 * Shows num rows, each holding a horizontal two-row grid of products, and every row displays the
 * same product list. addList sets the row count, replaces the list and notifies the view in one
 * step. Each bind builds a new NewProductAdapter over that list.
 */
package cn.ixvavia.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixvavia.R;
import cn.ixvavia.entity.product.YzzSpecialProductEntity;

import java.util.ArrayList;
import java.util.List;

public class RecommendShopHelperAdapter extends RecyclerView.Adapter <RecommendShopHelperAdapter.ViewHolder> {

    private Context context;
    private List<YzzSpecialProductEntity> list;
    /**
     * Row count; null until addList runs with a non-zero count, so getItemCount starts at 0.
     */
    private Integer num;

    public RecommendShopHelperAdapter(Context context){


        this.context = context;
        list = new ArrayList<>();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_shop_helper, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // The nested adapter is filled from the whole list on every bind, whatever the position,
        // so every row shows the same products.
        cn.ixvavia.adapter.product.NewProductAdapter shopAdapter = new cn.ixvavia.adapter.product.NewProductAdapter(context);

        viewHolder.listShop.setLayoutManager( new GridLayoutManager(context,2,GridLayoutManager.HORIZONTAL,false));
        viewHolder.listShop.setAdapter(shopAdapter);
        shopAdapter.clear();
        shopAdapter.addList(list);
        shopAdapter.notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return num == null ? 0 : num;
    }



    /**
     * A count of zero or a null list leaves num and the list unchanged. Otherwise the list
     * contents are replaced, not appended.
     */
    public void addList(int i , List<YzzSpecialProductEntity> entities){
        if (i != 0 &&  entities != null){

            num = i ;
            list.clear();
            list.addAll(entities);
            notifyDataSetChanged();
        }
    }

    /**
     * Leaves num unchanged and sends no notify, so getItemCount still reports the last count.
     */
    public void clear(){
        list.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private RecyclerView listShop;

        public ViewHolder(View itemView) {
            super(itemView);
            this.listShop = (RecyclerView) itemView.findViewById(R.id.list_shop);

        }
    }

}
