/*
 * Lists the user's saved addresses and lets one be deleted after a confirmation popup. Every
 * onResume shows a loading dialog and asks GetAllCustomerAddressPresenter for the whole list, so
 * the list is refetched when the user returns from CreateCustomerAddressActivity. An item callback
 * carrying the action "删除" stores the tapped position and sysNo and opens the popup; confirming
 * sends that sysNo to DeleteCustomerAddressPresenter. Each presenter reports to its own inner
 * ImplView, which updates the adapter and hides the loading dialog, and a 401 from either opens
 * YzzLoginActivity.
 */
package cn.ixvavia.ui.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.AddressAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.CustomerAddressEntity;
import cn.ixvavia.presenter.user.DeleteCustomerAddressPresenter;
import cn.ixvavia.presenter.user.GetAllCustomerAddressPresenter;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 客户地址
 */
public class CustomerAddressActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.list_address)
    RecyclerView listAddress;

    private GetAllCustomerAddressPresenter getAllCustomerAddressPresenter;//收货地址的presenter
    private DeleteCustomerAddressPresenter deleteCustomerAddressPresenter;
    /**
     * Owns the displayed rows; both presenters' callbacks change it, and currentPosition indexes
     * into it.
     */
    private AddressAdapter addressAdapter;
    private int currentPosition;//当前点击的位置
    private int currentSysNo;//当前点击的收货地址sysNo

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // Each presenter gets its own inner callback class because the activity does not implement
        // ImplView itself.
        getAllCustomerAddressPresenter = new GetAllCustomerAddressPresenter(new GetAllCustomerAddress());
        deleteCustomerAddressPresenter = new DeleteCustomerAddressPresenter(new DeleteCustomerAddress());
        addressAdapter = new AddressAdapter(this);
        listAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAddress.setAdapter(addressAdapter);
    }

    @Override
    protected void initData() {
        // The callback expects objects as [action, position, sysNo], with position and sysNo boxed
        // as Integer, otherwise the int casts throw ClassCastException.
        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... objects) {
                // String.valueOf lets any object, or null (which becomes "null"), be compared
                // without a cast.
                if ("删除".equals(String.valueOf(objects[0]))) {
                    currentPosition = (int) objects[1];
                    currentSysNo = (int) objects[2];
                    delAddress();
                }
            }
        });

    }

    /**
     * 删除收货地址
     **/
    private void delAddress() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView popTitle = inflate.findViewById(R.id.pop_title);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        popTitle.setText("确定要删除选中地址吗？");
        // The popup is created on the first delete and reused on later ones.
        if (delPop == null) {
            // Full-screen and focusable, so touches go to the popup instead of the list beneath
            // it.
            delPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            delPop.setOutsideTouchable(true);//点击框外关闭pop
            delPop.setTouchable(true);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogLoading(R.string.delete);
                // currentSysNo was stored by the item callback just before the popup opened; the
                // popup is dismissed only when the delete succeeds.
                deleteCustomerAddressPresenter.requestData(currentSysNo);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delPop.dismiss();
            }
        });
        // Works as a toggle: if the popup is already up, this call closes it rather than showing
        // it again.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
    }

    PopupWindow delPop;//删除当前选中收货地址的pop

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the front, so the list is fetched again after
        // returning from another screen.
        showDialogLoading(R.string.loading);
        getAllCustomerAddressPresenter.requestData();
    }


    class GetAllCustomerAddress implements ImplView<List<CustomerAddressEntity>> {

        /*获取所有收货地址成功*/
        @Override
        public void success(Result<List<CustomerAddressEntity>> result, Object... objs) {
            List<CustomerAddressEntity> customerAddresses = result.getData();
            // Clearing first makes a reload replace the rows instead of appending; with null or
            // empty data the list is hidden.
            addressAdapter.clear();
            if (customerAddresses != null && customerAddresses.size() > 0) {
                listAddress.setVisibility(View.VISIBLE);
                addressAdapter.addList(customerAddresses);
                addressAdapter.notifyDataSetChanged();
            } else {
                /*无收货信息*/
                listAddress.setVisibility(View.GONE);
            }
            hideDialogLoading();
        }

        /*获取所有收货地址失败*/
        @Override
        public void fail(Result<List<CustomerAddressEntity>> result, Object... objs) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class DeleteCustomerAddress implements ImplView {

        /*删除收货地址成功*/
        @Override
        public void success(Result result, Object... objs) {
            // The confirmation popup closes only on success; after a failure it stays open for
            // another try.
            delPop.dismiss();
            // Removes the row by its stored position instead of refetching, e.g. deleting row 2 of
            // 3 leaves 2 rows, and removing the last row hides the list.
            addressAdapter.removeItem(currentPosition);
            addressAdapter.notifyDataSetChanged();
            if (addressAdapter.getItemCount() <= 0) {
                listAddress.setVisibility(View.GONE);
            }
            hideDialogLoading();
        }

        /*删除收货地址失败*/
        @Override
        public void fail(Result result, Object... objs) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }

    }


    @OnClick({R.id.iv_back, R.id.base_right})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.base_right:
                // Drops rapid repeat taps so the add-address screen opens only once.
                if (!ButtonUtil.isFastDoubleClick(R.id.base_right)) {
                    intent(CreateCustomerAddressActivity.class);
                }
                break;
        }
    }

    @Override
    protected void destroyData() {
        // Each presenter is unbound and nulled, so a repeated call does nothing.
        if (getAllCustomerAddressPresenter != null) {
            getAllCustomerAddressPresenter.unBind();
            getAllCustomerAddressPresenter = null;
        }
        if (deleteCustomerAddressPresenter != null) {
            deleteCustomerAddressPresenter.unBind();
            deleteCustomerAddressPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_address;
    }


}
