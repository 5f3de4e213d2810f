/*
 * Shows a vertically scrolling list of activity entries that loads page by page with
 * pull-to-refresh and load-more. initView creates the presenter, layout manager and adapter.
 * initData wires the refresh and load-more callbacks to the presenter and starts the first load.
 * The presenter reports back through the inner ActiveList view: it clears the adapter on page 1,
 * appends later pages, and turns load-more off once the page number passes the total page count.
 * destroyData unbinds and drops the presenter.
 */
package cn.ixvavia.ui.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.home.YzzActiveListAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.home.YzzHomeActiveListEntity;
import cn.ixvavia.presenter.home.YzzHomeActiveListPresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class YzzActiveActivity extends BaseActivity {


    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.yzz_active_recycler_active)
    XRecyclerView yzzActiveRecyclerActive;

    private YzzActiveListAdapter yzzActiveListAdapter;
    private YzzHomeActiveListPresenter yzzHomeActiveListPresenter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The presenter is handed an ActiveList so that its results reach this activity's adapter
        // and list view.
        yzzHomeActiveListPresenter = new YzzHomeActiveListPresenter(new ActiveList());
        yzzActiveRecyclerActive.setLayoutManager(new LinearLayoutManager(YzzActiveActivity.this, LinearLayoutManager.VERTICAL, false));
        yzzActiveListAdapter = new YzzActiveListAdapter(YzzActiveActivity.this);
        yzzActiveRecyclerActive.setAdapter(yzzActiveListAdapter);
    }

    @Override
    protected void initData() {
        // Refresh and load-more both go to the same presenter, so page tracking lives in the
        // presenter, not here.
        yzzActiveRecyclerActive.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true marks a refresh and false a load-more; both calls pass 15 as the second
                // argument.
                yzzHomeActiveListPresenter.requestData(true,15);
            }

            @Override
            public void onLoadMore() {
                yzzHomeActiveListPresenter.requestData(false,15);
            }
        });
        // This runs only after the listener is set, so the first load starts through onRefresh.
        yzzActiveRecyclerActive.refresh();
    }

    @OnClick({R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Receives presenter results for this activity; success and fail both end by stopping the
     * refresh and load-more indicators.
     */
    class ActiveList implements ImplView<List<YzzHomeActiveListEntity>> {

        @Override
        public void success(Result result, Object... objects) {
            List<YzzHomeActiveListEntity> yzzHomeActiveListEntities = (List<YzzHomeActiveListEntity>) result.getData();
            // A total count of zero or less hides the list and leaves any earlier rows in the
            // adapter untouched.
            if (result.getTotalCount() <= 0) {
                yzzActiveRecyclerActive.setVisibility(View.GONE);
            } else {
                yzzActiveRecyclerActive.setVisibility(View.VISIBLE);
                // Page 1 means a fresh refresh, so old rows are dropped before the new ones go in.
                if (yzzHomeActiveListPresenter.getPage() == 1){
                    yzzActiveListAdapter.clear();
                }
                // Example: with 3 total pages, pages 1 to 3 are appended and keep load-more on; a
                // reply for page 4 adds nothing and disables load-more.
                if (yzzHomeActiveListPresenter.getPage() <= result.getTotalPages()){
                    yzzActiveRecyclerActive.setLoadingMoreEnabled(true);
                    yzzActiveListAdapter.addList(yzzHomeActiveListEntities);
                }else{
                    // 已超过总页数，关闭加载更多
                    yzzActiveRecyclerActive.setLoadingMoreEnabled(false);
                }
                yzzActiveListAdapter.notifyDataSetChanged();
            }

            // Both indicators are stopped because this one callback serves refresh and load-more,
            // and either may be spinning.
            yzzActiveRecyclerActive.refreshComplete();
            yzzActiveRecyclerActive.loadMoreComplete();
        }

        @Override
        public void fail(Result result, Object... objects) {
            yzzActiveRecyclerActive.refreshComplete();
            yzzActiveRecyclerActive.loadMoreComplete();
        }

        @Override
        public void Error_401() {
            // A 401 answer sends the user to the login screen.
            intent(YzzLoginActivity.class);
        }
    }


    @Override
    protected void destroyData() {
        // The null check lets destroyData run when the presenter is already cleared; nulling it
        // afterwards stops a second call from unbinding again.
        if (yzzHomeActiveListPresenter != null){
            yzzHomeActiveListPresenter.unBind();
            yzzHomeActiveListPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_active;
    }
}
