/*
 * Covers both dish search screens for restaurant 7091, which share the local search history
 * database. setUp seeds the server through DishSteps and writes two history words, so the list
 * screen shows them newest first and the tag screen in insertion order. A search runs from the
 * keyboard action or the title button, adds the word to history and fills the results list. The
 * tests check the history both in the database and on screen, including clearing it all and
 * deleting one tag.
 */
package cn.ixvavia.ui.dishes;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.dao.YzzSearchDishesHistoryEntity;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.gen.YzzSearchDishesHistoryEntityDao;
import cn.ixvavia.ui.activity.hotel.YzzDishesDetailActivity;
import cn.ixvavia.ui.activity.hotel.YzzSearchDishesActivity;
import cn.ixvavia.ui.activity.hotel.YzzSearchDishesActivityDemo;
import cn.ixvavia.view.SearchHotView;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.popup;
import static cn.ixvavia.TestSupport.text;
import static cn.ixvavia.ui.dishes.DishSteps.HOTEL;
import static cn.ixvavia.ui.dishes.DishSteps.row;
import static cn.ixvavia.ui.dishes.DishSteps.start;
import static cn.ixvavia.ui.dishes.DishSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Dish search, both screens. Changes only the local search history; reads restaurant 7091. */
@RunWith(RobolectricTestRunner.class)
public class DishSearchJobsTest {
    /**
     * Opened on the history database by name; the counts below show the screens read and write
     * these same rows.
     */
    private YzzSearchDishesHistoryEntityDao history;

    @Before
    public void setUp() throws Exception {
        DishSteps.server();
        history = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "YZZ_SEARCH_DISHES_HISTORY_ENTITY").getYzzSearchDishesHistoryEntityDao();
        // Inserted in this order, so the second word is the newer one.
        history.insert(new YzzSearchDishesHistoryEntity("牛肉"));
        history.insert(new YzzSearchDishesHistoryEntity("土豆"));
    }

    @Test
    public void dishSearchWithHotWordsHistorySuggestionsAndResults() {
        YzzSearchDishesActivityDemo search = start(YzzSearchDishesActivityDemo.class, "hotelCode", HOTEL);
        // Hot words appear in the order the server seeded them.
        assertEquals("土鸡 牛肉", tags(search.findViewById(R.id.hot_search_list)));
        RecyclerView historyList = search.findViewById(R.id.history_search_list);
        assertEquals(Arrays.asList("土豆", "牛肉"), texts(historyList, R.id.search_history_text));

        // Tapping a history word fills the field and lists the dishes whose names contain it: this
        // word matches dishes 9102 and 9112, and row 1 opens 9112.
        click(row(historyList, 0));
        EditText field = search.findViewById(R.id.ed_search);
        assertEquals("土豆", field.getText().toString());
        RecyclerView suggestions = search.findViewById(R.id.search_product_list);
        assertEquals(Arrays.asList("土豆丝", "凉拌土豆片"), texts(suggestions, R.id.product_name));
        click(row(suggestions, 1));
        Intent detail = TestSupport.started(search);
        assertEquals(YzzDishesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9112, detail.getIntExtra("sysNo", 0));

        field.setText("土鸡");
        // The keyboard's search action runs the search asynchronously, hence idle; the word is
        // saved to history and listed first.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        RecyclerView results = search.findViewById(R.id.product_list);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(Arrays.asList("土鸡汤", "土鸡蛋羹"), texts(results, R.id.yzz_dishes_cart_dishes_name));
        assertEquals(Arrays.asList("土鸡", "土豆", "牛肉"), texts(historyList, R.id.search_history_text));
        assertEquals(3, history.count());

        // Clearing the field hides the results and shows the no-search layout again.
        click(search.findViewById(R.id.del_content));
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_no_search).getVisibility());

        // Clearing all history asks first in a popup; confirming empties the database and the list
        // and hides the clear button, and the next search starts a history of one.
        click(search.findViewById(R.id.del_all));
        View pop = popup().getContentView();
        assertEquals("确认删除历史搜索吗?", text(pop, R.id.pop_title));
        click(pop.findViewById(R.id.tv_confirm));
        assertEquals(0, history.count());
        assertEquals(0, historyList.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.del_all).getVisibility());
        field.setText("牛肉");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals(Arrays.asList("牛肉"), texts(historyList, R.id.search_history_text));
    }

    @Test
    public void emptySearchShowsItsToastAndCancelCloses() {
        YzzSearchDishesActivityDemo search = start(YzzSearchDishesActivityDemo.class, "hotelCode", HOTEL);
        ((EditText) search.findViewById(R.id.ed_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的内容", TestSupport.toast());
        assertEquals(2, history.count());
        assertEquals("取消", text(search, R.id.base_right));
        click(search.findViewById(R.id.base_right));
        assertTrue(search.isFinishing());
    }

    @Test
    public void otherDishSearchScreenTagsHotWordsAndSearch() throws Exception {
        YzzSearchDishesActivity search = start(YzzSearchDishesActivity.class, "hotelCode", HOTEL);
        SearchHotView historyTags = search.findViewById(R.id.history_search_list);
        SearchHotView hot = search.findViewById(R.id.hot_search_list);
        // This screen shows history tags oldest first and appends each new search at the end.
        assertEquals("土豆 牛肉", tags(historyTags));
        assertEquals("土鸡 牛肉", tags(hot));

        // Tapping a hot tag fills the field and turns the right button into a search button, which
        // runs the search.
        click(hot.getChildAt(0));
        assertEquals("土鸡", text(search, R.id.ed_search));
        assertEquals("搜索", text(search, R.id.base_right));
        click(search.findViewById(R.id.base_right));
        assertEquals(Arrays.asList("土鸡汤", "土鸡蛋羹"), texts(search.findViewById(R.id.product_list), R.id.yzz_dishes_cart_dishes_name));
        assertEquals("土豆 牛肉 土鸡", tags(historyTags));
        assertEquals(3, history.count());

        // A long press on tag 1 asks in an alert; the deletion's toast arrives later, so the loop
        // polls for it up to 50 × 100 ms, five seconds, before the final assert.
        historyTags.getChildAt(1).performLongClick();
        TestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && !"删除成功".equals(TestSupport.toast()); i++) {
            Thread.sleep(100);
        }
        assertEquals("删除成功", TestSupport.toast());
        assertEquals("土豆 土鸡", tags(historyTags));
        assertEquals(2, history.count());
    }

    /**
     * Joins the text of each child tag with single spaces; every child is cast to TextView.
     */
    private static String tags(View view) {
        SearchHotView tags = (SearchHotView) view;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            out.append(i > 0 ? " " : "").append(((TextView) tags.getChildAt(i)).getText());
        }
        return out.toString();
    }
}
