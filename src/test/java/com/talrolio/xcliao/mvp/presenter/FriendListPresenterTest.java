/*
 * Exercises FriendListPresenter against MineTestServer through a recording FriendListView. The
 * first-page callback and the append callback both add to the same pages list. Each load error is
 * recorded as "message:isRefresh", so a test can tell a refresh failure from a load-more failure
 * by its suffix. The banner endpoint answers with an error code while search.php serves PAGE, and
 * tests then check item types, user ids and the decoded form body the presenter sent.
 */
package com.talrolio.xcliao.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrolio.xcliao.module.mine.MineTestServer;
import com.talrolio.xcliao.mvp.view.FriendListView;
import com.pingan.baselibs.AppContext;
import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.data.model.PopupAd;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.item.MultiItemData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The home user grid: a tab's first page, the next page from its offset, a failed page,
 * and the stored page shown first on the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendListPresenterTest {

    /**
     * This page holds two users, 11 and 12, under data.data, and each test expects one card per
     * user.
     */
    private static final String PAGE = "{\"code\":0,\"data\":{\"data\":[{\"userid\":\"11\",\"nickname\":\"A\"},{\"userid\":\"12\",\"nickname\":\"B\"}]}}";

    private MineTestServer server;
    private final List<List<MultiItemData>> pages = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final FriendListView view = new FriendListView() {
        @Override
        public void onHomeDataLoaded(List<MultiItemData> datas, List<RichContent> headerDatas,
                                     List<UserListItem> topList, PopupAd floatAd) {
            pages.add(datas);
        }

        @Override
        public void appendItems(List<MultiItemData> items) {
            pages.add(items);
        }

        @Override
        public void onLoadError(String msg, boolean isRefresh) {
            errors.add(msg + ":" + isRefresh);
        }

        @Override public void onTipMsg(String msg) { }
        @Override public void onTipMsg(int msgId) { }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        RealmManager.initRealm(app);
        server = new MineTestServer();
        // The banner endpoint fails with code 1, yet the first test still expects exactly one
        // page, so a header failure must not block the grid.
        server.reply("/user/banner.php", "{\"code\":1,\"info\":\"none\"}");
        server.reply("/nearby/search.php", PAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstPageListsTheTabsUsersAsCards() {
        new FriendListPresenter(view).refresh("hot", false, null, 0, 1, false);

        MineTestServer.await(() -> !pages.isEmpty());
        assertEquals(1, pages.size());
        assertEquals(2, pages.get(0).size());
        assertEquals("11", pages.get(0).get(0).user.getUserId());
        assertEquals(MultiItemData.ItemType.TYPE_ONE, pages.get(0).get(0).itemType);
        String body = server.lastCall("/nearby/search.php").body;
        // With offset 0 the request asks for a page of 20 from the start of the hot tab.
        assertTrue(body, body.contains("tab=hot") && body.contains("offset=0") && body.contains("limit=20"));
    }

    @Test
    public void nextPageAsksFromTheOffsetAndFailureIsReportedAsLoadMore() {
        FriendListPresenter presenter = new FriendListPresenter(view);
        presenter.loadMore("hot", 20, null, 1);
        MineTestServer.await(() -> !pages.isEmpty());
        // loadMore sends the offset it was given, 20 here, and its cards are TYPE_TWO where the
        // first page's cards are TYPE_ONE.
        assertTrue(server.lastCall("/nearby/search.php").body.contains("offset=20"));
        assertEquals(MultiItemData.ItemType.TYPE_TWO, pages.get(0).get(0).itemType);

        // Replacing the reply mid-test makes the next page fail. The suffix false marks it as a
        // load-more failure, and pages still holds the earlier page.
        server.reply("/nearby/search.php", "{\"code\":1,\"info\":\"busy\"}");
        presenter.loadMore("hot", 40, null, 2);
        MineTestServer.await(() -> !errors.isEmpty());
        assertEquals("[busy:false]", errors.toString());
    }

    @Test
    public void storedPageShowsFirstWhenTheCacheIsRead() {
        // This refresh, with the second argument false, fetches from the server and leaves a
        // stored page that a later presenter can read.
        new FriendListPresenter(view).refresh("hot", false, null, 0, 1, false);
        MineTestServer.await(() -> !pages.isEmpty());
        pages.clear();
        server.reply("/nearby/search.php", "{\"code\":1,\"info\":\"offline\"}");

        // A fresh presenter with the second argument true meets a failing server. The stored page
        // with users 11 and 12 is expected in pages, and the failure arrives as "offline:true".
        new FriendListPresenter(view).refresh("hot", true, null, 0, 1, false);

        // Waiting on the error is enough, since the stored page is expected to be shown no later
        // than the failed answer.
        MineTestServer.await(() -> !errors.isEmpty());
        assertEquals(1, pages.size());
        assertEquals("12", pages.get(0).get(1).user.getUserId());
        assertEquals("[offline:true]", errors.toString());
    }
}
