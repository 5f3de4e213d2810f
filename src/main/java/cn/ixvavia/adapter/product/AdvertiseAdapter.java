/*
 * Shows advertisement images in a RecyclerView, one per YzzImageEntity, loaded through GlideUtil
 * with fit-center scaling. A row tap hands the entity's link URL to BaseInterface.click under the
 * advert-list label, unless ButtonUtil.isFastDoubleClick flags it. addList appends and skips null,
 * clear empties, and neither notifies the view.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseAdapter extends RecyclerView.Adapter<AdvertiseAdapter.ViewHolder> {

    private List<YzzImageEntity> imageList;

    private Context context;

    public AdvertiseAdapter(Context context) {
        this.context = context;
        imageList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_advertise, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final YzzImageEntity yzzImageEntity = imageList.get(position);
        GlideUtil.setImageResource(yzzImageEntity.getPicUrl(),holder.iv,GlideUtil.FIT_CENTER,0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click check is keyed on the image view's id, although the listener
                // sits on the whole row.
                if (!ButtonUtil.isFastDoubleClick(R.id.iv))
                    BaseInterface.click("广告列表", yzzImageEntity.getLinkUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    public void addList(List<YzzImageEntity> yzzImageEntities) {
        if (yzzImageEntities != null)
            imageList.addAll(yzzImageEntities);
    }

    public void clear(){
        imageList.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.iv);
        }
    }
}
