/*
 * Shows the store list from GetStorePresenter and hands a chosen site name back to the calling
 * screen. initView reads "currentStore" and "fromActivity" from the launching intent and sets up
 * StoreAdapter. initData requests stores, and success fills the adapter with currentStore
 * preselected. Confirming with base_right returns the checked store's name. The back icon and the
 * system back key both return currentStore unchanged. All three exits write a tab index under
 * "mainPosition" when fromActivity names HomeFragment or CartFragment.
 */
package cn.ixvavia.ui.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.StoreAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.product.StoreEntity;
import cn.ixvavia.presenter.product.GetStorePresenter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Describe: 预约选择门店
 */
public class SelectStoreActivity extends BaseActivity implements ImplView<StoreEntity> {

    @BindView(R.id.base_parent)
    View baseParent;

    @BindView(R.id.store_list)
    RecyclerView xRecyclerView;
    private StoreAdapter storeAdapter;
    private GetStorePresenter getStorePresenter;
    /**
     * Result code for every exit. 0 equals Activity.RESULT_CANCELED.
     */
    private int SET_STORE = 0;
    /**
     * Selects the "mainPosition" value written on exit, and whether the choice is saved under
     * "SiteName".
     */
    private String fromActivity;
    /**
     * Name sent back by the two back paths. It is null when the launching intent lacks the extra.
     */
    private String currentStore;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_store;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        getStorePresenter = new GetStorePresenter(this);
        Intent intent = getIntent();
        currentStore = intent.getStringExtra("currentStore");
        fromActivity = intent.getStringExtra("fromActivity");
        // Adapter and layout manager take the application context, not this activity.
        storeAdapter = new StoreAdapter(BaseApp.getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(storeAdapter);

        storeAdapter.clickItem(new StoreAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, StoreEntity item) {
                List<StoreEntity> list = storeAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).isChecked = false;
                        storeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.base_right, R.id.iv_back})
    public void clicks(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.base_right:
                // If several rows are checked, the last wins. With rows 1 and 3 checked, row 3's
                // name is returned and saved. With none checked, siteName stays null and the extra
                // is null.
                List<StoreEntity> list = storeAdapter.getList();
                String siteName = null;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked) {
                        // When the caller is AppointmentOptionActivity the choice is only
                        // returned, not stored as "SiteName".
                        if (!"AppointmentOptionActivity".equals(fromActivity)) {
                            SPUtils.getInstance().put("SiteName",list.get(i).getSiteName());
                        }
                        siteName = list.get(i).getSiteName();
                    }
                }
                intent.putExtra("siteName", siteName);
                // A switch on a null String throws NullPointerException, hence the check.
                // "HomeFragment" stores 0 and "CartFragment" stores 1. Any other caller leaves
                // "mainPosition" as it was.
                if (fromActivity != null) {
                    switch (fromActivity) {
                        case "HomeFragment":
                            SPUtils.getInstance().put("mainPosition", 0);
                            break;
                        case "CartFragment":
                            SPUtils.getInstance().put("mainPosition", 1);
                            break;
                    }
                }
                setResult(SET_STORE, intent);
                finish();
                break;
            case R.id.iv_back:
                // Back hands over the store that was passed in, so the caller's selection stays as
                // it was.
                intent.putExtra("siteName", currentStore);
                if (fromActivity != null) {
                    switch (fromActivity) {
                        case "HomeFragment":
                            SPUtils.getInstance().put("mainPosition", 0);
                            break;
                        case "CartFragment":
                            SPUtils.getInstance().put("mainPosition", 1);
                            break;
                    }
                }      setResult(SET_STORE, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("siteName", currentStore);
        if (fromActivity != null) {
            switch (fromActivity) {
                case "HomeFragment":
                    SPUtils.getInstance().put("mainPosition", 0);
                    break;
                case "CartFragment":
                    SPUtils.getInstance().put("mainPosition", 1);
                    break;
            }
        }
        setResult(SET_STORE, intent);
        finish();
    }

    @Override
    protected void initData() {
        // The reply arrives in success or fail. A 401 goes to Error_401.
        getStorePresenter.requestData();

    }

    @Override
    public void success(Result result, Object... objs) {

        List<StoreEntity> store = (List<StoreEntity>) result.getData();
        // The store named by the "currentStore" extra is preselected.
        storeAdapter.addList(store,currentStore);
        // Redraws all rows after the new list and preselection are in the adapter.
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(Result result, Object... objs) {
        showToast(result.getMessage());
    }

    @Override
    public void Error_401() {
        // Opens the login screen without finishing this one.
        intent(YzzLoginActivity.class);
    }

    @Override
    protected void destroyData() {
        // Unbinding and dropping the presenter keeps late replies from reaching a destroyed
        // activity's views.
        if(getStorePresenter!=null){
            getStorePresenter.unBind();
            getStorePresenter = null;
        }
    }

}
