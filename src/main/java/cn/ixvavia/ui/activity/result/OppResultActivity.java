/*
 * Shows a success screen with two exits: back to MainActivity, or on to YzzDishesListActivity.
 * getLayoutId supplies its layout, the companion binding class fills its fields, and initView
 * adjusts those fields once they are bound.
 */
package cn.ixvavia.ui.activity.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

public class OppResultActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)//是否可以修改状态栏字体颜色
                .init();
    }

    @Override
    protected void initView() {
        // Adds a top margin equal to the status bar height so the content starts below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // Passes the two colour strings to the app's horizontal text-styling helper for the
        // success text.
        BaseApp.setTextViewStylesForHorizontal(tvSuccess, "#34EF7E", "#099B8F");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void clicks(View view) {
        // The ids are the same two that the binding class attaches listeners to, so no other case
        // is needed.
        switch (view.getId()) {
            case R.id.iv_back:
                // Writes mainPosition = 1 to preferences before launching MainActivity, so the
                // value is already stored when that screen starts.
                SPUtils.getInstance().put("mainPosition", 1);
                intent(MainActivity.class);
                break;
            case R.id.btn_confirm:
                intent(YzzDishesListActivity.class);
                break;
        }
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opp_result;
    }
}
