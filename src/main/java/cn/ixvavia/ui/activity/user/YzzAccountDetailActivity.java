/*
 * Shows the account detail history as a vertical paged list with pull-to-refresh and load-more.
 * Refresh calls GetAccountDetailPresenter.requestData with true and load-more with false, both
 * passing 20. Results come back to the inner AccountDetail, which reads the presenter's current
 * page to decide whether to clear, append or stop paging. When the server reports no rows, or a
 * request fails before any row is shown, a ViewStub empty state replaces the list and its image
 * leads to MainActivity.
 */
package cn.ixvavia.ui.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.card.AccountDetailAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.card.AccountDetailEntity;
import cn.ixvavia.presenter.card.GetAccountDetailPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class YzzAccountDetailActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.list_account_detail)
    XRecyclerView xRecyclerView;
    @BindView(R.id.no_data)
    ViewStub noData;

    private GetAccountDetailPresenter getAccountDetailPresenter;
    private AccountDetailAdapter accountDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_account_detail;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // Closed by AccountDetail in success, fail or Error_401.
        showDialogLoading(R.string.loading);
        getAccountDetailPresenter = new GetAccountDetailPresenter(new AccountDetail());

        //适配器
        accountDetailAdapter = new AccountDetailAdapter(this);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(accountDetailAdapter);
    }

    @Override
    protected void initData() {

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
               getAccountDetailPresenter.requestData(true,20);
            }

            @Override
            public void onLoadMore() {
                getAccountDetailPresenter.requestData(false,20);
            }
        });

        // Starts the first load: XRecyclerView.refresh runs the onRefresh callback set just above,
        // so the listener must be set first.
        xRecyclerView.refresh();
    }

    @Override
    protected void destroyData() {
        if (getAccountDetailPresenter != null) {
            getAccountDetailPresenter.unBind();
            getAccountDetailPresenter = null;
        }
    }

    @OnClick({R.id.iv_back})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class AccountDetail implements ImplView<List<AccountDetailEntity>> {
        @Override
        public void success(Result result, Object... values) {
            // Both spinners are stopped whatever request this answers, since refresh and load-more
            // share this callback.
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
            List<AccountDetailEntity> accountDetailEntityList = (List<AccountDetailEntity>) result.getData();

            // A total of zero or less means there is no data at all; the empty state is shown and
            // the paging logic below is skipped.
            if (result.getTotalCount() <= 0) {
                // inflate swaps the stub for its layout and returns that layout's root, where the
                // clickable image is looked up.
                View inflateView = noData.inflate();
                ImageView iv_non=(ImageView) inflateView.findViewById(R.id.iv_non);
                xRecyclerView.setVisibility(View.GONE);
                iv_non.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fast repeat taps are ignored; otherwise BannerUtils.jump runs with "3"
                        // and MainActivity is opened.
                        if (!ButtonUtil.isFastDoubleClick(R.id.iv_non)) {
                            BannerUtils.jump(YzzAccountDetailActivity.this,"3");
                            intent(MainActivity.class);
                        }
                    }
                });
                hideDialogLoading();
                return;
            }
            // On page 1 the old rows are cleared, so a refresh replaces the list instead of
            // growing it.
            if (getAccountDetailPresenter.getPage() == 1)
                accountDetailAdapter.clear();
            // Rows are added only while the page is within the total: with 3 total pages, pages 1
            // to 3 are appended with load-more left on, while a page 4 result adds nothing and
            // turns load-more off.
            if (getAccountDetailPresenter.getPage() <= result.getTotalPages()) {
                xRecyclerView.setLoadingMoreEnabled(true);
                accountDetailAdapter.addList(accountDetailEntityList);
            } else {
                xRecyclerView.setLoadingMoreEnabled(false);
            }
            accountDetailAdapter.notifyDataSetChanged();
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... values) {
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
            // A failure after rows are shown keeps them on screen; only the dialog is closed.
            if (accountDetailAdapter.getItemCount() > 0) {
                hideDialogLoading();
                return;
            }
            // A failure with no rows loaded hides the list and shows the empty state. This shares the single-inflate
            // limit of the stub.
            xRecyclerView.setVisibility(View.GONE);
            View inflateView = noData.inflate();
            ImageView iv_non=(ImageView) inflateView.findViewById(R.id.iv_non);
            iv_non.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ButtonUtil.isFastDoubleClick(R.id.iv_non)) {
                        BannerUtils.jump(YzzAccountDetailActivity.this,"3");
                        intent(MainActivity.class);
                    }
                }
            });
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            // An expired login closes the dialog and opens the login screen, leaving the list as
            // it is.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }
}
