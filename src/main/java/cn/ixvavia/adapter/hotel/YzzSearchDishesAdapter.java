/*
 * Shows product search results as rows of names. Tapping a row saves the current search keyword to
 * a local search-history database, then opens the dish detail screen with the product's sysNo.
 * Results and the keyword arrive together through addList, so a single keyword applies to every
 * row the adapter holds.
 */
package cn.ixvavia.adapter.hotel;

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
import cn.ixvavia.ui.activity.hotel.YzzDishesDetailActivity;
import cn.ixvavia.util.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class YzzSearchDishesAdapter extends RecyclerView.Adapter<YzzSearchDishesAdapter.ViewHolder> {

    private Context context;
    private List<ProductBean> list;
    /**
     * Holds the keyword from the last non-null batch. clear does not reset it, so it carries over
     * until the next addList.
     */
    private String keyWord;

    public YzzSearchDishesAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_search_product, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductBean productBean = list.get(position);

        holder.productName.setText(productBean.getProductName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the guard, the keyword is written with insertOrReplaceInTx before the
                // detail screen opens. That call replaces a row with the same primary key instead
                // of failing. A new session on the "SEARCH_HISTORY" database is opened on every
                // click.
                if (!ButtonUtil.isFastDoubleClick(R.id.item_view)) {
                    int sysNo = productBean.getSysNo();

                    System.out.println("测试...." + keyWord);

                    // 保存用户搜索的关键词
                    DaoMaster.newDevSession(context, "SEARCH_HISTORY")
                            .getSearchHistoryDao().insertOrReplaceInTx(new SearchHistory(keyWord));

                    Intent intent = new Intent(context, YzzDishesDetailActivity.class);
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
     * The keyword is stored only when list is non-null, so a null batch keeps the previous
     * keyword. New items go after the existing ones.
     */
    public void addList(List<ProductBean> list, String keyWord) {
        if (list != null) {
            this.list.addAll(list);
            this.keyWord = keyWord;
        }
    }

    public void clear() {
        this.list.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView productName;

        public ViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.product_name);
        }
    }

}
