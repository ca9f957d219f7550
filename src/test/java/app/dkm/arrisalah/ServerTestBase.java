package app.dkm.arrisalah;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dkm.arrisalah.config.AppPreferences;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.services.ApiClient;
import okhttp3.OkHttpClient;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Starts the server replacement on a free port for each test, points the app's ApiClient at it,
 * and sends the *.example hosts to it through the JVM's HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Frames come only as the clock moves, so an animation that repeats while it shows (the
        // progress dialog's, a loading spinner's) leaves the looper idle.
        ShadowChoreographer.setPaused(true);
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:" + server.port() + "/");
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper a frame at a time until the condition holds, failing after ten seconds.
     * With the choreographer paused, a screen that lays out holds the main queue behind a sync
     * barrier until the next frame, so the clock has to move for replies to get through.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no call of the app's ApiClient is on its way any more, then lets the replies
     * reach the screen.
     */
    protected static void waitForReplies() {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        waitFor("the replies", () -> client.dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Takes the step with the server out of reach (ApiClient pointed at a port where nothing
     * listens), waits for the error the screen shows, and points ApiClient back at the server.
     */
    protected void whileUnreachable(Runnable step) {
        ShadowToast.reset();
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:1/");
        step.run();
        waitFor("the error", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : "));
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:" + server.port() + "/");
    }

    /**
     * Waits for the first ten rows of the screen's list, has its "more" fail once with the server
     * out of reach, then taps it again: the list that shows the eleventh row.
     */
    protected RecyclerView secondPageAfterAFailure(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        whileUnreachable(() -> click(screen, R.id.bt_more));
        click(screen, R.id.bt_more);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        return list;
    }

    /**
     * Refreshes the screen while its list shows rows, with the reply held back at the server: the
     * list empties at once, so scrolling it binds no row that has gone.
     */
    protected void refreshWithTheReplyHeldBack(Activity screen, RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        synchronized (server) {
            Shadows.shadowOf(screen).clickMenuItem(R.id.action_refresh);
            list.scrollBy(0, 1000);
            assertEquals(0, list.getChildCount());
        }
    }

    /** Waits for a toast with that text. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the activity that the screen's last startActivity call asked for. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen as Android brings it back after a rotation or a restore: saved, closed and made anew from its state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> restored(ActivityController<T> screen) {
        Bundle state = new Bundle();
        screen.pause().saveInstanceState(state).stop().destroy();
        return Robolectric.buildActivity((Class<T>) screen.get().getClass(), screen.getIntent()).setup(state);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife takes the next click only after a frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The last one-time code that the sign-in stand-in logged for that phone number. */
    protected static String codeSentTo(String phone) {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SmsSignIn")) {
            Matcher m = Pattern.compile(Pattern.quote(phone) + ": (\\d{6})").matcher(item.msg);
            if (m.find()) last = m.group(1);
        }
        return last;
    }

    /** Stores the seeded member's account as log-in does. */
    protected void logIn(String id) {
        AccountItem.ItemAccount account = new Gson().fromJson(server.members.get(id), AccountItem.ItemAccount.class);
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setAccountInfo(new Gson().toJson(account));
        preferences.setLogin(true);
    }
}
