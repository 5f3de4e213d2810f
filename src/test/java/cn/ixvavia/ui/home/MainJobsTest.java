/*
 * Tests MainActivity's own behaviour: the version-check popup driven by the server's Version row,
 * the first-login guide controlled by the isFirstLogin preference, tab switching with login
 * gating, the launch mode, and the double-back exit. Version changes go through version() and are
 * reset to "1.0" with no forced update in finally, which is the state the no-popup test expects.
 */
package cn.ixvavia.ui.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import static android.os.Looper.getMainLooper;
import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.main;
import static cn.ixvavia.TestSupport.popup;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's jobs: version check, first-login guide, tabs, double back. Changes the Version row for a while (restored). */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Edits the Version object in place under the server lock; a force value of 1 selects the
     * forced-update layout in the tests below.
     */
    private void version(String newVersion, int force) {
        synchronized (server) {
            JsonObject v = server.state.getAsJsonObject("Version");
            v.addProperty("NewVersion", newVersion);
            v.addProperty("ForceUpdate", force);
        }
    }

    @Test
    public void versionCheckShowsThePopupOnceAndUpdateDownloadsAndInstallsTheApk() throws Exception {
        // Storage permissions are granted first, so the update button downloads instead of asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        version("2.0", 0);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            PopupWindow pop = popup();
            assertTrue(pop.isShowing());
            View content = pop.getContentView();
            assertEquals(View.VISIBLE, content.findViewById(R.id.yzz_no_force_version_layout).getVisibility());
            assertEquals(View.GONE, content.findViewById(R.id.tv_confirms).getVisibility());
            assertEquals("修复已知问题", text(content, R.id.update_content));
            // Showing the popup also records a value in the showVersion preference.
            assertEquals("other", SPUtils.getInstance().getString("showVersion"));

            content.findViewById(R.id.tv_confirm).performClick();
            assertFalse(pop.isShowing());
            // TestSupport checks that the APK was downloaded and handed over for install.
            TestSupport.assertApkInstalled(main);

            // Pausing and resuming runs the check again, and popup() still returns the same
            // instance, now hidden, so the popup is shown only once.
            controller.pause().resume();
            TestSupport.idle();
            assertSame(pop, popup());
            assertFalse(pop.isShowing());
        } finally {
            version("1.0", 0);
        }
    }

    @Test
    public void forcedUpdateKeepsOnlyItsButtonAndAsksForThePermission() {
        // No permissions are granted here, so the forced button must toast, keep the popup open
        // and request WRITE_EXTERNAL_STORAGE.
        version("2.0", 1);
        try {
            MainActivity main = main();
            PopupWindow pop = popup();
            View content = pop.getContentView();
            assertEquals(View.GONE, content.findViewById(R.id.yzz_no_force_version_layout).getVisibility());
            assertEquals(View.VISIBLE, content.findViewById(R.id.tv_confirms).getVisibility());
            content.findViewById(R.id.tv_confirms).performClick();
            assertEquals("请先开启您的权限!", TestSupport.toast());
            assertTrue(pop.isShowing());
            assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                    .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        } finally {
            version("1.0", 0);
        }
    }

    @Test
    public void versionCheckShowsNothingWhenTheVersionIsCurrent() {
        main();
        assertNull(popup());
    }

    @Test
    public void firstLoginGuideShowsOnceItsBackIconClosesItAndANewCustomerSeesItAgain() {
        // Setting isFirstLogin to 1 before launch makes the guide show; showing it is expected to
        // reset the preference to 0.
        SPUtils.getInstance().put("isFirstLogin", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The guide is the second child of the activity's root layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        View guide = root.getChildAt(1);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(0, SPUtils.getInstance().getInt("isFirstLogin"));
        guide.findViewById(R.id.iv_back).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        controller.pause().resume();
        // Still two children after resume, so the guide view is reused rather than added again.
        assertEquals(2, root.getChildCount());
        assertEquals(View.GONE, guide.getVisibility());
        // Setting the preference back to 1, as a new customer would have it, makes the next resume
        // show the guide again.
        SPUtils.getInstance().put("isFirstLogin", 1);
        controller.pause().resume();
        assertEquals(View.VISIBLE, guide.getVisibility());
    }

    @Test
    public void mainScreenIsBroughtBackRatherThanOpenedAgain() throws Exception {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0);
        // The manifest declares singleTask, so starting MainActivity again reuses the existing
        // instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void tabsSwitchFreelyAndCardAndMineOpenLoginWhenLoggedOut() {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // Logged out, the card and mine tabs built beside the one shown answer 401 and open login too (bare intents).
        click(main.findViewById(R.id.main_hotel));
        assertEquals(1, pager.getCurrentItem());
        click(main.findViewById(R.id.main_shop));
        assertEquals(3, pager.getCurrentItem());
        // Logged out, the card tab opens login with successPosition "2" and leaves the pager on
        // page 3.
        main.findViewById(R.id.main_card).performClick();
        Intent login = TestSupport.started(main);
        assertEquals(YzzLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("2", login.getStringExtra("successPosition"));
        assertEquals(3, pager.getCurrentItem());
        click(main.findViewById(R.id.main_home));
        assertEquals(0, pager.getCurrentItem());
        // The mine tab passes "4" and the pager stays on page 0.
        main.findViewById(R.id.main_user).performClick();
        assertEquals("4", TestSupport.started(main).getStringExtra("successPosition"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void cardAndMineTabsSwitchWhenLoggedIn() throws Exception {
        // With a stored session, card and mine switch pages directly and start nothing.
        TestSupport.login();
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        click(main.findViewById(R.id.main_card));
        assertEquals(2, pager.getCurrentItem());
        click(main.findViewById(R.id.main_user));
        assertEquals(4, pager.getCurrentItem());
        assertNull(TestSupport.started(main));
    }

    @Test
    public void doubleBackFinishesAllActivities() {
        MainActivity main = main();
        // The first back press only shows the exit toast.
        main.onBackPressed();
        assertEquals("再按一次退出青禾", TestSupport.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterTheDelayAsksAgain() {
        MainActivity main = main();
        main.onBackPressed();
        // After 2100 ms of virtual time the second press counts as a first press again, so it
        // toasts a second time and does not finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
