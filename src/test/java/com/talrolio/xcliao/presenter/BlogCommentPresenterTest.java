/*
 * Runs BlogCommentPresenter against MineTestServer with a view that turns each callback into a
 * short string in events. A single toString comparison therefore checks both which callbacks ran
 * and that no others did. Each test answers only the endpoint it uses and waits for the first
 * event, and paths without a reply get MineTestServer's code 404 body.
 */
package com.talrolio.xcliao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrolio.xcliao.module.mine.MineTestServer;
import com.talrolio.xcliao.mvp.view.BlogCommentView;
import com.pingan.baselibs.AppContext;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;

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
 * Comments on a blog: a reply goes out with its text and the comment it answers and
 * reloads the list; a failed page reaches the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlogCommentPresenterTest {

    private MineTestServer server;
    private final List<String> events = new ArrayList<>();
    private final BlogCommentView view = new BlogCommentView() {
        @Override public void onCommentsLoaded(List<BlogCommentInfo> commentInfos) { events.add("loaded:" + commentInfos.size()); }
        @Override public void onCommentsFail(String errorMessage) { events.add("fail:" + errorMessage); }
        @Override public void onRefreshRequested() { events.add("refresh"); }
        @Override public void onPraised(int praised) { events.add("praised"); }
        @Override public void onDeleteSuccess() { events.add("deleted"); }
        @Override public void onTipMsg(String msg) { events.add("tip:" + msg); }
        @Override public void onTipMsg(int msgId) { }
    };

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = new MineTestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void replyCarriesTextAndRepliedCommentThenReloads() {
        // Only add_comments.php is answered, and the expected events are just refresh, with no tip
        // and no comments callback.
        server.reply("/nearby/blogs/add_comments.php", "{\"code\":0,\"data\":{}}");

        new BlogCommentPresenter(view).addComment("b1", "nice", "c9");

        MineTestServer.await(() -> !events.isEmpty());
        assertEquals("[refresh]", events.toString());
        String body = server.lastCall("/nearby/blogs/add_comments.php").body;
        // The third argument travels as replyto_id, and values are checked in their URL-decoded
        // form.
        assertTrue(body, body.contains("blogid=b1") && body.contains("content=nice") && body.contains("replyto_id=c9"));
    }

    @Test
    public void failedCommentPageReachesTheView() {
        server.reply("/nearby/blogs/comments.php", "{\"code\":1,\"info\":\"blog gone\"}");

        // The second argument is sent as offset, 20 here.
        new BlogCommentPresenter(view).loadComments("b1", 20);

        MineTestServer.await(() -> !events.isEmpty());
        // The server's info text is expected to reach onCommentsFail unchanged.
        assertEquals("[fail:blog gone]", events.toString());
        assertTrue(server.lastCall("/nearby/blogs/comments.php").body.contains("offset=20"));
    }
}
