/*
 * Runs a membership-card top-up screen: the user picks a preset amount or types one, then pays
 * through WeChat. initView shows a loading dialog, asks YzzUserInfoPresenter for the profile and
 * fills a three-column grid with six preset amounts. The UserInfo callback fills the header views
 * and stores sysNo. Typing in the amount field clears selectedMoney, and tapping a tile empties
 * the field, so each path overrides the other. The recharge button validates the amount and sends
 * sysNo and the amount to CardRechargePresenter, whose CardRecharge callback starts the WeChat
 * payment; a 401 from either presenter opens the login screen.
 */
package cn.ixvavia.ui.activity.card;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.card.RechargeAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseConstant;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.card.RechargeEntity;
import cn.ixvavia.entity.order.WxPay;
import cn.ixvavia.entity.user.YzzUserInfoEntity;
import cn.ixvavia.presenter.card.CardRechargePresenter;
import cn.ixvavia.presenter.user.YzzUserInfoPresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;
import cn.ixvavia.wxapi.PaymentHelper;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class YzzMemberRechargeActivity extends BaseActivity {
    //单位为元
    private List<RechargeEntity> moneyList = new ArrayList<>();
    /**
     * Label of the tapped preset tile, such as "500元", or null when no tile choice is current; the
     * watcher resets it on every edit of the amount field.
     */
    private String selectedMoney = null;
    private RechargeAdapter rechargeAdapter;
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.recharge_money)
    EditText rechargeMoney;
    @BindView(R.id.cb_we_chat)
    CheckBox cbWeChat;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_card)
    TextView userCard;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.money_list)
    RecyclerView recyclerView;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        showDialogLoading(R.string.loading);
        // Both presenters are created here, so the recharge button only works after initView has
        // run; the profile request is asynchronous, and UserInfo hides the dialog shown just
        // above.
        yzzUserInfoPresenter = new YzzUserInfoPresenter(new UserInfo());
        yzzUserInfoPresenter.requestData();
        cardRechargePresenter = new CardRechargePresenter(new CardRecharge());
        // Labels carry the 元 suffix, which the recharge handler strips before parsing; the ends
        // 200 and 5000 match the range enforced on typed amounts.
        moneyList.add(new RechargeEntity("200元"));
        moneyList.add(new RechargeEntity("500元"));
        moneyList.add(new RechargeEntity("1000元"));
        moneyList.add(new RechargeEntity("2000元"));
        moneyList.add(new RechargeEntity("3000元"));
        moneyList.add(new RechargeEntity("5000元"));
        recyclerView.setLayoutManager(new GridLayoutManager(YzzMemberRechargeActivity.this, 3));
        rechargeAdapter = new RechargeAdapter(YzzMemberRechargeActivity.this, moneyList);
        recyclerView.setAdapter(rechargeAdapter);
        rechargeAdapter.notifyDataSetChanged();
        hideDialogLoading();
    }

    @Override
    protected void initData() {
        rechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String money = rechargeMoney.getText().toString().trim();
                // A typed amount between 200 and 5000 keeps any tile highlight, but selectedMoney
                // is still nulled below; e.g. typing "300" leaves a tile lit, yet recharge uses
                // 300 because typed text is checked first.
                if (TextUtils.isEmpty(money) || Integer.parseInt(money) < 200 || Integer.parseInt(money) > 5000) {
                    rechargeAdapter.clearSelect();
                }
                selectedMoney = null;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rechargeAdapter.clickItem(new RechargeAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, RechargeEntity moneyBean) {
                // Clearing the field first matters: the watcher it triggers nulls selectedMoney
                // and may clear highlights, so the loop below must run after it or the new choice
                // would be wiped.
                rechargeMoney.setText("");
                List<RechargeEntity> list = rechargeAdapter.getList();
                // Marks only the tapped item checked and unchecks every other one, so at most one
                // tile is selected at a time.
                for (int i = 0; i < list.size(); i++) {
                    RechargeEntity moneyBean2 = list.get(i);
                    if (i == position) {
                        moneyBean2.isCheck = true;
                        selectedMoney = moneyBean2.getMoney();
                    } else {
                        moneyBean2.isCheck = false;
                        rechargeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.cb_we_chat, R.id.layout_we_chat, R.id.btn_recharge})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Stores 2 under "mainPosition" in the SPUtils preferences before the screen
                // closes.
                SPUtils.getInstance().put("mainPosition", 2);
                finish();
                break;
            case R.id.layout_we_chat:
            case R.id.cb_we_chat:
                // Tapping the box or its row always leaves WeChat checked; a tap cannot turn it
                // off.
                cbWeChat.setChecked(true);
                break;
            case R.id.btn_recharge:
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_recharge)) {
                    // The loading dialog is shown before validation, so every early exit below
                    // must hide it again; on a sent request the presenter callbacks hide it.
                    showDialogLoading(R.string.loading);
                    int money = 0;
                    //充值金额验证
                    String rechargeNum = rechargeMoney.getText().toString().trim();
                    if (!TextUtils.isEmpty(rechargeNum)) {
                        // A typed value takes precedence over a tile; e.g. "150" fails the range
                        // check, shows the toast and empties the field.
                        money = Integer.parseInt(rechargeNum);
                        if (money < 200 || money > 5000) {
                            showToast("充值的金额不符合规范,请重新输入");
                            rechargeMoney.setText("");
                            hideDialogLoading();
                            return;
                        }
                    } else if (selectedMoney != null) {
                        // With an empty field, the tile label is cut at 元, so "1000元" yields 1000.
                        money = Integer.parseInt(selectedMoney.split("元")[0]);
                    }
                    // money stays 0 only when the field is empty and no tile is selected.
                    if (money == 0) {
                        showToast("请确认您的充值金额!");
                        hideDialogLoading();
                    } else {
                        // sysNo keeps its default 0 until UserInfo.success has stored the card
                        // number.
                        cardRechargePresenter.requestData(sysNo, money);
                    }
                }
                break;
        }
    }

    @Override
    protected void destroyData() {
        // Each presenter is unbound and then nulled, so a later call skips the work.
        if (cardRechargePresenter != null) {
            cardRechargePresenter.unBind();
            cardRechargePresenter = null;
        }
        if (yzzUserInfoPresenter != null) {
            yzzUserInfoPresenter.unBind();
            yzzUserInfoPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_member_recharge;
    }

    /**
     * Receives the profile reply; success fills the header and supplies sysNo for later recharge
     * requests.
     */
    class UserInfo implements ImplView<YzzUserInfoEntity> {

        @Override
        public void success(Result<YzzUserInfoEntity> result, Object... objects) {
            YzzUserInfoEntity data = result.getData();
            // With no data the header stays unfilled, but the dialog is still hidden below.
            if (null != data) {
                sysNo = data.getSysNo();
                // The image path from the reply is relative and is prefixed with YZZ_URL.
                GlideUtil.setImageResource(BaseConstant.YZZ_URL + data.getUrl(), userIcon, GlideUtil.CENTER_CROP, R.mipmap.placeholder_circle);
                userName.setText(data.getCustomerName());
                userPhone.setText(data.getPhone());
                userCard.setText("卡号：" + data.getCardID());
                Drawable drawable = null;
                // Ranks 0 to 3 pick a badge; any other rank leaves drawable null, so no badge is
                // set to the right of the name.
                switch (data.getCustomerRank()) {
                    case 0:
                        drawable = getResources().getDrawable(R.mipmap.yzz_user_non_member_icon);
                        break;
                    case 1:
                        drawable = getResources().getDrawable(R.mipmap.yzz_user_gold_member_icon);
                        break;
                    case 2:
                        drawable = getResources().getDrawable(R.mipmap.yzz_user_platinum_member_icon);
                        break;
                    case 3:
                        drawable = getResources().getDrawable(R.mipmap.yzz_user_diamond_member_icon);
                        break;
                }
                userName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                userName.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result<YzzUserInfoEntity> result, Object... objects) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 会员卡充值
     */
    private CardRechargePresenter cardRechargePresenter;
    /**
     * 获取用户信息
     */
    private YzzUserInfoPresenter yzzUserInfoPresenter;

    /**
     * Receives the recharge reply, whose data is the WxPay payload used to launch the WeChat
     * payment.
     */
    class CardRecharge implements ImplView<WxPay> {

        @Override
        public void success(Result<WxPay> result, Object... objects) {
            WxPay weChatPayEntity = result.getData();
            hideDialogLoading();
            // Stores 1 under "WxResult" before the payment is launched.
            SPUtils.getInstance().put("WxResult", 1);
            new PaymentHelper().startWeChatPay(YzzMemberRechargeActivity.this, weChatPayEntity);
        }

        @Override
        public void fail(Result<WxPay> result, Object... objects) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * Sent with every recharge request as the card to credit; set from the user info reply.
     */
    private int sysNo;//卡系统编号
    private int customerRank;//卡等级
}
