/*
 * Robolectric tests of the member-service screens: the customer-service call popup and its links,
 * sending feedback, paging through and deleting the customer's feedback, and the city search.
 * setUp makes a new customer for each test. complaints() counts only that customer's rows in the
 * server's Complains table, so rows added by other tests do not change the counts. The list test
 * seeds rows straight into the table through complaint() and then drives MySuggestActivity. The
 * other tests press buttons and check the table, the toasts or the started intents.
 */
package cn.ixvavia.ui.user;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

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
import cn.ixvavia.ui.activity.user.CreateSuggestActivity;
import cn.ixvavia.ui.activity.user.MemberServerActivity;
import cn.ixvavia.ui.activity.user.MySuggestActivity;
import cn.ixvavia.ui.activity.user.SearchCityActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.popup;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.scrollToEnd;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member service, feedback, city search. Uses customers and complaints of its own; no seed row changes. */
@RunWith(RobolectricTestRunner.class)
public class SuggestJobsTest {
    private ShopServer server;
    /**
     * Created in setUp with an empty ID number; its SysNo ties together the complaints this class
     * seeds and counts.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        user = InfoJobsTest.customer(server, "");
    }

    /**
     * Walks the whole Complains table and counts rows whose CustomerSysNo JSON element equals the
     * user's SysNo element; rows of other customers are ignored.
     */
    private int complaints() {
        int n = 0;
        for (int i = 0; i < server.table("Complains").size(); i++) {
            if (server.table("Complains").get(i).getAsJsonObject().get("CustomerSysNo").equals(user.get("SysNo"))) n++;
        }
        return n;
    }

    @Test
    public void memberServiceCallsCustomerServiceAndOpensFeedbackAndMyFeedback() {
        // CALL_PHONE is granted so that confirming in the popup can start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MemberServerActivity a = Robolectric.buildActivity(MemberServerActivity.class).setup().get();
        click(a.findViewById(R.id.clicks_customer_service));
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        assertEquals("呼叫 000-00000000", text(pop.getContentView(), R.id.tv_phone));
        click(pop.getContentView().findViewById(R.id.btn_confirm));
        Intent call = TestSupport.started(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-00000000", call.getDataString());
        // Cancel closes the popup.
        click(pop.getContentView().findViewById(R.id.btn_cancel));
        assertFalse(pop.isShowing());
        click(a.findViewById(R.id.clicks_suggest));
        assertEquals(CreateSuggestActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        // base_right opens the list of the customer's own feedback.
        click(a.findViewById(R.id.base_right));
        assertEquals(MySuggestActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
    }

    @Test
    public void submitFeedbackSendsItAndTheSuccessViewOpensMyFeedback() {
        CreateSuggestActivity a = Robolectric.buildActivity(CreateSuggestActivity.class).setup().get();
        View submit = a.findViewById(R.id.btn_submit);
        // Submit stays disabled while the text is empty and turns on once text is entered.
        assertFalse(submit.isEnabled());
        ((EditText) a.findViewById(R.id.suggest_content)).setText("希望增加儿童座椅");
        assertTrue(submit.isEnabled());
        click(submit);
        // One submission stores exactly one row for this customer.
        assertEquals(1, complaints());
        assertEquals(View.GONE, submit.getVisibility());
        // The success view is taken as the last child of submit's parent, so this test relies on
        // it being added after the existing children.
        ViewGroup root = (ViewGroup) submit.getParent();
        View success = root.getChildAt(root.getChildCount() - 1);
        click(success.findViewById(R.id.iv_back));
        assertEquals(MySuggestActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        // Leaving the success view opens the feedback list and closes this screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackOfFewerThanFiveCharactersIsNotSent() {
        CreateSuggestActivity a = Robolectric.buildActivity(CreateSuggestActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.suggest_content)).setText("太慢");
        // Two characters is under the five-character minimum, so a toast is shown and no row is
        // stored.
        click(a.findViewById(R.id.btn_submit));
        assertEquals("反馈不能少于5个字", TestSupport.toast());
        assertEquals(0, complaints());
    }

    /**
     * Adds a complaint row straight into the server table. It holds the server's monitor while it
     * takes the next SysNo and adds the row, so other code that locks the server cannot run in
     * between. Every seeded row gets the same CreateTime and status 0.
     */
    private void complaint(String text) {
        JsonObject c = new JsonObject();
        synchronized (server) {
            c.addProperty("SysNo", server.nextSysNo());
            c.add("CustomerSysNo", user.get("SysNo"));
            c.addProperty("CreateTime", "2024-06-01T12:30:00");
            c.addProperty("Status", 0);
            c.addProperty("StatusName", "待处理");
            c.addProperty("Contact", text);
            server.table("Complains").add(c);
        }
    }

    @Test
    public void myFeedbackPagesShowsADetailAndDeletesAfterConfirming() {
        // 21 rows is one more than the first page shows, so the second page holds a single row.
        for (int i = 1; i <= 21; i++) complaint("反馈第" + i + "条");
        MySuggestActivity a = Robolectric.buildActivity(MySuggestActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_suggest);
        // The extra 1 is a row ahead of the feedback items, which is why row(list, 1) below is the
        // first feedback.
        assertEquals(1 + 20, list.getAdapter().getItemCount());
        // Reaching the end loads the next page, which adds the 21st row.
        scrollToEnd(list);
        assertEquals(1 + 21, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        // The row seeded last, with the highest SysNo, is shown first.
        View first = row(list, 1);
        assertEquals("反馈第21条", text(first, R.id.suggest_item_content));
        // The stored time is shown with a space in place of the ISO T separator.
        assertEquals("2024-06-01 12:30:00", text(first, R.id.suggest_item_time));
        // Tapping a row shows its detail in the same activity by hiding the list, and back brings
        // the list back without finishing.
        click(first);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("反馈第21条", text(a, R.id.suggest_content));
        assertEquals("2024-06-01 12:30:00", text(a, R.id.suggest_time));
        click(a.findViewById(R.id.iv_back));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(a.isFinishing());

        // Delete first asks in a popup, and only tv_confirm removes the row from the server.
        click(row(list, 1).findViewById(R.id.suggest_item_del));
        PopupWindow pop = popup();
        assertEquals("确定要删除选中反馈吗?", text(pop.getContentView(), R.id.pop_title));
        click(pop.getContentView().findViewById(R.id.tv_confirm));
        // After the delete, 20 rows remain and the next row, 反馈第20条, moves to the top.
        assertEquals(20, complaints());
        assertEquals(1 + 20, list.getAdapter().getItemCount());
        assertEquals("反馈第20条", text(row(list, 1), R.id.suggest_item_content));
    }

    @Test
    public void citySearchFiltersTheServerCitiesAsYouTypeAndReturnsTheChoice() {
        SearchCityActivity a = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.site_list);
        EditText search = a.findViewById(R.id.ed_search);
        // The filter matches the typed text against the server's cities: 市 matches three and 深
        // matches one.
        search.setText("市");
        assertEquals(3, list.getAdapter().getItemCount());
        search.setText("深");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("深圳市", text(row(list, 0), R.id.site_name));
        // A lone space matches no city rather than listing them all.
        search.setText(" ");
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("深");
        // Picking a row finishes the screen and returns the chosen name in the result extra.
        click(row(list, 0).findViewById(R.id.site_name));
        assertTrue(a.isFinishing());
        assertEquals("深圳市", shadowOf(a).getResultIntent().getStringExtra("result"));
    }
}
