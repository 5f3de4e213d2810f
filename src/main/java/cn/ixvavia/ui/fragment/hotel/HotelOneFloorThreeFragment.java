/*
 * Backs a floor plan in which one room button is wired. addData stores the order parameter and
 * scans the room list; of the twenty names the switch matches, only the "V666" branch stores
 * anything, which is that entry's sysNo. Tapping btn_V666 puts that sysNo and the parameter into a
 * Bundle and opens YzzHotelRoomDetailActivity.
 */
package cn.ixvavia.ui.fragment.hotel;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.entity.hotel.YzzCreateHotelRoomOrderParam;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomDetailActivity;

import java.util.List;

/**
 * 一层三房轩
 */
public class HotelOneFloorThreeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_one_floor_three;
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Stays 0 until addData finds an entry named "V666". A later entry with the same name
     * overwrites an earlier one.
     */
    int sysNoV666;

    /**
     * Stays null until addData runs, and it is passed as-is to the detail activity.
     */
    private YzzCreateHotelRoomOrderParam param;

    public void addData(List<YzzHotelRoomListEntity> list, YzzCreateHotelRoomOrderParam param){
        this.param=param;

        for (int i = 0; i < list.size(); i++) {
            // Switching on a String throws NullPointerException when getName returns null, and any
            // name not listed is skipped.
            switch (list.get(i).getName()){
                case "301":
                    break;
                case "302":
                    break;
                case "303":
                    break;
                case "305":
                    break;
                case "306":
                    break;
                case "307":
                    break;
                case "308":
                    break;
                case "309":
                    break;
                case "311":
                    break;
                case "312":
                    break;
                case "315":
                    break;
                case "316":
                    break;
                case "317":
                    break;
                case "318":
                    break;
                case "319":
                    break;
                case "V333":
                    break;
                case "V555":
                    break;
                case "V666":
                    sysNoV666=list.get(i).getSysNo();
                    break;
                case "V888":
                    break;
                case "V999":
                    break;
            }
        }
    }

    @OnClick({R.id.btn_V666})
    public void clicks(View view) {
        // Each click gets a new Bundle, so no value from an earlier tap remains.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_V666:
                bundle.putInt("sysNo",sysNoV666);
                jump(bundle);
                break;
        }
    }

    private void jump(Bundle bundle) {
        // The Bundle keys are the same as those used by HotelOneFloorOneFragment.jump, so the
        // detail activity receives the same two values from either floor.
        bundle.putSerializable("YzzCreateHotelRoomOrderParam", param);
        intent(YzzHotelRoomDetailActivity.class, bundle);
    }

    @Override
    protected void destroyData() {

    }
}
