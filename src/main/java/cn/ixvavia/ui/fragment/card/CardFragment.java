/*
 * Shows the user's cards in a list split into an unused tab and a used tab, and opens a
 * full-screen protocol popup that leads to the order confirmation screen. onResume asks
 * GetEggStampsPresenter for the cards and YzzProtocolPresenter for the protocol. Their answers
 * arrive in InitStamp and EggProtocol, which store them in eggCardEntities and protocolData. One
 * partition rule sorts eggCardEntities into unusedList and usedList, both when cards arrive and
 * when the RadioGroup changes tab, and the checked RadioButton decides which list goes into
 * stampAdapter. The presenters from initView and the adapter from initData are used without null
 * checks, so they must exist before onResume and before the first card result.
 */
package cn.ixvavia.ui.fragment.card;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.card.StampAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.card.YzzProtocolEntity;
import cn.ixvavia.entity.user.EggCardEntity;
import cn.ixvavia.entity.user.YzzUserInfoEntity;
import cn.ixvavia.presenter.card.GetEggStampsPresenter;
import cn.ixvavia.presenter.card.YzzProtocolPresenter;
import cn.ixvavia.ui.activity.card.ProtocolActivity;
import cn.ixvavia.ui.activity.order.YzzEggConfirmOrderActivity;
import cn.ixvavia.ui.activity.user.YzzAccountDetailActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-卡券组件
 */

