/*
 * Confirms a room reservation and offers two ways on: back to the room list, or forward to the
 * dishes list. initView stores the hotel code from the intent, and every exit sends it onward,
 * under hotelSiteNo to the room list and under hotelCode to the dishes list. Before the dishes
 * list opens, the confirm path finishes the confirm-order, room list and room detail activities.
 */
package cn.ixvavia.ui.activity.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomDetailActivity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomListActivity;
import cn.ixvavia.ui.activity.order.YzzHotelConfirmOrderActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

public class YzzHotelReserveRoomResultActivity extends BaseActivity {


    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.yzz_hotel_reserve_room_result)
    TextView yzzHotelReserveRoomResult;


    private String hotelCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_hotel_reserve_room_result;
    }

    @Override
    protected void initImmersionBar() {

        ImmersionBar.with(this).statusBarColor(R.color.colorFFFFFF).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The hotel code is carried forward to the dishes list and back to the room list. If the
        // extra is missing it stays null and is passed on as null.
        hotelCode = getIntent().getStringExtra("hotelCode");
        BaseApp.setTextViewStylesForHorizontal(yzzHotelReserveRoomResult, "#34EF7E", "#099B8F");
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void clicks(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // No isFastDoubleClick check here, unlike confirm, so only the listener's debounce
            // guards this path.
            case R.id.iv_back:

                // The room list gets the same code under the key hotelSiteNo, not hotelCode.
                bundle.putString("hotelSiteNo", hotelCode);
                intent(YzzHotelRoomListActivity.class, bundle);
                finish();

                break;
            case R.id.btn_confirm:

                if (!ButtonUtil.isFastDoubleClick(R.id.btn_confirm)) {
                    bundle.putString("hotelCode", hotelCode);
                    // ActivityUtils.finishActivity closes every open instance of each class, which
                    // removes the booking screens from the stack beneath the dishes list.
                    ActivityUtils.finishActivity(YzzHotelConfirmOrderActivity.class);
                    ActivityUtils.finishActivity(YzzHotelRoomListActivity.class);
                    ActivityUtils.finishActivity(YzzHotelRoomDetailActivity.class);
                    intent(YzzDishesListActivity.class, bundle);
                    finish();
                }


                break;
        }
    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void onBackPressed() {
        // Repeats the back button path, so system back and the on-screen arrow both reopen the
        // room list with the code and close this screen.
        Bundle bundle = new Bundle();
        bundle.putString("hotelSiteNo", hotelCode);
        intent(YzzHotelRoomListActivity.class, bundle);
        finish();
    }

}
