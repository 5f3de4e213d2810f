/*
 * Lists the user's suggestions in a paged pull-to-refresh list, shows one suggestion's detail in a
 * stub layout, and deletes an entry after a confirmation popup. GetSuggestPresenter reports list
 * results to this activity's success and fail, while DelSuggestPresenter reports to the inner
 * DelSuggest, so the two request kinds have separate callbacks. Item actions arrive through a
 * BaseInterface.ClickItem handler registered on each onResume and are chosen by a string tag in
 * the first argument. isSeeContact records whether the detail is showing, and both the back icon
 * and the system back key use it to return to the list instead of finishing.
 */
package cn.ixvavia.ui.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.SuggestAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.SuggestEntity;
import cn.ixvavia.presenter.user.DelSuggestPresenter;
import cn.ixvavia.presenter.user.GetSuggestPresenter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MySuggestActivity extends BaseActivity implements ImplView<List<SuggestEntity>>{

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.stub_my_suggest)
    ViewStub stubMySuggest;
    @BindView(R.id.list_suggest)
    XRecyclerView listSuggest;
    private GetSuggestPresenter getSuggestPresenter;
    private DelSuggestPresenter delSuggestPresenter;
    /**
     * Written by the "删除" action and read when the confirm button fires, so confirm sends the sys
     * no of the item whose delete was tapped last.
     */
    int currentSysNo;
    SuggestAdapter suggestAdapter;
    PopupWindow delPop;
    /**
     * Adapter index removed by DelSuggest.success.
     */
    int currentPosition;
    /**
     * Root returned by inflating the stub; the detail text views are looked up inside it.
     */
    View inflate;
    private boolean  isSeeContact;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_suggest;
    }

    @Override
    protected void initView() {
        // Shown before the first load; success, fail and Error_401 each hide it.
        showDialogLoading(R.string.loading);
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // A ViewStub can be inflated only once, so the result is kept; after inflation,
        // setVisibility on the stub applies to the inflated layout, which starts hidden so the
        // list shows first.
        inflate = stubMySuggest.inflate();
        stubMySuggest.setVisibility(View.GONE);
        getSuggestPresenter=new GetSuggestPresenter(this);
        // Delete results go to DelSuggest, not to this activity's success.
        delSuggestPresenter=new DelSuggestPresenter(new DelSuggest());
        suggestAdapter=new SuggestAdapter(this);
        listSuggest.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listSuggest.setAdapter(suggestAdapter);
    }

    @Override
    protected void initData() {
        listSuggest.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true for a pull-to-refresh and false for load-more below; the same 20 is passed
                // in both cases.
                getSuggestPresenter.requestData(true,20);
            }
            @Override
            public void onLoadMore() {
                getSuggestPresenter.requestData(false,20);
            }
        });
        // Starts the first load through the listener set above, so the listener has to be attached
        // before this call.
        listSuggest.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The item handler is registered again on every resume.
        handlerCallBack();
    }

    private void handlerCallBack(){
        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... args) {
                String content = String.valueOf(args[0]); //branch 传递进来的标记
                if("删除".equals(content)){
                    // args[1] and args[2] are unboxed to int; a value of another type throws
                    // ClassCastException.
                    currentPosition = (int) args[1];
                    currentSysNo = (int) args[2];
                    //删除反馈
                    delSuggest();
                }else if("查看详情".equals(content)){
                    // For this tag, args[1] is the SuggestEntity itself.
                    SuggestEntity suggestEntity = (SuggestEntity) args[1];
                    listSuggest.setVisibility(View.GONE);
                    stubMySuggest.setVisibility(View.VISIBLE);
                    TextView suggestTime = inflate.findViewById(R.id.suggest_time);
                    TextView suggestContent = inflate.findViewById(R.id.suggest_content);
                    //格式化创建的反馈时间
                    Date date = null;
                    // parse reads only the start of the string that this pattern needs, so extra
                    // text after the minutes is ignored; on ParseException, date stays null.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                    try {
                        date =simpleDateFormat.parse(suggestEntity.getCreateTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String format = TimeUtils.date2String(date);

                    suggestTime.setText(format);
                    suggestContent.setText(suggestEntity.getContact());
                    // Makes back return to the list instead of finishing.
                    isSeeContact=true;
                }
            }
        });
    }


    //删除按钮点击
    private void delSuggest() {
        // This local inflate hides the field of the same name that holds the detail layout.
        View inflate = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_title  = inflate.findViewById(R.id.pop_title);
        TextView tv_confirm= inflate.findViewById(R.id.tv_confirm);
        tv_title.setText("确定要删除选中反馈吗?");

        // The window is built once and reused for later deletes.
        if (delPop == null) {
            delPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color66666666));
            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);

        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading(R.string.delete);
                // Sends currentSysNo as it stands when confirm is tapped; the popup stays open
                // until DelSuggest gets a result.
                delSuggestPresenter.requestData(currentSysNo);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPop.dismiss();
            }
        });
        //判断PopupWindow是否显示
        if (delPop.isShowing()) {
            //隐藏PopupWindow
            delPop.dismiss();
        } else {
            delPop.showAtLocation(baseParent, Gravity.CENTER, 0, 0);//显示PopupWindow
        }
    }

    @OnClick(R.id.iv_back)
    public void clicks(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // From the detail view, back restores the list and clears the flag rather than
                // finishing.
                if(!isSeeContact){
                    finish();
                }else{
                    listSuggest.setVisibility(View.VISIBLE);
                    stubMySuggest.setVisibility(View.GONE);
                    isSeeContact=false;
                }

                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Same rule as the back icon, so the system back key behaves the same way.
        if(!isSeeContact){
            finish();
        }else{
            listSuggest.setVisibility(View.VISIBLE);
            stubMySuggest.setVisibility(View.GONE);
            isSeeContact=false;
        }
    }

    @Override
    public void success(Result<List<SuggestEntity>> result, Object... args) {
        List<SuggestEntity> data = result.getData();
        // A total of zero or less hides the list without clearing the adapter.
        if(result.getTotalCount()<=0){
            listSuggest.setVisibility(View.GONE);
        }else{
            listSuggest.setVisibility(View.VISIBLE);
            // Page 1 means a refresh, so old items are dropped before the new ones are added.
            if(getSuggestPresenter.getPage()==1){
                suggestAdapter.clear();//清空adapter.list
            }
            // With 3 total pages, pages 1 to 3 add their data and keep load-more on; a request for
            // page 4 adds nothing and turns load-more off.
            if(getSuggestPresenter.getPage()<=result.getTotalPages()){
                listSuggest.setLoadingMoreEnabled(true);
                suggestAdapter.addList(data);
            }else{
                listSuggest.setLoadingMoreEnabled(false);
            }
            suggestAdapter.notifyDataSetChanged();
        }
        // Both complete calls run because either a refresh or a load-more may be the one in
        // progress.
        listSuggest.loadMoreComplete();
        listSuggest.refreshComplete();
        hideDialogLoading();
    }

    @Override
    public void fail(Result<List<SuggestEntity>> result, Object... args) {
        listSuggest.refreshComplete();
        listSuggest.loadMoreComplete();
        showToast(result.getMessage());
        hideDialogLoading();
    }

    @Override
    public void Error_401() {
        hideDialogLoading();
        // Opens the login screen and leaves this activity on the stack.
        intent(YzzLoginActivity.class);
    }

    @Override
    protected void destroyData() {
        // Each presenter is unbound and its reference dropped; the null checks make a repeat call
        // do nothing.
        if(getSuggestPresenter!=null){
            getSuggestPresenter.unBind();
            getSuggestPresenter=null;
        }
        if(delSuggestPresenter!=null){
            delSuggestPresenter.unBind();
            delSuggestPresenter=null;
        }
    }

    /**
     * Receives DelSuggestPresenter's results and updates the list and popup in the enclosing
     * activity.
     */
    class  DelSuggest implements ImplView{
        @Override
        public void success(Result result, Object... args) {
            delPop.dismiss();
            // Removes the row at the position stored when the delete was tapped.
            suggestAdapter.removeItem(currentPosition);
            suggestAdapter.notifyDataSetChanged();
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... args) {
            delPop.dismiss();
            // On failure the popup closes and no row is removed.
            suggestAdapter.notifyDataSetChanged();
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }
}
