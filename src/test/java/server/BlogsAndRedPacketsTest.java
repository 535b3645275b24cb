/*
 * End-to-end Robolectric tests that drive the app's screens through AppDriver: posting and
 * managing one's own dynamic, unlocking another user's locked blog for coins, a new account's
 * welcome red packet, and a share image reached through ActivityRouter. Each test gets its own
 * driver in setUp and stops it in tearDown; screens are reached by clicking, waiting for the next
 * started intent with driver.nextStarted and launching it with driver.open. The helpers find a
 * list row by its visible text, tap it with a synthetic down/up pair, count a list's data items,
 * and read the coin balance through the wallet request so coin changes can be asserted as numbers.
 */
package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.pingan.baselibs.utils.CipherUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.blogs.BlogDetailActivity;
import com.talrolio.xcliao.module.blogs.BlogMineActivity;
import com.talrolio.xcliao.module.blogs.BlogOtherActivity;
import com.talrolio.xcliao.module.blogs.PostImgDynamicActivity;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.module.login.CompleteInfoActivity;
import com.talrolio.xcliao.module.login.RedPacketDetailActivity;
import com.talrolio.xcliao.module.login.RedPacketDialog;
import com.talrolio.xcliao.router.ActivityRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Blogs, red packets and the share image, from the app's screens against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class BlogsAndRedPacketsTest {

    /**
     * Created before and stopped after each test.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private Activity openMyBlogs(Activity main) throws Exception {
        // The mine tab is selected and settled before its dynamic button is clicked.
        main.findViewById(R.id.tab_mine).performClick();
        driver.settle();
        main.findViewById(R.id.btn_dynamic).performClick();
        return driver.open(driver.nextStarted(BlogMineActivity.class, 3000));
    }

    /** The coins the wallet screen's request reads. */
    private int gold() throws InterruptedException {
        // Starts at -1 so the wait can tell an answer from none: any balance, including 0, ends
        // the wait, while an error leaves it at -1 so the wait runs its full 3000 ms.
        int[] gold = {-1};
        ChargeApi.fetchWalletInfo().subscribe(w -> gold[0] = w.gold, e -> { });
        driver.waitFor(() -> gold[0] >= 0, 3000);
        return gold[0];
    }

    /** The list item (a RecyclerView's child) under the view that shows this text. */
    private static View itemWithText(View view, String text) {
        // A RecyclerView's direct children are its item views, so the first child whose visible
        // texts include the text is the row.
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View child = ((RecyclerView) view).getChildAt(i);
                if (AppDriver.visibleTexts(child).contains(text)) return child;
            }
        }
        // Otherwise the search recurses depth first into shown ViewGroups only, so text inside
        // hidden subtrees is never matched.
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = itemWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap on a list item (the home list takes taps through a touch listener). */
    private static void tap(View item) {
        // getLeft and getTop are relative to the parent, and the events go to the parent, so this
        // is the item's centre in the coordinates the list expects.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View list = (View) item.getParent();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 20 ms after the down at the same point, so the touch listener sees a short
        // tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The items the list at this id holds (load-more and headers left out). */
    private static int itemsOf(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        // A BaseQuickAdapter's item count includes headers and load-more rows, so its data list is
        // counted instead, e.g. one blog plus a load-more footer counts 1, not 2; other adapters
        // fall back to getItemCount.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    @Test
    public void postADynamicWithTwoPicturesThenLikeCommentAndDeleteIt() throws Exception {
        Activity main = driver.startLoggedIn("13800000001", "lily123");
        Activity mine = openMyBlogs(main);
        // The account starts with no blogs, so the later count of 1 is the post made here.
        assertEquals(0, itemsOf(mine, R.id.rv_blogs));
        mine.findViewById(R.id.tv_title_right).performClick();
        Activity post = driver.open(driver.nextStarted(PostImgDynamicActivity.class, 3000));

        // What the picker hands back: the pictures as JSON under SELECT_PIC, then result code 100.
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(post.getCacheDir(), name);
            // Both pictures are copies of the same placeholder file in the cache dir, so real
            // files exist at the paths the post screen uploads.
            Files.write(file.toPath(), Files.readAllBytes(new File("stubs/server/placeholder.png").toPath()));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SELECT_PIC, JsonUtils.toJson(picked));
        // The picked list is read from the preference key, so an empty Intent is enough for the
        // result.
        shadowOf(post).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, 100, new Intent());
        ((EditText) post.findViewById(R.id.et_content)).setText("周末去爬山");
        Thread.sleep(900);
        post.findViewById(R.id.tv_send).performClick();
        driver.waitFor(post::isFinishing, 5000);
        assertEquals("发布成功，等待后台审核", ShadowToast.getTextOfLatestToast());
        // Switching tabs away and back gives the mine tab a chance to refresh its count, which is
        // then polled until it shows 1.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        TextView count = main.findViewById(R.id.dynamic_num);
        driver.waitFor(() -> "1".equals(count.getText().toString()), 3000);
        assertEquals("1", count.getText().toString());

        // A new list screen is opened so it loads from the server and includes the new blog.
        Activity list = driver.open(new Intent(mine, BlogMineActivity.class));
        RecyclerView grid = list.findViewById(R.id.rv_blogs);
        assertEquals(1, itemsOf(list, R.id.rv_blogs));
        grid.getChildAt(0).performClick();
        Intent open = driver.nextStarted(BlogDetailActivity.class, 3000);
        BlogDetailActivity detail = (BlogDetailActivity) driver.open(open);
        assertEquals("周末去爬山", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        // The detail list holds two images, one per picked picture.
        assertEquals(2, itemsOf(detail, R.id.rv_list));

        TextView praise = detail.findViewById(R.id.tv_praise);
        praise.performClick();
        driver.waitFor(() -> "1".equals(praise.getText().toString()), 3000);
        // The second click checks the count stays at 1 instead of toggling back to 0 or going to
        // 2.
        praise.performClick();
        driver.settle();
        assertEquals("a like counts once", "1", praise.getText().toString());

        detail.findViewById(R.id.tv_comment).performClick();
        // The comment box is a PopupWindow, found through the application's shadow rather than the
        // activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_comment)).setText("好美");
        popup.getContentView().findViewById(R.id.tv_send).performClick();
        TextView comments = detail.findViewById(R.id.tv_comment);
        driver.waitFor(() -> "1".equals(comments.getText().toString()), 3000);
        assertEquals("1", comments.getText().toString());
        assertTrue(AppDriver.visibleTexts(detail.findViewById(R.id.rv_comment)).contains("好美"));

        detail.findViewById(R.id.tv_delete).performClick();
        // Confirms the delete dialog; the detail screen then finishes with result type
        // blog_delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        driver.waitFor(detail::isFinishing, 3000);
        assertEquals("blog_delete", shadowOf(detail).getResultIntent().getStringExtra("type"));
        Activity after = driver.open(new Intent(mine, BlogMineActivity.class));
        assertEquals(0, itemsOf(after, R.id.rv_blogs));
    }

    @Test
    public void anotherUsersProfileListsTheirBlogsAndALockedOneUnlocksForCoins() throws Exception {
        Activity main = driver.startLoggedIn("13800000001", "lily123");
        // The home list does not react to performClick, so the row showing that user's name is
        // tapped with synthetic touch events.
        tap(itemWithText(main.getWindow().getDecorView(), "Anna"));
        Activity friend = driver.open(driver.nextStarted(FriendDetailsActivity.class, 3000));

        View row = friend.findViewById(R.id.ll_blogs);
        assertTrue(row.isShown());
        assertEquals("3", ((TextView) friend.findViewById(R.id.tv_num_blogs)).getText().toString());
        row.performClick();
        Activity list = driver.open(driver.nextStarted(BlogOtherActivity.class, 3000));
        RecyclerView grid = list.findViewById(R.id.rv_blogs);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DynamicModel, ?> blogs = (BaseQuickAdapter<DynamicModel, ?>) grid.getAdapter();
        assertEquals(3, blogs.getData().size());
        // The first blog starts locked and so carries no images.
        assertTrue(blogs.getItem(0).getImages().isEmpty());

        grid.getChildAt(0).performClick();
        // Tapping a locked blog unlocks it in place, with locked dropping to 0 and its one image
        // arriving, instead of opening the detail.
        driver.waitFor(() -> blogs.getItem(0).locked == 0, 3000);
        assertEquals(1, blogs.getItem(0).getImages().size());
        // Balance after the unlock: the starting 500 less 20.
        assertEquals(500 - 20, gold());
        grid.getChildAt(0).performClick();
        // Once unlocked, the same tap opens the detail screen.
        assertNotNull(driver.nextStarted(BlogDetailActivity.class, 3000));
    }

    @Test
    public void newAccountOpensItsWelcomeRedPacketAndSeesItsDetails() throws Exception {
        // Registration must succeed before the profile-completion screen is driven.
        assertNotNull(driver.register("13900000017", "secret17"));

        // A new third-party account is asked its gender; the update's reply brings the welcome
        // packet, which shows on the main screen that follows, as the closing one can't keep it.
        FragmentActivity complete = (FragmentActivity) driver.open(
                new Intent(RuntimeEnvironment.getApplication(), CompleteInfoActivity.class));
        ((RadioButton) complete.findViewById(R.id.rb_female)).setChecked(true);
        complete.findViewById(R.id.btn_start).performClick();
        FragmentActivity main = (FragmentActivity) driver.open(driver.nextStarted(MainActivity.class, 5000));
        assertTrue(complete.isFinishing());
        // One-slot array so the lambda can hand out the dialog; the attached fragments are
        // rescanned on each poll until a RedPacketDialog appears.
        RedPacketDialog[] dialog = new RedPacketDialog[1];
        driver.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof RedPacketDialog) dialog[0] = (RedPacketDialog) f;
            }
            return dialog[0] != null;
        }, 5000);
        View packet = dialog[0].getView();
        assertEquals("小秘书的红包", ((TextView) packet.findViewById(R.id.tv_name)).getText().toString());

        packet.findViewById(R.id.btn_open).performClick();
        TextView opened = packet.findViewById(R.id.tv_opened);
        // The opened amount appears only after the server answers, so the text is polled.
        driver.waitFor(() -> "50金币".equals(opened.getText().toString()), 3000);
        assertEquals("50金币", opened.getText().toString());
        // A new account's 100 coins plus the 50 just received from the packet.
        assertEquals(100 + 50, gold());

        packet.findViewById(R.id.tv_detail_tips).performClick();
        Activity details = driver.open(driver.nextStarted(RedPacketDetailActivity.class, 3000));
        List<String> texts = AppDriver.visibleTexts(details.getWindow().getDecorView());
        // The visible texts are the failure message; the details screen must show the sender line
        // and the current user by id.
        assertTrue(texts.toString(), texts.contains("[小秘书]发来红包") && texts.contains("用户" + ModelRepository.getCachedUser().getUserId()));
    }

    @Test
    public void sharedImageIsDownloadedAsAPictureAndTheShareSheetShows() throws Exception {
        Activity main = driver.startLoggedIn("13800000001", "lily123");
        String config = "{\"image\":\"https://images.example/share/invite.png\",\"weixin\":{\"appid\":\"wx1\"}}";
        // The route's content is the JSON config encrypted with CipherUtils and Base64-encoded
        // without line breaks, then URI-encoded into the share route.
        String content = Base64.encodeToString(CipherUtils.encrypt(config.getBytes(), "YOUR_SHARE_CONTENT_KEY"), Base64.NO_WRAP);

        ActivityRouter.route(main, "share?content=" + android.net.Uri.encode(content));
        // The share sheet is recognised as the latest dialog holding a tv_weixin view.
        driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_weixin) != null, 5000);

        // The saved file is named by the Base64 of the image URL, so the test derives the same
        // name to find it under the app's external pictures dir.
        String name = Base64.encodeToString("https://images.example/share/invite.png".getBytes(), Base64.NO_WRAP);
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        // The downloaded bytes must match the placeholder png exactly, and the share dialog must
        // still be showing.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/placeholder.png").toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
