/*
 * Drives the dish cart list, where each row shows picture, name, monthly sales, main ingredients,
 * price and quantity, with add, reduce and delete buttons. Add and reduce change the row's bean
 * and the stored row with the same sysNo, then calculate() totals the stored quantities into the
 * cartProductCount preference and reports the summed price and count over the displayed list
 * through BaseInterface.click("showPrice", ...). Delete only reports a position through
 * BaseInterface.click("删除", ...); this adapter removes nothing itself.
 */
package cn.ixvavia.adapter.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.dao.YzzDishesCartBean;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.gen.YzzDishesCartBeanDao;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the dishes cart from list and mirrors quantity changes into the YZZ_DISHES_CART_BEAN
 * table, matching rows by sysNo.
 */
public class YzzDishesCartAdapter extends RecyclerView.Adapter<YzzDishesCartAdapter.ViewHolder> {
    private Context context;
    private List<YzzDishesCartBean> list;
    /**
     * Created lazily on the first bind rather than in the constructor, and then reused for every
     * later row.
     */
    private YzzDishesCartBeanDao yzzDishesCartBeanDao;
    private List<YzzDishesCartBean> dishesList;
    private StringBuffer material = new StringBuffer();
    private boolean flag;

    public YzzDishesCartAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public List<YzzDishesCartBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_dishes_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final YzzDishesCartBean yzzDishesCartBean = list.get(position);
        // Opens a session on the first bind and reloads every row on each bind; calculate() and the click
        // handlers rely on yzzDishesCartBeanDao having been set here, so calling calculate()
        // before any bind throws a NullPointerException.
        if (yzzDishesCartBeanDao == null) {
            yzzDishesCartBeanDao = DaoMaster.newDevSession(context, "YZZ_DISHES_CART_BEAN").getYzzDishesCartBeanDao();
        }
        // detachAll empties the session's identity scope, so the query below and the load() calls
        // in the click handlers build entities from the database instead of returning cached
        // objects.
        yzzDishesCartBeanDao.detachAll();
        dishesList = yzzDishesCartBeanDao.queryBuilder().list();
        if (yzzDishesCartBean.getPic() != null) {
            GlideUtil.setImageResource(yzzDishesCartBean.getPic(), holder.yzzDishesCartDishesIcon, GlideUtil.CENTER_CROP, 0);
        }
        holder.yzzDishesCartDishesName.setText(yzzDishesCartBean.getProductName());
        holder.yzzDishesCartDishesSell.setText("月售：" + yzzDishesCartBean.getSaleCount());
        holder.yzzDishesCartDishesMaterial.setText("主要原料：" + yzzDishesCartBean.getMaterial());
        // Html.fromHtml turns the font tag into an orange span and &yen; into the yen sign placed
        // before the raw price.
        String price = "<font color='#FF5400'>&yen;" + yzzDishesCartBean.getPrice();
        holder.yzzDishesCartDishesPrice.setText(Html.fromHtml(price));
        holder.yzzDishesCartDishesNum.setText(String.valueOf(yzzDishesCartBean.saleNum));
        holder.yzzDishesCartDishesAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two copies are kept in step: the in-memory bean and its stored row.
                yzzDishesCartBean.saleNum++;
                // The key is this bean's sysNo; insertOrReplaceInTx writes the incremented row
                // back in its own transaction before the totals are recomputed.
                YzzDishesCartBean dishesBean = yzzDishesCartBeanDao.load(yzzDishesCartBean.getSysNo());
                dishesBean.saleNum++;
                yzzDishesCartBeanDao.insertOrReplaceInTx(dishesBean);
                calculate();
                YzzDishesCartAdapter.this.notifyDataSetChanged();
            }

        });

        holder.yzzDishesCartDishesReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does nothing at a quantity of 1, so a dish never drops below 1 here;
                // going to zero takes the delete button.
                if (yzzDishesCartBean.saleNum > 1) {
                    yzzDishesCartBean.saleNum--;
                    YzzDishesCartBean dishesBean = yzzDishesCartBeanDao.load(yzzDishesCartBean.getSysNo());
                    // The stored count has its own floor of 1, checked apart from the in-memory
                    // count, so the stored row is written only when it is above 1.
                    if (dishesBean.saleNum > 1) {
                        dishesBean.saleNum--;
                        yzzDishesCartBeanDao.insertOrReplaceInTx(dishesBean);
                    }
                    calculate();
                    YzzDishesCartAdapter.this.notifyDataSetChanged();
                }

            }
        });

        holder.yzzDishesCartDishesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position this row was bound at, not the bean, so the receiver must
                // index into list as it stood at that bind.
                BaseInterface.click("删除", position);
            }
        });

    }

    /**
     * Has two sources: totalCount sums saleNum over every stored row, while price and num sum over
     * list. For example, list entries with saleNum 2 at price 10.5 and saleNum 1 at price 4 give
     * price 25.0 and num 3. There is no selection flag here, so every listed dish counts.
     */
    public void calculate() {
        int totalCount = 0;
        for (int i = 0; i < yzzDishesCartBeanDao.loadAll().size(); i++) {
            totalCount += yzzDishesCartBeanDao.loadAll().get(i).saleNum;
        }

        // Stored under the cartProductCount key through SPUtils' default preferences, holding the
        // whole table's quantity.
        SPUtils.getInstance().put("cartProductCount", totalCount);

        double price = 0;
        int num = 0;

        for (int i = 0; i < list.size(); i++) {
            cn.ixvavia.entity.dao.YzzDishesCartBean yzzDishesCartBean = list.get(i);
            price += yzzDishesCartBean.getSaleNum() * yzzDishesCartBean.getPrice();
            num += yzzDishesCartBean.getSaleNum();
        }

        BaseInterface.click("showPrice", price, num);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView yzzDishesCartDishesIcon;
        private TextView yzzDishesCartDishesName;
        private TextView yzzDishesCartDishesMaterial;
        private TextView yzzDishesCartDishesSell;
        private TextView yzzDishesCartDishesPrice;
        private ImageView yzzDishesCartDishesReduce;
        private TextView yzzDishesCartDishesNum;
        private ImageView yzzDishesCartDishesAdd;
        private Button yzzDishesCartDishesDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            yzzDishesCartDishesIcon = itemView.findViewById(R.id.yzz_dishes_cart_dishes_icon);
            yzzDishesCartDishesName = itemView.findViewById(R.id.yzz_dishes_cart_dishes_name);
            yzzDishesCartDishesMaterial = itemView.findViewById(R.id.yzz_dishes_cart_dishes_material);
            yzzDishesCartDishesSell = itemView.findViewById(R.id.yzz_dishes_cart_dishes_sell);
            yzzDishesCartDishesPrice = itemView.findViewById(R.id.yzz_dishes_cart_dishes_price);
            yzzDishesCartDishesReduce = itemView.findViewById(R.id.yzz_dishes_cart_dishes_reduce);
            yzzDishesCartDishesNum = itemView.findViewById(R.id.yzz_dishes_cart_dishes_num);
            yzzDishesCartDishesAdd = itemView.findViewById(R.id.yzz_dishes_cart_dishes_add);
            yzzDishesCartDishesDelete = itemView.findViewById(R.id.yzz_dishes_cart_dishes_delete);
        }
    }

    /**
     * A null argument is ignored; no redraw is requested, so the caller must notify the adapter.
     */
    public void addList(List<YzzDishesCartBean> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Only empties the in-memory list; stored rows and the view stay until the caller refreshes.
     */
    public void clear() {
        list.clear();
    }
}
