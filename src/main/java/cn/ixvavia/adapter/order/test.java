/*
 * Image strip adapter in which each row loads one string from its private list into an ImageView
 * with Glide, center-cropped. addList appends the given strings into that list and ignores null;
 * nothing here clears the list or notifies the RecyclerView, so each owner builds a fresh instance
 * per order.
 */
package cn.ixvavia.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixvavia.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class test extends RecyclerView.Adapter<test.ViewHolder> {

    private Context context;
    private List<String> imageList;

    public test(Context context) {
        this.context = context;
        imageList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the private list directly, so it must stay below getItemCount; Glide
        // loads asynchronously, scoped to the context.
        Glide.with(context).load(imageList.get(position)).centerCrop().into(holder.orderImageList);
        holder.orderImageList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    public void addList(List<String> list) {
        if (list != null) {
            imageList.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView orderImageList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            orderImageList = itemView.findViewById(R.id.order_image_list);
        }
    }

}
