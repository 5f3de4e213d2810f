/*
 * Lists ProductEntity items with price, unit and promotion text, and lets a logged-in user change
 * each product's quantity in a local cart table named "CART_BEAN". Each bind reads every cart row
 * and copies the matching saleNum into the entity's productNum, which drives the count label and
 * the minus button. The plus and minus handlers update the cart row and the entity together, and
 * the row is deleted when its count reaches zero. A logged-out user who taps plus is sent to
 * YzzLoginActivity. The DAO is created lazily in the first bind, so the click handlers and
 * calculate depend on at least one bind having happened.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.product.ProductEntity;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private Context context;
    private List<ProductEntity> list;
    /**
     * cartBean, num and flag are instance fields shared by every row's handlers and reset at each
     * use, so they are not per-row state.
     */
    private CartBean cartBean;
    private int num = 0;
    private boolean flag;

    public ProductAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Created on the first bind and then reused; calculate and the click handlers dereference it
     * without a null check.
     */
    private CartBeanDao cartBeanDao;
    private List<CartBean> dbList;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProductEntity productEntity = list.get(position);
        // The session is opened once and reused, but the whole cart table is read on every bind,
        // so binding cost grows with cart size.
        if (cartBeanDao == null) {
            cartBeanDao = DaoMaster.newDevSession(context, "CART_BEAN").getCartBeanDao();
        }
        // detachAll clears the DAO's identity scope, so the query below returns rows freshly read
        // from the database rather than cached instances.
        cartBeanDao.detachAll();
        dbList = cartBeanDao.queryBuilder().list();
        // The loop has no break, so if several rows share a sysNo the last one wins. With no
        // match, productNum keeps whatever value the entity already had.
        for (int i = 0; i < dbList.size(); i++) {
            cartBean = dbList.get(i);
            if (cartBean.getSysNo() == productEntity.getSysNo()) {
                productEntity.productNum = cartBean.saleNum;
            }
        }

        // The visible icon and animationIcon both load the same picture with the product
        // placeholder; when pic is null, neither view is loaded by this bind.
        if (productEntity.getPic() != null) {
            Glide.with(context).load(productEntity.getPic()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.placeholder_product).into(holder.productIcon);
            Glide.with(context).load(productEntity.getPic()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.placeholder_product).into(holder.animationIcon);
        }
        // For a price of 9.9 and a sale unit of kg this builds ¥9.9 in orange followed by /kg in
        // grey; Html.fromHtml turns the font tags into colour spans.
        String price = "<font color='#FF5400'>&yen;" + productEntity.getCurrentPrice() + "</font>" + "<font color='#999999'>/" + productEntity.getSaleUnit() + "</font>";
        holder.productPrice.setText(Html.fromHtml(price));
        holder.productName.setText(productEntity.getProductName());
        holder.productPromotion.setText(productEntity.getPromotionWord());
        // The count and the minus button are only updated while the "isLogin" preference is true,
        // and a productNum of 0 hides both.
        if (SPUtils.getInstance().getBoolean("isLogin", false)) {
            if (productEntity.productNum > 0) {
                holder.productNum.setVisibility(View.VISIBLE);
                holder.cartReduce.setVisibility(View.VISIBLE);
                holder.productNum.setText(String.valueOf(productEntity.productNum));
            } else {
                holder.productNum.setVisibility(View.GONE);
                holder.cartReduce.setVisibility(View.GONE);
            }
        }

        // Tapping the image or the name opens ProductDetailActivity with the product's sysNo.
        holder.productIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int sysNo = productEntity.getSysNo();
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("sysNo", sysNo);
                context.startActivity(intent);
            }
        });

        holder.productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int sysNo = productEntity.getSysNo();
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("sysNo", sysNo);
                context.startActivity(intent);
            }
        });

        holder.cartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                    // Resets the shared state; flag records whether an existing cart row was found
                    // for this product.
                    num = 0;
                    flag = false;
                    // loadAll is called again on every step, so the whole table is reread for each
                    // comparison.
                    for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
                        if (cartBeanDao.loadAll().get(i).getSysNo() == productEntity.getSysNo()) {
                            CartBean cartBean = cartBeanDao.loadAll().get(i);
                            // For an existing row the quantity goes up by one (saleNum 2 becomes
                            // 3), is written back and is mirrored into productNum.
                            cartBean.saleNum += 1;
                            cartBeanDao.insertOrReplaceInTx(cartBean);
                            productEntity.productNum = cartBean.saleNum;
                            flag = true;
                            break;
                        }
                    }
                    // No row exists for this sysNo yet, so a new unchecked row is created with
                    // quantity 1.
                    if (!flag) {
                        // 参数分别是：sysNo,saleNum,pic,productName,saleUnit,currentPrice,checkBoxFlag
                        CartBean cartBean = new CartBean(productEntity.getSysNo(), 1, productEntity.getPic(), productEntity.getProductName(), productEntity.getSaleUnit(), productEntity.getCurrentPrice(), false);
                        cartBeanDao.insertOrReplaceInTx(cartBean);
                        productEntity.productNum = 1;
                    }
                    // Either path leaves a non-zero count, so the label and the minus button are
                    // shown.
                    holder.productNum.setVisibility(View.VISIBLE);
                    holder.cartReduce.setVisibility(View.VISIBLE);
                    holder.productNum.setText(String.valueOf(productEntity.productNum));
                } else {
                    // Logged-out users are sent to the login screen; calculate still runs
                    // afterwards.
                    context.startActivity(new Intent(context, YzzLoginActivity.class));
                }
                calculate();
            }
        });

        // When the user is logged out, or no cart row matches the sysNo, the tap changes nothing.
        holder.cartReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                    num = 0;
                    for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
                        if (cartBeanDao.loadAll().get(i).getSysNo() == productEntity.getSysNo()) {
                            CartBean cartBean = cartBeanDao.loadAll().get(i);
                            // The row and the entity are decremented separately (saleNum from the
                            // database, productNum from the entity's own value), so the two agree
                            // only if the bind synchronised them.
                            cartBean.saleNum -= 1;
                            holder.productNum.setText(String.valueOf(productEntity.productNum = productEntity.productNum - 1));
                            cartBeanDao.insertOrReplaceInTx(cartBean);
                            // At zero the row is first saved with saleNum 0, then the count and
                            // minus button are hidden and the row is deleted; for example, going
                            // from 1 to 0 removes the product from the cart.
                            if (cartBean.saleNum == 0) {
                                holder. cartReduce.setVisibility(View.GONE);
                                holder.productNum.setVisibility(View.GONE);
                                cartBeanDao.delete(cartBean);
                            }
                            break;
                        }
                    }
                    calculate();
                }
            }
        });
    }

    public void calculate() {
        for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
            int saleNum = cartBeanDao.loadAll().get(i).saleNum;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends without notifying the RecyclerView; clear likewise only empties the list.
     */
    public void addList(List<ProductEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Holds the row's views; animationIcon receives the same picture as productIcon.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView productIcon;
        private TextView productName;
        private TextView productPromotion;
        private TextView productPrice;
        private TextView productNum;
        private ImageView cartReduce;
        private ImageView cartAdd;
        private ImageView animationIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            productIcon = (ImageView) itemView.findViewById(R.id.product_icon);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            productPromotion = (TextView) itemView.findViewById(R.id.product_promotion);
            productPrice = (TextView) itemView.findViewById(R.id.product_price);
            cartReduce = (ImageView) itemView.findViewById(R.id.cart_reduce);
            productNum = (TextView) itemView.findViewById(R.id.product_num);
            cartAdd = (ImageView) itemView.findViewById(R.id.cart_add);
            animationIcon = (ImageView) itemView.findViewById(R.id.animation_icon);
        }
    }

    public void clear() {
        list.clear();
    }
}