public class CardFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Which of cardUsed and cardUnused is checked picks the list that is shown; if neither is
     * checked, a refresh only empties the adapter.
     */
    @BindView(R.id.card_used)
    RadioButton cardUsed;
    @BindView(R.id.card_unused)
    RadioButton cardUnused;
    @BindView(R.id.base_right)
    ImageView enterAccount;
    @BindView(R.id.stamp_list)
    RecyclerView stampList;
    @BindView(R.id.layout_un_member)
    RelativeLayout layoutUnMember;
    @BindView(R.id.no_stamp)
    TextView noStamp;
    @BindView(R.id.layout_stamp_status)
    RadioGroup layoutStampStatus;
    @BindView(R.id.base_parent)
    View baseParent;

    private StampAdapter stampAdapter;
    /**
     * Last card list from the server, kept so that a tab switch can re-partition it without a new
     * request; null until the first successful card result.
     */
    private List<EggCardEntity> eggCardEntities;
    private GetEggStampsPresenter stampsPresenter;
    /**
     * Both presenters are created in initView and set to null again in destroyData.
     */
    private YzzProtocolPresenter yzzProtocolPresenter = null;

    /**
     * Rebuilt from eggCardEntities on every card result and every tab change; only one of them is
     * handed to the adapter at a time.
     */
    List<EggCardEntity> usedList = new ArrayList<>();
    List<EggCardEntity> unusedList = new ArrayList<>();
    PopupWindow protocolWindow;
    /**
     * Protocol from the last successful protocol request; while it is null the popup opens with an
     * empty WebView.
     */
    private YzzProtocolEntity protocolData;

    public CardFragment() {
    }


    /**
     * White status bar with dark icons for this screen.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Same status bar setup as initImmersionBar, but public so it can be applied from outside the
     * fragment.
     */
    public void initFragmentImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    protected void initView() {
        // Adds the status bar height as a top margin to baseParent so the content starts below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        //显示loadingDialog
        showDialogLoading(R.string.loading);
        //presenter
        stampsPresenter = new GetEggStampsPresenter(new InitStamp());
        // Each presenter reports to its own inner callback class; the loading dialog shown above
        // is hidden by whichever InitStamp callback answers the first card request.
        yzzProtocolPresenter = new YzzProtocolPresenter(new EggProtocol());
        // The fragment itself receives tab changes through onCheckedChanged.
        layoutStampStatus.setOnCheckedChangeListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        //adapter
        stampAdapter = new StampAdapter(getContext());
        // Vertical, non-reversed list of cards.
        stampList.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        stampList.setAdapter(stampAdapter);
    }

    /**
     * One handler for three views; the binding class routes their clicks here.
     */
    @OnClick({R.id.yzz_card_calorimeter_layout, R.id.base_right, R.id.go_protocol})
    public void clicks(View view) {
        // The bundle is only filled and used for the protocol title click.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //查看余额明细
            case R.id.base_right:
                // Each branch passes its own view id to isFastDoubleClick and acts only when that
                // call returns false.
                if (!ButtonUtil.isFastDoubleClick(R.id.base_right))
                    intent(YzzAccountDetailActivity.class);
                break;

            //开通变热协议
            case R.id.yzz_card_calorimeter_layout:
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_card_calorimeter_layout)) {
                    // popProtocol hides this dialog on every path: at once, or after the WebView
                    // finishes loading when there is protocol content.
                    showDialogLoading(R.string.loading);
                    popProtocol();
                }

                break;
            //点击协议标题
            case R.id.go_protocol:
                if (!ButtonUtil.isFastDoubleClick(R.id.go_protocol)) {
                    bundle.putString("fromActivity", "CardFragment");
                    intent(ProtocolActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 弹出服务协议
     */
    private void popProtocol() {
        // A fresh layout is inflated on every call and ends up in protocolWindow whenever the
        // window is not already showing. Otherwise the listeners set below are attached to views
        // that are never shown.
        View view = getLayoutInflater().inflate(R.layout.yzz_popu_protocol, null);
        WebView webView = view.findViewById(R.id.web_View_protocol);
        CheckBox protocolBox = view.findViewById(R.id.protocol_cb);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);


        // The window is built again on each open, so the WebView loads the protocolData that is
        // present at that moment.
        if (protocolWindow == null || !protocolWindow.isShowing()) {
            // 创建弹出窗口
            protocolWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            protocolWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            // 设置外面可点击
            protocolWindow.setOutsideTouchable(true);
            // 使其聚焦
            protocolWindow.setTouchable(true);

            // The content gets a script appended that sets every img to full width and auto
            // height, so images fit the popup's width.
            if (protocolData != null && protocolData.getContent() != null) {
                //图片宽度自适应
                String content = protocolData.getContent() + "<script type=\"text/javascript\">" +
                        "var imgs = document.getElementsByTagName('img');" +
                        "for(var i = 0; i<imgs.length; i++){" +
                        "imgs[i].style.width = '100%';" +
                        "imgs[i].style.height = 'auto';" +
                        "}" +
                        "</script>";
                // JavaScript has to be on for the appended image script to run.
                webView.getSettings().setJavaScriptEnabled(true);
                // With no base URL, the HTML is loaded straight from the string as UTF-8.
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                // The loading dialog stays up until the protocol page has finished loading.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {   //页面加载完成
                        super.onPageFinished(view, url);
                        hideDialogLoading();
                    }
                });
            } else {
                hideDialogLoading();
            }
        } else {
            // Reached only while the window is showing; the toggle below dismisses it, so only the
            // dialog is left to hide.
            hideDialogLoading();
        }
        // Toggle: an open window is closed; otherwise the window is shown centred over baseParent.
        if (protocolWindow.isShowing()) {
            protocolWindow.dismiss();
        } else {
            protocolWindow.showAtLocation(baseParent, Gravity.CENTER, 0, 0);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.tv_confirm)) {
                    intent(YzzEggConfirmOrderActivity.class);
                    protocolWindow.dismiss();
                }
            }
        });

        // Confirm follows the checkbox: it is enabled with the highlight color when checked, and
        // disabled and grey when unchecked. Its starting state comes from the layout, because
        // nothing here sets it before the first change.
        protocolBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvConfirm.setEnabled(true);
                    tvConfirm.setTextColor(getResources().getColor(R.color.colorFF5400));
                } else {
                    tvConfirm.setEnabled(false);
                    tvConfirm.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                protocolWindow.dismiss();
            }
        });

    }


    /**
     * 获取协议内容
     */
    class EggProtocol implements ImplView<YzzProtocolEntity> {
        @Override
        public void success(Result result, Object... args) {
            // Only stores the protocol; the popup reads it the next time it is built, and the
            // loading dialog is not touched here.
            protocolData = (YzzProtocolEntity) result.getData();
        }

        @Override
        public void fail(Result result, Object... args) {
            //隐藏loadingDialog
            hideDialogLoading();
            // Hides the dialog and shows the server's message.
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            // On an unauthorized response, the dialog is hidden and the login screen is opened.
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 获取我的卡券
     */
    class InitStamp implements ImplView<List<EggCardEntity>> {
        @Override
        public void success(Result result, Object... args) {
            // The adapter and both lists are cleared first, so that the request repeated on every
            // onResume replaces the old cards instead of adding to them.
            stampAdapter.clear();
            usedList.clear();
            unusedList.clear();
            // Stored so that updateStamp can re-partition on a tab change without a new request.
            eggCardEntities = (List<EggCardEntity>) result.getData();

            //按isReserve和state分入未使用/已使用列表
            for (int i = 0; i < eggCardEntities.size(); i++) {
                EggCardEntity eggCardEntity = eggCardEntities.get(i);
                // Reserved cards with state 3 and unreserved cards with state 0 count as unused,
                // and unreserved cards with state 3 count as used. Any other pair, for example
                // reserved with state 0, is in neither list and is not shown.
                if (eggCardEntity.isIsReserve() && eggCardEntity.getState() == 3) {
                    unusedList.add(eggCardEntity);
                } else if (!eggCardEntity.isIsReserve() && eggCardEntity.getState() == 0) {
                    unusedList.add(eggCardEntity);
                } else if (!eggCardEntity.isIsReserve() && eggCardEntity.getState() == 3) {
                    usedList.add(eggCardEntity);
                }
            }


            // Only the checked tab's list reaches the adapter; when that list is empty, the
            // RecyclerView is hidden and noStamp shows that tab's empty text instead.
            if (cardUsed.isChecked()) {
                if (usedList.size() <= 0) {
                    noStamp.setVisibility(View.VISIBLE);
                    noStamp.setText("\u6682\u65e0\u5df2\u4f7f\u7528\u8bb0\u5f55");
                    stampList.setVisibility(View.GONE);
                } else {
                    noStamp.setVisibility(View.GONE);
                    stampList.setVisibility(View.VISIBLE);
                }
                stampAdapter.addList(usedList);
            } else if (cardUnused.isChecked()) {
                if (unusedList.size() <= 0) {
                    noStamp.setVisibility(View.VISIBLE);
                    noStamp.setText("\u6682\u65e0\u672a\u4f7f\u7528\u8bb0\u5f55");
                    stampList.setVisibility(View.GONE);
                } else {
                    noStamp.setVisibility(View.GONE);
                    stampList.setVisibility(View.VISIBLE);
                }
                stampAdapter.addList(unusedList);
            }
            // Full refresh after clear and addList, so the whole list is redrawn.
            stampAdapter.notifyDataSetChanged();
            //隐藏loadingDialog
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... args) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            //隐藏loadingDialog
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 获取用户信息
     */
    class GetStatus implements ImplView<YzzUserInfoEntity> {
        @Override
        public void success(Result result, Object... args) {
            YzzUserInfoEntity yzzUserInfo = (YzzUserInfoEntity) result.getData();
            // Null data leaves the views and the stored status as they are.
            if (yzzUserInfo != null) {
                // Saves the status under the key userStatus in SharedPreferences. Status 0 shows
                // the card list and the account button; any other value hides both and shows
                // layoutUnMember instead.
                int status = yzzUserInfo.getStatus();
                SPUtils.getInstance().put("userStatus", status);
                if (status == 0) {
                    stampList.setVisibility(View.VISIBLE);
                    enterAccount.setVisibility(View.VISIBLE);
                    layoutUnMember.setVisibility(View.GONE);
                } else {
                    stampList.setVisibility(View.GONE);
                    layoutUnMember.setVisibility(View.VISIBLE);
                    enterAccount.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Failures and unauthorized responses are ignored, and the views keep their current
         * visibility.
         */
        @Override
        public void fail(Result result, Object... args) {

        }


        @Override
        public void Error_401() {

        }
    }

    @Override
    public void onResume() {
        //刷新卡券和协议
        super.onResume();
        // Both requests run on every resume, so returning from the order or protocol screens
        // refreshes the cards and the protocol; no loading dialog is shown for these calls.
        stampsPresenter.requestData();
        yzzProtocolPresenter.requestData(1);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id, such as -1 when the group is cleared, changes nothing.
        if (checkedId == R.id.card_unused) {
            noStamp.setText("\u6682\u65e0\u672a\u4f7f\u7528\u8bb0\u5f55");
            updateStamp();
        } else if (checkedId == R.id.card_used) {
            noStamp.setText("\u6682\u65e0\u5df2\u4f7f\u7528\u8bb0\u5f55");
            updateStamp();
        }
    }

    /**
     * Same partition and display logic as InitStamp.success, but it reads the stored
     * eggCardEntities and hides no dialog. With no data yet, both lists stay empty and the checked
     * tab shows its empty text.
     */
    private void updateStamp() {
        stampAdapter.clear();
        usedList.clear();
        unusedList.clear();
        if (eggCardEntities != null && eggCardEntities.size() > 0) {
            //按isReserve和state分入未使用/已使用列表
            for (int i = 0; i < eggCardEntities.size(); i++) {
                EggCardEntity eggCardEntity = eggCardEntities.get(i);
                if (eggCardEntity.isIsReserve() && eggCardEntity.getState() == 3) {
                    unusedList.add(eggCardEntity);
                } else if (!eggCardEntity.isIsReserve() && eggCardEntity.getState() == 0) {
                    unusedList.add(eggCardEntity);
                } else if (!eggCardEntity.isIsReserve() && eggCardEntity.getState() == 3) {
                    usedList.add(eggCardEntity);
                }
            }
        }

        if (cardUsed.isChecked()) {
            noStamp.setText("\u6682\u65e0\u5df2\u4f7f\u7528\u8bb0\u5f55");
            if (usedList.size() <= 0) {
                noStamp.setVisibility(View.VISIBLE);
                stampList.setVisibility(View.GONE);
            } else {
                noStamp.setVisibility(View.GONE);
                stampList.setVisibility(View.VISIBLE);
            }
            stampAdapter.addList(usedList);
        } else if (cardUnused.isChecked()) {
            noStamp.setText("\u6682\u65e0\u672a\u4f7f\u7528\u8bb0\u5f55");
            if (unusedList.size() <= 0) {
                noStamp.setVisibility(View.VISIBLE);
                stampList.setVisibility(View.GONE);
            } else {
                noStamp.setVisibility(View.GONE);
                stampList.setVisibility(View.VISIBLE);
            }
            stampAdapter.addList(unusedList);
        }
        stampAdapter.notifyDataSetChanged();
    }

    /**
     * 销毁相关数据
     */
    @Override
    protected void destroyData() {
        //销毁presenter
        if (stampsPresenter != null) {
            // Each presenter is unbound and then dropped; the null checks let destroyData run more
            // than once without calling unBind twice.
            stampsPresenter.unBind();
            stampsPresenter = null;
        }
        if (yzzProtocolPresenter != null) {
            yzzProtocolPresenter.unBind();
            yzzProtocolPresenter = null;
        }
    }


}
