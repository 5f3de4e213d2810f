/*
 * Lists product search results by name. Tapping a result stores the current search keyword in the
 * local search-history table and then opens ProductDetailActivity for that product's sysNo. The
 * keyword used on every tap is whatever the last addList call with a non-null list supplied.
 * Results and keyword should therefore be passed together.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.dao.SearchHistory;
import cn.ixvavia.entity.product.ProductBean;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.util.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private Context context;
    private List<ProductBean> list;
    /**
     * Shared by all rows. It is replaced only when addList receives a non-null list, and clear
     * leaves it unchanged.
     */
    private String keyWord;

    public SearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ProductBean productBean = list.get(position);
        holder.productName.setText(productBean.getProductName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastDoubleClick flags the tap as a repeat for the item id, neither the
                // history write nor the navigation happens.
                if (ButtonUtil.isFastDoubleClick(R.id.item_view)) {
                    return;
                } else {
                    int sysNo = productBean.getSysNo();
                    System.out.println("测试...."+ keyWord);
                    // A new session is opened on each tap, and the keyword is written in its own
                    // transaction before the detail screen starts.
                    DaoMaster.newDevSession(context, "SEARCH_HISTORY").getSearchHistoryDao()
                            .insertOrReplaceInTx(new SearchHistory(keyWord));
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("sysNo", sysNo);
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
     * With a null list, neither the items nor the keyword change.
     */
    public void addList(List<ProductBean> list, String keyWord) {
        if (list != null) {
            this.list.addAll(list);
            this.keyWord = keyWord;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView productName;

        public ViewHolder(View itemView) {
            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.product_name);
        }
    }

    public void clear() {
        list.clear();
    }
}
