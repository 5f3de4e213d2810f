/*
 * Shows the dish cart for one hotel, read from a local greenDAO table filtered by the hotelCode
 * extra, and turns it into a dish order on the server. initView starts the reserved-room request
 * and initData loads the cart rows. Adapter events arriving through BaseInterface then keep the
 * totals and the empty state in step with the table. Placing an order needs an order code: the
 * orderCode extra if one was given, else the only reserved room, else the room confirmed in a
 * popup. On success the hotel's cart rows are deleted and the confirm-order screen opens with the
 * code the server returned.
 */
package cn.ixvavia.ui.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.cart.YzzDialogReserveRoomAdapter;
import cn.ixvavia.adapter.cart.YzzDishesCartAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.cart.YzzAlreadyReserveRoomEntity;
import cn.ixvavia.entity.dao.YzzDishesCartBean;
import cn.ixvavia.entity.product.YzzCreateDishesOrderParam;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.gen.YzzDishesCartBeanDao;
import cn.ixvavia.presenter.cart.YzzAlreadyReserveRoomPresenter;
import cn.ixvavia.presenter.order.YzzCreateDishesOrderPresenter;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.order.YzzDishesConfirmOrderActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 菜品购物车
 */

public class YzzDishesCartActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.yzz_dishes_cart_recycler_dishes)
    RecyclerView yzzDishesCartRecyclerDishes;
    @BindView(R.id.yzz_dishes_cart_total_num)
    TextView yzzDishesCartTotalNum;
    @BindView(R.id.yzz_dishes_cart_total_price)
    TextView yzzDishesCartTotalPrice;
    @BindView(R.id.yzz_dishes_cart_total_layout)
    RelativeLayout yzzDishesCartTotalLayout;
    @BindView(R.id.yzz_dishes_cart_settlement)
    RelativeLayout yzzDishesCartSettlement;
    @BindView(R.id.yzz_dishes_cart_no_dishes)
    ImageView yzzDishesCartNoDishes;
    @BindView(R.id.yzz_dishes_cart_hotel_name)
    TextView yzzDishesCartHotelName;

    private YzzCreateDishesOrderPresenter yzzCreateDishesOrderPresenter;
    private YzzAlreadyReserveRoomPresenter yzzAlreadyReserveRoomPresenter;
    /**
     * Rooms returned by the reserved-room request; stays null until that request succeeds, and
     * onClick treats null like an empty list.
     */
    private List<YzzAlreadyReserveRoomEntity> reserveRoomList;

    private YzzDishesCartAdapter yzzDishesCartAdapter;
    private YzzDialogReserveRoomAdapter yzzDialogReserveRoomAdapter;
    private PopupWindow roomWindow;

    private List<YzzDishesCartBean> dishesList;
    /**
     * Yen sign put before every price shown; joining it to a String keeps only its text.
     */
    Spanned spanned = Html.fromHtml("&yen;");
    private YzzDishesCartBeanDao yzzDishesCartBeanDao;

    private String hotelCode;
    /**
     * Order code passed in by the caller; when non-null it replaces the room choice entirely.
     */
    private String alreadyOrderCode;
    /**
     * Order code for a new order, taken from the single reserved room or from the room confirmed
     * in the popup.
     */
    String orderCode = null;
    /**
     * Room tapped in the popup but not yet confirmed.
     */
    String currentCode = null;
    /**
     * True once a room has been confirmed in the popup, so the next create-order click places the
     * order instead of reopening the popup.
     */
    public boolean isChose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_dishes_cart;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorFFFFFF).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The ReserveRoom callbacks hide this dialog when the room request ends.
        showDialogLoading(R.string.loading);

        Intent intent =getIntent();
        hotelCode = intent.getStringExtra("hotelCode");
        alreadyOrderCode = intent.getStringExtra("orderCode");

        yzzCreateDishesOrderPresenter = new YzzCreateDishesOrderPresenter(new CreateDishesOrder());
        yzzAlreadyReserveRoomPresenter = new YzzAlreadyReserveRoomPresenter(new ReserveRoom());

        yzzDishesCartAdapter = new YzzDishesCartAdapter(this);
        yzzDishesCartRecyclerDishes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        yzzDishesCartRecyclerDishes.setAdapter(yzzDishesCartAdapter);

        // Until this request answers, reserveRoomList stays null, so a create-order click before
        // then shows the reserve-a-room toast unless an orderCode extra was given.
        yzzAlreadyReserveRoomPresenter.requestData(hotelCode);
    }

    @Override
    protected void initData() {
        // Only rows whose SiteNo equals hotelCode belong to this cart; the same filter is used
        // again after a delete and after ordering.
        yzzDishesCartBeanDao = DaoMaster.newDevSession(this, "YZZ_DISHES_CART_BEAN").getYzzDishesCartBeanDao();

        //查询对应的餐厅
        dishesList = yzzDishesCartBeanDao.queryBuilder().where(YzzDishesCartBeanDao.Properties.SiteNo.eq(hotelCode)).list();
        // An empty cart hides the totals and the settlement bar and shows the no-dishes image;
        // otherwise the rows go to the adapter and initCart fills in the totals.
        if (dishesList.size() <= 0) {
            yzzDishesCartTotalLayout.setVisibility(View.GONE);
            yzzDishesCartSettlement.setVisibility(View.GONE);
            yzzDishesCartNoDishes.setVisibility(View.VISIBLE);
        }else {
            yzzDishesCartTotalLayout.setVisibility(View.VISIBLE);
            yzzDishesCartSettlement.setVisibility(View.VISIBLE);
            yzzDishesCartNoDishes.setVisibility(View.GONE);
            yzzDishesCartAdapter.addList(dishesList);
            initCart();
            yzzDishesCartAdapter.notifyDataSetChanged();

        }

        //handler adapter接口
        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... params) {
            //params[0] 为操作类型
                switch (String.valueOf(params[0])) {

                    //展示价格--应用修改过后
                    case "showPrice":
                        Spanned spanned = Html.fromHtml("&yen;");
                        // For showPrice, params[1] carries the new total price as a Double and
                        // params[2] the unit count as an Integer. A count of zero hides the totals
                        // with INVISIBLE, which keeps their space, unlike the GONE used for an
                        // empty cart.
                        if ((int)params[2] > 0) {
                            yzzDishesCartTotalLayout.setVisibility(View.VISIBLE);
                            yzzDishesCartTotalPrice.setText(spanned + BaseApp.decimalFormat((double) params[1]));
                            yzzDishesCartTotalNum.setText(String.valueOf(params[2]));
                        } else {
                            yzzDishesCartTotalLayout.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "删除":
                        //先把数据库删除
                        List<YzzDishesCartBean> listData = yzzDishesCartAdapter.getList();
                        // params[1] is the row position; the entity is read before it is removed
                        // so the matching table row can be deleted.
                        YzzDishesCartBean data = listData.get((int)params[1]);
                        yzzDishesCartBeanDao.delete(data);
                        //adater的集合也得移除
                        listData.remove((int)params[1]);
                        //查询数据库中的数据，决定对应的界面
                        List<YzzDishesCartBean> newBackData = yzzDishesCartBeanDao.queryBuilder().where(YzzDishesCartBeanDao.Properties.SiteNo.eq(hotelCode)).list();
                        // The table, not the adapter list, decides whether the cart is now empty.
                        if (newBackData.size() > 0) {
                            yzzDishesCartTotalLayout.setVisibility(View.VISIBLE);
                            yzzDishesCartSettlement.setVisibility(View.VISIBLE);
                            yzzDishesCartNoDishes.setVisibility(View.GONE);
                        }else {
                            yzzDishesCartTotalLayout.setVisibility(View.GONE);
                            yzzDishesCartSettlement.setVisibility(View.GONE);
                            yzzDishesCartNoDishes.setVisibility(View.VISIBLE);
                        }
                        // Totals are recomputed by the adapter once the row is gone.
                        yzzDishesCartAdapter.calculate();
                        yzzDishesCartAdapter.notifyDataSetChanged();
                        break;
                        default:break;
                }


            }
        });
    }

    //计算购物车总价和总数量
    private void initCart() {
        List<YzzDishesCartBean> listData = yzzDishesCartAdapter.getList();
        // Example: a dish at 12.5 with saleNum 2 and one at 8 with saleNum 1 give totalPrice
        // 2*12.5 + 8 = 33.0 and totalNum 3.
        double totalPrice = 0;
        int totalNum = 0;

        for (int i = 0; i < listData.size(); i++) {
            YzzDishesCartBean dishesCartBean = listData.get(i);

            totalPrice += dishesCartBean.getSaleNum() * dishesCartBean.getPrice();
            totalNum += dishesCartBean.getSaleNum();
        }

        // totalNum counts units, not rows, so a list whose rows all have saleNum 0 still hides the
        // totals.
        if (totalNum > 0) {
            yzzDishesCartTotalLayout.setVisibility(View.VISIBLE);
            yzzDishesCartTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice));
            yzzDishesCartTotalNum.setText(String.valueOf(totalNum));
        } else {
            yzzDishesCartTotalLayout.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.yzz_dishes_cart_create_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

                case R.id.yzz_dishes_cart_create_order:
                    //阻止两次快速点击
                    if (ButtonUtil.isFastDoubleClick(R.id.yzz_dishes_cart_create_order)) {
                        return;
                    }
                    // Without an orderCode extra an order needs a reserved room. One room is used
                    // directly, several need a choice confirmed in the popup first, and none gives
                    // a toast asking the user to reserve a room.
                    if (alreadyOrderCode == null) {
                        if (reserveRoomList !=null && reserveRoomList.size() > 0) {
                            if (reserveRoomList.size() == 1) {
                                //只有一条数据
                                orderCode = reserveRoomList.get(0).getOrderCode();
                                createDishesOrder();
                            }else {
                                if (isChose) {
                                    createDishesOrder();
                                }else {
                                    // Confirming in the popup only records the choice; the user
                                    // must tap create-order again to place the order.
                                    popRoom();
                                }
                            }

                        }else {
                            showToast("请先预订包厢！");
                        }
                    }else {
                        createDishesOrder();
                    }
                    break;
        }
    }

    /**
     * The window and its adapter are built on the first call only and filled with reserveRoomList;
     * later calls reuse them, and a call while the window is showing dismisses it instead.
     */
    private void popRoom() {
        final View packView = getLayoutInflater().inflate(R.layout.yzz_dialog_reserve_room, null);
        ImageView imgBack = packView.findViewById(R.id.base_right);
        RecyclerView yzzDialogReserveRoomList = packView.findViewById(R.id.yzz_dialog_coupon_recycler_room);
        Button btnConfirm = packView.findViewById(R.id.btn_confirm);
        if (roomWindow == null) {
            roomWindow = new PopupWindow(packView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            roomWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            roomWindow.setOutsideTouchable(true);
            roomWindow.setTouchable(true);

            yzzDialogReserveRoomAdapter = new YzzDialogReserveRoomAdapter(this);
            yzzDialogReserveRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            yzzDialogReserveRoomList.setAdapter(yzzDialogReserveRoomAdapter);
            yzzDialogReserveRoomAdapter.addList(reserveRoomList);
        }
        if (roomWindow.isShowing()) {
            roomWindow.dismiss();
        } else {
            roomWindow.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
        yzzDialogReserveRoomAdapter.notifyDataSetChanged();
        //接口回调，保证当前只有一条
        yzzDialogReserveRoomAdapter.clickItem(new YzzDialogReserveRoomAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, YzzAlreadyReserveRoomEntity data) {
                // Unchecks every row but the tapped one and keeps the tapped room's order code as
                // the pending choice.
                List<YzzAlreadyReserveRoomEntity> list = yzzDialogReserveRoomAdapter.getList();
                for (int i=0; i< list.size(); i++) {
                    if (i != position) {
                        list.get(i).isChecked = false;
                        yzzDialogReserveRoomAdapter.notifyDataSetChanged();
                    }
                }
                currentCode = data.getOrderCode();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_confirm)) {
                    // Confirming with no row tapped copies a null currentCode and leaves the
                    // choice unmade.
                    orderCode = currentCode;
                    isChose = currentCode != null;
                    roomWindow.dismiss();
                }
            }
        });

        //关闭弹窗
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears all checks but leaves currentCode and any earlier confirmed
                // choice unchanged.
                List<YzzAlreadyReserveRoomEntity> list = yzzDialogReserveRoomAdapter.getList();
                for (int i=0; i<list.size(); i++) {
                    list.get(i).isChecked = false;
                    yzzDialogReserveRoomAdapter.notifyDataSetChanged();
                }
                roomWindow.dismiss();
            }
        });
    }

    private void createDishesOrder() {
        // One order item per cart row, pairing the dish's SysNo with its saleNum.
        List<YzzCreateDishesOrderParam> dishesOrderList = new ArrayList<>();
        for (int i=0; i<yzzDishesCartAdapter.getList().size(); i++) {
            dishesOrderList.add(new YzzCreateDishesOrderParam(yzzDishesCartAdapter.getList().get(i).getSysNo(),yzzDishesCartAdapter.getList().get(i).getSaleNum()));
        }
        Map<String, Object> orderParam = new HashMap<>();
        //有订单code就使用当前订单code
        orderParam.put("OrderCode",alreadyOrderCode == null ? orderCode : alreadyOrderCode);
        orderParam.put("items",dishesOrderList);
        Gson gson = new Gson();
        // The map becomes a JSON body with OrderCode (the caller's code if given, else the chosen
        // room's) and items. The loading dialog stays up until a CreateDishesOrder callback hides
        // it.
        String route = gson.toJson(orderParam);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),route);
        showDialogLoading(R.string.loading);
        yzzCreateDishesOrderPresenter.requestData(requestBody);
    }

    /**
     * Receives the reserved rooms for hotelCode; the hotel name shown above the cart comes from
     * the first room.
     */
    class ReserveRoom implements ImplView<List<YzzAlreadyReserveRoomEntity>> {

        @Override
        public void success(Result<List<YzzAlreadyReserveRoomEntity>> result, Object... params) {
        //预定包厢的集合
            reserveRoomList =  result.getData();
            if (reserveRoomList !=null && reserveRoomList.size() > 0) {
                yzzDishesCartHotelName.setVisibility(View.VISIBLE);
                String hotelName = reserveRoomList.get(0).getHotelName();
                yzzDishesCartHotelName.setText(hotelName);
            }else {
                yzzDishesCartHotelName.setVisibility(View.GONE);
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<YzzAlreadyReserveRoomEntity>> result, Object... params) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        /**
         * An unauthorised reply sends the user to the login screen.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class CreateDishesOrder implements ImplView<String> {

        @Override
        public void success(Result<String> result, Object... params) {
            //清空购物车
            yzzDishesCartBeanDao.deleteInTx(yzzDishesCartBeanDao.queryBuilder().where(YzzDishesCartBeanDao.Properties.SiteNo.eq(hotelCode)).list());
            //创建订单invoiceCode
            String invoiceCode = result.getData();
            // The returned string is the new order's code and is passed to the confirm screen as
            // orderCode.
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", invoiceCode);
            hideDialogLoading();
            // Closes the dish list screen behind this one before opening the confirm screen; this
            // activity itself is not finished here.
            ActivityUtils.finishActivity(YzzDishesListActivity.class);
            intent(YzzDishesConfirmOrderActivity.class,bundle);
        }

        @Override
        public void fail(Result<String> result, Object... params) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void destroyData() {
        // Unbinds both presenters and drops them; the null checks make a second call do nothing.
        if (yzzCreateDishesOrderPresenter != null) {
            yzzCreateDishesOrderPresenter.unBind();
            yzzCreateDishesOrderPresenter = null;
        }

        if (yzzAlreadyReserveRoomPresenter != null) {
            yzzAlreadyReserveRoomPresenter.unBind();
            yzzAlreadyReserveRoomPresenter = null;
        }
    }

}
