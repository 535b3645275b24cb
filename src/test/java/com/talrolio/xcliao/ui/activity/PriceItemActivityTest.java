/*
 * Drives the price-picking screen against a local MineTestServer that gives canned replies. The
 * activity is launched for the voice fee type, and the test waits for the list to load. It then
 * taps the second option and checks both the request that was sent and the ticks on screen. setUp
 * initialises the app context and Realm before any screen or server exists, and tearDown stops the
 * server so the next test can start a fresh one.
 */
package com.talrolio.xcliao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.mine.MineTestServer;
import com.pingan.baselibs.AppContext;
import com.dalretec.modellib.api.RxUtils;
import com.dalretec.modellib.data.model.Category;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Setting a call price (收费设置): the voice price list comes from /setting/audiofeerate.php and the
 * option picked is set through /setting/setaudiofee.php, never the video one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceItemActivityTest {

    /**
     * Created for each test in setUp; its lastCall gives the last request made to a path, or null
     * if there was none.
     */
    private MineTestServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Realm.init(app);
        server = new MineTestServer();
        // Two options, with the first marked selected; the test expects the tick to move to the
        // second.
        server.reply("/setting/audiofeerate.php", "{\"code\":0,\"data\":["
                + "{\"cid\":\"a1\",\"name\":\"10金币/分钟\",\"selected\":1},"
                + "{\"cid\":\"a2\",\"name\":\"20金币/分钟\",\"selected\":0}]}");
        server.reply("/setting/setaudiofee.php", "{\"code\":0,\"data\":{}}");
        // The video fee path answers too, so a wrong request would succeed quietly and be caught
        // by the null check below rather than by an error.
        server.reply("/setting/setvideofee.php", "{\"code\":0,\"data\":{}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedVoicePriceIsSetAndTicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceItemActivity.class)
                .putExtra("type", RxUtils.FeeType.AUDIO);
        ActivityController<PriceItemActivity> controller = Robolectric.buildActivity(PriceItemActivity.class, intent);
        // The theme is set on the bare activity before setup, so it is already in place when
        // create runs.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        PriceItemActivity activity = controller.setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_price_item);
        PriceItemActivity.PriceAdapter adapter = (PriceItemActivity.PriceAdapter) list.getAdapter();
        // Replies arrive asynchronously, so the test polls until both canned options are in the
        // adapter.
        MineTestServer.await(() -> adapter.getData().size() == 2);

        // Calls the click handler directly for position 1, the 20-coin option, with a null view
        // argument.
        activity.onItemClick(adapter, null, 1);

        MineTestServer.await(() -> adapter.getData().get(1).selected == 1);
        assertNotNull(server.lastCall("/setting/setaudiofee.php"));
        // The whole query string is the picked option's id, a2.
        assertEquals("cid=a2", server.lastCall("/setting/setaudiofee.php").query);
        assertNull(server.lastCall("/setting/setvideofee.php"));
        List<Category> data = adapter.getData();
        // The previously selected first option is unticked, so just one of the two stays selected.
        assertEquals(0, data.get(0).selected);
    }
}
