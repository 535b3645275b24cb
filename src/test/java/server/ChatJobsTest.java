/*
 * Robolectric tests that run the app's chat, message, call, update and permission flows end to end
 * through one AppDriver per test, which logs accounts in, opens activities, waits on conditions
 * and reports started intents. Where a flow needs another account's earlier action, such as a
 * greeting, a follow or a gift, that account logs in through the driver and acts first, and the
 * account whose screen is checked then logs in or starts the main screen. The helpers work on
 * views the driver has shown: row lays a list out before reading a holder, and popupMenu, labels
 * and choose read and tap the popup a long press opened. openChat, intimateTab, visibleDialog and
 * fragment find the screen a step produced, and each result is checked against the IM manager's
 * conversation and history lists or the shadow notification manager.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.valtaren.tim_lib.UsefulLanguageActivity;
import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;
import cn.valtaren.tim_lib.gift.GiftSendDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.dalretec.apppublicmodule.FastChargeActivity;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.rabbitapp.dialog.CompleteinfoDialog;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ChatContact;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.dialog.FastPermissionDialog;
import com.talrolio.xcliao.dialog.NotifyPermissionDialog;
import com.talrolio.xcliao.dialog.UpdateApkDialog;
import com.talrolio.xcliao.download.DownFileService;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.fastav.FastVideoActivity;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.module.login.CompleteInfoActivity;
import com.talrolio.xcliao.module.mine.AboutActivity;
import com.talrolio.xcliao.module.msg.ConversationFragment;
import com.talrolio.xcliao.module.mine.action.MineActionItem;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.model.CallModel;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.IntimateAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

/** The chat and message jobs, from the app's start against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** Seed accounts of stubs/server/seed.json. */
    private static final String LILY_PHONE = "13800000001";
    private static final String LILY_PASSWORD = "lily123";
    private static final String ANNA = "100002";
    /**
     * Compared with the "android.title" extra of the notification posted under CALL_ID.
     */
    private static final String CALL_NOTIFICATION = "通话中";
    /** ImNotificationHelper's id of the call notification. */
    private static final int CALL_ID = 112;

    /**
     * Rebuilt by setUp before every test and stopped by tearDown after it; every helper below goes
     * through this instance.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test failed, so the driver is stopped either way.
        driver.stop();
    }

    /** The row view at the position, once the list has laid it out. */
    private View row(RecyclerView list, int position) throws InterruptedException {
        // Advances the driver by 100 ms so posted layout work runs first;
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, and the assert
        // turns that into a failure naming the position.
        driver.advance(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** The labels of the popup menu shown last, and a tap on the one named. */
    private static ListView popupMenu() {
        // Takes the most recently shown PopupWindow from the application's shadow, so it must be
        // called after the long press that opened the menu.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_menu_list);
    }

    private static List<String> labels(ListView menu) {
        List<String> names = new ArrayList<>();
        // Items are read in adapter order, so an index in the returned list is the position that
        // choose passes to performItemClick.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            names.add(((PopMenuAction) menu.getAdapter().getItem(i)).getActionName());
        }
        return names;
    }

    private static void choose(ListView menu, String label) {
        // The click goes to the label's index in the adapter; a label missing from the menu gives
        // indexOf -1, which is passed on as the position.
        menu.performItemClick(null, labels(menu).indexOf(label), 0);
    }

    private ChatActivity openChat(String userId, String name) throws Exception {
        ActivityLauncher.startChat(userId, name);
        // nextStarted waits up to 3 s for the chat's intent, and open builds that activity; the
        // wait that follows lasts until getChatUser is filled, so callers can read the chat's
        // views as soon as this returns.
        ChatActivity chat = (ChatActivity) driver.open(driver.nextStarted(ChatActivity.class, 3000));
        driver.waitFor(() -> chat.getChatUser() != null, 3000);
        return chat;
    }

    @Test
    public void messageTabListsEarlierConversationsOpensThemAndOffersPinAndDelete() throws Exception {
        driver.login(LILY_PHONE, LILY_PASSWORD);
        // Anna's text is put into Lily's local IM state before the main screen starts, so the
        // message tab finds one conversation on its first load.
        V2TIMManager.getInstance().receiveFromPeer(ANNA, "Anna", null,
                V2TIMManager.getMessageManager().createTextMessage("晚上有空吗"), false);
        MainActivity main = driver.startLoggedIn(LILY_PHONE, LILY_PASSWORD);

        main.findViewById(R.id.tab_msg).performClick();
        driver.settle();
        ConversationListLayout list = ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
        // Exactly one row, because the only message received came from Anna.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Anna", list.getAdapter().getItem(0).getTitle());

        row(list, 0).performClick();
        Intent chat = driver.nextStarted(ChatActivity.class, 3000);
        // The tapped row's intent carries the peer as a serialized ChatInfo under "chatInfo".
        assertEquals(ANNA, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        row(list, 0).performLongClick();
        ListView menu = popupMenu();
        // The conversation list's menu has two entries, where the intimate list's menu further
        // down has only the delete entry.
        assertEquals(Arrays.asList("置顶聊天", "删除聊天"), labels(menu));
        assertEquals(2, menu.getCount());
        choose(menu, "置顶聊天");
        // Pinning goes through the IM manager and does not finish within the click, so the test
        // waits for the row's isTop flag.
        driver.waitFor(() -> list.getAdapter().getItem(0).isTop(), 3000);
        assertTrue(list.getAdapter().getItem(0).isTop());

        row(list, 0).performLongClick();
        menu = popupMenu();
        // Once pinned, the first entry becomes 取消置顶, showing that the menu is built from the row's
        // current pin state.
        assertEquals("取消置顶", labels(menu).get(0));
        choose(menu, "删除聊天");
        // Deleting is also asynchronous; the wait lasts until the adapter is empty.
        driver.waitFor(() -> list.getAdapter().getItemCount() == 0, 3000);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void intimateListShowsWhoGreetedAndFollowedAndDeletesOnLongPress() throws Exception {
        // Anna greets Lily (a rose from her coins) and Tom follows her, each from their own phone.
        driver.login("13800000002", "anna123");
        // One-slot arrays let the lambdas store a result; the error branch fills the slot as well,
        // so the wait ends on either outcome, and these lines check neither.
        Object[] greeted = new Object[1];
        ModelRepository.fetchGiftInfo("100001").subscribe(w -> greeted[0] = w, e -> greeted[0] = e);
        driver.waitFor(() -> greeted[0] != null, 3000);
        driver.login("13800000003", "tom1234");
        Object[] followed = new Object[1];
        ModelRepository.fetchStatus("100001").subscribe(w -> followed[0] = w, e -> followed[0] = e);
        driver.waitFor(() -> followed[0] != null, 3000);

        // Started as Lily after both actions, so her intimate list is loaded with Tom's follow and
        // Anna's greeting already on the server.
        MainActivity main = driver.startLoggedIn(LILY_PHONE, LILY_PASSWORD);
        IntimateAdapter adapter = intimateTab(main, 2);
        View messages = fragment(main, ConversationFragment.class).getView();
        RecyclerView list = messages.findViewById(R.id.refreshLayout).findViewById(R.id.conversation_list);
        // Two rows: one per account that acted; the checks below take Tom's row first and Anna's
        // second.
        assertEquals(2, adapter.getData().size());
        ChatContact tom = adapter.getItem(0);
        ChatContact anna = adapter.getItem(1);
        assertEquals("Tom关注了你", tom.getLastMsg());
        assertEquals("Anna向你打招呼，送出玫瑰", anna.getLastMsg());
        // The rose's value shows up as Anna's love, and the greeting counts as one unread message;
        // ChatContact holds both as strings.
        assertEquals("10", anna.getLove());
        assertEquals("1", anna.getUnreadMsgNum());

        // The list view is the same conversation_list whose adapter intimateTab returned, so row 0
        // here is Tom's row.
        row(list, 0).performLongClick();
        ListView menu = popupMenu();
        assertEquals(Collections.singletonList("删除聊天"), labels(menu));
        choose(menu, "删除聊天");
        // The delete reaches the server before the adapter changes, so the test waits for the size
        // to drop from 2 to 1.
        driver.waitFor(() -> adapter.getData().size() == 1, 3000);
        assertEquals("Anna", adapter.getItem(0).getNickname());

        // 全部已读 from the title's menu, then pulled to refresh: the server keeps Tom deleted and Anna read.
        messages.findViewById(R.id.page_title_right_icon).performClick();
        // The mark-all-read entry sits in the popup the title's right icon opened, again read from
        // the application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.msg_pop_allread).performClick();
        driver.waitFor(() -> "0".equals(adapter.getItem(0).getUnreadMsgNum()), 3000);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        // The current list object is kept so the wait can compare references: only a reload
        // replaces the list, while unchanged contents could compare equal without one.
        List<ChatContact> beforeRefresh = adapter.getData();
        ((SwipeRefreshLayout.OnRefreshListener) refresh.getParent().getParent()).onRefresh();
        driver.waitFor(() -> adapter.getData() != beforeRefresh, 3000);
        // After the reload only Anna's row is back, with 0 unread, so the delete and the read mark
        // were both kept by the server.
        assertEquals(1, adapter.getData().size());
        assertEquals("0", adapter.getItem(0).getUnreadMsgNum());
    }

    @Test
    public void giftsFromTheChatsStripCountTowardsTheIntimateList() throws Exception {
        // Mia sees her coins on the mine tab, then sends Tom a rose from the chat's gift strip, and another (the strip's combo).
        driver.startLoggedIn("13800000004", "mia1234").findViewById(R.id.tab_mine).performClick();
        driver.settle();
        // The chat is with Tom's account, 100003, opened from Mia's session.
        ChatActivity chat = openChat("100003", "Tom");
        RecyclerView strip = chat.findViewById(R.id.top_gift);
        driver.waitFor(() -> strip.getAdapter() != null, 3000);
        // Two rounds, each a tap on the strip's first gift followed by the send dialog's button;
        // the second round is the combo the comment above describes.
        for (int i = 0; i < 2; i++) {
            row(strip, 0).performClick();
            driver.settle();
            DialogFragment send = visibleDialog(chat);
            // String.valueOf puts the dialog found, or "null" if none was showing, into the
            // failure message.
            assertTrue(String.valueOf(send), send instanceof GiftSendDialog);
            send.getDialog().findViewById(R.id.btn_send_gift).performClick();
            driver.settle();
        }

        driver.login("13800000003", "tom1234");
        // Tom's main screen is built with Robolectric directly instead of through the driver, so
        // the test keeps the controller it destroys below.
        ActivityController<MainActivity> tom = Robolectric.buildActivity(MainActivity.class).setup();
        IntimateAdapter adapter = intimateTab(tom.get(), 1);
        assertEquals(1, adapter.getData().size());
        ChatContact mia = adapter.getItem(0);
        assertEquals("Mia", mia.getNickname());
        // The last message shows one rose, from the second send on its own.
        assertEquals("Mia送给你玫瑰 X 1", mia.getLastMsg());
        // Two roses at 10 coins each give a love of "20", and the two gift messages give "2"
        // unread.
        assertEquals("20", mia.getLove());
        assertEquals("2", mia.getUnreadMsgNum());
        // Tom's screen closes: its intimate list stops taking the pages the next test loads.
        tom.pause().stop().destroy();
    }

    @Test
    public void phrasesComeFromTheServerAndATappedOneIsSentToTheChat() throws Exception {
        driver.startLoggedIn(LILY_PHONE, LILY_PASSWORD);
        ChatActivity chat = openChat(ANNA, "Anna");
        RecyclerView gifts = chat.findViewById(R.id.top_gift);
        driver.waitFor(() -> gifts.getAdapter() != null, 3000);
        // For an ordinary peer the strip is shown with three gifts, where the customer service
        // chat further down hides it.
        assertEquals(View.VISIBLE, gifts.getVisibility());
        assertEquals(3, gifts.getAdapter().getItemCount());

        // In this chat btn_send opens the phrase screen, whose intent nextStarted picks up.
        chat.findViewById(R.id.btn_send).performClick();
        UsefulLanguageActivity phrases = (UsefulLanguageActivity) driver.open(
                driver.nextStarted(UsefulLanguageActivity.class, 3000));
        RecyclerView list = phrases.findViewById(R.id.rv_useful_language);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Four phrases arrive from the server.
        assertEquals(4, adapter.getData().size());
        row(list, 0).performClick();
        driver.settle();

        // The tap sends the phrase and finishes the phrase screen.
        assertTrue(phrases.isFinishing());
        V2TIMMessage[] last = new V2TIMMessage[1];
        // The assertion right after this call needs onSuccess to have run before
        // getConversationList returns; if the result came later or failed, last[0] would still be
        // null at the assertion.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation conversation : result.getConversationList()) {
                    if (ANNA.equals(conversation.getUserID())) last[0] = conversation.getLastMessage();
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The sent phrase carries the peer's name, Anna.
        assertEquals("你好Anna，很高兴认识你", last[0].getTextElem().getText());
    }

    @Test
    public void stripGiftsRightAfterLoginSendThePickedGiftAndCountOrOpenQuickCharge() throws Exception {
        // Tom (800 coins) writes to Lily right after logging in: nothing has loaded his wallet yet.
        driver.startLoggedIn("13800000003", "tom1234");
        ChatActivity chat = openChat("100001", "Lily");
        RecyclerView strip = chat.findViewById(R.id.top_gift);
        driver.waitFor(() -> strip.getAdapter() != null, 3000);

        // Worked numbers: Tom starts with 800 coins and a rose costs 10, so 790 is left.
        driver.sendStripGift(chat, strip, 0, null);
        assertEquals("a rose", 790, driver.serverGold());
        // This call passes a count label; the drop from 790 to 590 is 200 coins, the price of ten
        // lollipops at 20 each.
        driver.sendStripGift(chat, strip, 1, "送10个");
        assertEquals("ten lollipops", 590, driver.serverGold());
        driver.sendStripGift(chat, strip, 2, null);
        // A car costs 1000 and 590 is left, so the quick charge screen opens and the server's
        // balance stays at 590.
        assertNotNull("a car costs 1000", driver.nextStarted(FastChargeActivity.class, 3000));
        assertEquals(590, driver.serverGold());
    }

    /** Holds a finger on the view for the time, slides it by dy and lets go. */
    private void hold(View view, Duration time, float dy) throws Exception {
        // All three events carry the same down and event time; the length of the hold comes only
        // from advancing the driver between DOWN and MOVE.
        long now = SystemClock.uptimeMillis();
        // The finger goes down at x 10, y 300 in the view's coordinates; MOVE and UP land dy
        // pixels lower, so a negative dy slides upwards.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        driver.advance(time);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        driver.settle();
    }

    @Test
    public void onlyAVoiceRecordingOfASecondOrMoreIsSent() throws Exception {
        // The record permission is granted up front so a press on the mic records instead of
        // asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        driver.startLoggedIn(LILY_PHONE, LILY_PASSWORD);
        ChatActivity chat = openChat(ANNA, "Anna");
        View mic = chat.findViewById(R.id.iv_input_mic);
        TextView tips = chat.findViewById(R.id.chat_voice_recording);

        // A 300 ms hold is too short, so the tip says so and nothing is sent.
        hold(mic, Duration.ofMillis(300), 0);
        assertEquals("说话时间太短", tips.getText().toString());
        // Sliding 200 px up before letting go cancels the recording, with the cancel tip shown.
        hold(mic, Duration.ofSeconds(2), -200);
        assertEquals("松开手指，取消发送", tips.getText().toString());
        hold(mic, Duration.ofSeconds(2), 0);
        int[] voices = new int[1];
        // Like the conversation query above, this count relies on the callback running before the
        // call returns; the last 100 messages with Anna are searched.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(ANNA, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage message : messages) {
                    if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) voices[0]++;
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // One sound message, from the 2 s hold without a slide, shows that the short and the
        // cancelled recordings were both dropped.
        assertEquals(1, voices[0]);
    }

    @Test
    public void customerServiceOpensTheChatWithTheSeedsServiceAccount() throws Exception {
        MainActivity main = driver.startLoggedIn(LILY_PHONE, LILY_PASSWORD);
        main.findViewById(R.id.tab_mine).performClick();
        driver.settle();
        RecyclerView menu = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The mine tab's menu is read from whichever fragment is visible; with several
            // visible, the last one in fragment manager order wins.
            if (f.isVisible()) menu = f.getView().findViewById(R.id.action_rv);
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        int position = 0;
        // The item is found by its tag and not by a fixed index, so the test follows it wherever
        // the menu places it.
        while (!"btn_customer_service".equals(((MineActionItem) adapter.getItem(position)).getTag())) {
            position++;
        }
        // Scrolling first lays the row out, since row asserts that the holder exists.
        menu.scrollToPosition(position);
        row(menu, position).performClick();

        ChatActivity chat = (ChatActivity) driver.open(driver.nextStarted(ChatActivity.class, 3000));
        driver.waitFor(() -> chat.getChatUser() != null, 3000);
        // The customer service item opens a chat with the service account, whose nickname the chat
        // loads.
        assertEquals("官方客服", chat.getChatUser().getNickName());
        driver.settle();
        // Unlike the chat with Anna, the gift strip is gone here.
        assertEquals(View.GONE, chat.findViewById(R.id.top_gift).getVisibility());
        chat.findViewById(R.id.btn_send).performClick();
        Intent phrases = driver.nextStarted(UsefulLanguageActivity.class, 3000);
        // The phrase screen is opened for the service account's id.
        assertEquals("30000", phrases.getStringExtra("user_id"));
    }

    @Test
    public void greetingAsksForTheProfileThenForCoinsWithAButtonToTheChargeScreen() throws Exception {
        // Leo has not finished his profile and holds 5 coins; a greeting costs a 10-coin rose.
        MainActivity main = driver.startLoggedIn("13800000005", "leo1234");
        // The profile is opened directly, with Anna's id under FRIEND_ID_EXTRA.
        FriendDetailsActivity profile = (FriendDetailsActivity) driver.open(new Intent(main, FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, ANNA));
        profile.findViewById(R.id.btn_greet).performClick();
        driver.settle();
        DialogFragment prompt = visibleDialog(profile);
        // Leo's unfinished profile stops the greeting before any coins are checked.
        assertTrue(prompt instanceof CompleteinfoDialog);

        // 去完善 leads to the screen that finishes the profile: he picks his gender.
        prompt.getDialog().findViewById(R.id.btn_complete).performClick();
        Activity complete = driver.open(driver.nextStarted(CompleteInfoActivity.class, 3000));
        complete.findViewById(R.id.rb_male).performClick();
        complete.findViewById(R.id.btn_start).performClick();
        // Pressing start after the gender choice returns to the main screen.
        assertNotNull(driver.nextStarted(MainActivity.class, 3000));
        // The profile is opened again so the greeting runs against the finished profile and
        // reaches the coin check.
        profile = (FriendDetailsActivity) driver.open(new Intent(main, FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, ANNA));
        profile.findViewById(R.id.btn_greet).performClick();
        driver.settle();
        // The coin hint is a plain Dialog, not a DialogFragment, so it is read from ShadowDialog
        // instead of visibleDialog.
        Dialog hint = ShadowDialog.getLatestDialog();
        // Leo holds 5 coins against the 10 a greeting costs, so the hint names the 10-coin price.
        assertEquals("金币不足，打招呼需要10金币，充值后再来吧", ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        TextView charge = hint.findViewById(R.id.tv_option);
        assertEquals("去充值", charge.getText().toString());
        charge.performClick();
        assertNotNull(driver.nextStarted(ChargeCoinActivity.class, 3000));
    }

    /** The dialog fragment showing on the screen, if any. */
    private static DialogFragment visibleDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Gives the first DialogFragment, in fragment manager order, whose dialog is showing;
            // one that is added but hidden or dismissed is passed over, and null means nothing was
            // showing.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theMainScreenOffersTheSeedsNewerVersionAndAboutShowsTheAppsOwn() throws Exception {
        MainActivity main = driver.startLoggedIn(LILY_PHONE, LILY_PASSWORD);
        DialogFragment update = visibleDialog(main);
        assertTrue(update instanceof UpdateApkDialog);
        // The offered version is the one the server holds, 1.3.0.
        assertEquals("发现新版本 1.3.0", ((TextView) update.getDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, update.getDialog().findViewById(R.id.tv_dismiss).getVisibility());
        assertNull("notifications are on: no prompt", fragment(main, NotifyPermissionDialog.class));

        Activity about = driver.open(new Intent(main, AboutActivity.class));
        // About shows the installed version, 1.2.0, lower than the offered one.
        assertTrue(AppDriver.visibleTexts(about.getWindow().getDecorView()).contains("版本 1.2.0"));
    }

    @Test
    public void updateNowDownloadsTheNewVersionFromTheServerAndOpensTheInstaller() throws Exception {
        MainActivity main = driver.startLoggedIn(LILY_PHONE, LILY_PASSWORD);
        // The update dialog's option button starts DownFileService.
        visibleDialog(main).getDialog().findViewById(R.id.tv_option).performClick();
        // Robolectric records a started service but does not run it, so the test takes the intent
        // and builds the service itself, with start flags 0 and start id 1.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        DownFileService service = Robolectric.buildService(DownFileService.class, download).create().startCommand(0, 1).get();

        // Any next started activity, not one class: the installer is opened with an ACTION_VIEW
        // intent.
        Intent install = driver.nextStarted(5000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download lands in the external cache as update.apk; reading version.txt from it as a
        // zip shows it is the package the server handed out.
        try (ZipFile apk = new ZipFile(new File(service.getExternalCacheDir(), "update.apk"))) {
            assertEquals("1.3.0", new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private void peerDials(String callId, int action) {
        // Call type 2 by default, which the notification test maps to the video screen.
        peerDials(callId, 2, action);
    }

    private void peerDials(String callId, int callType, int action) {
        CallModel model = new CallModel();
        // The same callId has to be used for the dial and the cancel, so the cancel matches the
        // call it ends.
        model.callId = callId;
        model.roomId = 4321;
        model.callType = callType;
        model.action = action;
        // Lily, 100001, is the only one invited.
        model.invitedList = Collections.singletonList("100001");
        // The call signal arrives as a custom message from Anna carrying the model's bytes, as a
        // real dial would.
        V2TIMManager.getInstance().receiveFromPeer(ANNA, "Anna", null,
                V2TIMManager.getMessageManager().createCustomMessage(model.toBytes()), false);
    }

    @Test
    public void aCallWhileTheAppIsInTheBackgroundIsAnnouncedUntilTheCallerCancels() throws Exception {
        // Only logged in, with no activity started, so the call arrives while no screen of the app
        // is open.
        driver.login(LILY_PHONE, LILY_PASSWORD);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // nanoTime makes each call id unique, so an earlier call cannot match this one.
        String callId = "call-" + System.nanoTime();

        peerDials(callId, CallModel.VIDEO_CALL_ACTION_DIALING);
        driver.settle();
        // The dial both starts the video call screen and posts the call notification under
        // CALL_ID.
        assertNotNull(driver.nextStarted(VideoCallActivity.class, 3000));
        assertEquals(CALL_NOTIFICATION, shadowOf(notifications).getNotification(CALL_ID).extras.getString("android.title"));

        peerDials(callId, CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL);
        driver.settle();
        // The caller's cancel removes the notification.
        assertNull(shadowOf(notifications).getNotification(CALL_ID));
    }

    @Test
    public void theCallNotificationOpensTheScreenOfTheCallsType() throws Exception {
        driver.login(LILY_PHONE, LILY_PASSWORD);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Type 2 and then type 1; each round cancels its call before the next dial, so the second
        // round reads a fresh notification under the same CALL_ID.
        for (int type = 2; type >= 1; type--) {
            String callId = "call-" + System.nanoTime();
            peerDials(callId, type, CallModel.VIDEO_CALL_ACTION_DIALING);
            driver.settle();
            // The notification's content PendingIntent keeps the Intent it was made from, and the
            // shadow returns it for the component check.
            Intent screen = shadowOf(shadowOf(notifications).getNotification(CALL_ID).contentIntent).getSavedIntent();
            // Type 2 opens VideoCallActivity and type 1 opens AudioCallActivity.
            assertEquals((type == 2 ? VideoCallActivity.class : AudioCallActivity.class).getName(), screen.getComponent().getClassName());
            peerDials(callId, type, CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL);
            driver.settle();
        }
    }

    @Test
    public void permissionPromptsShowWhenNotificationsOrTheCameraAndMicrophoneAreOff() throws Exception {
        AppOpsManager appOps = (AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE);
        // 11 is AppOpsManager.OP_POST_NOTIFICATION: notifications are off.
        shadowOf(appOps).setMode(11, RuntimeEnvironment.getApplication().getApplicationInfo().uid,
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        // The app op is set before the main screen starts, so the screen's check finds
        // notifications off.
        MainActivity main = driver.startLoggedIn(LILY_PHONE, LILY_PASSWORD);
        assertNotNull(fragment(main, NotifyPermissionDialog.class));

        // Quick match, as the app's router starts it: without the camera and microphone that the match
        // needs, the prompt naming them comes first, and its button asks the system for them.
        AppRouterHolder.getRouter().startTrtcCall(main);
        driver.settle();
        // Camera and microphone are not granted at this point, so the router shows this prompt
        // instead of the match screen.
        FastPermissionDialog fast = fragment(main, FastPermissionDialog.class);
        assertTrue(AppDriver.visibleTexts(fast.getDialog().getWindow().getDecorView())
                .contains("视频速配需要摄像头、麦克风和存储权限，开启后即可速配"));
        // Within 300 ms no match screen has started while the prompt is up.
        assertNull(driver.nextStarted(FastVideoActivity.class, 300));
        fast.getDialog().findViewById(R.id.btn_open).performClick();
        driver.settle();
        // The button starts the match screen first, then the system permission request, which is
        // the next intent after it.
        assertNotNull(driver.nextStarted(FastVideoActivity.class, 3000));
        Intent asked = driver.nextStarted(3000);
        // The request lists camera and microphone among its permission names.
        assertTrue(Arrays.asList(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));

        // Granted, the prompt doesn't come back (the overlay is still off).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Once both are granted the match screen starts directly, and no prompt fragment is added.
        AppRouterHolder.getRouter().startTrtcCall(main);
        assertNotNull(driver.nextStarted(FastVideoActivity.class, 3000));
        assertNull(fragment(main, FastPermissionDialog.class));
    }

    /**
     * Opens the message tab, waits for the 亲密 list's first page, then selects that tab and waits for
     * the page its selection reloads, so no reply is left in flight.
     */
    private IntimateAdapter intimateTab(MainActivity main, int rows) throws InterruptedException {
        main.findViewById(R.id.tab_msg).performClick();
        // The message tab builds its fragment and view after the click, so the wait lasts until
        // both exist.
        driver.waitFor(() -> fragment(main, ConversationFragment.class) != null
                && fragment(main, ConversationFragment.class).getView() != null, 3000);
        View messages = fragment(main, ConversationFragment.class).getView();
        IntimateAdapter adapter = (IntimateAdapter) ((RecyclerView) messages.findViewById(R.id.refreshLayout)
                .findViewById(R.id.conversation_list)).getAdapter();
        // rows has to equal the size of the first page, or the wait runs out after 3 s.
        driver.waitFor(() -> adapter.getData().size() == rows, 3000);
        // The list object is kept so the wait below can spot, by reference, the new list that the
        // tab's reload installs.
        List<ChatContact> firstPage = adapter.getData();
        ((TabLayout) messages.findViewById(R.id.tabLayout)).getTabAt(1).select();
        driver.waitFor(() -> adapter.getData() != firstPage, 3000);
        return adapter;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Gives the first fragment of the type in fragment manager order, or null; callers either
        // wait for it or assert that it is absent.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
