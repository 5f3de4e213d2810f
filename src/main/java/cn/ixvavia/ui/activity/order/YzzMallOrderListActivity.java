/*
 * Shows the mall's orders split into five status tabs. A RadioGroup of five buttons is kept in
 * step with a ViewPager of five fragments, and the index order is unpaid, unassembly, assembling,
 * unclaimed, finish. The starting tab comes from the intent extra orderDetailStatus. Later tab
 * changes come from the radio buttons and from callbacks registered with YzzMallOrderUtil. Both
 * the back key and the back view run BannerUtils.jump with "4" and then open MainActivity, instead
 * of finishing normally.
 */
package cn.ixvavia.ui.activity.order;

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
import cn.ixvavia.ui.fragment.order.YzzMallAssemblingOrderFragment;
import cn.ixvavia.ui.fragment.order.YzzMallFinishOrderFragment;
import cn.ixvavia.ui.fragment.order.YzzMallUnAssemblyOrderFragment;
import cn.ixvavia.ui.fragment.order.YzzMallUnclaimedOrderFragment;
import cn.ixvavia.ui.fragment.order.YzzMallUnpaidOrderFragment;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.YzzMallOrderUtil;
import cn.ixvavia.view.MyViewPager;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own status RadioGroup and turns each checked button into a page index.
 */
