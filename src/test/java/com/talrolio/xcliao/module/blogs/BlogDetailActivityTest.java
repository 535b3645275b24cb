/*
 * Opens BlogDetailActivity on a blog passed as JSON in the "data" extra, against a local
 * MineTestServer that answers the comment list, praise and add-comment paths. It checks what the
 * screen shows and what the requests carry. The cached profile's user id (7) differs from the
 * blog's author id (9), which is why the delete control is expected to be gone. The server is
 * stopped after each test.
 */
package com.talrolio.xcliao.module.blogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.mine.MineTestServer;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.data.model.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.AppDriver;

/**
 * Reading a blog: a like counts one more, and a reply goes out with its text and the
 * comment it answers; another user's blog can't be deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlogDetailActivityTest {

    /**
     * A blog with two pictures and two praises; the text-only test uses a second literal without
     * the picture list.
     */
    private static final String BLOG = "{\"blogid\":\"b1\",\"userid\":\"9\",\"nickname\":\"Ann\",\"praises\":2,"
            + "\"picturelist\":[\"https://img.example/1.jpg\",\"https://img.example/2.jpg\"]}";

    private MineTestServer server;
    private BlogDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        // The app helpers and the Realm store are initialised, and the profile is cached, before
        // the activity is built, so the screen sees user 7 as the current user when it opens.
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.openClicks();
        AppContext.init(app);
        DensityUtil.init(app);
        RealmManager.initRealm(app);
        UserProfile me = new UserProfile();
        me.userId = "7";
        ModelRepository.cacheProfile(me);
        server = new MineTestServer();
        // Replies are registered before the activity is built, so any request the screen makes
        // while opening already finds an answer.
        server.reply("/nearby/blogs/comments.php", "{\"code\":0,\"data\":[]}");
        server.reply("/nearby/blogs/praise.php", "{\"code\":0,\"data\":{}}");
        server.reply("/nearby/blogs/add_comments.php", "{\"code\":0,\"data\":{}}");
        Intent intent = new Intent(app, BlogDetailActivity.class).putExtra("data", BLOG);
        activity = Robolectric.buildActivity(BlogDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void likeCountsOneMore() {
        TextView praise = activity.findViewById(R.id.tv_praise);
        assertEquals("2", praise.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delete).getVisibility());

        praise.performClick();

        // The count changes only after the server replies, so the test waits until the text reads
        // 3 (2 + 1), then reads the request body for the blog id.
        MineTestServer.await(() -> "3".equals(praise.getText().toString()));
        assertEquals("3", praise.getText().toString());
        assertTrue(server.lastCall("/nearby/blogs/praise.php").body.contains("blogid=b1"));
    }

    @Test
    public void textOnlyBlogOpens() {
        String text = "{\"blogid\":\"b2\",\"userid\":\"9\",\"nickname\":\"Ann\",\"praises\":4}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("data", text);
        BlogDetailActivity textOnly = Robolectric.buildActivity(BlogDetailActivity.class, intent).setup().get();

        assertEquals("4", ((TextView) textOnly.findViewById(R.id.tv_praise)).getText().toString());
    }

    @Test
    public void replyGoesWithItsTextAndTheCommentItAnswers() {
        // Called directly rather than through the input views, with the reply text and the id of
        // the comment being answered.
        activity.sendComment("hello", "c5");

        MineTestServer.await(() -> server.lastCall("/nearby/blogs/add_comments.php") != null);
        String body = server.lastCall("/nearby/blogs/add_comments.php").body;
        assertTrue(body, body.contains("content=hello") && body.contains("replyto_id=c5") && body.contains("blogid=b1"));
    }
}
