/*
 * Robolectric tests that log seed accounts in through one AppDriver per test and check the home
 * screen, friend profiles and the bulk greeting against what the server holds. Server state one
 * account needs is usually written first under another login, such as an intro video, an avatar, a
 * follow or a chat setting, and the account whose screen is checked logs in after it.
 * loginAndOpenMain, openProfile and listFragment reach the screens; history reads C2C messages
 * from the IM manager, the two find methods walk view trees, and centre reads a drawn pixel.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalretec.apppublicmodule.VipRechargeActivity;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.RxUtils;
import com.dalretec.modellib.data.model.ChatSetting;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.dialog.GreetDialog;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.module.home.NewFriendListFragment;
import com.talrolio.xcliao.module.home.floatad.FloatAdView;
import com.talrolio.xcliao.web.BrowserActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The home and friends jobs, from the main screen against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeFriendsTest {

    /**
     * Rebuilt by setUp before every test and stopped by tearDown after it.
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

    @Test
    public void homeBannerShowsAndItsTapOpensTheTarget() throws Exception {
        MainActivity main = loginAndOpenMain("13800000001", "lily123");
        Banner banner = find(listFragment(main, 0).getView(), Banner.class);
        assertNotNull(banner);

        ViewPager pages = find(banner, ViewPager.class);
        // The first page child of the banner's ViewPager is the first banner; its click opens the
        // browser with the target under "url".
        pages.getChildAt(0).performClick();
        Intent web = driver.nextStarted(BrowserActivity.class, 2000);
        assertEquals("https://app.example/help/new_guide.php", web.getStringExtra("url"));
    }

    @Test
    public void homeCardsCarryTheirIntroVideoAndTheFloatingAdOpensItsTarget() throws Exception {
        // Lily has published an intro video.
        driver.login("13800000001", "lily123");
        // The slot holds the result or the error, so the wait ends on either outcome without
        // checking which.
        Object[] published = new Object[1];
        ModelRepository.updateMedia("https://images.example/upload/lily.jpg", "https://images.example/upload/lily.mp4")
                .subscribe(r -> published[0] = r, e -> published[0] = e);
        driver.waitFor(() -> published[0] != null, 3000);

        // Tom views the home page, where Lily's card should carry her video.
        MainActivity main = loginAndOpenMain("13800000003", "tom1234");
        View page = listFragment(main, 0).getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Measuring with zero specs and laying the list out at 1080 by 1920 creates its child rows
        // without a drawing pass.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<Object> videos = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View video = list.getChildAt(i).findViewById(R.id.videoView);
            if (video != null && video.getVisibility() == View.VISIBLE) videos.add(video.getTag());
        }
        // Exactly one visible video, Lily's: the uploaded path is kept while the host becomes the
        // test server's base URL.
        assertEquals(Collections.singletonList(driver.server.getBaseUrl() + "/upload/lily.mp4"), videos);

        FloatAdView ad = page.findViewById(R.id.fl_ad);
        assertTrue(ad.isShown());
        // The floating ad's image opens the VIP recharge screen.
        ad.findViewById(R.id.iv_ad).performClick();
        assertNotNull(driver.nextStarted(VipRechargeActivity.class, 3000));
    }

    /**
     * Native graphics give bitmaps real pixels, which centre needs to read the avatar's colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsAnUploadedAvatarAndThePlaceholderForAPictureNeverUploaded() throws Exception {
        // Lily uploads a red avatar as her edit screen does.
        driver.login("13800000001", "lily123");
        File red = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        // An 8 by 8 image filled with red, written as PNG to the cache directory.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(red)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Object[] done = new Object[1];
        // The upload's result is passed on to updateAvatar; the subscriber stores only the result,
        // so on an error done stays null and the wait runs out after 5 s.
        ModelRepository.uploadAvatar(red.getPath()).flatMap(ModelRepository::updateAvatar).subscribe((r, e) -> done[0] = r);
        driver.waitFor(() -> done[0] != null, 5000);

        MainActivity main = loginAndOpenMain("13800000003", "tom1234");
        View page = listFragment(main, 0).getView();
        // Lily leads the recommended strip, under the banner.
        ImageView avatar = ((RecyclerView) page.findViewById(R.id.rv_recommend)).getChildAt(0).findViewById(R.id.iv_avatar);
        // The banner's first ViewPager child is an ImageView.
        ImageView banner = (ImageView) find(page, ViewPager.class).getChildAt(0);
        // Both images load asynchronously, so the wait lasts until each has a drawable.
        driver.waitFor(() -> avatar.getDrawable() != null && banner.getDrawable() != null, 5000);
        assertEquals(Color.RED, centre(avatar));
        // The banner's picture was never uploaded: the server's grey placeholder.
        assertEquals(0xFFCCCCCC, centre(banner));
    }

    /** The colour at the middle of the view as it draws. */
    private static int centre(View view) {
        // The view has to be laid out, since createBitmap rejects a width or height of 0.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // For a 100 by 60 view the pixel read is (50, 30).
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void listTabKeepsItsCardsAndPricesAfterSwitchingAway() throws Exception {
        MainActivity main = loginAndOpenMain("13800000001", "lily123");
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Jumping to page 2 without smooth scrolling takes page 0 out of range, and the assertion
        // below checks that its view was dropped.
        pager.setCurrentItem(2, false);
        driver.settle();
        assertNull(listFragment(main, 0).getView()); // the pager dropped the page's view
        // Coming back makes the pager build page 0's view again, which is the case this test
        // checks.
        pager.setCurrentItem(0, false);
        driver.settle();

        View page = listFragment(main, 0).getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        assertTrue(page.isShown());
        assertTrue(list.getAdapter().getItemCount() > 1);
        List<String> texts = AppDriver.visibleTexts(list);
        // A rebuilt page still shows Anna's card with her price per minute.
        assertTrue(texts.toString(), texts.contains("Anna") && texts.contains("40金币/分钟"));
    }

    @Test
    public void recommendedStripShowsTopUsersPagesOnAndOpensAProfile() throws Exception {
        MainActivity main = loginAndOpenMain("13800000003", "tom1234");
        View strip = listFragment(main, 0).getView().findViewById(R.id.recommend_head);
        assertTrue(strip.isShown());
        RecyclerView users = strip.findViewById(R.id.rv_recommend);
        // Three top users in the strip.
        assertEquals(3, users.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(users).contains("Lily"));

        users.getChildAt(0).performClick();
        Intent profile = driver.nextStarted(FriendDetailsActivity.class, 2000);
        // The first user in the strip opens Lily's profile with her id under "friendid".
        assertEquals("100001", profile.getStringExtra("friendid"));

        // 换一批: the next five are past the end, so the strip hides.
        strip.findViewById(R.id.tv_next).performClick();
        driver.settle();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void videoAnswerBannerShowsWhileOffAndItsTapTurnsAnsweringOn() throws Exception {
        driver.login("13800000001", "lily123");
        // The settings are written before the main screen opens, so the banner reads them when it
        // starts; the result is ignored, and settle lets the request finish.
        RxUtils.saveSettings(2, 2, null).subscribe((s, e) -> { });
        driver.settle();
        MainActivity main = (MainActivity) driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View banner = main.findViewById(R.id.rl_video_setting);
        assertTrue(banner.isShown());

        banner.performClick();
        driver.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A successful switch hides the banner.
        assertEquals(View.GONE, banner.getVisibility());
        ChatSetting[] setting = new ChatSetting[1];
        RxUtils.fetchChatSetting().subscribe((s, e) -> setting[0] = s);
        driver.waitFor(() -> setting[0] != null, 3000);
        // Reading the setting back from the server shows video mode 1.
        assertEquals(1, setting[0].getVideoMode());
    }

    @Test
    public void bulkGreetingSendsTheChosenTextToEachCheckedUserThroughIm() throws Exception {
        MainActivity main = loginAndOpenMain("13800000003", "tom1234");
        GreetDialog greet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The main screen adds the greeting dialog on its own when it starts; with more than
            // one present, the last in fragment manager order is kept.
            if (f instanceof GreetDialog) greet = (GreetDialog) f;
        }
        assertNotNull(greet);
        RecyclerView users = greet.getDialog().findViewById(R.id.rv_greet);
        assertEquals(3, users.getAdapter().getItemCount());
        // The tap on row 1's check box leaves that user out: 100002 gets nothing, while 100001 and
        // 100004 each get the greeting.
        users.getChildAt(1).findViewById(R.id.iv_check).performClick();

        greet.getDialog().findViewById(R.id.btn_greet).performClick();
        driver.settle();
        assertEquals(1, history("100001").size());
        assertEquals(0, history("100002").size());
        // The greeting travels as a custom element whose data is UTF-8 text holding the chosen
        // phrase.
        String body = new String(history("100004").get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("你好呀，交个朋友吧"));
    }

    @Test
    public void bulkGreetingsLowerButtonSaysThatItClosesTheDialog() throws Exception {
        MainActivity main = loginAndOpenMain("13800000003", "tom1234");
        GreetDialog greet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GreetDialog) greet = (GreetDialog) f;
        }
        TextView next = greet.getDialog().findViewById(R.id.tv_next);
        assertEquals("下次再说", next.getText().toString());
        next.performClick();
        driver.settle();
        // The button removes the dialog's fragment from the manager and sends nothing.
        assertFalse(main.getSupportFragmentManager().getFragments().contains(greet));
        assertEquals(0, history("100001").size());
    }

    @Test
    public void profileBadgesCountFromServerStateAndReportListsTheServersReasons() throws Exception {
        driver.login("13800000001", "lily123");
        Activity anna = openProfile("100002");
        // Lily follows Anna and then greets her; settle lets each request finish before the next
        // click.
        anna.findViewById(R.id.btn_follow).performClick();
        driver.settle();
        anna.findViewById(R.id.btn_greet).performClick();
        driver.settle();

        // The profile is opened again so the badges are fetched afresh from the server.
        anna = openProfile("100002");
        List<String> texts = AppDriver.visibleTexts(anna.getWindow().getDecorView());
        // Charm 10 comes from the greeting's rose and fans 1 from the follow, while Anna's wealth
        // stays 0.
        assertTrue(texts.toString(), texts.contains("魅力值 10") && texts.contains("粉丝 1") && texts.contains("财富值 0"));

        anna.findViewById(R.id.iv_title_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet from the title's right icon holds the report entry, found by its text.
        find(sheet.getWindow().getDecorView(), "举报").performClick();
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("色情低俗", reasons.getAdapter().getItem(0).toString());
        // The reasons come from the server: four, with the first one shown above.
        assertEquals(4, reasons.getAdapter().getCount());
        // Picks the second reason, at position 1 with id 1.
        reasons.performItemClick(null, 1, 1);
        driver.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    private MainActivity loginAndOpenMain(String phone, String password) throws Exception {
        driver.login(phone, password);
        MainActivity main = (MainActivity) driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Settle lets the main screen's first loads finish before callers read its pages.
        driver.settle();
        return main;
    }

    private Activity openProfile(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class);
        return driver.open(intent.putExtra("friendid", userId));
    }

    private static NewFriendListFragment listFragment(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The pager's adapter is asked for the fragment at the index and cast to
        // NewFriendListFragment.
        return (NewFriendListFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static List<V2TIMMessage> history(String peer) {
        Object[] result = new Object[1];
        // The list is returned right after the call, so the result relies on onSuccess running
        // before getC2CHistoryMessageList returns; an error leaves it null. At most 20 messages
        // are read.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                result[0] = list;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        @SuppressWarnings("unchecked")
        List<V2TIMMessage> list = (List<V2TIMMessage>) result[0];
        return list;
    }

    /** The first view of this type under root, depth first. */
    private static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, then each child subtree in order, and the first match
        // is returned.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view showing this text under root. */
    private static View find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, TextViews whose text contains the string, ignoring case, are
        // added to the list.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // With no match the list is empty and get(0) throws.
        return out.get(0);
    }
}
