package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.base.BaseApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import platform.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the platform stand-in (started once per class, reached
 * through the platform.url setting that BaseApplication reads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static PlatformServer server;

    @BeforeClass
    public static void startPlatform() throws Exception {
        server = PlatformServer.start();
    }

    @AfterClass
    public static void stopPlatform() {
        server.stop();
    }

    /** The app's statics outlive one test in Robolectric; a new test starts logged out. */
    @Before
    public void loggedOut() {
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetailBean(null);
        // utilcode keeps the first Application it saw; each test has a new one.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The local database is kept in a static and outlives the test too.
        com.dd2007.app.aijiawuye.tools.ORMUtils.clearUserInfo();
        // ButterKnife turns taps off until the main looper runs; a test may end before it does.
        // EventBus's default bus would still hold the screens of earlier tests as subscribers.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the file roots of the first test's app folders.
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A phone with no door WiFi near: its scan finds nothing (the host's own answer is null).
        shadowOf((android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE))
                .setScanResults(new java.util.ArrayList<android.net.wifi.ScanResult>());
        // A user who accepts the permissions the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_CONTACTS);
    }

    /** A tap: ButterKnife ignores further taps until the main looper has run once after it. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps what shows the text under root: the nearest view that takes taps (a row, a cell). */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /**
     * Runs the main looper, with the clock moving, until 8 s of the app's time (its delayed steps)
     * pass with no request in flight.
     */
    protected static void settle() {
        okhttp3.Dispatcher dispatcher = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end) {
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                // The app's clock stands still while a request is out, as a real one would be quick.
                shadowOf(Looper.getMainLooper()).idle();
                quiet = 0;
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                if (++quiet >= 32) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Runs the call on a thread of its own, as a WebView's bridge or a Bluetooth callback does; what it throws fails the test. */
    protected static void offTheMainThread(Runnable call) throws InterruptedException {
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        bridge.start();
        bridge.join();
        if (thrown[0] != null) {
            throw new AssertionError(thrown[0]);
        }
        settle();
    }

    /**
     * Logs in as a user of the seed data the way the app does after a previous login: the splash
     * sends the stored phone and password and opens the main screen.
     */
    protected static void login(String phone, String password) {
        com.dd2007.app.aijiawuye.tools.DDSP.savePhonePassword(phone + "-" + password);
        launch(com.dd2007.app.aijiawuye.MVP.activity.welcome.WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent main = nextStarted();
        if (main == null || !main.getComponent().getClassName().endsWith(".MainActivity")) {
            throw new AssertionError("login failed: " + lastToast());
        }
    }

    /** Opens the payment portal and picks WeChat on its pay-way board; the portal then waits for WeChat. */
    protected static Activity payByWeChat(Intent portalIntent) throws ClassNotFoundException {
        Activity portal = follow(portalIntent);
        Activity board = follow(nextStarted());
        click(board.findViewById(R.id.tv_board_way_wxpay));
        click(board.findViewById(R.id.btn_board_pay));
        shadowOf(portal).receiveResult(new Intent(board.getIntent()).setComponent(board.getComponentName()),
                shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        settle();
        return portal;
    }

    /** The pay password went out, and only ever in a POST body, never in a URL. */
    protected static void payPasswordSentInABody() {
        int sent = 0;
        synchronized (server.received) {
            for (PlatformServer.Req req : server.received) {
                if (req.params.containsKey("payPassword")) {
                    org.junit.Assert.assertEquals(req.path, "POST", req.method);
                    sent++;
                }
            }
        }
        org.junit.Assert.assertTrue(sent > 0);
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the given intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** The texts a screen shows, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The views with the given id below a view, in layout order (rows of a list, for example). */
    protected static List<View> withId(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(withId(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast shown (utilcode's toasts carry it in their own view). */
    protected static String lastToast() {
        settle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        List<String> out = new ArrayList<>();
        collect(toast.getView(), out);
        return out.isEmpty() ? null : out.get(0);
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
