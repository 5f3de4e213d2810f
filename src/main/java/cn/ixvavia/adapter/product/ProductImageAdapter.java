/*
 * Shows a list of image address strings, one ImageView per entry, each loaded through GlideUtil in
 * its FIT_CENTER mode. Entries are appended with addList and never removed. The adapter does not
 * notify the RecyclerView itself, so the caller refreshes after adding.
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
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ViewHolder> {
    private Context context;
    private List<String> imageList;

    public ProductImageAdapter(Context context) {
        this.context = context;
        imageList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_product_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind loads by position, so the order of entries in imageList is the order on
        // screen.
        GlideUtil.setImageResource(imageList.get(position), holder.detailProductImage, GlideUtil.FIT_CENTER, 0);
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    /**
     * A null list is ignored; otherwise the strings are appended after the existing ones.
     */
    public void addList(List<String> list) {
        if (list != null) {
            imageList.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView detailProductImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            detailProductImage = (ImageView) itemView.findViewById(R.id.detail_product_image);
        }
    }
}
