/*
 * Shows a vertical list of hotels. initView moves the root below the status bar, shows a loading
 * dialog, builds the presenter with the inner HotelList callback, attaches the adapter, and then
 * calls requestData. HotelList receives the outcome: it fills the list, shows a toast for a
 * failure, or opens the login screen for a 401, and each path hides the dialog. destroyData
 * unbinds the presenter and drops it.
 */
package cn.ixvavia.ui.fragment.hotel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ixvavia.R;
import cn.ixvavia.adapter.hotel.YzzHotelListAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.hotel.YzzHotelListEntity;
import cn.ixvavia.presenter.hotel.YzzHotelListPresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class HotelFragment extends BaseFragment {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.yzz_hotel_recycler_hotel)
    RecyclerView yzzHotelRecyclerHotel;

    private YzzHotelListAdapter yzzHotelListAdapter;
    private YzzHotelListPresenter yzzHotelListPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Does the same thing as initImmersionBar, but it is public so code outside this fragment can
     * reapply the bar setup.
     */
    public void initFragmentImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);//避免与状态栏重叠
        /*dialog loading*/
        showDialogLoading(R.string.loading);

        // The adapter is attached to the RecyclerView before requestData runs, so a result that
        // reaches HotelList always finds yzzHotelListAdapter assigned.
        yzzHotelListPresenter=new YzzHotelListPresenter(new HotelList());
        yzzHotelListAdapter=new YzzHotelListAdapter(getContext());
        yzzHotelRecyclerHotel.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        yzzHotelRecyclerHotel.setAdapter(yzzHotelListAdapter);

        yzzHotelListPresenter.requestData();
    }

    @Override
    protected void initData() {

    }

    class HotelList implements ImplView<List<YzzHotelListEntity>> {
        @Override
        public void success(Result<List<YzzHotelListEntity>> body, Object... k) {
            List<YzzHotelListEntity> data = body.getData();
            // addList appends, so a second successful response adds rows below the ones already
            // shown. notifyDataSetChanged then redraws the whole list.
            yzzHotelListAdapter.addList(data);
            yzzHotelListAdapter.notifyDataSetChanged();
            /*dialog loading*/
            hideDialogLoading();
        }

        @Override
        public void fail(Result body, Object... k) {
            showToast(body.getMessage());
            /*dialog loading*/
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            /*dialog loading*/
            hideDialogLoading();
            // A 401 hides the dialog and goes to the login activity without showing a toast.
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void destroyData() {
        // The null check and the reset make a second destroyData call do nothing.
        if (yzzHotelListPresenter!=null){
            yzzHotelListPresenter.unBind();
            yzzHotelListPresenter=null;
        }
    }
}
