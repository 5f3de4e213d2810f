/*
 * Shows flash-sale products with an image, a name, the current price and a struck-through original
 * price. The QG state drives both an overlay label and tap handling. State 1 shows the
 * not-yet-started label and state 2 the sold-out label, and taps are ignored in both. Any other
 * state hides the label, and a tap then opens ProductDetailActivity with the product's sysNo,
 * unless ButtonUtil.isFastDoubleClick flags it.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.product.YzzSpecialProductEntity;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.util.ButtonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购
 */
public class LimitProductAdapter extends RecyclerView.Adapter<LimitProductAdapter.ViewHolder> {

    private Context context;
    private List<YzzSpecialProductEntity> list;

    public LimitProductAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_limit_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final YzzSpecialProductEntity productEntity = list.get(position);
        Glide.with(context).load(productEntity.getPic())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.placeholder_sort)
                .centerCrop()
                .into(holder.productIcon);

        // The sign is rebuilt on each bind and prefixed to the raw String.valueOf text of each
        // price, with no rounding or number formatting here.
        Spanned spanned = Html.fromHtml("&yen;");
        holder.productName.setText(productEntity.getProductName());
        holder.newPrice.setText(spanned + String.valueOf(productEntity.getCurrentPrice()));
        holder.oldPrice.setText(spanned + String.valueOf(productEntity.getBasicPrice()));
        // setFlags replaces the whole flag set, so this underline is overwritten below; the final
        // paint carries only the strike-through and anti-alias flags.
        holder.oldPrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抢购状态: 1 待开抢; 2 已抢完
        if(productEntity.getQGState()==1){
            holder.ivOver.setVisibility(View.VISIBLE);
            holder.ivOver.setText("待开抢");
        }else if(productEntity.getQGState()==2){
            holder.ivOver.setVisibility(View.VISIBLE);
            holder.ivOver.setText("已抢完");
        }else{
            holder.ivOver.setVisibility(View.GONE);
        }

        holder.oldPrice.getPaint().setAntiAlias(true);//去锯齿
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //为旧的金额添加一条删除线

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at tap time from the same entity, so states 1 and 2
                // block navigation just as they show the overlay.
                if (!ButtonUtil.isFastDoubleClick(R.id.layout_item)&& productEntity.getQGState()!=1 &&productEntity.getQGState()!=2){
                    int sysno = productEntity.getSysNo();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("sysNo", sysno);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends and skips null; the caller must clear first to reload and must notify the
     * RecyclerView itself.
     */
    public void addList(List<YzzSpecialProductEntity> styleEntityList) {
        if (styleEntityList != null) {
            list.addAll(styleEntityList);
        }
    }

    public void clear(){
        list.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView productIcon;
        private TextView ivOver;
        private TextView productName;
        private TextView newPrice;
        private TextView oldPrice;
        private RelativeLayout layoutItem;

        public ViewHolder(View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.layout_item);
            productIcon = itemView.findViewById(R.id.product_icon);
            ivOver = itemView.findViewById(R.id.iv_over);
            productName = itemView.findViewById(R.id.product_name);
            newPrice = itemView.findViewById(R.id.new_price);
            oldPrice = itemView.findViewById(R.id.old_price);
        }
    }

}