public class YzzMallOrderListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.yzz_user_mall_order_status_layout)
    RadioGroup yzzUserMallOrderStatusLayout;
    @BindView(R.id.yzz_mall_order_status_unpaid)
    RadioButton yzzMallOrderStatusUnpaid;
    @BindView(R.id.yzz_mall_order_status_unassembly)
    RadioButton yzzMallOrderStatusUnassembly;
    @BindView(R.id.yzz_mall_order_status_assembling)
    RadioButton yzzMallOrderStatusAssembling;
    @BindView(R.id.yzz_mall_order_status_unclaimed)
    RadioButton yzzMallOrderStatusUnclaimed;
    @BindView(R.id.yzz_mall_order_status_finish)
    RadioButton yzzMallOrderStatusFinish;

    /**
     * The order of insertion fixes the page index of each fragment. Every switch in this class
     * assumes 0 to 4 in the order added in initView.
     */
    List<Fragment> list = new ArrayList<>();
    /**
     * These five references are only used to fill list; every lookup goes through the list index.
     */
    private YzzMallUnpaidOrderFragment yzzMallUnpaidOrderFragment;
    private YzzMallUnAssemblyOrderFragment yzzMallUnAssemblyOrderFragment;
    private YzzMallAssemblingOrderFragment yzzMallAssemblingOrderFragment;
    private YzzMallUnclaimedOrderFragment yzzMallUnclaimedOrderFragment;
    private YzzMallFinishOrderFragment yzzMallFinishOrderFragment;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_mall_order_list;
    }

    /**
     * Empty here. The status-bar offset comes instead from the top margin set at the start of
     * initView.
     */
    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView() {
        // Adds a top margin equal to the status-bar height so the root content starts below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // Falls back to -1 when the extra is absent. That value matches no case below, so this
        // code checks no button and leaves the pager on its default page.
        int orderDetailStatus = getIntent().getIntExtra("orderDetailStatus", -1);
        yzzMallUnpaidOrderFragment = new YzzMallUnpaidOrderFragment();
        yzzMallUnAssemblyOrderFragment = new YzzMallUnAssemblyOrderFragment();
        yzzMallAssemblingOrderFragment = new YzzMallAssemblingOrderFragment();
        yzzMallUnclaimedOrderFragment = new YzzMallUnclaimedOrderFragment();
        yzzMallFinishOrderFragment = new YzzMallFinishOrderFragment();
        list.add(yzzMallUnpaidOrderFragment);
        list.add(yzzMallUnAssemblyOrderFragment);
        list.add(yzzMallAssemblingOrderFragment);
        list.add(yzzMallUnclaimedOrderFragment);
        list.add(yzzMallFinishOrderFragment);
        // The adapter hands out the instances held in list. FragmentPagerAdapter calls getItem
        // only for pages its FragmentManager does not already hold, and the count is always the
        // list size of five.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Fragment getItem(int i) {
                return list.get(i);
            }
        });
        // Example: an extra of 3 checks the unclaimed button and shows page 3. Values outside 0 to
        // 4 fall through with no effect.
        switch (orderDetailStatus) {
            case 0:
                // These setChecked calls happen before the listener is set at the end of initView,
                // so they do not reach onCheckedChanged. Each case therefore moves the pager
                // itself.
                yzzMallOrderStatusUnpaid.setChecked(true);
                mViewPager.setCurrentItem(0);
                break;
            case 1:
                yzzMallOrderStatusUnassembly.setChecked(true);
                mViewPager.setCurrentItem(1);
                break;
            case 2:
                yzzMallOrderStatusAssembling.setChecked(true);
                mViewPager.setCurrentItem(2);
                break;
            case 3:
                yzzMallOrderStatusUnclaimed.setChecked(true);
                mViewPager.setCurrentItem(3);
                break;
            case 4:
                yzzMallOrderStatusFinish.setChecked(true);
                mViewPager.setCurrentItem(4);
                break;
        }
        // Registered only after the starting tab is chosen, so from here on each check change
        // moves the pager.
        yzzUserMallOrderStatusLayout.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Hands YzzMallOrderUtil a callback with one method per tab, each checking its button and
        // showing the matching page. If the listener is already registered, setChecked also
        // triggers onCheckedChanged, which sets the same page again.
        new YzzMallOrderUtil().goMallFragment(new YzzMallOrderUtil.MallOrderActivity() {
            @Override
            public void goUnpaidFragment() {
                yzzMallOrderStatusUnpaid.setChecked(true);
                mViewPager.setCurrentItem(0);
            }

            @Override
            public void goUnAssemblyFragment() {
                yzzMallOrderStatusUnassembly.setChecked(true);
                mViewPager.setCurrentItem(1);
            }

            @Override
            public void goAssemblingFragment() {
                yzzMallOrderStatusAssembling.setChecked(true);
                mViewPager.setCurrentItem(2);
            }

            @Override
            public void goUnclaimedFragment() {
                yzzMallOrderStatusUnclaimed.setChecked(true);
                mViewPager.setCurrentItem(3);
            }

            @Override
            public void goFinishFragment() {
                yzzMallOrderStatusFinish.setChecked(true);
                mViewPager.setCurrentItem(4);
            }
        });
    }

    /**
     * Nothing to release: the fragments and list stay owned by the activity.
     */
    @Override
    protected void destroyData() {

    }

    /**
     * Only iv_back is bound here, and any other id reaching this method is ignored.
     */
    @OnClick({R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same two steps as the back key: BannerUtils.jump with "4", then opening
                // MainActivity.
                BannerUtils.jump(this, "4");
                intent(MainActivity.class);
                break;
        }
    }

    /**
     * super is not called, so the default back handling does not finish this activity here; it
     * opens MainActivity through the same steps as iv_back.
     */
    @Override
    public void onBackPressed() {
        BannerUtils.jump(this, "4");
        intent(MainActivity.class);
    }

    /**
     * Maps the newly checked button id to its page index. Calling setChecked(true) on a button
     * that is already checked does not change its state, so this does not loop back into the
     * listener.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.yzz_mall_order_status_unpaid:
                yzzMallOrderStatusUnpaid.setChecked(true);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.yzz_mall_order_status_unassembly:
                yzzMallOrderStatusUnassembly.setChecked(true);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.yzz_mall_order_status_assembling:
                yzzMallOrderStatusAssembling.setChecked(true);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.yzz_mall_order_status_unclaimed:
                yzzMallOrderStatusUnclaimed.setChecked(true);
                mViewPager.setCurrentItem(3);
                break;
            case R.id.yzz_mall_order_status_finish:
                yzzMallOrderStatusFinish.setChecked(true);
                mViewPager.setCurrentItem(4);
                break;
        }
    }
}
