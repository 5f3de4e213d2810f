/*
 * Runs the app's launch path against the stub server with native graphics, so that ScreenShots can
 * save real renderings. The test builds the splash activity and then steps the main looper by
 * fixed amounts. This shows that MainActivity is started only after more than 1500 ms and no later
 * than 2100 ms. It then builds MainActivity from the splash's own intent, checks the tab bar and
 * the home lists filled during setup, and switches two tabs, saving a screenshot of each screen.
 */
package cn.ixvavia.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import cn.ixvavia.R;
import cn.ixvavia.ScreenShots;
import cn.ixvavia.TestSupport;
import cn.ixvavia.ui.activity.LunchActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, as the README's start command runs it: splash, its timer, the main screen; each screen saved to target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashTimerOpensMainWithFiveTabsAndTheHomeFeed() throws Exception {
        // The server must be up before the splash, because MainActivity's setup fetches the home
        // lists from it.
        TestSupport.server();
        ActivityController<LunchActivity> splash = Robolectric.buildActivity(LunchActivity.class).setup();
        ScreenShots.save(splash.get(), "splash");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Nothing has started at 1500 ms, so the splash delay is longer than that.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // The looper is now 2100 ms in, and the start must have happened by this point.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives MainActivity the same extras the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(5, ((RadioGroup) main.findViewById(R.id.main_group)).getChildCount());
        // A count above zero means the stub's home data arrived during setup(). An empty or
        // missing reply would fail here.
        assertTrue(((RecyclerView) main.findViewById(R.id.list_advertise)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) main.findViewById(R.id.grid_sort_list)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) main.findViewById(R.id.list_limit)).getAdapter().getItemCount() > 0);
        ScreenShots.save(main, "main_home");
        main.findViewById(R.id.main_hotel).performClick();
        // One second of looper time lets the tab switch and its loading finish before the
        // screenshot.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenShots.save(main, "main_hotel");
        main.findViewById(R.id.main_shop).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenShots.save(main, "main_shop");
    }
}
