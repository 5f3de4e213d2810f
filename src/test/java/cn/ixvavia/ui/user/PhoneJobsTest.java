/*
 * Robolectric tests of changing the login phone. The flow runs from the info screen to the
 * current-phone screen, then through SetUserPhoneActivity twice (identity check, then new phone),
 * and on to GetCodeActivity, which checks the code with the in-process ShopServer. The tests share
 * that server: they read the customer's JsonObject and the code the server last issued. Because
 * the test reads that object again after the change, it expects the server's live row. Other tests
 * open the screens straight from Intents to check the toasts for a wrong or missing ID, a badly
 * formed phone and a wrong code.
 */
package cn.ixvavia.ui.user;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.activity.user.CompleteInfoActivity;
import cn.ixvavia.ui.activity.user.GetCodeActivity;
import cn.ixvavia.ui.activity.user.LoginPhoneActivity;
import cn.ixvavia.ui.activity.user.SetUserPhoneActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.open;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the login phone. Uses customers of its own (InfoJobsTest.customer); no seed row changes. */
@RunWith(RobolectricTestRunner.class)
public class PhoneJobsTest {
    /**
     * Set before each test by setUp; it holds the customer rows and the issued codes the
     * assertions read.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * The same new_phone field takes the ID number in identity mode and the phone number in phone
     * mode, so both steps of the flow type through here before pressing next.
     */
    private static void type(SetUserPhoneActivity a, String s) {
        ((EditText) a.findViewById(R.id.new_phone)).setText(s);
        click(a.findViewById(R.id.btn_next));
    }

    @Test
    public void changePhoneChecksTheIdSendsACodeToTheNewPhoneChangesItAndLogsOut() {
        // The customer is bound to this ID number, and the identity step below compares what is
        // typed against it.
        JsonObject u = InfoJobsTest.customer(server, "440101199404045678");
        String old = u.get("Phone").getAsString();
        // Each customer gets its own new number: 135 followed by SysNo zero-padded to eight
        // digits, so SysNo 42 gives 13500000042, eleven digits in all.
        String phone = "135" + String.format("%08d", u.get("SysNo").getAsInt());
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        click(info.findViewById(R.id.layout_info_phone));
        // The phone row on the info screen leads to LoginPhoneActivity, which shows the customer's
        // current number.
        LoginPhoneActivity login = open(info, LoginPhoneActivity.class);
        assertEquals(old, text(login, R.id.current_phone));
        click(login.findViewById(R.id.layout_change_phone));

        // Step one opens in identity mode with the bound ID passed along, and next starts disabled
        // while the field is empty.
        SetUserPhoneActivity id = open(login, SetUserPhoneActivity.class);
        assertEquals("identity", id.getIntent().getStringExtra("changePhone"));
        assertEquals("440101199404045678", id.getIntent().getStringExtra("identity"));
        assertFalse(id.findViewById(R.id.btn_next).isEnabled());
        type(id, "440101199404045678");
        // A matching ID opens a second SetUserPhoneActivity in phone mode, relabelled to ask for
        // the new number.
        SetUserPhoneActivity ph = open(id, SetUserPhoneActivity.class);
        assertEquals("phone", ph.getIntent().getStringExtra("changePhone"));
        assertEquals("新手机号", text(ph, R.id.tv_new_phone));
        type(ph, phone);

        GetCodeActivity code = open(ph, GetCodeActivity.class);
        assertEquals(old, code.getIntent().getStringExtra("oldPhone"));
        // The toast masks the middle of the number, keeping characters 0 to 3 and 7 to 9: for
        // 13500000042 it reads 1350*****004, and the last digit is dropped.
        assertEquals("验证码已发送到手机号 " + phone.substring(0, 4) + "*****" + phone.substring(7, 10), TestSupport.toast());
        // The code the server last issued for the new phone is read back and typed in, as a user
        // would.
        String sent = server.lastCode(phone);
        ((EditText) code.findViewById(R.id.code)).setText(sent);
        click(code.findViewById(R.id.btn_finish));
        // A correct code rewrites the customer's Phone, clears the isLogin preference, finishes
        // the screen and starts YzzLoginActivity.
        assertEquals(phone, u.get("Phone").getAsString());
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        assertTrue(code.isFinishing());
        assertEquals(YzzLoginActivity.class.getName(), TestSupport.started(code).getComponent().getClassName());
    }

    /**
     * Opens SetUserPhoneActivity directly in the given mode with the given bound ID (null for
     * none), skipping the earlier screens; the phone extra is fixed.
     */
    private SetUserPhoneActivity start(String mode, String identity) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SetUserPhoneActivity.class)
                .putExtra("changePhone", mode).putExtra("identity", identity).putExtra("phone", "13600012345");
        return Robolectric.buildActivity(SetUserPhoneActivity.class, i).setup().get();
    }

    @Test
    public void phoneChangeChecksTheIdTheBoundIdAndThePhoneFormat() {
        SetUserPhoneActivity id = start("identity", "440101199404045678");
        // This ID differs from the bound one only in its last digit, so the check fails and no
        // screen is started.
        type(id, "440101199404045670");
        assertEquals("您输入的证件号码错误!", TestSupport.toast());
        assertNull(TestSupport.started(id));
        // With no bound ID the screen asks for one to be bound first instead of comparing.
        type(start("identity", null), "440101199404045678");
        assertEquals("请先绑定您的身份证", TestSupport.toast());
        SetUserPhoneActivity ph = start("phone", null);
        // This eleven-digit number starting with 12 is rejected as badly formed, and nothing is
        // started.
        type(ph, "12345678901");
        assertEquals("您输入的手机号格式错误,请重新输入!", TestSupport.toast());
        assertNull(TestSupport.started(ph));
    }

    @Test
    public void wrongCodeKeepsThePhoneAndShowsTheServerMessage() {
        JsonObject u = InfoJobsTest.customer(server, "440101199404045678");
        String old = u.get("Phone").getAsString();
        // GetCodeActivity is opened straight from an Intent carrying the old and new phone,
        // without sending a code first.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GetCodeActivity.class)
                .putExtra("oldPhone", old).putExtra("newPhone", "135" + String.format("%08d", u.get("SysNo").getAsInt()));
        GetCodeActivity code = Robolectric.buildActivity(GetCodeActivity.class, i).setup().get();
        ((EditText) code.findViewById(R.id.code)).setText("000000x");
        // For a wrong code the toast shows the server's message, and the phone, the open screen
        // and the isLogin flag all stay as they were.
        click(code.findViewById(R.id.btn_finish));
        assertEquals("验证码错误", TestSupport.toast());
        assertEquals(old, u.get("Phone").getAsString());
        assertFalse(code.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
    }
}
