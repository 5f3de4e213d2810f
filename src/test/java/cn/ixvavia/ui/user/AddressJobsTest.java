/*
 * Exercises three screens against the ShopServer: the address list, the add/edit address form with
 * its three-wheel region picker, and the pickup-store chooser. Each test starts from a customer
 * made in setUp. Where a test needs existing addresses, it appends rows for that customer straight
 * to the Addresses table before building the activity. It then checks rendered rows, started
 * intents, toasts and tip texts, and finally the stored rows that saving or deleting leaves
 * behind.
 */
package cn.ixvavia.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.activity.user.CreateCustomerAddressActivity;
import cn.ixvavia.ui.activity.user.CustomerAddressActivity;
import cn.ixvavia.ui.activity.user.SelectStoreActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.open;
import static cn.ixvavia.TestSupport.popup;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses and the pickup store. Uses customers and addresses of its own; no seed row changes. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    private ShopServer server;
    /**
     * Customer made in setUp through InfoJobsTest.customer; every row built by address() belongs
     * to this customer.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        user = InfoJobsTest.customer(server, "");
    }

    /**
     * Appends an address row straight into the server table. nextSysNo and add run in one block
     * synchronized on the server, so the number handed out and the row added stay paired against
     * other code locking that object. Phone and UpdateTime are fixed, and isDefault is 1 for the
     * default address, else 0.
     */
    private JsonObject address(String name, int area, String areaName, String detail, int isDefault) {
        JsonObject a = new JsonObject();
        synchronized (server) {
            a.addProperty("SysNo", server.nextSysNo());
            a.add("CustomerSysNo", user.get("SysNo"));
            a.addProperty("Name", name);
            a.addProperty("Phone", "13700001111");
            a.addProperty("Address", detail);
            a.addProperty("AreaSysNo", area);
            a.addProperty("AreaName", areaName);
            a.addProperty("IsDefault", isDefault);
            a.addProperty("UpdateTime", "2024-05-01T10:00:00");
            server.table("Addresses").add(a);
        }
        return a;
    }

    /**
     * Scans the live table for a row with the same SysNo and returns it. Edits therefore show in
     * the result, and a deleted address gives null.
     */
    private JsonObject stored(JsonObject a) {
        for (int i = 0; i < server.table("Addresses").size(); i++) {
            JsonObject o = server.table("Addresses").get(i).getAsJsonObject();
            if (o.get("SysNo").equals(a.get("SysNo"))) return o;
        }
        return null;
    }

    @Test
    public void addressListShowsTheServerRowsOpensEditAndAddAndDeletesAfterConfirming() {
        // other is added first and is not default; home is added second and is default. home is
        // expected in row 0, and only row 1 hides address_default.
        JsonObject other = address("孙八", 2101, "湖南省 长沙市 岳麓区", "麓山南路1号", 0);
        JsonObject home = address("孙八家", 1101, "广东省 广州市 天河区", "天河路1号", 1);
        CustomerAddressActivity a = Robolectric.buildActivity(CustomerAddressActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_address);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("孙八家", text(first, R.id.address_name));
        // The detail line joins AreaName and Address with nothing between them.
        assertEquals("广东省 广州市 天河区天河路1号", text(first, R.id.address_detail));
        assertEquals(View.VISIBLE, first.findViewById(R.id.address_default).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.address_default).getVisibility());

        click(first.findViewById(R.id.address_edit));
        Intent edit = TestSupport.started(a);
        assertEquals(CreateCustomerAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(home.get("SysNo").getAsInt(), edit.getIntExtra("sysNo", 0));
        assertEquals("孙八家", edit.getStringExtra("name"));
        assertEquals("13700001111", edit.getStringExtra("phone"));
        assertEquals("广东省 广州市 天河区", edit.getStringExtra("area"));
        assertEquals(1101, edit.getIntExtra("areaSysNo", 0));
        assertEquals("天河路1号", edit.getStringExtra("address"));
        assertEquals(1, edit.getIntExtra("defaults", 0));

        // Add starts the same form class as edit, but with no extras at all.
        click(a.findViewById(R.id.base_right));
        Intent add = TestSupport.started(a);
        assertEquals(CreateCustomerAddressActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getExtras());

        // Deleting waits for the popup's confirm. Only after it is the row gone from both the
        // server table and the adapter.
        click(row(list, 1).findViewById(R.id.address_del));
        PopupWindow pop = popup();
        assertEquals("确定要删除选中地址吗？", text(pop.getContentView(), R.id.pop_title));
        click(pop.getContentView().findViewById(R.id.tv_confirm));
        assertFalse(pop.isShowing());
        assertNull(stored(other));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("孙八家", text(row(list, 0), R.id.address_name));
    }

    /** Turns the region picker's first wheel as a swipe would (its change listener fills the other two), then the third. */
    private static void pick(int province, int district) throws Exception {
        // The latest dialog is taken as the region picker. The first NumberPicker found is used
        // only to reach the layout holding the wheels, read as children 0 to 2.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup columns = (ViewGroup) findPicker(d.getWindow().getDecorView()).getParent();
        NumberPicker p1 = (NumberPicker) columns.getChildAt(0);
        // NumberPicker.setValue does not call the OnValueChangeListener. The private
        // setValueInternal is therefore invoked by reflection with its second argument true, so
        // the listener fires as it would on a swipe.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(p1, province, true);
        ((NumberPicker) columns.getChildAt(2)).setValue(district);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search of the view tree in child order. Returns the first NumberPicker met, or
     * null when the tree holds none.
     */
    private static NumberPicker findPicker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /**
     * setClass points the given intent at the form and keeps any extras on it. An empty Intent
     * opens the form with no extras, the add case.
     */
    private CreateCustomerAddressActivity form(Intent i) {
        return Robolectric.buildActivity(CreateCustomerAddressActivity.class,
                i.setClass(RuntimeEnvironment.getApplication(), CreateCustomerAddressActivity.class)).setup().get();
    }

    /**
     * Overwrites all three text fields, so an empty string clears a field filled by an earlier
     * call.
     */
    private static void fill(CreateCustomerAddressActivity f, String name, String phone, String detail) {
        ((EditText) f.findViewById(R.id.ed_name)).setText(name);
        ((EditText) f.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) f.findViewById(R.id.ed_detail)).setText(detail);
    }

    @Test
    public void addAddressWithTheRegionPickerSavesItAndCloses() throws Exception {
        CreateCustomerAddressActivity f = form(new Intent());
        assertEquals(View.GONE, f.findViewById(R.id.btn_del).getVisibility());
        fill(f, "周九", "13700002222", "五一大道9号");
        click(f.findViewById(R.id.ed_address));
        // Wheel values (1, 1) show the area in the field with two spaces between its parts. The
        // saved AreaName uses single spaces, and AreaSysNo becomes 2102.
        pick(1, 1);
        assertEquals("湖南省  长沙市  芙蓉区", text(f, R.id.ed_address));
        ((CheckBox) f.findViewById(R.id.cb_save)).setChecked(true);
        // cb_save is checked before saving, and the stored row's IsDefault of 1 follows from that.
        click(f.findViewById(R.id.base_right));
        assertEquals("添加成功!", TestSupport.toast());
        assertTrue(f.isFinishing());
        // The new address is read from the last row of the table.
        JsonObject saved = server.table("Addresses").get(server.table("Addresses").size() - 1).getAsJsonObject();
        assertEquals(user.get("SysNo"), saved.get("CustomerSysNo"));
        assertEquals("周九", saved.get("Name").getAsString());
        assertEquals(2102, saved.get("AreaSysNo").getAsInt());
        assertEquals("湖南省 长沙市 芙蓉区", saved.get("AreaName").getAsString());
        assertEquals("五一大道9号", saved.get("Address").getAsString());
        assertEquals(1, saved.get("IsDefault").getAsInt());
    }

    @Test
    public void editAddressSavesTheChangeAndDeleteInEditModeRemovesIt() {
        // a is added first and is not default. The default address added next is expected in row
        // 0, so row 1 opens a in the form.
        JsonObject a = address("吴十", 1201, "广东省 深圳市 南山区", "科技园1号", 0);
        address("吴十", 1101, "广东省 广州市 天河区", "天河路2号", 1);
        CustomerAddressActivity list = Robolectric.buildActivity(CustomerAddressActivity.class).setup().get();
        click(row((RecyclerView) list.findViewById(R.id.list_address), 1).findViewById(R.id.address_edit));
        CreateCustomerAddressActivity f = open(list, CreateCustomerAddressActivity.class);
        assertEquals("吴十", text(f, R.id.ed_name));
        assertEquals("广东省 深圳市 南山区", text(f, R.id.ed_address));
        assertEquals(View.VISIBLE, f.findViewById(R.id.btn_del).getVisibility());
        ((EditText) f.findViewById(R.id.ed_detail)).setText("科技园2号");
        click(f.findViewById(R.id.base_right));
        assertEquals("修改成功!", TestSupport.toast());
        assertTrue(f.isFinishing());
        // Only the detail text changed, and AreaSysNo stays 1201 because the region was not picked
        // again.
        assertEquals("科技园2号", stored(a).get("Address").getAsString());
        assertEquals(1201, stored(a).get("AreaSysNo").getAsInt());

        // The list activity is still alive after the form finished. Row 1 again opens a, this time
        // to delete it from the form.
        click(row((RecyclerView) list.findViewById(R.id.list_address), 1).findViewById(R.id.address_edit));
        f = open(list, CreateCustomerAddressActivity.class);
        // btn_del, shown only in edit mode, removes the row once the popup is confirmed and closes
        // the form.
        click(f.findViewById(R.id.btn_del));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertTrue(f.isFinishing());
        assertNull(stored(a));
    }

    /**
     * A rejected save must show the given tip in tv_tips and leave the form open.
     */
    private static void save(CreateCustomerAddressActivity f, String tip) {
        click(f.findViewById(R.id.base_right));
        assertEquals(tip, text(f, R.id.tv_tips));
        assertEquals(View.VISIBLE, f.findViewById(R.id.tv_tips).getVisibility());
        assertFalse(f.isFinishing());
    }

    @Test
    public void addressFormChecksEachEmptyFieldAndThePhone() throws Exception {
        // The row count is taken first, so the last check proves that no rejected save wrote a
        // row.
        int count = server.table("Addresses").size();
        CreateCustomerAddressActivity f = form(new Intent());
        // Each save stops at the first problem, in this order: name, phone, region, detail. The
        // 7-digit phone 1370000 passes the empty check and is rejected as a wrong number only once
        // every field is filled.
        save(f, "请输入姓名");
        fill(f, "郑一", "", "");
        save(f, "请输入电话");
        fill(f, "郑一", "1370000", "");
        save(f, "请选择所在地区");
        click(f.findViewById(R.id.ed_address));
        pick(0, 1);
        save(f, "请输入详细地址");
        fill(f, "郑一", "1370000", "北京路1号");
        save(f, "请输入正确的手机号码");
        // Moving focus from the phone field to the name field shows tv_warning for the bad number.
        f.findViewById(R.id.ed_phone).requestFocus();
        f.findViewById(R.id.ed_name).requestFocus();
        assertEquals(View.VISIBLE, f.findViewById(R.id.tv_warning).getVisibility());
        assertEquals(count, server.table("Addresses").size());
    }

    @Test
    public void pickupStoreListsTheServerStoresAsASingleChoiceAndSavesIt() {
        // The server supplies two stores. Their CheckBoxes act as one choice, so checking row 1
        // unchecks row 0.
        SelectStoreActivity a = Robolectric.buildActivity(SelectStoreActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.store_list);
        assertEquals(2, list.getAdapter().getItemCount());
        CheckBox first = row(list, 0).findViewById(R.id.store_cb);
        assertEquals("天河自提点", first.getText().toString());
        click(first);
        click(row(list, 1).findViewById(R.id.store_cb));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.store_cb)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.store_cb)).isChecked());
        // Confirming stores the chosen name under SiteName in SPUtils, returns it as the siteName
        // result extra and finishes the screen.
        click(a.findViewById(R.id.base_right));
        assertEquals("越秀自提点", SPUtils.getInstance().getString("SiteName"));
        assertTrue(a.isFinishing());
        assertEquals("越秀自提点", shadowOf(a).getResultIntent().getStringExtra("siteName"));
    }

    @Test
    public void pickupStoreStartsOnTheGivenStoreAndBackReturnsIt() {
        // currentStore preselects the store with that name, and back returns that name as the
        // siteName result extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectStoreActivity.class).putExtra("currentStore", "越秀自提点");
        SelectStoreActivity a = Robolectric.buildActivity(SelectStoreActivity.class, i).setup().get();
        assertTrue(((CheckBox) row(a.findViewById(R.id.store_list), 1).findViewById(R.id.store_cb)).isChecked());
        a.onBackPressed();
        assertEquals("越秀自提点", shadowOf(a).getResultIntent().getStringExtra("siteName"));
    }
}
