/*
 * Shows a launch screen, then opens MainActivity once a countdown of one-second handler ticks runs
 * out. Each tick is a message with what 1: it lowers count and either opens MainActivity at zero
 * or queues the next tick. initView queues the first tick, onPause drops queued ticks and onResume
 * queues one again while ticks remain, so the count only moves while the screen is in front.
 * destroyData also clears the queue.
 */
package cn.ixvavia.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.util.CheckPermissionUtil;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 启动动画界面
 */

public class LunchActivity extends BaseActivity {

    private int count = 2;

    @BindView(R.id.iv_lunch)
    ImageView ivLunch;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked example: count starts at 2, the first tick leaves 1 and queues another, and
            // the second leaves 0 and opens MainActivity, about two seconds after the last resume.
            count--;
            if (count == 0) {
                intent(MainActivity.class);
            } else {
                handler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lunch;
    }

    @Override
    protected void initView() {
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen holds the countdown; onResume continues it, so only the timer path
        // opens MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps at most one tick queued, for example when the tick from initView is
        // still pending; two queued ticks would lower count twice within one second.
        handler.removeMessages(1);
        // At zero MainActivity has already been requested, so no tick is queued.
        if (count > 0) {
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    private void initPermission() {
        if (CheckPermissionUtil.checkInitAppPermission(this)){
            SPUtils.getInstance().put("firstPermission", false);
            handler.sendEmptyMessageDelayed(1, 1000L);
        }else {
            SPUtils.getInstance().put("firstPermission", true);
        }
    }

    @Override
    protected void destroyData() {
        handler.removeCallbacksAndMessages(null);
    }
}
