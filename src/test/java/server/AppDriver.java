package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.valtaren.tim_lib.ActivityTracker;
import cn.valtaren.tim_lib.gift.GiftSendDialog;

import com.dalretec.apppublicmodule.dialog.gift.GiftShopNumDialog;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.ui.login.RegisterActivity;
import com.talrolio.xcliao.session.SessionHelper;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the replacement backend: starts the server, points
 * ApiGenerator's setting at it, follows the screens the app opens and reads what they show.
 */
public class AppDriver {

    public final BackendServer server;

    public AppDriver() throws Exception {
        // No account, profile or session left cached from an earlier run in this JVM.
        UserCacheManager.getInstance().clear();
        // Nor a wallet, which ChargeApi keeps in memory and stored once one is loaded.
        Realm realm = Realm.getDefaultInstance();
        // Only stored rows go here; the in-memory copy is cleared below.
        realm.executeTransaction(r -> r.delete(WalletInfo.class));
        realm.close();
        java.lang.reflect.Field wallet = ChargeApi.class.getDeclaredField("walletInfo");
        wallet.setAccessible(true);
        // walletInfo is static, so the field is set with a null owner.
        wallet.set(null, null);
        openClicks();
        // Nor an activity counted as started: the app starts in the background.
        while (ActivityTracker.getInstance().isAppForeground()) {
            ActivityTracker.getInstance().onActivityStopped(null);
        }
        server = new BackendServer().start();
        // The base URL is known only once the server has started, and it must be set before the
        // app makes any request.
        System.setProperty(ApiGenerator.BASE_PROPERTY, server.getBaseUrl());
    }

    public void stop() {
        System.clearProperty(ApiGenerator.BASE_PROPERTY);
        server.stop();
        openClicks();
    }

    /**
     * ButterKnife lets one click through, then waits for a posted runnable to allow the next; a
     * click at the end of a test, whose looper is then dropped, would leave them all shut for the
     * tests after it. Tests that tap without this driver call it before they start.
     */
    public static void openClicks() {
        try {
            // enabled is a static field, hence setBoolean with a null owner.
            java.lang.reflect.Field clicksEnabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A wrong field name surfaces here as an unchecked error, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** Logs in with phone and password as the login screen does, and caches the profile. */
    public void login(String phone, String password) throws InterruptedException {
        // Holds either the profile or the error, because the lambdas cannot assign a local.
        Object[] done = new Object[1];
        SessionHelper.login(phone, password, "").flatMap(a -> ModelRepository.refreshProfile(a.getUserId()))
                .subscribe(p -> done[0] = p, e -> done[0] = e);
        // waitFor returns quietly on timeout; done[0] is then null and the check below reports
        // "login failed: null".
        waitFor(() -> done[0] != null, 5000);
        if (!(done[0] instanceof UserProfile)) {
            throw new AssertionError("login failed: " + done[0]);
        }
    }

    /** Logs in, then starts the app from its launcher past the splash; returns the main screen. */
    public MainActivity startLoggedIn(String phone, String password) throws Exception {
        login(phone, password);
        launch();
        // Three seconds is the time the splash is given to run out before the main screen is
        // expected.
        advance(Duration.ofSeconds(3));
        return (MainActivity) open(nextStarted(MainActivity.class, 3000));
    }

    /** The launcher activity as the manifest declares it, started the way the launcher does. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component, because the class is loaded from that name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Registers the phone through the app's register screen with the server's SMS code; the main screen's start, or null. */
    public Intent register(String phone, String password) throws Exception {
        Activity register = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.tv_send_code).performClick();
        // The code reaches the server by a background request, so the test waits until the server
        // has one for this phone.
        waitFor(() -> server.getVerifyCode(phone) != null, 3000);
        ((EditText) register.findViewById(R.id.et_code)).setText(server.getVerifyCode(phone));
        ((EditText) register.findViewById(R.id.et_password)).setText(password);
        register.findViewById(R.id.btn_register).performClick();
        // null if the main screen is not asked for within 5 s.
        return nextStarted(MainActivity.class, 5000);
    }

    /** The logged-in user's coins as the server holds them. */
    public int serverGold() throws InterruptedException {
        WalletInfo[] wallet = new WalletInfo[1];
        // Errors are dropped, so a failed fetch leaves wallet[0] null once the 5 s are up.
        ChargeApi.fetchWalletInfo().subscribe(w -> wallet[0] = w, e -> { });
        waitFor(() -> wallet[0] != null, 5000);
        return wallet[0].gold;
    }

    /** Taps the gift strip's gift at the position; in the dialog it opens, the count's row (送10个...) if given, then 送出. */
    public void sendStripGift(FragmentActivity screen, RecyclerView strip, int position, String count) throws InterruptedException {
        // The position must be laid out, because a position off screen has no view holder.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        View send = dialog(screen, GiftSendDialog.class);
        if (count != null) {
            send.findViewById(R.id.ll_send_num).performClick();
            settle();
            RecyclerView counts = dialog(screen, GiftShopNumDialog.class).findViewById(R.id.rv_list);
            // Every row whose texts contain the count is clicked, not just the first.
            for (int i = 0; i < counts.getChildCount(); i++) {
                if (visibleTexts(counts.getChildAt(i)).contains(count)) counts.getChildAt(i).performClick();
            }
            settle();
        }
        send.findViewById(R.id.btn_send_gift).performClick();
        settle();
    }

    private static View dialog(FragmentActivity screen, Class<? extends DialogFragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets the main looper run what the background requests post to it, for up to the timeout. */
    public void waitFor(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // The do-while idles the looper at least once, even with a zero timeout. On timeout it
        // returns without failing, so callers check the result themselves.
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The 20 ms sleep gives background threads time to post their replies.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until no request is outstanding for a short while. */
    public void settle() throws InterruptedException {
        // The condition never holds, so this always idles the looper for the full 700 ms.
        waitFor(() -> false, 700);
    }

    /** Moves the clock on (timers such as the splash's) and lets the replies arrive. */
    public void advance(Duration duration) throws InterruptedException {
        // idleFor moves the looper's clock on and runs the tasks that fall due, such as delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    /** The next screen the app asked to start, waiting for it up to the timeout; null if none. */
    public Intent nextStarted(long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each start is returned once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        return next[0];
    }

    /** The next start of a screen of this class, skipping others the app asked for meanwhile; null if none. */
    public Intent nextStarted(Class<? extends Activity> type, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next;
        // The remaining time is kept at zero or above; at zero waitFor still checks once. Starts
        // of other classes are taken off the queue and lost.
        while ((next = nextStarted(Math.max(0, end - System.currentTimeMillis()))) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Follows the screens the app opens, one after the other, and returns the last one. */
    public Activity follow(Activity current) throws Exception {
        Intent next;
        // Stops once no new screen is asked for within 1.5 s.
        while ((next = nextStarted(1500)) != null) {
            current = open(next);
        }
        return current;
    }

    /** The texts of the visible TextViews (buttons and fields included) under the view. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field is read by its hint.
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
