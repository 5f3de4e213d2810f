/*
 * Checks SearchProductActivity: hot words, live suggestions while typing, paged results, the saved
 * search history and quick cart buttons on result rows. Each test opens a fresh activity through
 * open(), which also caches the search field. The first test depends on nine extra products that
 * wings() adds to the server's Products table and removes again in a finally block. The history is
 * checked both on screen through history() and in the SEARCH_HISTORY database session.
 */
package cn.ixvavia.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.dao.SearchHistory;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.ui.activity.product.SearchProductActivity;
import cn.ixvavia.view.SearchHotView;

import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.text;
import static cn.ixvavia.ui.mall.ShopJobsTest.dragUp;
import static cn.ixvavia.ui.mall.ShopJobsTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SearchProductActivity. Adds 9 products named 鸡翅N for one test and removes them again; changes no seed row. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchJobsTest {
    /**
     * The server returned by TestSupport.server(); wings() edits its Products table directly.
     */
    private ShopServer server;
    private SearchProductActivity search;
    /**
     * The search field; setText alone drives the suggestions, while onEditorAction or the right
     * button runs a search.
     */
    private EditText field;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    private void open() {
        search = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        field = search.findViewById(R.id.ed_search);
    }

    private void click(int id) {
        TestSupport.click(search.findViewById(id));
    }

    /**
     * Removes every product whose name starts with 鸡翅, then appends nine such rows with SysNo
     * 90001 to 90009 if add is true. Because removal comes first, calling wings(true) twice still
     * leaves nine rows, and wings(false) restores the table. The edit is synchronized on the
     * server object so it does not interleave with other code locking that same object.
     */
    private void wings(boolean add) {
        synchronized (server) {
            JsonArray products = server.table("Products");
            // Walks backward so that removing index i does not shift the indices still to be
            // visited.
            for (int i = products.size() - 1; i >= 0; i--) {
                if (products.get(i).getAsJsonObject().get("ProductName").getAsString().startsWith("鸡翅")) products.remove(i);
            }
            // The add test in the loop condition stops the loop before its first pass when add is
            // false.
            for (int i = 1; add && i <= 9; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("SysNo", 90000 + i);
                p.addProperty("ProductName", "鸡翅" + i);
                p.addProperty("Pic", server.url() + "img/w.png");
                p.addProperty("CurrentPrice", 12.0);
                p.addProperty("SaleUnit", "份");
                p.addProperty("PromotionWord", "");
                products.add(p);
            }
        }
    }

    /**
     * Collects the text of each history row in adapter order, so tests can compare both the
     * contents and the order.
     */
    private List<String> history() {
        RecyclerView list = search.findViewById(R.id.history_search_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), R.id.search_history_text));
        }
        return out;
    }

    @Test
    public void searchProductsWithHotWordsSuggestionsHistoryAndPagedResults() {
        wings(true);
        // The finally block removes the added products even if an assertion fails, so other tests
        // see the seed rows only.
        try {
            open();
            SearchHotView hot = search.findViewById(R.id.hot_search_list);
            RecyclerView suggestions = search.findViewById(R.id.search_product_list);
            RecyclerView results = search.findViewById(R.id.product_list);
            assertEquals(4, hot.getChildCount());
            assertEquals(View.GONE, search.findViewById(R.id.del_all).getVisibility());

            // Typing with no search action shows the suggestion list, here with a single match.
            field.setText("菠");
            assertEquals(View.VISIBLE, suggestions.getVisibility());
            assertEquals(1, suggestions.getAdapter().getItemCount());
            assertEquals("有机菠菜", name(suggestions, 0));
            // Tapping the second hot word copies it into the field, and that refreshes the
            // suggestions.
            hot.getChildAt(1).performClick();
            assertEquals("苹果", field.getText().toString());
            assertEquals("红富士苹果", name(suggestions, 0));

            field.setText("鸡");
            assertEquals("搜索", text(search, R.id.base_right));
            // Searching for 鸡 hides the suggestions and shows 11 result rows; one dragUp loads
            // more, giving 12 with 鸡翅9 last.
            click(R.id.base_right);
            assertEquals(View.VISIBLE, results.getVisibility());
            assertEquals(View.GONE, suggestions.getVisibility());
            assertEquals(11, results.getAdapter().getItemCount());
            assertEquals("散养土鸡蛋", name(results, 1));
            dragUp(results);
            assertEquals(12, results.getAdapter().getItemCount());
            assertEquals("鸡翅9", name(results, 11));
            // The search term is saved to the history once.
            assertEquals("[鸡]", history().toString());

            // Clearing the field hides the results and shows the no-search layout; tapping a
            // history row puts its term back into the field.
            click(R.id.del_content);
            assertEquals("", field.getText().toString());
            assertEquals(View.GONE, results.getVisibility());
            assertEquals(View.VISIBLE, search.findViewById(R.id.layout_no_search).getVisibility());
            row(search.findViewById(R.id.history_search_list), 0).findViewById(R.id.search_history_text).performClick();
            assertEquals("鸡", field.getText().toString());

            field.setText("苹");
            // Tapping a suggestion opens the detail screen with sysNo 107; by then the history
            // table holds two entries.
            row(suggestions, 0).performClick();
            assertEquals(107, TestSupport.started(search).getIntExtra("sysNo", -1));
            assertEquals(2, DaoMaster.newDevSession(search, "SEARCH_HISTORY").getSearchHistoryDao().loadAll().size());
        } finally {
            wings(false);
        }
    }

    @Test
    public void deleteAllSearchHistoryAfterConfirming() {
        // Seeds two history rows straight into the table before the activity opens, so it shows
        // them when created.
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "SEARCH_HISTORY").getSearchHistoryDao()
                .insertOrReplaceInTx(new SearchHistory("鸡蛋"), new SearchHistory("苹果"));
        open();
        assertEquals(2, history().size());
        click(R.id.del_all);
        PopupWindow pop = TestSupport.popup();
        assertEquals("确认删除历史搜索吗?", text(pop.getContentView(), R.id.pop_title));
        // Cancel closes the popup and keeps both entries; confirm empties the list and the table
        // and hides del_all.
        pop.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(pop.isShowing());
        assertEquals(2, history().size());
        click(R.id.del_all);
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(pop.isShowing());
        assertEquals(0, history().size());
        assertEquals(View.GONE, search.findViewById(R.id.del_all).getVisibility());
        assertEquals(0, DaoMaster.newDevSession(search, "SEARCH_HISTORY").getSearchHistoryDao().loadAll().size());
        field.setText("土鸡");
        // After the history is cleared, a search from the keyboard action saves a fresh entry;
        // idle() lets queued work finish before the list is read.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals(Arrays.asList("土鸡"), history());
    }

    @Test
    public void quickCartFromSearchResultsAddsAndRemoves() throws Exception {
        TestSupport.login();
        open();
        field.setText("土鸡");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        RecyclerView results = search.findViewById(R.id.product_list);
        assertEquals(3, results.getAdapter().getItemCount());
        // One add on row 1 and two on row 2 give a count of 3. One reduce on row 1 brings it back
        // to zero and hides its reduce button. That leaves a count of 2 and a single cart row,
        // SysNo 105, with saleNum 2.
        row(results, 1).findViewById(R.id.cart_add).performClick();
        row(results, 2).findViewById(R.id.cart_add).performClick();
        row(results, 2).findViewById(R.id.cart_add).performClick();
        assertEquals(3, SPUtils.getInstance().getInt("cartProductCount"));
        assertEquals("2", text(row(results, 2), R.id.product_num));
        row(results, 1).findViewById(R.id.cart_reduce).performClick();
        assertEquals(View.GONE, row(results, 1).findViewById(R.id.cart_reduce).getVisibility());
        assertEquals(2, SPUtils.getInstance().getInt("cartProductCount"));
        List<CartBean> cart = DaoMaster.newDevSession(search, "CART_BEAN").getCartBeanDao().loadAll();
        assertEquals(1, cart.size());
        assertEquals(105, cart.get(0).getSysNo());
        assertEquals(2, cart.get(0).saleNum);
        // Tapping a result's image opens the product detail screen.
        row(results, 1).findViewById(R.id.product_icon).performClick();
        assertEquals(ProductDetailActivity.class.getName(), TestSupport.started(search).getComponent().getClassName());
    }

    @Test
    public void searchChecks() {
        open();
        // An empty field shows a prompt toast instead of searching.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的内容", TestSupport.toast());
        field.setText("榴莲");
        // A term with no matches shows the no-product view, yet it is still added to the history.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_product).getVisibility());
        assertTrue(history().contains("榴莲"));
    }
}
