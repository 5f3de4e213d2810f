/*
 * Drives the member-card screens reached from the Mine tab under Robolectric with native graphics,
 * so the barcode bitmap holds real pixels that ZXing can decode. Each test first makes its own
 * customer through CardTests, then opens a screen either by tapping a Mine-tab button through
 * fromMine or by building the activity directly. It then checks the shown views, the started
 * intents and the server's tables. setUp stores the server in CardTests.s, which lastRecharge
 * reads, so it must run before any table lookup.
 */
package cn.ixvavia.ui.card;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.PayRoutes;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.card.YzzMemberRechargeActivity;
import cn.ixvavia.ui.activity.order.YzzMallOrderListActivity;
import cn.ixvavia.ui.activity.user.CompleteInfoActivity;
import cn.ixvavia.ui.activity.user.YzzAccountDetailActivity;
import cn.ixvavia.ui.activity.user.YzzBarCodeActivity;
import cn.ixvavia.ui.activity.user.YzzMyMemberActivity;
import cn.ixvavia.ui.fragment.user.UserFragment;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.main;
import static cn.ixvavia.TestSupport.open;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.scrollToEnd;
import static cn.ixvavia.TestSupport.text;
import static cn.ixvavia.ui.card.CardTests.add;
import static cn.ixvavia.ui.card.CardTests.customer;
import static cn.ixvavia.ui.card.CardTests.in;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recharge, barcode, membership and the account ledger, from the Mine tab. Seed rows: none changed (each test makes its own customer). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberJobsTest {

    @Before
    public void setUp() throws Exception {
        // A new server handle per test, kept in the static field that lastRecharge scans.
        CardTests.s = TestSupport.server();
    }

    /**
     * Opens the main screen on the Mine tab, taps the given button inside its UserFragment, and
     * returns the activity that tap started, typed as screen.
     */
    private static <T extends android.app.Activity> T fromMine(int button, Class<T> screen) {
        MainActivity m = main(R.id.main_user);
        click(in(m, UserFragment.class, button));
        return open(m, screen);
    }

    /**
     * Scans the whole Recharges table and keeps the last matching row, so with several recharges
     * for one customer the last appended wins; returns null when the customer has none. The match
     * compares JsonElement values, so a numeric SysNo must equal a numeric CustomerSysNo.
     */
    private static JsonObject lastRecharge(JsonObject u) {
        JsonObject last = null;
        for (JsonElement e : CardTests.s.table("Recharges")) {
            if (e.getAsJsonObject().get("CustomerSysNo").equals(u.get("SysNo"))) last = e.getAsJsonObject();
        }
        return last;
    }

    @Test
    public void rechargeWithAPresetAmountHandsThePrepayToWeChat() throws Exception {
        JsonObject u = customer("{CustomerName:'王五',Phone:'13700137000',LeftAmount:50.0}");
        YzzMemberRechargeActivity a = fromMine(R.id.btn_pay, YzzMemberRechargeActivity.class);
        assertEquals("王五", text(a, R.id.user_name));
        assertEquals("13700137000", text(a, R.id.user_phone));
        assertEquals("卡号：" + u.get("CardID").getAsString(), text(a, R.id.user_card));
        RecyclerView amounts = a.findViewById(R.id.money_list);
        // Six preset amounts are offered; tapping row 1, the second, must check it, and the
        // recharge row later records 500 from it.
        assertEquals(6, amounts.getAdapter().getItemCount());
        click(row(amounts, 1).findViewById(R.id.item_money));
        assertTrue(((CompoundButton) row(amounts, 1).findViewById(R.id.item_money)).isChecked());
        click(a.findViewById(R.id.btn_recharge));
        // Without WeChat installed the flow records WxResult 1 in SP, toasts that WeChat is
        // missing and still moves on to the order list.
        assertEquals(1, SPUtils.getInstance().getInt("WxResult"));
        assertEquals("你没有安装微信", TestSupport.toast());
        assertEquals(YzzMallOrderListActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        assertEquals(500, lastRecharge(u).get("Amount").getAsInt());
        // Creating the prepay does not move the balance: it stays at the seeded 50.0 until the
        // payment notify arrives.
        assertEquals(50.0, u.get("LeftAmount").getAsDouble(), 0.001);

        // Simulates the payment callback; the next check reads u again, so it passes only if the
        // notify updates that same row object: 50.0 + 500 = 550.0.
        PayRoutes.wechatRechargeNotify(CardTests.s, u.get("SysNo").getAsInt());
        assertEquals(550.0, u.get("LeftAmount").getAsDouble(), 0.001);
    }

    @Test
    public void rechargeChecksTheAmount() throws Exception {
        JsonObject u = customer("{}");
        YzzMemberRechargeActivity a = Robolectric.buildActivity(YzzMemberRechargeActivity.class).setup().get();
        EditText custom = a.findViewById(R.id.recharge_money);
        // A typed 100 is refused with a toast and the field is emptied; the second tap, with
        // nothing typed and no preset chosen, gets a different toast, and no Recharges row is
        // written either time.
        custom.setText("100");
        click(a.findViewById(R.id.btn_recharge));
        assertEquals("充值的金额不符合规范,请重新输入", TestSupport.toast());
        assertEquals("", custom.getText().toString());
        click(a.findViewById(R.id.btn_recharge));
        assertEquals("请确认您的充值金额!", TestSupport.toast());
        assertEquals(null, lastRecharge(u));
    }

    @Test
    public void rechargeTypedAmountWinsOverTheTappedPreset() throws Exception {
        JsonObject u = customer("{}");
        YzzMemberRechargeActivity a = Robolectric.buildActivity(YzzMemberRechargeActivity.class).setup().get();
        // A preset is tapped first and 300 typed afterwards; the recorded 300 shows the typed
        // value is used over the checked preset.
        click(row(a.findViewById(R.id.money_list), 0).findViewById(R.id.item_money));
        ((EditText) a.findViewById(R.id.recharge_money)).setText("300");
        click(a.findViewById(R.id.btn_recharge));
        assertEquals(300, lastRecharge(u).get("Amount").getAsInt());
    }

    @Test
    public void barcodeShowsTheCardIdAsCode128AndTheBalance() throws Exception {
        JsonObject u = customer("{LeftAmount:123.4}");
        YzzBarCodeActivity a = fromMine(R.id.bar_code, YzzBarCodeActivity.class);
        String card = u.get("CardID").getAsString();
        assertEquals("卡号:" + card, text(a, R.id.card_id));
        // The balance is shown with two decimals: 123.4 becomes 123.40.
        assertEquals("123.40", text(a, R.id.left_money));
        // The image is read back as ARGB pixels and decoded with ZXing's multi-format reader,
        // which throws when no code is found, so a blank image fails the test.
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.bar_code)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        com.google.zxing.Result code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))));
        assertEquals(BarcodeFormat.CODE_128, code.getBarcodeFormat());
        assertEquals(card, code.getText());
    }

    @Test
    public void membershipShowsRankGrowthNextLevelAndPrivileges() throws Exception {
        customer("{CustomerRank:2,CustomerRankName:'白金会员',ValidScore:1500,NextScore:5000}");
        YzzMyMemberActivity a = fromMine(R.id.clicks_my_member, YzzMyMemberActivity.class);
        assertEquals("白金会员", text(a, R.id.current_grade));
        assertEquals("当前成长值：1500", text(a, R.id.current_growth));
        assertEquals("1500/5000", text(a, R.id.next_growth));
        // Progress is the share of the next level's score reached: 1500 / 5000 = 0.3, shown as 30.
        assertEquals(30, ((ProgressBar) a.findViewById(R.id.progressBar)).getProgress());
        assertEquals("下一等级 钻石会员", text(a, R.id.next_grade));
        assertEquals(View.VISIBLE, a.findViewById(R.id.member_white).getVisibility());
        // The four privilege rows must appear in exactly this order.
        RecyclerView privileges = a.findViewById(R.id.list_privilege);
        String[] expected = {"酒店消费8折", "商城消费8折", "VIP客服电话", "每日活动推送"};
        assertEquals(4, privileges.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) assertEquals(expected[i], text(row(privileges, i), R.id.privilege_text));
        // The title bar's right button leads to completing the user's info.
        click(a.findViewById(R.id.base_right));
        assertEquals(CompleteInfoActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
    }

    @Test
    public void accountLedgerPagesTheFlowsWithSignsByType() throws Exception {
        JsonObject u = customer("{}");
        // Seeds 25 flows with amounts i + 0.5; odd i get NetPayOrderType 1 and even i get 2, and
        // the day in InputTime is padded to two digits.
        for (int i = 1; i <= 25; i++) {
            add(u, "AccountFlows", "{PayAmount:" + i + ".5,NetPayOrderType:" + (2 - i % 2) + ",InputTime:'2024-03-" + (i < 10 ? "0" : "") + i + "T08:30:00',"
                    + "PayType:'会员卡支付',FlowType:'商城消费',Status:1,SOSysNo:0}");
        }
        YzzAccountDetailActivity a = fromMine(R.id.clicks_account_detail, YzzAccountDetailActivity.class);
        RecyclerView list = a.findViewById(R.id.list_account_detail);
        // Only the first page of 20 flows loads, plus one extra row at position 0, hence 1 + 20
        // and the flows starting at row 1.
        assertEquals(1 + 20, list.getAdapter().getItemCount());
        // Newest first: row 1 is flow 25, odd so type 1, shown as a recharge with a plus sign; row
        // 2 is flow 24, type 2, shown as spending with a minus. The time shows a space in place of
        // the T.
        assertEquals("充值", text(row(list, 1), R.id.account_status));
        assertEquals("+25.50", text(row(list, 1), R.id.account_price));
        assertEquals("2024-03-25 08:30:00", text(row(list, 1), R.id.account_time));
        assertEquals("消费", text(row(list, 2), R.id.account_status));
        assertEquals("-24.50", text(row(list, 2), R.id.account_price));

        // Reaching the end loads the remaining 5 flows, giving 26 rows; the last, row 25, is flow
        // 1 with +1.50.
        scrollToEnd(list);
        assertEquals(1 + 25, list.getAdapter().getItemCount());
        assertEquals("+1.50", text(row(list, 25), R.id.account_price));
    }

    @Test
    public void accountLedgerEmptyShowsTheImageThatGoesToTheShop() throws Exception {
        customer("{}");
        // The main screen is created first so there is a running MainActivity whose tab the empty
        // image can switch to the shop.
        MainActivity m = main(R.id.main_user);
        YzzAccountDetailActivity a = Robolectric.buildActivity(YzzAccountDetailActivity.class).setup().get();
        // With no flows the list is hidden; tapping the empty image checks the shop tab and starts
        // MainActivity.
        assertEquals(View.GONE, a.findViewById(R.id.list_account_detail).getVisibility());
        click(a.findViewById(R.id.iv_non));
        assertTrue(((CompoundButton) m.findViewById(R.id.main_shop)).isChecked());
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
    }
}
