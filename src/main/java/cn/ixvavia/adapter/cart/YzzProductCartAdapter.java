/*
 * Shows product cart entries, each with a selection checkbox, image, price per spec and quantity
 * controls. The quantity buttons update both the in-memory CartBean and its stored row in the
 * CART_BEAN session. Each change ends in calculate(), which writes the total stored quantity to
 * the cartProductCount preference and reports, through BaseInterface.click("showPrice", ...), the
 * price and count of the checked entries and whether all entries are checked. selectAll,
 * unSelectAll and delete act on the selection flags held in list, and delete removes entries from
 * list only, not from storage.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class YzzProductCartAdapter extends RecyclerView.Adapter<YzzProductCartAdapter.ViewHolder> {
    private Context context;
    private List<CartBean> list;
    /**
     * Opened once in the constructor, so calculate(), selectAll() and unSelectAll() can run before
     * any row has been bound.
     */
    private final CartBeanDao cartBeanDao;

    public List<CartBean> getList() {
        return list;
    }

    public YzzProductCartAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        cartBeanDao = DaoMaster.newDevSession(context, "CART_BEAN").getCartBeanDao();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_product_cart, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CartBean cartBean = list.get(position);
        // Only the last position sets its divider visible here.
        if (position == list.size()-1){
            holder.itemCartDivider.setVisibility(View.VISIBLE);
        }
        // A missing picture loads the placeholder_product mipmap instead, so a recycled row does
        // not keep another product's image.
        if (cartBean.getPic() != null) {
            Glide.with(context)
                    .load(cartBean.getPic())
                    .into(holder.productIcon);
        }else {
            Glide.with(context).load(R.mipmap.placeholder_product).into(holder.productIcon);
        }
        holder.productName.setText(cartBean.getProductName());

        // Builds an orange "¥" plus the price formatted by BaseApp.decimalFormat, then a grey "/"
        // plus the spec, which Html.fromHtml renders as coloured spans.
        String price = "<font color='#FF5400'>&yen;" + BaseApp.decimalFormat(cartBean.getPrice()) + "</font>" +
                "<font color='#999999'>/" + cartBean.getSpec() + "</font>";

        holder.productPrice.setText(Html.fromHtml(price));
        holder.tvSale.setText(cartBean.saleNum + "");

        // The tag carries the bean now bound to this checkbox, and the click handler reads the
        // bean from the tag rather than from list by position.
        holder.productCb.setTag(cartBean);
        holder.productCb.setChecked(cartBean.isChecked);

        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position only; removal is not done by this adapter.
                BaseInterface.click("删除", position);
            }
        });
        holder.tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartBean.saleNum++;
                // The stored row is looked up by this bean's key, not by list position.
                CartBean beanSub = cartBeanDao.load(cartBeanDao.getKey(cartBean));

                // If no stored row has this key, only the in-memory count changes, and calculate()
                // still runs on the updated list.
                if (beanSub != null) {
                    beanSub.saleNum++;

                    cartBeanDao.insertOrReplaceInTx(beanSub);
                }

                calculate();
                YzzProductCartAdapter.this.notifyDataSetChanged();
            }
        });
        holder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A quantity of 1 is the floor, and the stored row is decremented only when its
                // own count is also above 1.
                if (cartBean.saleNum > 1) {
                    cartBean.saleNum--;
                    CartBean beanSub = cartBeanDao.load(cartBeanDao.getKey(cartBean));

                    if (beanSub != null && beanSub.saleNum > 1) {
                        beanSub.saleNum--;

                        cartBeanDao.insertOrReplaceInTx(beanSub);
                    }
                    calculate();
                    YzzProductCartAdapter.this.notifyDataSetChanged();
                }
            }
        });
        holder.productCb.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((CartBean) v.getTag()).isChecked = ((CheckBox) v).isChecked();
                calculate();
                YzzProductCartAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only checked entries add to price and num, and flag stays true only if every entry is
     * checked. For example, checked saleNum 2 at 3.0, checked saleNum 1 at 5.0 and one unchecked
     * entry give price 11.0, num 3 and flag false. An empty list gives price 0, num 0 and flag
     * true.
     */
    public void calculate() {
        int totalCount = 0;
        // Sums every stored row regardless of its checked state, so the preference counts the
        // whole cart.
        for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
            totalCount += cartBeanDao.loadAll().get(i).saleNum;
        }
        SPUtils.getInstance().put("cartProductCount", totalCount);

        double price = 0;
        int num = 0;
        boolean flag = true;

        for (int i = 0; i < list.size(); i++) {
            CartBean cartBean = list.get(i);
            if (cartBean.isChecked) {
                price += cartBean.getSaleNum() * cartBean.getPrice();
                num += cartBean.getSaleNum();
            }
            if (!cartBean.isChecked) {
                flag = false;
            }
        }
        BaseInterface.click("showPrice", price, num, flag);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox productCb;
        private ImageView productIcon;
        private TextView productName;
        private TextView productPrice;
        private View itemCartDivider;
        private ImageView tvMinus;
        private TextView tvSale;
        private ImageView tvPlus;
        private LinearLayout layoutPlusMinus;
        private Button btnDel;

        public ViewHolder(View itemView) {
            super(itemView);
            productCb = itemView.findViewById(R.id.product_cb);
            productIcon = itemView.findViewById(R.id.product_icon);
            productName = itemView.findViewById(R.id.product_name);
            productPrice = itemView.findViewById(R.id.product_price);
            tvMinus = itemView.findViewById(R.id.tv_minus);
            tvSale = itemView.findViewById(R.id.tv_sale);
            tvPlus = itemView.findViewById(R.id.tv_plus);
            itemCartDivider = itemView.findViewById(R.id.item_cart_divider);
            btnDel = itemView.findViewById(R.id.btn_del);
        }
    }
    public void addList(List<CartBean> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Sets every flag, then recomputes the totals and redraws so the checkboxes and the reported
     * price agree.
     */
    public void selectAll() {
        for (int i = 0; i < list.size(); i++) {
            CartBean cartBean = list.get(i);
            cartBean.isChecked = true;
        }

        calculate();
        notifyDataSetChanged();
    }
    public void unSelectAll(){
        for (int i = 0; i < list.size(); i++) {
            CartBean cartBean = list.get(i);
            cartBean.isChecked = false;
        }

        calculate();
        notifyDataSetChanged();
    }

    /**
     * Empties the in-memory list only; the caller must redraw.
     */
    public void clear() {
        list.clear();
    }

    /**
     * Removes checked entries from list alone, and calculate() is not called, so the reported
     * price and count stay as they were until the next calculate(). For example, with checked
     * entries at indexes 0 and 1, both are removed while i goes 0, -1, 0.
     */
    public void delete() {
        for (int i = 0; i < list.size(); i++) {
            CartBean cartBean = list.get(i);
            boolean checked = cartBean.isChecked;
            if (checked){
                list.remove(i);
                // stay on this index, the next item has moved into it
                i--;
            }
        }
        notifyDataSetChanged();
    }
}
