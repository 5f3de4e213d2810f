/*
 * Shows the cart rows stored in a local database table, lets the user switch into a delete mode,
 * and submits the checked rows for checkout. initData reads every CartBean row into the adapter
 * and switches between the list and the empty-cart image. The adapter reports back through the
 * BaseInterface.ClickItem callback registered in onResume, either with totals ("showPrice") or
 * with a row to delete ("删除"). The text of the base_right label is the mode flag: "完成" means
 * delete mode and "管理" means checkout mode. Checkout turns the checked rows into a JSON body,
 * sends it through the presenter, and on success hands the response and the same map to the
 * confirm-order screen.
 */
package cn.ixvavia.ui.activity.cart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.cart.YzzProductCartAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.cart.YzzCreateMallCartParam;
import cn.ixvavia.entity.cart.YzzMallCartBean;
import cn.ixvavia.entity.cart.YzzSubmitMallCartEntity;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.user.YzzUserInfoEntity;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.presenter.cart.YzzSubmitMallCartPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.order.YzzMallConfirmOrderActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class YzzProductCartActivity extends BaseActivity {

    @BindView(R.id.list_cart)
    RecyclerView listCart;
    @BindView(R.id.cart_price)
    TextView cartPrice;
    @BindView(R.id.go_order)
    Button goOrder;
    @BindView(R.id.cart_all_cb)
    CheckBox cartAllCb;
    @BindView(R.id.base_right)
    TextView cartManger;
    @BindView(R.id.no_product)
    ImageView noProduct;
    @BindView(R.id.wind_up_account)
    RelativeLayout windUpAccount;
    @BindView(R.id.cart_all_tips)
    TextView cartAllTips;
    @BindView(R.id.cart_del)
    ImageView cartDel;
    @BindView(R.id.base_parent)
    View baseParent;
    private YzzProductCartAdapter yzzProductCartAdapter;
    /**
     * Shared by popDel and delProduct: whichever runs first creates it, and both later reuse it
     * with a new content view.
     */
    PopupWindow delPop;
    private RequestBody requestBody;
    private CartBeanDao cartBeanDao;
    private List<CartBean> cartBeans;
    private YzzSubmitMallCartPresenter yzzSubmitMallCartPresenter;
    /**
     * Holds the "details" list of the latest checkout request. It is a field because
     * SubmitMallCart.success forwards it to the next screen.
     */
    private Map<String, Object> map;
    /**
     * delList and delPosition are set by the "删除" callback just before popDel, and are read later
     * by popDel's confirm listener.
     */
    private List<CartBean> delList;
    private int delPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_product_cart;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorFFFFFF).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The loading dialog shown here is hidden again at the end of initData.
        showDialogLoading(R.string.loading);
        yzzSubmitMallCartPresenter = new YzzSubmitMallCartPresenter(new SubmitMallCart());
        yzzProductCartAdapter = new YzzProductCartAdapter(BaseApp.getContext());

        listCart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listCart.setAdapter(yzzProductCartAdapter);
    }

    @Override
    protected void initData() {

        // The label text sets the select-all box: "完成" leaves it unchecked and "管理" leaves it
        // checked. Any other text leaves the box as it is.
        if ("完成".equals(cartManger.getText().toString().trim())) {
            cartAllCb.setChecked(false);
        } else if ("管理".equals(cartManger.getText().toString().trim())) {
            cartAllCb.setChecked(true);
        }

        // Every row of the "CART_BEAN" table is read, so the screen starts from the stored cart
        // rather than from any earlier adapter contents.
        cartBeanDao = DaoMaster.newDevSession(this, "CART_BEAN").getCartBeanDao();
        cartBeans = cartBeanDao.queryBuilder().list();
        //购物车为空则显示为空布局+(右上角按钮隐藏,底部隐藏)
        if (cartBeans.size() == 0) {
            noProduct.setVisibility(View.VISIBLE);
            listCart.setVisibility(View.GONE);
            windUpAccount.setVisibility(View.GONE);
            cartManger.setVisibility(View.GONE);
        } else {
            listCart.setVisibility(View.VISIBLE);
            windUpAccount.setVisibility(View.VISIBLE);
            cartManger.setVisibility(View.VISIBLE);
            //填充数据
            yzzProductCartAdapter.addList(cartBeans);
            noProduct.setVisibility(View.GONE);
            yzzProductCartAdapter.notifyDataSetChanged();
        }
        hideDialogLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is registered on every resume. objects[0] names the event, and the later items are
        // cast without checks, so the sender must pass them in exactly the order and types read
        // here.
        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... objects) {
                switch (String.valueOf(objects[0])) {
                    // "showPrice" expects objects[1] to be the double total, objects[2] the item
                    // count and objects[3] the all-checked flag. For example, 59.0, 3, false shows
                    // "¥" plus the formatted 59.0, sets the button to "结算(3)" and clears the box.
                    case "showPrice":
                        Spanned rmb = Html.fromHtml("&yen;");
                        // A zero total is written as the literal "0.00" instead of going through
                        // BaseApp.decimalFormat.
                        if ((double) objects[1] != 0) {
                            cartPrice.setText(rmb + BaseApp.decimalFormat((double) objects[1]));
                        } else {
                            cartPrice.setText(rmb + "0.00");
                        }
                        goOrder.setText("结算(" + objects[2] + ")");
                        cartAllCb.setChecked((boolean) objects[3]);
                        break;
                    // "删除" carries the row index in objects[1]. It is stored next to the adapter's
                    // current list, because the deletion happens only after the popup is
                    // confirmed.
                    case "删除":

                        delList = yzzProductCartAdapter.getList();
                        delPosition = (int) objects[1];
                        popDel();
                        break;
                }
            }
        });
    }

    //计算价钱
    private void initCart() {
        // Every row's isChecked is forced to the select-all state, then all rows are totalled
        // whatever that state is. For example, rows (2 × 10.0) and (1 × 5.5) give a price of 25.5
        // and "结算(3)".
        List<CartBean> list = yzzProductCartAdapter.getList();
        int saleNum = 0;
        double price = 0;
        for (int i = 0; i < list.size(); i++) {
            CartBean productBean = list.get(i);
            productBean.isChecked = cartAllCb.isChecked();
            //计算价钱
            price += productBean.getSaleNum() * productBean.getPrice();
            //商品总数量
            saleNum += productBean.getSaleNum();
        }
        Spanned rmb = Html.fromHtml("&yen;");
        cartPrice.setText(rmb + BaseApp.decimalFormat(price));
        goOrder.setText("结算(" + saleNum + ")");
    }

    /**
     * This is the single handler for all six bound views. list is the adapter's list, read once
     * before the switch.
     */
    @OnClick({R.id.go_order, R.id.cart_all_cb, R.id.base_right, R.id.no_product, R.id.cart_del, R.id.iv_back})
    public void clicks(View v) {
        List<CartBean> list = yzzProductCartAdapter.getList();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.no_product:
                // The jump is skipped when ButtonUtil.isFastDoubleClick reports a repeat tap for
                // this id.
                if (!ButtonUtil.isFastDoubleClick(R.id.no_product)) {
                    //跳转到商城
                    BannerUtils.jump(this, "3");
                    intent(MainActivity.class, bundle);
                }
                break;
            case R.id.base_right:
                // Leaving "完成" brings back the price and checkout controls and selects every row.
                // Leaving "管理" hides them, shows the delete icon and clears every selection, so
                // delete mode starts with nothing checked.
                if ("完成".equals(cartManger.getText().toString().trim())) {
                    cartManger.setText("管理");
                    cartAllTips.setVisibility(View.VISIBLE);
                    cartPrice.setVisibility(View.VISIBLE);
                    goOrder.setVisibility(View.VISIBLE);
                    cartDel.setVisibility(View.GONE);
                    cartAllCb.setChecked(true);
                    yzzProductCartAdapter.selectAll();

                } else if ("管理".equals(cartManger.getText().toString().trim())) {
                    cartManger.setText("完成");
                    cartAllTips.setVisibility(View.GONE);
                    cartPrice.setVisibility(View.GONE);
                    goOrder.setVisibility(View.GONE);
                    cartDel.setVisibility(View.VISIBLE);
                    cartAllCb.setChecked(false);
                    yzzProductCartAdapter.unSelectAll();
                }
                break;
            case R.id.cart_del:
                // false is only a starting value; delProduct sets it to true if any row is
                // checked.
                delProduct(list, false);
                break;
            case R.id.cart_all_cb:
                //判断全选按钮是否被点击,list集合中的数据是否是选中状态
                for (int i = 0; i < list.size(); i++) {
                    // Every row copies the box's state after the click, then calculate has the
                    // adapter work out the totals from the new flags before the redraw.
                    list.get(i).isChecked = cartAllCb.isChecked();
                }
                yzzProductCartAdapter.calculate();
                yzzProductCartAdapter.notifyDataSetChanged();
                break;
            case R.id.go_order:
                if (!ButtonUtil.isFastDoubleClick(R.id.go_order)) {
                    //1.判断是否选中
                    List<YzzMallCartBean> mallCartBeans = new ArrayList<>();
                    YzzCreateMallCartParam mallCartParam = new YzzCreateMallCartParam();
                    // isTure becomes true once any row is checked. The body is built either way,
                    // but it is sent only when isTure is true; otherwise a toast is shown.
                    boolean isTure = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked) {
                            YzzMallCartBean val = new YzzMallCartBean();
                            val.setProductSysNo((int) list.get(i).getSysNo());
                            val.setQty(list.get(i).getSaleNum());
                            mallCartBeans.add(val);
                            isTure = true;
                        }
                    }
                    mallCartParam.setDetails(mallCartBeans);
                    // The JSON sent is {"details":[...]}, built from map rather than
                    // mallCartParam, with one entry per checked row giving its product number and
                    // quantity.
                    map = new HashMap<>();
                    map.put("details", mallCartBeans);
                    Gson gson = new Gson();
                    String s = gson.toJson(map);
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                    if (isTure) {
                        // This dialog is hidden in each SubmitMallCart callback.
                        showDialogLoading(R.string.loading);
                        yzzSubmitMallCartPresenter.requestData(requestBody);
                    } else {
                        showToast("请选择您要购买的商品!");
                    }
                }
                break;
        }
    }

    /**
     * Confirms and deletes the single item at delPosition. The PopupWindow is created once and
     * reused; each call shows its newly inflated view, which holds the listeners below.
     */
    private void popDel() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView popTitle = inflate.findViewById(R.id.pop_title);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        popTitle.setText("确定要删除该商品吗?");
        if (delPop == null) {
            delPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            //点击外部是否可以dismiss
            delPop.setOutsideTouchable(true);
            //设置可以点击
            delPop.setTouchable(true);
        }
        delPop.setContentView(inflate);
        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading(R.string.delete);
                // The row is deleted from the database first, then removed from delList at the
                // same index that the "删除" callback supplied.
                CartBean cartBean = delList.get(delPosition);
                cartBeanDao.delete(cartBean);
                delList.remove(delPosition);
                // Whether the cart is now empty is decided from the database row count, not from
                // the in-memory list.
                int size = cartBeanDao.queryBuilder().list().size();
                if (size > 0) {
                    listCart.setVisibility(View.VISIBLE);
                    noProduct.setVisibility(View.GONE);
                    yzzProductCartAdapter.calculate();
                    yzzProductCartAdapter.notifyDataSetChanged();
                } else {
                    listCart.setVisibility(View.GONE);
                    noProduct.setVisibility(View.VISIBLE);
                }
                int count = 0;
                //累加所有商品数量并保存
                for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
                    CartBean bean = cartBeanDao.loadAll().get(i);
                    count += bean.saleNum;
                }
                SPUtils.getInstance().put("cartProductCount", count);
                delPop.dismiss();
                hideDialogLoading();
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPop.dismiss();
            }
        });
        // If the window is already showing, this call closes it instead of showing it again.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }

    }


    //删除购物车下的商品
    private void delProduct(List<CartBean> list, boolean check) {
        // check is only a starting value: the loop below sets it to true if any row is checked.
        // With no checked row, a toast is shown and the window is not opened, even though it may
        // just have been created.
        View inflate = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        if (delPop == null) {
            delPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            //点击外部是否可以dismiss
            delPop.setOutsideTouchable(true);
            //设置可以点击
            delPop.setTouchable(true);
        }
        delPop.setContentView(inflate);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked) {
                check = true;
            }
        }
        if (check) {
            //确定
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked rows are deleted from the database only. The adapter is then cleared
                    // and refilled from loadAll, so it ends up matching the table rather than
                    // being edited in place.
                    for (int i = 0; i < yzzProductCartAdapter.getList().size(); i++) {
                        CartBean cartBean = yzzProductCartAdapter.getList().get(i);
                        if (cartBean.isChecked) {
                            cartBeanDao.delete(cartBean);
                        }
                    }
                    //给予判断，列表为空显示为空布局
                    int size = cartBeanDao.queryBuilder().list().size();
                    if (size > 0) {
                        listCart.setVisibility(View.VISIBLE);
                        noProduct.setVisibility(View.GONE);
                        yzzProductCartAdapter.clear();
                        yzzProductCartAdapter.addList(cartBeanDao.loadAll());
                        yzzProductCartAdapter.notifyDataSetChanged();
                    } else {
                        // When the table is empty, the adapter is only cleared and the empty-cart
                        // image takes the list's place.
                        yzzProductCartAdapter.clear();
                        listCart.setVisibility(View.GONE);
                        noProduct.setVisibility(View.VISIBLE);
                    }
                    int count = 0;
                    //累加所有商品数量并保存
                    for (int i = 0; i < cartBeanDao.loadAll().size(); i++) {
                        CartBean bean = cartBeanDao.loadAll().get(i);
                        count += bean.saleNum;
                    }
                    // This is the same quantity total as in popDel, stored under the same key.
                    SPUtils.getInstance().put("cartProductCount", count);
                    delPop.dismiss();
                }
            });
            //取消
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delPop.dismiss();
                }
            });
            if (delPop.isShowing()) {
                delPop.dismiss();
            } else {
                delPop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
            }
        } else {
            showToast("请选择您要删除的商品!");
        }
    }

    /**
     * These are the presenter callbacks for checkout; each one hides the loading dialog that the
     * go_order click showed.
     */
    class SubmitMallCart implements ImplView<YzzSubmitMallCartEntity> {

        @Override
        public void success(Result result, Object... objects) {
            Bundle bundle = new Bundle();
            // The server response and the request map are passed together, so the next screen gets
            // both the result and the product numbers and quantities that were sent.
            bundle.putSerializable("submitMallCartEntity", (YzzSubmitMallCartEntity) result.getData());
            bundle.putSerializable("map", (Serializable) map);
            hideDialogLoading();
            intent(YzzMallConfirmOrderActivity.class, bundle);
        }

        @Override
        public void fail(Result result, Object... objects) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            // An Error_401 callback opens the login screen instead of showing a message.
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * These callbacks have the same shape for user info; success reads the entity but only hides
     * the dialog.
     */
    class UserInfo implements ImplView<YzzUserInfoEntity> {

        @Override
        public void success(Result result, Object... objects) {
            YzzUserInfoEntity userInfoEntity = (YzzUserInfoEntity) result.getData();


            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... objects) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void destroyData() {
        // The null check means a second call does nothing, because the presenter is unbound and
        // the reference dropped the first time.
        if (yzzSubmitMallCartPresenter != null) {
            yzzSubmitMallCartPresenter.unBind();
            yzzSubmitMallCartPresenter = null;
        }
    }
}
