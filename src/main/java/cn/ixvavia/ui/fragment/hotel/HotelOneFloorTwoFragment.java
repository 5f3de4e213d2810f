/*
 * Fragment that gives BaseFragment its layout, fragment_hotel_one_floor_two, and has no setup or
 * teardown of its own. addData receives a room list with an order parameter and checks each room's
 * name against a fixed set of room numbers. Callers must pass a non-null list. An empty list
 * leaves the loop at once.
 */
package cn.ixvavia.ui.fragment.hotel;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.entity.hotel.YzzCreateHotelRoomOrderParam;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;

import java.util.List;

public class HotelOneFloorTwoFragment extends BaseFragment {

    public void addData(List<YzzHotelRoomListEntity> result, YzzCreateHotelRoomOrderParam param) {

        for (int i = 0; i < result.size(); i++) {

            // A switch on a String throws NullPointerException when getName() returns null. Names
            // outside the listed numbers match no case.
            switch (result.get(i).getName()) {
                case "209":

                    break;
                case "210":
                    break;
                case "211":
                    break;
                case "212":
                    break;
                case "215":
                    break;
                case "216":
                    break;
                case "217":
                    break;
                case "218":
                    break;
                case "219":
                    break;
                case "220":
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_one_floor_two;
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

    @Override
    protected void destroyData() {

    }
}
