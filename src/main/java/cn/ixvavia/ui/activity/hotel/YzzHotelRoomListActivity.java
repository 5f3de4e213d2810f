/*
 * Shows the room list for one hotel and opens its booking notice. initView reads the hotel number,
 * name and notice text from the launching Intent, builds the presenter with the inner
 * HotelRoomList callback, and attaches a vertical adapter. initData then wires pull-to-refresh and
 * load-more to presenter.requestData and starts the first refresh. Each request answers through
 * HotelRoomList, which fills or hides the list and ends every loading indicator. destroyData
 * unbinds the presenter when the screen is torn down.
 */
package cn.ixvavia.ui.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.hotel.YzzHotelRoomListAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;
import cn.ixvavia.presenter.hotel.YzzHotelRoomListPresenter;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class YzzHotelRoomListActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.yzz_hotel_room_recycler_room)
    XRecyclerView yzzHotelRoomRecyclerRoom;
    /**
     * Created in initView and used by the loading listener and the callbacks; it is null after
     * destroyData.
     */
    private YzzHotelRoomListPresenter yzzHotelRoomListPresenter; //酒店房间列表p层
    private YzzHotelRoomListAdapter yzzHotelRoomListAdapter;     //房间列表适配
    /**
     * Parsed from a string extra and passed unchanged to every requestData call.
     */
    private int hotelSiteNo; //酒店id
    /**
     * Kept only to be forwarded to the notice screen when the right-hand title button is tapped.
     */
    private String storeNotice;//预订通知


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color4ba335).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_hotel_room_list;
    }

    @Override
    protected void initView() {

        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent = getIntent();
        // A missing extra falls back to a fixed numeric string; a present but non-numeric extra
        // makes Integer.parseInt throw NumberFormatException and stop initView.
        hotelSiteNo = Integer.parseInt((intent.getStringExtra("hotelSiteNo") == null ?  "-10086" : intent.getStringExtra("hotelSiteNo")));
        baseTitle.setText(intent.getStringExtra("hotelName"));
        storeNotice = intent.getStringExtra("storeNotice");

        //访问网络P层
        yzzHotelRoomListPresenter = new YzzHotelRoomListPresenter(new HotelRoomList());

        //recyclerview适配器
        yzzHotelRoomListAdapter = new YzzHotelRoomListAdapter(this);
        yzzHotelRoomRecyclerRoom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yzzHotelRoomRecyclerRoom.setAdapter(yzzHotelRoomListAdapter);
    }

    @Override
    protected void initData() {

        // Both gestures request 10 rows for the same hotel; the boolean is true for refresh and
        // false for load-more.
        yzzHotelRoomRecyclerRoom.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                yzzHotelRoomListPresenter.requestData(true, 10, hotelSiteNo);
            }

            @Override
            public void onLoadMore() {

                yzzHotelRoomListPresenter.requestData(false, 10, hotelSiteNo);
            }
        });

        // Called only after the listener is installed, so the refresh it starts has a handler to
        // reach.
        yzzHotelRoomRecyclerRoom.refresh();

    }

    @OnClick({R.id.base_right, R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.base_right:
                // The debounce check is keyed by the button id, so quick repeated taps open the
                // notice screen once.
                if(!ButtonUtil.isFastDoubleClick(R.id.base_right)){

                    Bundle bundleStartRoleSetListActivity = new Bundle();
                    bundleStartRoleSetListActivity.putString("storeNotice", storeNotice);
                    intent(YzzReserveNoticeActivity.class, bundleStartRoleSetListActivity);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void destroyData() {
        // The null check makes a repeated destroyData harmless, and clearing the field drops this
        // screen's reference to the presenter.
        if (yzzHotelRoomListPresenter != null) {
            yzzHotelRoomListPresenter.unBind();
            yzzHotelRoomListPresenter = null;
        }
    }

    /**
     * Inner class, so it reads the activity's list view, adapter and presenter directly; every
     * path ends with the same three completion calls.
     */
    class HotelRoomList implements ImplView<List<YzzHotelRoomListEntity>> {

        @Override
        public void success(Result<List<YzzHotelRoomListEntity>> Result, Object... args) {
            List<YzzHotelRoomListEntity> listWarningList = Result.getData();
            // With no results the list is only hidden; the adapter keeps any rows it already had.
            if (Result.getTotalCount() <= 0) {
                yzzHotelRoomRecyclerRoom.setVisibility(View.GONE);
            } else {
                yzzHotelRoomRecyclerRoom.setVisibility(View.VISIBLE);
                // Page 1 means a fresh load, so old rows are cleared before the new ones are
                // appended; on later pages rows accumulate.
                if (yzzHotelRoomListPresenter.getPage() == 1) {
                    yzzHotelRoomListAdapter.clear();
                }
                // With totalPages 3, pages 1 to 3 append rows and keep load-more on; page 4 adds
                // nothing and turns load-more off.
                if (yzzHotelRoomListPresenter.getPage() <= Result.getTotalPages()) {
                    yzzHotelRoomRecyclerRoom.setLoadingMoreEnabled(true);
                    yzzHotelRoomListAdapter.addList(listWarningList);
                } else {
                    yzzHotelRoomRecyclerRoom.setLoadingMoreEnabled(false);
                }
                yzzHotelRoomListAdapter.notifyDataSetChanged();
            }
            // Both completion calls run on every answer, since the request may have come from
            // either a refresh or a load-more.
            yzzHotelRoomRecyclerRoom.refreshComplete();
            yzzHotelRoomRecyclerRoom.loadMoreComplete();
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<YzzHotelRoomListEntity>> Result, Object... args) {

            yzzHotelRoomRecyclerRoom.refreshComplete();
            yzzHotelRoomRecyclerRoom.loadMoreComplete();
            hideDialogLoading();
        }

        @Override
        public void Error_401() {

            yzzHotelRoomRecyclerRoom.refreshComplete();
            yzzHotelRoomRecyclerRoom.loadMoreComplete();
            hideDialogLoading();
        }
    }
}
