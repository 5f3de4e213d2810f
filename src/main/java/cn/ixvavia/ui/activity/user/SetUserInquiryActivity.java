/*
 * Lets the user pick one inquiry option from a two-column grid and save it. initView seeds a
 * StringBuffer with the "key" intent extra, and initData fetches the option list through
 * GetInquiryPresenter, whose results come back to this activity's success, fail and Error_401.
 * Each item tap replaces the buffer's contents with the tapped id. The save button sends the
 * buffer to SetInquiryPresenter, whose callbacks go to the inner UpdateInquiry so they stay apart
 * from the list-loading ones. Both presenters are unbound and dropped in destroyData.
 */
package cn.ixvavia.ui.activity.user;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.InquiryAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.InquiryEntity;
import cn.ixvavia.presenter.user.GetInquiryPresenter;
import cn.ixvavia.presenter.user.SetInquiryPresenter;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class SetUserInquiryActivity extends BaseActivity implements ImplView<InquiryEntity> {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.inquiry_list)
    XRecyclerView xRecyclerView;

    private GetInquiryPresenter getInquiryPresenter;
    private List<InquiryEntity> inquiryEntities;
    private InquiryAdapter inquiryAdapter;
    /**
     * Holds the current selection; initView appends once to an empty buffer and each tap clears it
     * before appending, so it carries at most one id.
     */
    private StringBuffer stringBuffer;
    private String inquiryString;
    private SetInquiryPresenter setInquiryPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_user_inquiry;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The loading dialog opened here is closed by whichever of success, fail or Error_401
        // answers the list request.
        showDialogLoading(R.string.loading);
        stringBuffer = new StringBuffer();
        getInquiryPresenter = new GetInquiryPresenter(this);
        setInquiryPresenter = new SetInquiryPresenter(new UpdateInquiry());
        // May be null; the adapter receives it as given, while the buffer takes it only when
        // present and stays empty otherwise.
        inquiryString = getIntent().getStringExtra("key");
        if (inquiryString != null)
            stringBuffer.append(inquiryString);
        inquiryAdapter = new InquiryAdapter(this,inquiryString);
        xRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        xRecyclerView.setAdapter(inquiryAdapter);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        getInquiryPresenter.requestData();
        inquiryAdapter.clickItem(new InquiryAdapter.ClickItem() {
            @Override
            public void handlerItemClick(String inquiryId) {
                // Deleting first makes a tap replace the previous choice instead of joining ids,
                // e.g. a buffer holding "a" followed by a tap on "b" leaves "b".
                stringBuffer.delete(0,stringBuffer.length());
                stringBuffer.append(inquiryId);
            }
        });
    }

    @Override
    protected void destroyData() {
        if (getInquiryPresenter != null) {
            getInquiryPresenter.unBind();
            getInquiryPresenter = null;
        }
        if (setInquiryPresenter != null) {
            setInquiryPresenter.unBind();
            setInquiryPresenter = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.base_right})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.base_right:
                // When ButtonUtil reports a fast double click on save, the tap is ignored and no
                // dialog or request starts.
                if (!ButtonUtil.isFastDoubleClick(R.id.base_right)) {
                    showDialogLoading(R.string.loading);
                    // With no tap since opening, this sends the "key" extra, or an empty string if
                    // that extra was absent.
                    setInquiryPresenter.requestData(stringBuffer.toString());
                }
                break;
        }
    }

    @Override
    public void success(Result result, Object... values) {
        // The list presenter's data is cast to a list of InquiryEntity and handed to the adapter
        // before the grid is redrawn.
        inquiryEntities = (List<InquiryEntity>) result.getData();
        inquiryAdapter.addList(inquiryEntities);
        inquiryAdapter.notifyDataSetChanged();
        hideDialogLoading();
    }

    /**
     * Callback for the save request only: success closes the screen, fail shows the server
     * message, and a 401 opens the login screen, each after closing the loading dialog.
     */
    class UpdateInquiry implements ImplView {
        @Override
        public void success(Result result, Object... values) {
            hideDialogLoading();
            finish();
        }

        @Override
        public void fail(Result result, Object... values) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    public void fail(Result result, Object... values) {
        hideDialogLoading();
        showToast(result.getMessage());
    }

    @Override
    public void Error_401() {
        hideDialogLoading();
        intent(YzzLoginActivity.class);
    }
}
