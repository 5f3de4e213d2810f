/*
 * Exercises the personal info screen and the screens it opens under Robolectric: editing name, ID
 * number and job, uploading an avatar, choosing a health condition, clearing Glide's disk cache,
 * the manual update and logout. Each test adds its own customer to the ShopServer and logs in as
 * it. Edits are checked on that customer object, which the server's table holds, and on the info
 * screen after a pause and resume makes it reload. The Version row's NewVersion is set to 2.0 only
 * inside try blocks, which restore 1.0 in finally.
 */
package cn.ixvavia.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.util.Arrays;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.dao.YzzDishesCartBean;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.user.CompleteInfoActivity;
import cn.ixvavia.ui.activity.user.SetUserInfoActivity;
import cn.ixvavia.ui.activity.user.SetUserInquiryActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.ui.activity.user.YzzRevampHeadPortraitActivity;
import okio.Okio;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.main;
import static cn.ixvavia.TestSupport.open;
import static cn.ixvavia.TestSupport.popup;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal info and its edits, avatar, health condition, cache, update, logout.
 * Each test uses a customer of its own (customer()); the Version row is changed for a while and restored.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /** Adds a customer of these tests' own to the server and logs the app in as it. */
    static JsonObject customer(ShopServer s, String msn) {
        // Holds only the fields these screens read; an empty Url means no avatar yet, and Msn
        // holds the ID number, which decides whether the identity row can be edited.
        JsonObject u = new JsonObject();
        synchronized (s) {
            int no = s.nextSysNo();
            u.addProperty("SysNo", no);
            u.addProperty("CustomerName", "赵六" + no);
            u.addProperty("Phone", "136000" + no);
            u.addProperty("CellPhone", "136000" + no);
            u.addProperty("Url", "");
            u.addProperty("Contact", "");
            u.addProperty("Ill", "");
            u.addProperty("Msn", msn);
            // The token embeds SysNo, so each customer has a session of its own.
            u.addProperty("Token", "jobs15-" + no);
            u.addProperty("RegisterTime", "2024-02-03T10:00:00");
            s.table("Customers").add(u);
        }
        TestSupport.loginAs(u.get("Token").getAsString());
        return u;
    }

    private void version(String v) {
        synchronized (server) {
            // Changed under the server's lock, like the table writes.
            server.state.getAsJsonObject("Version").addProperty("NewVersion", v);
        }
    }

    private ActivityController<CompleteInfoActivity> info() {
        // setup() takes the activity through to resumed and visible, so its views are filled in
        // when it is returned.
        return Robolectric.buildActivity(CompleteInfoActivity.class).setup();
    }

    @Test
    public void personalInfoShowsTheProfileFromTheServerAndTheNewVersionDot() {
        // The ID number is shown masked, keeping the first six and last two digits with ten stars
        // between them.
        JsonObject u = customer(server, "440101199202023456");
        // Set on the server's row before the screen opens, so the screen shows these values.
        u.addProperty("Contact", "厨师");
        u.addProperty("Ill", "糖尿病");
        CompleteInfoActivity a = info().get();
        assertEquals(u.get("CustomerName").getAsString(), text(a, R.id.info_name_arrow));
        assertEquals(u.get("CellPhone").getAsString(), text(a, R.id.info_phone_arrow));
        assertEquals("440101**********56", text(a, R.id.info_identity_arrow));
        // With an ID number on file, the identity row is disabled.
        assertFalse(a.findViewById(R.id.layout_info_identity).isEnabled());
        assertEquals("厨师", text(a, R.id.info_job_arrow));
        assertEquals("糖尿病", text(a, R.id.info_inquiry_arrow));
        assertEquals("v1.0", text(a, R.id.info_version_arrow));
        assertEquals(View.GONE, a.findViewById(R.id.iv_new_version).getVisibility());
        // The server's NewVersion of 1.0 matches the app's v1.0, so the dot is hidden and the
        // version row is disabled.
        assertFalse(a.findViewById(R.id.layout_info_version).isEnabled());
        // A newer version on the server shows the dot and enables the row on a freshly built
        // screen.
        version("2.0");
        try {
            a = info().get();
            assertEquals(View.VISIBLE, a.findViewById(R.id.iv_new_version).getVisibility());
            assertTrue(a.findViewById(R.id.layout_info_version).isEnabled());
        } finally {
            version("1.0");
        }
    }

    private void edit(ActivityController<CompleteInfoActivity> info, int rowId, String mode, String key, String value) {
        // The edit screen must receive the mode in setUser and prefill the current value, and
        // saving must finish it.
        click(info.get().findViewById(rowId));
        SetUserInfoActivity set = open(info.get(), SetUserInfoActivity.class);
        assertEquals(mode, set.getIntent().getStringExtra("setUser"));
        EditText ed = set.findViewById(R.id.ed_user_info);
        assertEquals(key, ed.getText().toString());
        ed.setText(value);
        click(set.findViewById(R.id.base_right));
        assertTrue(set.isFinishing());
        // Pausing and resuming makes the info screen reload the profile, and idling lets that work
        // finish before the caller checks.
        info.pause().resume();
        TestSupport.idle();
    }

    @Test
    public void editNameIdNumberAndJobSaveOnTheServerAndShowOnReturn() {
        JsonObject u = customer(server, "");
        ActivityController<CompleteInfoActivity> info = info();
        CompleteInfoActivity a = info.get();
        // Without an ID number on file, the identity row can be edited.
        assertTrue(a.findViewById(R.id.layout_info_identity).isEnabled());
        edit(info, R.id.layout_info_name, "namePage", u.get("CustomerName").getAsString(), "钱七");
        assertEquals("钱七", u.get("CustomerName").getAsString());
        assertEquals("钱七", text(a, R.id.info_name_arrow));
        edit(info, R.id.layout_info_identity, "identityPage", "", "440101199303034567");
        assertEquals("440101199303034567", u.get("Msn").getAsString());
        assertEquals("440101**********67", text(a, R.id.info_identity_arrow));
        // Once an ID number is saved, the identity row locks, as it does at first load when one is
        // on file.
        assertFalse(a.findViewById(R.id.layout_info_identity).isEnabled());
        edit(info, R.id.layout_info_job, "job", "", "司机");
        assertEquals("司机", u.get("Contact").getAsString());
        assertEquals("司机", text(a, R.id.info_job_arrow));
    }

    @Test
    public void emptyValueIsNotSavedAndTheHintIsShown() {
        JsonObject u = customer(server, "");
        // Started directly with mode job and an empty key, without going through the info screen.
        Intent i = new Intent().putExtra("setUser", "job").putExtra("key", "");
        SetUserInfoActivity set = Robolectric.buildActivity(SetUserInfoActivity.class, i.setClass(RuntimeEnvironment.getApplication(), SetUserInfoActivity.class)).setup().get();
        click(set.findViewById(R.id.base_right));
        // Saving an empty job shows the hint toast, keeps the screen open and leaves Contact
        // unchanged.
        assertEquals("请输入职业", TestSupport.toast());
        assertFalse(set.isFinishing());
        assertEquals("", u.get("Contact").getAsString());
    }

    private void changeAvatar(Activity from, JsonObject u, byte[] png) {
        YzzRevampHeadPortraitActivity head = open(from, YzzRevampHeadPortraitActivity.class);
        // Select fires an ACTION_GET_CONTENT picker, which the test answers with a content URI
        // whose stream is the given bytes.
        click(head.findViewById(R.id.revamp_head_select));
        Intent pick = TestSupport.started(head);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The URI carries the customer's SysNo, so different customers don't share a registered
        // stream.
        Uri uri = Uri.parse("content://media/picked/" + u.get("SysNo").getAsInt());
        shadowOf(head.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // A successful upload shows this toast and finishes the avatar screen.
        assertEquals("修改成功", TestSupport.toast());
        assertTrue(head.isFinishing());
    }

    @Test
    public void changeAvatarFromTheInfoScreenAndTheMineTabUploadsItAndShowsItOnReturn() throws Exception {
        JsonObject u = customer(server, "");
        ActivityController<CompleteInfoActivity> info = info();
        click(info.get().findViewById(R.id.layout_info_icon));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        changeAvatar(info.get(), u, png);
        String url = u.get("Url").getAsString();
        // The server keeps the upload under file/upload, and the bytes fetched back from that URL
        // must match the picked ones.
        assertTrue(url.startsWith("file/upload"));
        assertArrayEquals(png, Okio.buffer(Okio.source(new URL(server.url() + url).openStream())).readByteArray());
        info.pause().resume();
        TestSupport.idle();
        click(info.get().findViewById(R.id.layout_info_icon));
        // After the reload, the info screen passes the new Url on to the avatar screen.
        assertEquals(url, TestSupport.started(info.get()).getStringExtra("userIcon"));

        // The same change made from the mine tab's avatar; different bytes must give a different
        // Url.
        MainActivity main = main(R.id.main_user, R.id.user_icon);
        changeAvatar(main, u, new byte[]{(byte) 0x89, 'P', 'N', 'G', 9});
        assertFalse(url.equals(u.get("Url").getAsString()));
    }

    @Test
    public void healthConditionListsTheServerChoicesWithTheCurrentOneAndSavesTheNewChoice() {
        JsonObject u = customer(server, "");
        // The current condition is preset to the choice in row 2.
        u.addProperty("Ill", "高血压");
        ActivityController<CompleteInfoActivity> info = info();
        click(info.get().findViewById(R.id.layout_info_inquiry));
        SetUserInquiryActivity set = open(info.get(), SetUserInquiryActivity.class);
        assertEquals("高血压", set.getIntent().getStringExtra("key"));
        RecyclerView list = set.findViewById(R.id.inquiry_list);
        // One header row plus five choices from the server.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        CheckBox second = row(list, 2).findViewById(R.id.inquiry_cb);
        assertEquals("高血压", second.getText().toString());
        assertTrue(second.isChecked());
        CheckBox third = row(list, 3).findViewById(R.id.inquiry_cb);
        // Choosing row 3 unchecks row 2, because only one choice is checked at a time.
        click(third);
        assertTrue(((CheckBox) row(list, 3).findViewById(R.id.inquiry_cb)).isChecked());
        assertFalse(((CheckBox) row(list, 2).findViewById(R.id.inquiry_cb)).isChecked());
        click(set.findViewById(R.id.base_right));
        assertTrue(set.isFinishing());
        // Saving stores the new choice on the server's row.
        assertEquals("糖尿病", u.get("Ill").getAsString());
        info.pause().resume();
        TestSupport.idle();
        assertEquals("糖尿病", text(info.get(), R.id.info_inquiry_arrow));
    }

    @Test
    public void clearCacheAfterConfirmingEmptiesGlidesDiskCache() throws Exception {
        customer(server, "");
        Glide.tearDown(); // Glide would keep the disk cache of an earlier test's data dir
        CompleteInfoActivity a = info().get();
        // A file placed in the cache directory Glide uses by default.
        File dir = new File(a.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        File cached = new File(dir, "cached.0");
        assertTrue(cached.createNewFile());
        click(a.findViewById(R.id.layout_info_cache));
        PopupWindow pop = popup();
        // Cancel closes the popup and leaves the file in place.
        click(pop.getContentView().findViewById(R.id.btn_cancel));
        assertFalse(pop.isShowing());
        click(a.findViewById(R.id.layout_info_cache));
        // The second click shows the same popup object again.
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.btn_confirm));
        assertFalse(pop.isShowing());
        // Deletion isn't immediate, so this polls up to 100 times at 50 ms each before the file is
        // checked.
        for (int i = 0; i < 100 && cached.exists(); i++) Thread.sleep(50);
        assertFalse(cached.exists());
    }

    @Test
    public void manualUpdateCheckDownloadsAndInstallsTheApk() throws Exception {
        customer(server, "");
        // Storage permissions are granted up front so the download doesn't wait on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // NewVersion 2.0 enables the version row; finally sets it back.
        version("2.0");
        try {
            CompleteInfoActivity a = info().get();
            click(a.findViewById(R.id.layout_info_version));
            PopupWindow pop = popup();
            assertTrue(pop.isShowing());
            click(pop.getContentView().findViewById(R.id.tv_confirm));
            assertFalse(pop.isShowing());
            TestSupport.assertApkInstalled(a);
        } finally {
            version("1.0");
        }
    }

    @Test
    public void logoutAfterConfirmingClearsSpAndBothCartsAndGoesBackToMainAndLogin() {
        customer(server, "");
        // Seeds the SP keys that logout should remove, along with cartProductCount.
        for (String k : Arrays.asList("SiteNo", "cardID", "SiteName", "regionId", "CityName")) SPUtils.getInstance().put(k, "x");
        SPUtils.getInstance().put("cartProductCount", 2);
        MainActivity main = main();
        // Puts one row in each cart database, each opened by name through DaoMaster.
        DaoMaster.newDevSession(main, "CART_BEAN").getCartBeanDao().insert(new CartBean(101, 2, "", "有机菠菜", "斤", 6.8, true));
        DaoMaster.newDevSession(main, "YZZ_DISHES_CART_BEAN").getYzzDishesCartBeanDao()
                .insert(new YzzDishesCartBean(901, 1, 1, "", "", "红烧肉", 58, "7001"));
        CompleteInfoActivity a = info().get();
        click(a.findViewById(R.id.btn_quit));
        PopupWindow pop = popup();
        assertEquals("确认退出吗?", text(pop.getContentView(), R.id.pop_title));
        click(pop.getContentView().findViewById(R.id.tv_confirm));
        // Every session key is gone, but the cookie is kept.
        for (String k : Arrays.asList("isLogin", "SiteNo", "cardID", "cartProductCount", "SiteName", "regionId", "CityName", "isFirstLogin")) {
            assertFalse(k, SPUtils.getInstance().contains(k));
        }
        assertTrue(SPUtils.getInstance().contains("cookie"));
        // Both cart tables are emptied.
        assertEquals(0, DaoMaster.newDevSession(main, "CART_BEAN").getCartBeanDao().count());
        assertEquals(0, DaoMaster.newDevSession(main, "YZZ_DISHES_CART_BEAN").getYzzDishesCartBeanDao().count());
        // The info screen finishes while MainActivity stays, and the info screen starts login.
        assertTrue(a.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(YzzLoginActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
    }
}
