/*
 * Shows five OrderDetailFragment pages in a paging view linked to a TabLayout, with each fragment
 * built with its own tab index. initView builds the title and fragment lists, wires them into a
 * FragmentPagerAdapter, links the tabs to the pager, then selects the tab given by the
 * orderDetailStatus extra. initData adds a tab listener that also moves the pager. The back icon
 * and the system back button both store 3 under mainPosition in SPUtils and then pass MainActivity
 * to intent.
 */
package cn.ixvavia.ui.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.fragment.order.OrderDetailFragment;
import cn.ixvavia.view.StopViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.mViewPager)
    StopViewPager mViewPager;
    @BindView(R.id.my_tab)
    TabLayout mytab;
    /**
     * Tab titles; entry i matches fragment i in mFragment and pager position i.
     */
    List<String> mTitle;
    /**
     * One fragment per title, filled in initView; the adapter reads both lists by the same
     * position.
     */
    List<Fragment> mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTitle.add("待支付");
        mTitle.add("待配货");
        mTitle.add("配货中");
        mTitle.add("待领取");
        mTitle.add("已成交");
        // Index of the tab to select at start; it is read here but used only after
        // setupWithViewPager has created the tabs.
        int orderDetailStatus = getIntent().getIntExtra("orderDetailStatus",-1);
        for (int i = 0; i < mTitle.size(); i++) {
            // Each fragment receives its own position, 0 to 4.
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment(i);
            mFragment.add(orderDetailFragment);
        }
        // The adapter only serves the prebuilt lists, so getCount is 5 and position 2 returns the
        // third fragment under the third title.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter and before getTabAt.
        mytab.setupWithViewPager(mViewPager);
        // Keeps one page on each side of the current one alive; on tab 0 that means pages 0 and 1.
        mViewPager.setOffscreenPageLimit(1);
        mytab.getTabAt(orderDetailStatus).select();
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void initData() {
        // Selecting a tab also moves the pager to that tab's position; reselecting only logs.
        mytab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("我是选中的");
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                System.out.println("我是未选中的");
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                System.out.println("我是再次被选中的");
            }
        });

    }

    @Override
    protected void destroyData() {

    }

    @OnClick({R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Stores 3 under mainPosition before leaving, the same as onBackPressed does, so
                // both exits behave alike.
                SPUtils.getInstance().put("mainPosition", 3);
                intent(MainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply finishes this screen; it stores mainPosition
        // and hands MainActivity to intent instead.
        SPUtils.getInstance().put("mainPosition", 3);
        intent(MainActivity.class);
    }

    /**
     * Gives every tab a fixed width of 45 pixels with 55-pixel side margins. The work runs in a
     * posted Runnable, so the tab strip and its children exist and have layout params by the time
     * it executes.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //拿到tabLayout的mTabStrip属性
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);

                    // fixed width and margins for every tab; padding is not used
                    LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    p1.width = 45;
                    p1.leftMargin = 55;
                    p1.rightMargin = 55;
                    tabView.setLayoutParams(p1);
                    tabView.invalidate();
                }

            }
        });

    }
}
