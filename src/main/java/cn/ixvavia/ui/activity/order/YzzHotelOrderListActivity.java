/*
 * Shows three order pages in a pager, uses a three-button radio group as tabs, and opens on the
 * page chosen by the launching intent. initView builds the fragments in a fixed order: desk at 0,
 * dishes at 1, finish at 2. It wraps that list in a pager adapter, picks the starting page from
 * the int extra "type", and only then attaches the checked-change listener. initData gives
 * YzzHotelOrderUtil a callback with one method per page, each checking the matching button and
 * moving the pager. The back icon and the system back key both run the same jump to MainActivity.
 */
package cn.ixvavia.ui.activity.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.fragment.order.YzzHotelDeskOrderFragment;
import cn.ixvavia.ui.fragment.order.YzzHotelDishesOrderFragment;
import cn.ixvavia.ui.fragment.order.YzzHotelFinishOrderFragment;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.YzzHotelOrderUtil;
import cn.ixvavia.view.MyViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class YzzHotelOrderListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Pages in pager order; each index must match the setCurrentItem value used with its radio
     * button throughout this class.
     */
    List<Fragment> list = new ArrayList<>();

    private YzzHotelDeskOrderFragment yzzHotelDeskOrderFragment;
    private YzzHotelDishesOrderFragment yzzHotelDishesOrderFragment;
    private YzzHotelFinishOrderFragment yzzHotelFinishOrderFragment;

    @BindView(R.id.yzz_hotel_order_desk)
    RadioButton yzzHotelOrderDesk;
    @BindView(R.id.yzz_hotel_order_dishes)
    RadioButton yzzHotelOrderDishes;
    @BindView(R.id.yzz_hotel_order_finish)
    RadioButton yzzHotelOrderFinish;
    @BindView(R.id.yzz_hotel_order_group)
    RadioGroup yzzHotelOrderGroup;
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;


    @Override
    protected void initImmersionBar() {
        // Sets the status bar color resource and dark status-bar icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_hotel_order_list;
    }

    @Override
    protected void initView() {
        // Pushes the root view down by the status bar height so content does not sit under the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);

        Intent intent = getIntent();

        yzzHotelDeskOrderFragment = new YzzHotelDeskOrderFragment();
        yzzHotelDishesOrderFragment = new YzzHotelDishesOrderFragment();
        yzzHotelFinishOrderFragment = new YzzHotelFinishOrderFragment();

        list.add(yzzHotelDeskOrderFragment);
        list.add(yzzHotelDishesOrderFragment);
        list.add(yzzHotelFinishOrderFragment);
        // The adapter reads from list, so the count is 3 and position n returns the nth fragment;
        // the same three instances are returned on every call.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
        });
        // Example: type 1 checks the dishes button and shows page 1. A missing extra yields
        // -10086, which matches no case, like any value other than 0, 1 or 2, so no button is
        // checked and the pager stays on its initial page.
        switch (intent.getIntExtra("type", -10086)) {
            case 0:
                yzzHotelOrderDesk.setChecked(true);
                mViewPager.setCurrentItem(0);
                break;
            case 1:
                yzzHotelOrderDishes.setChecked(true);
                mViewPager.setCurrentItem(1);
                break;
            case 2:
                yzzHotelOrderFinish.setChecked(true);
                mViewPager.setCurrentItem(2);
                break;
        }

        // Attached after the initial selection, so the setChecked calls above do not reach
        // onCheckedChanged.
        yzzHotelOrderGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // YzzHotelOrderUtil decides when these methods run; each one keeps the checked button and
        // the pager page in step.
        new YzzHotelOrderUtil().goHotelFragment(new YzzHotelOrderUtil.HotelOrderActivity() {
            @Override
            public void goDeskOrderFragment() {
                yzzHotelOrderDesk.setChecked(true);
                mViewPager.setCurrentItem(0);
            }

            @Override
            public void goDishesOrderFragment() {
                yzzHotelOrderDishes.setChecked(true);
                mViewPager.setCurrentItem(1);
            }

            @Override
            public void goFinishOrderFragment() {
                yzzHotelOrderFinish.setChecked(true);
                mViewPager.setCurrentItem(2);
            }
        });
    }

    /**
     * Only iv_back is routed here, through the listener set up by the view binding.
     */
    @OnClick({R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Runs the BannerUtils jump first, then opens MainActivity.
                BannerUtils.jump(this, "4");
                intent(MainActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Does not call super, so the back key takes the same path as the back icon instead of the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        BannerUtils.jump(this, "4");
        intent(MainActivity.class);
    }

    @Override
    protected void destroyData() {

    }

    /**
     * Fires on user taps and on setChecked from initData's callbacks, and maps the checked id to
     * its page index. setChecked on a button that is already checked does not fire the listener
     * again, so the calls below cause no loop.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.yzz_hotel_order_desk:
                yzzHotelOrderDesk.setChecked(true);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.yzz_hotel_order_dishes:
                yzzHotelOrderDishes.setChecked(true);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.yzz_hotel_order_finish:
                yzzHotelOrderFinish.setChecked(true);
                mViewPager.setCurrentItem(2);
                break;
        }
    }
}
