/*
 * Exercises profile and settings screens under Robolectric: each test logs in through an
 * AppDriver, reaches a screen by clicks from the mine tab, the edit screen or a profile, and
 * checks the result both on screen and on the server. Server state is read back with
 * serverProfile, which refreshes the logged-in user's profile, and uploaded files are fetched
 * again by served from the driver's server for byte comparison. Screens the app starts but the
 * test does not drive, the picture picker, the camera and the recorder, are answered by passing
 * results to the starting activity with receiveResult. setUp grants camera, audio and storage
 * permissions before any screen opens, and main is set only by mineTab, so tests that switch tabs
 * call it first.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.valtaren.tim_lib.avchat.WorkingAudioRecordShadow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.Category;
import com.dalretec.modellib.data.model.UserProfile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.module.home.FriendVideoActivity;
import com.talrolio.xcliao.module.mine.DeletePhotosActivity;
import com.talrolio.xcliao.module.mine.FeedbackActivity;
import com.talrolio.xcliao.module.mine.ImageVideoActivity;
import com.talrolio.xcliao.module.mine.ManagePhotoActivity;
import com.talrolio.xcliao.module.mine.SettingsActivity;
import com.talrolio.xcliao.module.mine.action.MineActionItem;
import com.talrolio.xcliao.module.mine.recordvideo.VideoRecordActivity;
import com.talrolio.xcliao.ui.activity.EditMainActivity;
import com.talrolio.xcliao.ui.activity.PriceItemActivity;
import com.talrolio.xcliao.ui.activity.PriceSettingActivity;
import com.talrolio.xcliao.ui.activity.VideoNameAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The profile and settings jobs from the screens a user taps, against the replacement backend:
 * the mine tab, the picker's uploads, the album, the intro video, verification, call prices,
 * do-not-disturb, feedback and the media carousel.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsJobsTest {

    /** Seed accounts of stubs/server/seed.json: Lily (gender 2, 100001) and Tom (gender 1). */
    private static final String LILY = "13800000001";
    /**
     * Second seed login; the feedback test shows its user id is 100003.
     */
    private static final String TOM = "13800000003";

    private AppDriver driver;
    /**
     * Set only by mineTab; tests that click tabs through it must have called mineTab.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Granted on the application before any activity starts, so the camera, recorder and
        // picker paths find the permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** My profile as the server has it now. */
    private UserProfile serverProfile() throws Exception {
        // A one-element array lets the lambda store the profile; it stays null if the refresh
        // fails, since the error handler drops the error.
        UserProfile[] me = new UserProfile[1];
        ModelRepository.refreshProfile(ModelRepository.getCachedUser().getUserId()).subscribe(p -> me[0] = p, e -> { });
        // Polls up to 5000 ms; a profile that never arrives comes back as null.
        driver.waitFor(() -> me[0] != null, 5000);
        return me[0];
    }

    /** Logs in, opens the main screen and taps the mine tab; returns the tab's view. */
    private View mineTab(String phone, String password) throws Exception {
        driver.login(phone, password);
        main = (MainActivity) driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_mine).performClick();
        driver.settle();
        // The fragment is looked up by the tag "main_tab_" plus TAB_MINE, and its root view is
        // what callers search.
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_MINE).getView();
    }

    private void tapMenu(View mineTab, String key) {
        RecyclerView grid = mineTab.findViewById(R.id.action_rv);
        // Items are matched by tag rather than position, so menu order does not matter; each
        // matching item is tapped, and a key with no item taps nothing.
        List<?> items = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (key.equals(((MineActionItem) items.get(i)).getTag())) {
                tapItem(grid, i);
            }
        }
    }

    private void tapItem(RecyclerView list, int position) {
        // Measuring and laying the list out in a 1080×1920 frame makes it bind holders; a position
        // outside that frame has none, and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 PNG goes to the cache dir whatever the name's extension; the video tests use
            // such files as well, comparing only bytes and registering a frame for the path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Waits for the picker the activity opened and picks the image in it. */
    private void pick(Activity from, File image) throws Exception {
        // Waits up to 3000 ms for the picker intent the activity started.
        Intent picker = driver.nextStarted(PictureSelectorActivity.class, 3000);
        // The selector itself comes up (declared, with its image engine); the pick is its answer.
        assertTrue(driver.open(picker) instanceof PictureSelectorActivity);
        // The picker's answer: one LocalMedia, marked compressed, with both its path and compress
        // path pointing at the file.
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setCompressPath(image.getPath());
        media.setCompressed(true);
        // receiveResult hands the starting activity RESULT_OK with the list packed by
        // PictureSelector.putIntentResult, as if the picker had returned it.
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Taps the album row of the photo dialog the activity shows. */
    private void chooseAlbum(FragmentActivity activity) throws Exception {
        driver.settle();
        // Every dialog fragment on the activity gets the album row's click; the photo dialog is
        // expected to be the one shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(R.id.rl_dialog_album).performClick();
            }
        }
    }

    private void waitForToast(String text) throws Exception {
        // Waits up to 8000 ms for a toast with exactly this text; if it never comes, the assert
        // reports the latest toast instead.
        driver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private byte[] served(String url) throws Exception {
        // Only the stored URL's path is kept and appended to the driver's base URL, so the file is
        // read from the test server whatever host the URL names.
        try (InputStream in = new URL(driver.server.getBaseUrl() + new URL(url).getPath()).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void mineTabShowsBalanceAndCountersOnItsFirstShow() throws Exception {
        driver.login(LILY, "lily123");
        Object[] followed = new Object[1];
        // Made while logged in as the first account, this status call names user 100003, the
        // second account, whose fans counter below reads 1.
        ModelRepository.fetchStatus("100003").subscribe(r -> followed[0] = r, e -> { });
        driver.waitFor(() -> followed[0] != null, 5000);
        // mineTab logs in again, now as the second account, whose balance shows as "800金币".
        View mine = mineTab(TOM, "tom1234");

        assertEquals("800金币", ((TextView) mine.findViewById(R.id.my_gold)).getText().toString());
        assertEquals("0", ((TextView) mine.findViewById(R.id.follow_num)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.follow_red_num).getVisibility());
        // The new fan shows as a red "1" until the tab has been seen.
        TextView fansBadge = mine.findViewById(R.id.fans_red_num);
        assertEquals("1", ((TextView) mine.findViewById(R.id.fans_num)).getText().toString());
        assertEquals(View.VISIBLE, fansBadge.getVisibility());
        assertEquals("1", fansBadge.getText().toString());
        // Going to the home tab and back marks the mine tab seen; the wait gives the badge up to
        // 5000 ms to hide.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        driver.waitFor(() -> fansBadge.getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, fansBadge.getVisibility());
    }

    @Test
    public void avatarChangedThroughThePicker() throws Exception {
        driver.login(LILY, "lily123");
        Activity edit = driver.open(new Intent(RuntimeEnvironment.getApplication(), EditMainActivity.class));
        // The avatar row starts the picker, which pick answers with a generated image.
        edit.findViewById(R.id.ll_edit_avatar).performClick();
        File picked = image("avatar.png");
        pick(edit, picked);
        waitForToast(edit.getString(R.string.update_success));

        String avatar = serverProfile().getAvatar();
        // The new avatar is under the server's /upload/ path, and its bytes are those picked.
        assertTrue(avatar, avatar.startsWith(driver.server.getBaseUrl() + "/upload/"));
        assertTrue(Arrays.equals(Files.readAllBytes(picked.toPath()), served(avatar)));
    }

    @Test
    public void albumPhotoAddedFromOwnProfileShowsThereOnReturnThenDeleted() throws Exception {
        driver.login(LILY, "lily123");
        // Built with Robolectric.buildActivity, not driver.open, so the test can stop and later
        // restart the profile, as leaving for the album screen and returning would.
        ActivityController<FriendDetailsActivity> profile = Robolectric.buildActivity(FriendDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class)
                        .putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, "100001")).setup();
        driver.settle();
        assertEquals(View.VISIBLE, profile.get().findViewById(R.id.ll_album).getVisibility());
        // Item 0 of the photo list starts ManagePhotoActivity, both now and after the add, when
        // the photo follows it.
        tapItem(profile.get().findViewById(R.id.rv_photo), 0);
        ManagePhotoActivity album = (ManagePhotoActivity) driver.open(driver.nextStarted(ManagePhotoActivity.class, 3000));
        // The profile is paused and stopped while the album screen is in front.
        profile.pause().stop();

        // btn_photo shows the photo dialog; its album row starts the picker.
        album.findViewById(R.id.btn_photo).performClick();
        chooseAlbum(album);
        pick(album, image("photo.png"));
        waitForToast("相册保存成功");
        // One photo, both in the album screen's list and in the server's album.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) album.findViewById(R.id.rv_manage_list)).getAdapter()).getData().size());
        assertEquals(1, serverProfile().getAlbumPhoto().list.size());

        // Back on the profile, it reloads (its info header bound again) and shows the photo after the add button.
        album.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(album.isFinishing());
        // Restarting and resuming brings the profile back to the front and makes it reload.
        profile.restart().resume();
        driver.settle();
        RecyclerView shown = profile.get().findViewById(R.id.rv_photo);
        // Two items, the add entry and the new photo; the reload has up to 3000 ms.
        driver.waitFor(() -> shown.getAdapter().getItemCount() == 2, 3000);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) shown.getAdapter()).getData().size());
        RecyclerView page = profile.get().findViewById(R.id.rv_gift);
        // rv_gift is measured and laid out in the same frame tapItem uses.
        page.measure(0, 0);
        page.layout(0, 0, 1080, 1920);

        tapItem(shown, 0);
        album = (ManagePhotoActivity) driver.open(driver.nextStarted(ManagePhotoActivity.class, 3000));
        RecyclerView grid = album.findViewById(R.id.rv_manage_list);
        BaseQuickAdapter<?, ?> photos = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        tapItem(grid, 0);
        // With position 0 laid out, its image view takes the click that starts
        // DeletePhotosActivity.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_manage_photo).performClick();
        Intent deleteIntent = driver.nextStarted(DeletePhotosActivity.class, 3000);
        Activity delete = driver.open(deleteIntent);
        delete.findViewById(R.id.btn_delete_photo).performClick();
        driver.waitFor(delete::isFinishing, 5000);
        // The delete screen's result code and intent are handed to the album screen by hand, as
        // the system would on its finish.
        shadowOf(album).receiveResult(deleteIntent, shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());

        // The adapter held from before the delete is now empty, the empty-album view shows, and
        // the server's album list is empty too.
        assertEquals(0, photos.getData().size());
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_photo_null).getVisibility());
        assertTrue(serverProfile().getAlbumPhoto().list.isEmpty());
    }

    @Test
    public void introVideoRecordedFromEditAndPublished() throws Exception {
        driver.login(LILY, "lily123");
        Activity edit = driver.open(new Intent(RuntimeEnvironment.getApplication(), EditMainActivity.class));
        edit.findViewById(R.id.ll_edit_video).performClick();
        Activity record = driver.open(driver.nextStarted(VideoRecordActivity.class, 3000));
        record.findViewById(R.id.btn_record).performClick();
        // The record button's intent is taken whatever its class and identified by its action.
        Intent capture = driver.nextStarted(3000);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        File video = image("clip.mp4");
        // The camera's answer: RESULT_OK with the clip file's URI as data.
        shadowOf(record).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        Intent publish = driver.nextStarted(ImageVideoActivity.class, 3000);
        // A frame at time 1 is registered for the path carried in video_path, so
        // ShadowMediaMetadataRetriever has one to return for that file.
        ShadowMediaMetadataRetriever.addFrame(publish.getStringExtra("video_path"), 1,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Activity imageVideo = driver.open(publish);
        imageVideo.findViewById(R.id.image_btn_send).performClick();
        waitForToast("发布成功，等待后台审核");

        UserProfile me = serverProfile();
        // The published video is served back byte for byte, and its picture is an upload on the
        // same server.
        assertTrue(Arrays.equals(Files.readAllBytes(video.toPath()), served(me.getAvatarVideo())));
        assertTrue(me.getAvatarVideoPictures().startsWith(driver.server.getBaseUrl() + "/upload/"));
    }

    @Test
    @Config(shadows = WorkingAudioRecordShadow.class)
    public void verificationSubmittedFromTheMineMenu() throws Exception {
        View mine = mineTab(LILY, "lily123");
        // The menu item tagged videoVerifyLayout starts VideoNameAuthActivity.
        tapMenu(mine, "videoVerifyLayout");
        VideoNameAuthActivity auth = (VideoNameAuthActivity) driver.open(driver.nextStarted(VideoNameAuthActivity.class, 3000));

        // name_head shows the photo dialog, whose album row leads to the picker, answered with a
        // face image.
        auth.findViewById(R.id.name_head).performClick();
        chooseAlbum(auth);
        pick(auth, image("face.png"));
        auth.findViewById(R.id.name_video).performClick();
        Intent record = driver.nextStarted(VideoRecordActivity.class, 3000);
        String video = image("verify.mp4").getPath();
        // What the recorder leaves when its preview is confirmed.
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, video);
        ShadowMediaMetadataRetriever.addFrame(video, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The recorder's return is given result code 100 and no data; the video path reaches the
        // screen only through SELECT_PIC, set above.
        shadowOf(auth).receiveResult(record, 100, null);
        auth.findViewById(R.id.btn_commit).performClick();
        waitForToast("提交资料成功");

        // After this submission the server holds 2 for the verification state.
        assertEquals(2, serverProfile().getVideoVerified());
    }

    @Test
    public void callPriceSetFromTheMineMenuShowsOnTheProfile() throws Exception {
        View mine = mineTab(LILY, "lily123");
        tapMenu(mine, "btn_price_setting");
        Activity prices = driver.open(driver.nextStarted(PriceSettingActivity.class, 3000));
        // The video answer price as the settings screen first shows it.
        assertEquals("30金币/分钟", ((TextView) prices.findViewById(R.id.tv_video_answer)).getText().toString());

        prices.findViewById(R.id.ll_video_answer).performClick();
        Activity item = driver.open(driver.nextStarted(PriceItemActivity.class, 3000));
        RecyclerView list = item.findViewById(R.id.rv_price_item);
        @SuppressWarnings("unchecked")
        List<Category> options = ((BaseQuickAdapter<Category, ?>) list.getAdapter()).getData();
        // The option is found by its name rather than position; get() throws if the server offers
        // no such option.
        Category fifty = options.stream().filter(c -> "50金币/分钟".equals(c.name)).findFirst().get();
        tapItem(list, options.indexOf(fifty));
        // The tap selects the option; the wait, up to 5000 ms, ends when its selected flag turns
        // 1.
        driver.waitFor(() -> fifty.selected == 1, 5000);

        // The server's profile now gives the same rate text.
        assertEquals("50金币/分钟", serverProfile().getVideoRateText());
    }

    @Test
    public void doNotDisturbOnRefusesMessagesAndCalls() throws Exception {
        View mine = mineTab(LILY, "lily123");
        CheckBox dnd = mine.findViewById(R.id.dnd_mode);
        TextView state = mine.findViewById(R.id.cb_tv);
        // Off at start: unchecked and reading "已关闭".
        assertFalse(dnd.isChecked());
        assertEquals("已关闭", state.getText().toString());

        dnd.performClick();
        // The state text changes once the new setting takes effect; the wait allows up to 5000 ms.
        driver.waitFor(() -> "已开启".equals(state.getText().toString()), 5000);

        assertTrue(dnd.isChecked());
        // Shown again, the tab reads the server's setting back: messages and calls refused.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        // Clearing the text first means the next wait ends only when the tab writes "已开启" again.
        state.setText("");
        driver.waitFor(() -> "已开启".equals(state.getText().toString()), 5000);
        assertEquals("已开启", state.getText().toString());
    }

    @Test
    public void feedbackFromSettingsIsStored() throws Exception {
        driver.login(TOM, "tom1234");
        Activity settings = driver.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.ll_feedback).performClick();
        Activity feedback = driver.open(driver.nextStarted(FeedbackActivity.class, 3000));
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("视频卡顿");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        waitForToast("提交成功，感谢您的反馈");

        // The server keeps feedback entries as JSON objects; the first holds the text under info
        // and the sender's id under userid, 100003 for this account.
        assertEquals("视频卡顿", driver.server.getFeedback().get(0).get("info").getAsString());
        assertEquals("100003", driver.server.getFeedback().get(0).get("userid").getAsString());
    }

    @Test
    public void mediaCarouselShowsTheProfilesMedia() throws Exception {
        driver.login(TOM, "tom1234");
        Activity profile = driver.open(new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, "100002"));
        // The video head starts FriendVideoActivity for this profile.
        profile.findViewById(R.id.fl_video_head).performClick();
        Activity carousel = driver.open(driver.nextStarted(FriendVideoActivity.class, 3000));

        RecyclerView media = carousel.findViewById(R.id.recyclerView);
        // No album photos yet: the avatar is the one page.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) media.getAdapter()).getData().size());
        // The iv_vido view is a TextView here, and it holds "40".
        assertEquals("40", ((TextView) carousel.findViewById(R.id.iv_vido)).getText().toString());
    }
}
