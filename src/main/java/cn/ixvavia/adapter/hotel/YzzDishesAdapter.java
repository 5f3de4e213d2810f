/*
 * Lists dishes with picture, name, monthly sales, main ingredients and price, and lets a logged-in
 * user change how many of each dish are in a cart stored in a local greenDAO table. Every bind
 * reads all cart rows and copies the stored count into the dish with the same sysNo, so the
 * numbers shown follow what is persisted. The add and reduce buttons update that dish's cart row,
 * write the total across the whole cart into the row, and then rebind the entire list. The hotel
 * code passed to addList is sent with the detail-screen intents and saved into new cart rows.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.content.Intent;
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
import cn.ixvavia.entity.dao.YzzDishesCartBean;
import cn.ixvavia.entity.hotel.YzzDishesEntity;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.gen.YzzDishesCartBeanDao;
import cn.ixvavia.ui.activity.hotel.YzzDishesDetailActivity;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class YzzDishesAdapter extends RecyclerView.Adapter<YzzDishesAdapter.ViewHolder> {
    private Context context;
    private List<YzzDishesEntity> list;
    /**
     * Created lazily on the first bind and reused afterwards; calculate() uses it too, so
     * calculate needs at least one bind to have happened first.
     */
    private YzzDishesCartBeanDao yzzDishesCartBeanDao;
    /**
     * Shared by all rows' add handlers and reset to false at the start of every add click.
     */
    private boolean flag;//是否有相同的菜
    /**
     * Hotel code from the last addList call.
     */
    private String code;
    /**
     * Snapshot of all cart rows, re-read on every bind.
     */
    private List<YzzDishesCartBean> dishesList;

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

        public ViewHolder(View view) {
            super(view);
            yzzDishesCartDishesIcon = view.findViewById(R.id.yzz_dishes_cart_dishes_icon);
            yzzDishesCartDishesName = view.findViewById(R.id.yzz_dishes_cart_dishes_name);
            yzzDishesCartDishesMaterial = view.findViewById(R.id.yzz_dishes_cart_dishes_material);
            yzzDishesCartDishesSell = view.findViewById(R.id.yzz_dishes_cart_dishes_sell);
            yzzDishesCartDishesPrice = view.findViewById(R.id.yzz_dishes_cart_dishes_price);
            yzzDishesCartDishesReduce = view.findViewById(R.id.yzz_dishes_cart_dishes_reduce);
            yzzDishesCartDishesNum = view.findViewById(R.id.yzz_dishes_cart_dishes_num);
            yzzDishesCartDishesAdd = view.findViewById(R.id.yzz_dishes_cart_dishes_add);
            yzzDishesCartDishesDelete = view.findViewById(R.id.yzz_dishes_cart_dishes_delete);

        }
    }


    public YzzDishesAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_dishes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final YzzDishesEntity entity = list.get(position);

        /* 实例化连接数据库的操作类对象 */
        if (yzzDishesCartBeanDao == null)
            yzzDishesCartBeanDao = DaoMaster.newDevSession(context, "YZZ_DISHES_CART_BEAN").getYzzDishesCartBeanDao();
        // detachAll clears the DAO's identity scope, so the query below builds rows from the table
        // as currently stored instead of returning cached objects edited earlier.
        yzzDishesCartBeanDao.detachAll();
        dishesList = yzzDishesCartBeanDao.queryBuilder().list();
        if (entity.getPic() != null) {
            GlideUtil.setImageResource(entity.getPic(), holder.yzzDishesCartDishesIcon, GlideUtil.CENTER_CROP, 0);
        }
        holder.yzzDishesCartDishesName.setText(entity.getProductName());
        holder.yzzDishesCartDishesSell.setText("月售：" + entity.getSaleCount());
        // Kept final so the add handler can store the joined ingredient text in a new cart row.
        final StringBuffer material = new StringBuffer();
        if (entity.getMaterial() != null && entity.getMaterial().size() != 0) {
            for (int j = 0; j < entity.getMaterial().size(); j++) {
                // A comma is written after every item except the last; ["pork","scallion"] becomes
                // "pork,scallion".
                if (entity.getMaterial().size() > j + 1) {
                    material.append(entity.getMaterial().get(j) + ",");
                } else {
                    material.append(entity.getMaterial().get(j));
                }
            }
            holder.yzzDishesCartDishesMaterial.setText("主要原料：" + material);
        }
        // The price is passed through Html.fromHtml to color it; &yen; renders as the yen sign.
        String s = "<font color='#FF5400'>" + "&yen;" + entity.getCurrentPrice();
        holder.yzzDishesCartDishesPrice.setText(Html.fromHtml(s));
        // Any cart row with the same sysNo sets the dish's count; a dish with no cart row keeps
        // the dishesNum it already held.
        for (int i = 0; i < dishesList.size(); i++) {
            YzzDishesCartBean preservationBean = dishesList.get(i);
            if (preservationBean.getSysNo() == entity.getSysNo()) {
                entity.dishesNum = preservationBean.saleNum;
            }
        }
        // The count and the reduce button are shown only when the count is above zero, so reduce
        // is never offered for a dish that is not in the cart.
        if (entity.dishesNum > 0) {
            holder.yzzDishesCartDishesNum.setVisibility(View.VISIBLE);
            holder.yzzDishesCartDishesReduce.setVisibility(View.VISIBLE);
            holder.yzzDishesCartDishesNum.setText(String.valueOf(entity.dishesNum));
        } else {
            holder.yzzDishesCartDishesNum.setVisibility(View.GONE);
            holder.yzzDishesCartDishesReduce.setVisibility(View.GONE);
        }
        holder.yzzDishesCartDishesIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early when ButtonUtil reports a rapid repeat click for this view
                        // id, so only one detail screen is opened.
                        if (ButtonUtil.isFastDoubleClick(R.id.yzz_dishes_cart_dishes_icon)) {
                            return;
                        }
                        int sysNo = entity.getSysNo();
                        Intent intent = new Intent(context, YzzDishesDetailActivity.class);
                        intent.putExtra("sysNo", sysNo);
                        intent.putExtra("hotelCode", code);
                        context.startActivity(intent);
                    }
                });
        holder.yzzDishesCartDishesName.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastDoubleClick(R.id.yzz_dishes_cart_dishes_name)) {
                            return;
                        }
                        int sysNo = entity.getSysNo();
                        // The name opens ProductDetailActivity while the icon opens
                        // YzzDishesDetailActivity; both get the same sysNo and hotelCode extras.
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("sysNo", sysNo);
                        intent.putExtra("hotelCode", code);
                        context.startActivity(intent);
                    }
                });
        holder.yzzDishesCartDishesAdd.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login state is read from SPUtils under the key "isLogin", defaulting to
                        // false.
                        if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                            //用户已登录
                            flag = false;
                            // Searches the cart for a row with this dish's sysNo, increases its
                            // saleNum by one, saves it and stops at the first match.
                            for (int i = 0; i < yzzDishesCartBeanDao.loadAll().size(); i++) {
                                YzzDishesCartBean bean = yzzDishesCartBeanDao.loadAll().get(i);
                                if (bean.getSysNo() == entity.getSysNo()) {
                                    YzzDishesCartBean yzzDishesCartBean = yzzDishesCartBeanDao.loadAll().get(i);
                                    yzzDishesCartBean.saleNum++;
                                    yzzDishesCartBeanDao.insertOrReplaceInTx(yzzDishesCartBean);
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag == false) {
                                // When no row matched, a new cart row is inserted, built from the
                                // dish's fields, the joined ingredient string and the hotel code.
                                YzzDishesCartBean yzzDishesCartBean = new YzzDishesCartBean(entity.getSysNo(), 1, entity.getSaleCount(), material.toString(), entity.getPic(), entity.getProductName(), entity.getCurrentPrice(), code);
                                yzzDishesCartBeanDao.insertOrReplaceInTx(yzzDishesCartBean);
                            }
                        } else {
                            // A user who is not logged in is sent to the login screen and the cart
                            // is left unchanged; the total below is still computed.
                            context.startActivity(new Intent(context, YzzLoginActivity.class));
                        }
                        // Sums saleNum over every cart row, not just this dish; rows of 2 and 3
                        // give 5, shown in this row's number view. The notifyDataSetChanged that
                        // follows rebinds every row from the cart, which puts per-dish counts
                        // back.
                        int totalPayNum = 0;
                        for (int i = 0; i < yzzDishesCartBeanDao.loadAll().size(); i++) {
                            totalPayNum = totalPayNum + yzzDishesCartBeanDao.loadAll().get(i).saleNum;
                        }
                        if (totalPayNum > 0) {
                            holder.yzzDishesCartDishesNum.setVisibility(View.VISIBLE);
                            holder.yzzDishesCartDishesNum.setText(String.valueOf(totalPayNum));
                        } else {
                            holder.yzzDishesCartDishesNum.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                    }
                });
        holder.yzzDishesCartDishesReduce.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds this dish's cart row, decreases and saves its saleNum, and when it
                        // reaches zero hides the controls and deletes the row, so the dish no
                        // longer matches any cart row on the next bind.
                        for (int i = 0; i < yzzDishesCartBeanDao.loadAll().size(); i++) {
                            YzzDishesCartBean bean = yzzDishesCartBeanDao.loadAll().get(i);
                            if (bean.getSysNo() == entity.getSysNo()) {
                                YzzDishesCartBean yzzDishesCartBean = yzzDishesCartBeanDao.loadAll().get(i);
                                yzzDishesCartBean.saleNum--;
                                holder.yzzDishesCartDishesNum.setText(String.valueOf(entity.dishesNum--));
                                yzzDishesCartBeanDao.insertOrReplaceInTx(yzzDishesCartBean);
                                if (yzzDishesCartBean.saleNum == 0) {
                                    holder.yzzDishesCartDishesReduce.setVisibility(View.GONE);
                                    holder.yzzDishesCartDishesNum.setVisibility(View.GONE);
                                    yzzDishesCartBeanDao.delete(yzzDishesCartBean);
                                }
                                break;
                            }
                        }
                        // Same whole-cart total as in the add handler, used to decide whether the
                        // number and reduce views stay visible before the list is rebound.
                        int totalPayNum = 0;
                        for (int i = 0; i < yzzDishesCartBeanDao.loadAll().size(); i++) {
                            totalPayNum = totalPayNum + yzzDishesCartBeanDao.loadAll().get(i).saleNum;
                        }
                        if (totalPayNum > 0) {
                            holder.yzzDishesCartDishesReduce.setVisibility(View.VISIBLE);
                            holder.yzzDishesCartDishesNum.setVisibility(View.VISIBLE);
                            holder.yzzDishesCartDishesNum.setText(String.valueOf(totalPayNum));
                        } else {
                            holder.yzzDishesCartDishesReduce.setVisibility(View.GONE);
                            holder.yzzDishesCartDishesNum.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Rebinds all rows; the total it sums is not returned or stored.
     */
    public void calculate() {
        int totalPayNum = 0;
        for (int i = 0; i < yzzDishesCartBeanDao.loadAll().size(); i++) {
            totalPayNum = totalPayNum + yzzDishesCartBeanDao.loadAll().get(i).saleNum;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The code is replaced on every call, even when the list is null; items are appended, so
     * clear() must come first to replace the contents. Nothing is notified here.
     */
    public void addList(List<YzzDishesEntity> list, String code) {
        this.code = code;
        if (list != null)
            this.list.addAll(list);
    }

    /**
     * Empties the dishes without notifying the view; the cart table is not touched.
     */
    public void clear() {
        list.clear();
    }

}
