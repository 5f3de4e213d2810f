/*
 * Checks how each model dispatches a server reply to the view, using real presenters against the
 * stub ShopServer. Every presenter in a test reports to one Recorder, which logs which ImplView
 * callback each reply reached. Each test fires its requests, calls TestSupport.idle() so the
 * replies are delivered, and then compares the logged callbacks. setUp fetches the server before
 * each test. The no-server test stops it and restarts it in a finally block, so later tests still
 * find it running.
 */
package cn.ixvavia.model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.ixvavia.TestSupport;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.VersionEntity;
import cn.ixvavia.presenter.card.GetEggStampsPresenter;
import cn.ixvavia.presenter.hotel.GetDishesTypePresenter;
import cn.ixvavia.presenter.order.GetStatusOrderPresenter;
import cn.ixvavia.presenter.product.GetHotKeyPresenter;
import cn.ixvavia.presenter.user.LoginPresenter;
import cn.ixvavia.presenter.user.UpdateVersionPresenter;
import cn.ixvavia.presenter.user.YzzUserInfoPresenter;
import cn.ixvavia.server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dispatch every job rests on: RespCode 200, 401, another code and no server, in each model. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    /**
     * Kept so the no-server test can stop the same instance the presenters talk to.
     */
    private ShopServer server;

    /** Records which ImplView method a response reached. */
    static class Recorder implements ImplView<Object> {
        /**
         * Callback names in arrival order. List.toString gives the "[success, success]" form that
         * the assertions compare against.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The last result from either fail or success, overwritten by each later reply.
         */
        Result<Object> result;
        /**
         * Only success stores the args, so after a fail this stays null or holds an earlier
         * success's args.
         */
        Object[] args;

        @Override
        public void Error_401() {
            calls.add("401");
        }

        @Override
        public void fail(Result<Object> result, Object... args) {
            calls.add("fail");
            this.result = result;
        }

        @Override
        public void success(Result<Object> result, Object... args) {
            calls.add("success");
            this.result = result;
            this.args = args;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    @Test
    public void successCarriesDataAndTheCallersArgs() {
        Recorder view = new Recorder();
        // The extra arguments travel with the request and come back in success's args, which lets
        // the assertion below check index 1.
        new UpdateVersionPresenter(view).requestData("a", 7);
        TestSupport.idle();
        assertEquals("[success]", view.calls.toString());
        assertEquals("1.0", ((VersionEntity) view.result.getData()).getNewVersion());
        // The boxed Integer 7 equals the int 7, so this checks that the caller's second argument
        // came back unchanged.
        assertEquals(7, view.args[1]);
    }

    @Test
    public void loginNeededReachesError401InEveryModel() {
        Recorder view = new Recorder();
        new YzzUserInfoPresenter(view).requestData();
        new GetEggStampsPresenter(view).requestData();
        // The three requests run together, so their replies can arrive in any order. The assertion
        // holds either way, because every entry must be 401.
        new GetStatusOrderPresenter(view).requestData(true, 10, 0);
        TestSupport.idle();
        assertEquals("[401, 401, 401]", view.calls.toString());
    }

    @Test
    public void publicCallsSucceedInEveryModel() {
        Recorder view = new Recorder();
        new GetDishesTypePresenter(view).requestData(1);
        new GetHotKeyPresenter(view).requestData();
        TestSupport.idle();
        assertEquals("[success, success]", view.calls.toString());
    }

    @Test
    public void otherCodeReachesFailWithTheServersMessage() {
        Recorder view = new Recorder();
        // An invalid verification code makes the server answer with a code other than 200 or 401.
        new LoginPresenter(view).requestData(TestSupport.PHONE, "000000x");
        TestSupport.idle();
        assertEquals("[fail]", view.calls.toString());
        assertTrue(view.result.getMessage().contains("验证码"));
    }

    @Test
    public void noServerReachesFailWithTheNetworkMessage() throws Exception {
        server.stop();
        try {
            Recorder view = new Recorder();
            new UpdateVersionPresenter(view).requestData();
            TestSupport.idle();
            assertEquals("[fail]", view.calls.toString());
            // With the server down, no reply arrives at all, and the fixed network message reaches
            // fail in place of a server message.
            assertEquals("网络异常, 请重试！", view.result.getMessage());
        } finally {
            // This sits in finally so that a failed assertion cannot leave the server stopped for
            // the tests that follow.
            TestSupport.restart();
        }
    }
}
