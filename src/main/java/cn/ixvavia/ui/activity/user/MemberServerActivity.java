/*
 * Member service screen that sends each tap to the back action, a customer-service call popup, the
 * two suggestion screens, or an inline call area. clicks is the entry point for every bound id.
 * popCallService builds a full-screen popup: its PopupWindow is created once and reused, and each
 * call toggles it between shown and dismissed. A call starts only when
 * CheckPermissionUtil.checkPhonePermission returns true, both for the inline commit button and for
 * the popup's confirm button.
 */
package cn.ixvavia.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.CheckPermissionUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

public class MemberServerActivity extends BaseActivity{
    /**
     * Null until the first popCallService call, then kept and reused for the life of the activity.
     */
    PopupWindow serviceWindow;
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.clicks_customer_service)
    RelativeLayout clicksCustomerService;
    @BindView(R.id.clicks_suggest)
    RelativeLayout clicksSuggest;
    @BindView(R.id.layout_custom_service)
    LinearLayout layoutCustomService;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_server;
    }
    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
    }

    @Override
    protected void initData() {

    }

    /**
     * btn_commit, btn_cancel and base_right have no fields here; the binding class attaches
     * listeners to them by id alone.
     */
    @OnClick({R.id.clicks_customer_service, R.id.clicks_suggest, R.id.btn_commit, R.id.btn_cancel, R.id.iv_back, R.id.base_right})
    public void clicks(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // No double-click guard here: a second tap while the popup is showing reaches
            // popCallService again, which dismisses it.
            case R.id.clicks_customer_service:
                popCallService();
                break;
            case R.id.clicks_suggest:
                if(!ButtonUtil.isFastDoubleClick(R.id.clicks_suggest)){
                    intent(CreateSuggestActivity.class);
                }
                break;
            case R.id.base_right:
                if(!ButtonUtil.isFastDoubleClick(R.id.base_right)){
                    intent(MySuggestActivity.class);
                }
                break;
            case R.id.btn_cancel:
                // Hides the inline service layout; the popup is not affected.
                layoutCustomService.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // ACTION_CALL dials straight away, so the permission check comes first; when it
                // returns false this tap does nothing.
                if(CheckPermissionUtil.checkPhonePermission(this)){
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:"+"000-00000000");
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }
    //拨打客服
    private void popCallService(){
        // A new view is inflated and its text and listeners are set on every call, even though the
        // window is built only once.
        View view = getLayoutInflater().inflate(R.layout.yzz_popu_call_service, null);
        RelativeLayout confirmCall = view.findViewById(R.id.btn_confirm);
        Button cancelCall = view.findViewById(R.id.btn_cancel);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        tvPhone.setText("呼叫 000-00000000");

        if (serviceWindow == null) {
            serviceWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // With a background drawable set and outside touches enabled, a tap outside the
            // popup's content dismisses it.
            serviceWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color66666666));
            serviceWindow.setOutsideTouchable(true);
            serviceWindow.setTouchable(true);

        }
        //判断PopupWindow是否显示
        if (serviceWindow.isShowing()) {
            //隐藏PopupWindow
            serviceWindow.dismiss();
        } else {
            // Centred on baseParent with no offset; the window is full-screen, so it covers the
            // whole layout.
            serviceWindow.showAtLocation(baseParent, Gravity.CENTER, 0, 0);//显示PopupWindow
        }
        // Runs the same permission-checked call as the inline btn_commit case.
        confirmCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CheckPermissionUtil.checkPhonePermission(MemberServerActivity.this)){
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:"+"000-00000000");
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        cancelCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the shared window created in the branch above.
                serviceWindow.dismiss();
            }
        });
    }

    @Override
    protected void destroyData() {

    }
}
