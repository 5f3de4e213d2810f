/*
 * Shows a hotel's rooms split across three floor pages, with a RadioGroup of floor buttons kept in
 * step with a ViewPager. initView reads hotelSiteNo and an order parameter from the Intent,
 * creates one fragment per floor and asks GetHotelListPresenter for the room list. initData
 * installs the pager adapter and the two listeners that keep tabs and pages in step. When the
 * rooms arrive, GetHotelList sorts them by floor number and hands each floor's list, with the
 * order parameter, to that floor's fragment.
 */
package cn.ixvavia.ui.activity.hotel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.hotel.YzzCreateHotelRoomOrderParam;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;
import cn.ixvavia.presenter.hotel.GetHotelListPresenter;
import cn.ixvavia.ui.fragment.hotel.HotelOneFloorOneFragment;
import cn.ixvavia.ui.fragment.hotel.HotelOneFloorThreeFragment;
import cn.ixvavia.ui.fragment.hotel.HotelOneFloorTwoFragment;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomYzzActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.mViewPager)
    ViewPager viewPager;
    @BindView(R.id.floor_one)
    RadioButton floorOne;
    @BindView(R.id.floor_two)
    RadioButton floorTwo;
    @BindView(R.id.floor_three)
    RadioButton floorThree;
    @BindView(R.id.hotel_group)
    RadioGroup hotelGroup;

    /**
     * One fragment per floor; the order in which they are added to list fixes pager positions 0, 1
     * and 2.
     */
    private HotelOneFloorOneFragment hotelOneFloorOneFragment;
    private HotelOneFloorTwoFragment hotelOneFloorTwoFragment;
    private HotelOneFloorThreeFragment hotelOneFloorThreeFragment;
    private GetHotelListPresenter getHotelListPresenter;
    private YzzCreateHotelRoomOrderParam yzzCreateHotelRoomOrderParam;

    List<Fragment> list = new ArrayList<>();
    /**
     * Per-floor room buckets filled by GetHotelList.success; rooms are only appended to them here.
     */
    private List<YzzHotelRoomListEntity> listFloor1 = new ArrayList<>();
    private List<YzzHotelRoomListEntity> listFloor2 = new ArrayList<>();
    private List<YzzHotelRoomListEntity> listFloor3 = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color4ba335).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent = getIntent();
        // A missing extra falls back to "-10086" before parsing; a non-numeric extra makes
        // parseInt throw NumberFormatException.
        int hotelSiteNo = Integer.parseInt(intent.getStringExtra("hotelSiteNo") == null ? "-10086" : intent.getStringExtra("hotelSiteNo"));
        // This is null if the Intent carries no such extra; it is passed on to each fragment as it
        // is.
        yzzCreateHotelRoomOrderParam = (YzzCreateHotelRoomOrderParam) intent.getSerializableExtra("yzzCreateHotelRoomOrderParam");
        hotelOneFloorOneFragment = new HotelOneFloorOneFragment();
        hotelOneFloorTwoFragment = new HotelOneFloorTwoFragment();
        hotelOneFloorThreeFragment = new HotelOneFloorThreeFragment();
        // The fragments are created before the request, so the success callback has all three to
        // fill.
        getHotelListPresenter = new GetHotelListPresenter(new GetHotelList());
        getHotelListPresenter.requestData(hotelSiteNo);
        // This order must match the position-to-button mapping in onPageSelected and
        // onCheckedChanged.
        list.add(hotelOneFloorOneFragment);
        list.add(hotelOneFloorTwoFragment);
        list.add(hotelOneFloorThreeFragment);
    }

    @Override
    protected void initData() {
        // getCount and getItem read list directly, so the pages follow its order and size.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
        });
        hotelGroup.setOnCheckedChangeListener(HotelRoomYzzActivity.this);
        // Swiping checks the matching floor button, which fires onCheckedChanged; that sets the
        // page that is already current, so the two listeners settle without further change.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        floorOne.setChecked(true);
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        floorTwo.setChecked(true);
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        floorThree.setChecked(true);
                        viewPager.setCurrentItem(2);
                        break;
                    // With three pages, positions run 0 to 2; case 3 does nothing.
                    case 3:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.base_right})
    public void clicks(View view) {
        // Both ids reach this method through the binding class, which attaches the same handler to
        // each.
        switch (view.getId()) {
            case R.id.base_right:
                intent(YzzReserveNoticeActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Tapping a floor button moves the pager to that floor's page; the setChecked calls repeat the
     * state the group already holds.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.floor_one:
                floorOne.setChecked(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.floor_two:
                floorTwo.setChecked(true);
                viewPager.setCurrentItem(1);
                break;
            case R.id.floor_three:
                floorThree.setChecked(true);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    class GetHotelList implements ImplView<List<YzzHotelRoomListEntity>> {

        @Override
        public void success(Result result, Object... objects) {
            // Rooms on a floor other than 1, 2 or 3 fall through the switch and appear nowhere.
            // Example: floors 1, 3, 3 and 5 put one room on floor one and two on floor three, and
            // drop the fifth-floor room.
            List<YzzHotelRoomListEntity> listEntity = (List<YzzHotelRoomListEntity>) result.getData();
            for (int i = 0; i < listEntity.size(); i++) {
                switch (listEntity.get(i).getFloor()) {
                    case 1:
                        listFloor1.add(listEntity.get(i));
                        break;
                    case 2:
                        listFloor2.add(listEntity.get(i));
                        break;
                    case 3:
                        listFloor3.add(listEntity.get(i));
                        break;
                }
            }
            // Every fragment gets its list, even an empty one, together with the same order
            // parameter.
            hotelOneFloorOneFragment.addData(listFloor1, yzzCreateHotelRoomOrderParam);
            hotelOneFloorTwoFragment.addData(listFloor2, yzzCreateHotelRoomOrderParam);
            hotelOneFloorThreeFragment.addData(listFloor3, yzzCreateHotelRoomOrderParam);
            showToast("请求成功");
        }

        @Override
        public void fail(Result result, Object... objects) {
            showToast("请求失败");
        }

        /**
         * A 401 answer is ignored on this screen.
         */
        @Override
        public void Error_401() {

        }
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_room_yzz;
    }
}
