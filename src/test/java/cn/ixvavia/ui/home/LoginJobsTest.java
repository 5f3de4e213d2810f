/*
 * Tests YzzLoginActivity as it is opened from MainActivity's tabs: the field checks shown as
 * toasts, the countdown on the SMS code button, a full login against ShopServer, and the back key.
 * setUp builds MainActivity first, and login() taps tabs on it, so the login screen receives the
 * extras those taps set. The real login uses TestSupport.PHONE together with the code the server
 * last issued for that phone.
 */
package cn.ixvavia.ui.home;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import static android.os.Looper.getMainLooper;
import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** YzzLoginActivity, opened from MainActivity's tabs. Logs in the seeded user 张三 (its isFirstLogin stays 0). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private ShopServer server;
    /**
     * Built in setUp, it starts the login screen and is checked again after a login or a back
     * press.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        main = main();
    }

    /** Taps the tabs given, then the last one opens the login screen with the extras MainActivity passes. */
    private YzzLoginActivity login(int... tabs) {
        for (int tab : tabs) click(main.findViewById(tab));
        return TestSupport.open(main, YzzLoginActivity.class);
    }

    private static void type(YzzLoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void loginWithTheSmsCodeStoresTheSessionAndOpensTheTab() throws Exception {
        YzzLoginActivity login = login(R.id.main_user);
        ImageView background = login.findViewById(R.id.base_background);
        // The background image arrives asynchronously, so the loop polls up to 100 times, 50 ms
        // apart (about 5 s), running the main looper between tries.
        for (int i = 0; i < 100 && background.getDrawable() == null; i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        assertNotNull(background.getDrawable());

        type(login, R.id.yzz_login_phone, TestSupport.PHONE);
        click(login.findViewById(R.id.yzz_get_verify_code));
        TextView getCode = login.findViewById(R.id.yzz_get_verify_code);
        // The code button stays disabled while its countdown runs.
        assertFalse(getCode.isEnabled());
        // The code is read from the server instead of from an SMS.
        String code = server.lastCode(TestSupport.PHONE);
        assertNotNull(code);
        // One second of virtual time on the main looper moves the countdown from 60 to 59; sixty
        // more seconds finish it and enable the button again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", getCode.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        type(login, R.id.yzz_login_verify, code);
        click(login.findViewById(R.id.btn_login));
        // A successful login finishes the screen and saves the session in SPUtils' default
        // preferences.
        assertTrue(login.isFinishing());
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getBoolean("isLogin"));
        assertTrue(sp.getString("cookie").startsWith("YZZ_AUTH="));
        assertEquals("张三", sp.getString("userName"));
        assertEquals(TestSupport.PHONE, sp.getString("userPhone"));
        assertEquals(0, sp.getInt("isFirstLogin"));
        // Because login was opened from the mine tab, the pager is expected on page 4 afterwards.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    @Test
    public void loginChecksPhoneAndCode() {
        // The checks run in order: empty phone, ten-digit phone, missing code, wrong code. Each
        // one only shows a toast and stores nothing.
        YzzLoginActivity login = login(R.id.main_card);
        click(login.findViewById(R.id.yzz_get_verify_code));
        assertEquals("请输入您的手机号", TestSupport.toast());
        type(login, R.id.yzz_login_phone, "1380013800");
        click(login.findViewById(R.id.yzz_get_verify_code));
        assertEquals("您输入的手机号格式错误,请重新输入!", TestSupport.toast());
        type(login, R.id.yzz_login_phone, TestSupport.PHONE);
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", TestSupport.toast());
        // A code that does not match the one the server issued.
        type(login, R.id.yzz_login_verify, "000000x");
        click(login.findViewById(R.id.btn_login));
        assertEquals("验证码错误", TestSupport.toast());
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void backReturnsToMainOnTheCurrentTab() {
        // Hotel is tapped first, then card while logged out; card opens login and leaves hotel
        // unchecked.
        YzzLoginActivity login = login(R.id.main_hotel, R.id.main_card);
        assertFalse(((RadioButton) main.findViewById(R.id.main_hotel)).isChecked());
        login.onBackPressed();
        assertEquals(MainActivity.class.getName(), TestSupport.started(login).getComponent().getClassName());
        // Back restarts MainActivity with the hotel tab, page 1, checked again.
        assertTrue(((RadioButton) main.findViewById(R.id.main_hotel)).isChecked());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
    }
}
