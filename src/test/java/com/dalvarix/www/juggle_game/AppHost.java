package com.dalvarix.www.juggle_game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.WeakHashMap;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * What a phone and the game's server give the app, for the tests: the stand-in server
 * (stubs/server) as its own process, the main looper's clock run along with real time while
 * background work (AsyncTasks, OkHttp, Glide) runs, and the activity an Intent starts.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the stand-in server unless one already listens on port 443. */
    public static synchronized void server() throws Exception {
        if (listening()) return;
        String keys = new File(System.getProperty("javax.net.ssl.trustStore")).getParent();
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp,
                "stubserver.StubServer", keys + "/server.p12");
        pb.redirectErrorStream(true).redirectOutput(new File(keys, "server.log"));
        final Process process = pb.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 300 && !listening(); i++) {
            if (!process.isAlive()) throw new IllegalStateException("stub server stopped, see " + keys + "/server.log");
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("localhost", 443), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A signed-in user, as the sign-up and sign-in pages leave one: a Firebase account, the user
     * registered with the server and signed in there, and Shared_preference_class holding id, token, name and sport.
     * Returns the user id.
     */
    public static String signIn(String name) throws Exception {
        String email = name.toLowerCase() + System.nanoTime() + "@mail.example";
        Task<AuthResult> account = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        waitFor(account::isComplete, 5000);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String phone = String.valueOf(7000000000L + System.nanoTime() % 999999999L);
        post("User_registration.php", "user_id", uid, "name", name, "country_code", "91", "phone_number", phone, "email", email);
        signInAs(uid);
        return uid;
    }

    /** Signs in a user the server knows (a new one, or one of the seed's players) as the sign-in page does. */
    public static void signInAs(String userId) throws Exception {
        JSONObject user = new JSONObject(post("User_login1.php", "user_id", userId, "device_id", DEVICE_ID))
                .getJSONArray("User_info").getJSONObject(0);
        Shared_preference_class prefs = new Shared_preference_class(RuntimeEnvironment.getApplication());
        prefs.Set_first_time(true);
        prefs.Set_u_id(user.getString("user_id"));
        prefs.Set_token(user.getString("token"));
        prefs.Store_user_name(user.getString("name"));
        prefs.Set_sports_item_id("2");
    }

    /** The phone's ANDROID_ID, set by AppTest before each test. */
    public static final String DEVICE_ID = "robolectric-device";

    /** Posts url-encoded fields (name, value, ...) to the server's User/ path, returns the reply. */
    public static String post(String path, String... fields) throws Exception {
        return send("https://www.backend.example/app/User/" + path, fields);
    }

    /** Posts fields as the signed-in user (user_id and token from Shared_preference_class), returns the reply. */
    public static String call(String path, String... fields) throws Exception {
        Shared_preference_class prefs = new Shared_preference_class(RuntimeEnvironment.getApplication());
        String[] all = java.util.Arrays.copyOf(fields, fields.length + 4);
        all[fields.length] = "user_id";
        all[fields.length + 1] = prefs.Get_user_id();
        all[fields.length + 2] = "token";
        all[fields.length + 3] = prefs.Get_token();
        return post(path, all);
    }

    /** Starts the stand-in server's data again from its seed. */
    public static void resetServer() throws Exception {
        send("https://localhost/stub/reset");
    }

    private static String send(String address, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (i > 0) body.append('&');
            body.append(URLEncoder.encode(fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    /** Sets the phone's network: null is offline; returns the one it had, to set it back. */
    public static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(info);
        return before;
    }

    /**
     * Sets the socket factory of the app's HTTPS connections (HttpURLConnection): null makes each
     * of them fail, as when the network drops; returns the one it had, to set it back.
     */
    public static SSLSocketFactory https(SSLSocketFactory factory) throws Exception {
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        if (factory == null) {
            SSLContext refusing = SSLContext.getInstance("TLS");
            refusing.init(null, new TrustManager[0], null);
            factory = refusing.getSocketFactory();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        return before;
    }

    /**
     * Calls the swipe's refresh listener, as the end of its settle animation would (Robolectric
     * draws no frames to run it).
     */
    public static void refresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Picks the item of a contests screen's sort menu. */
    public static void sort(Activity contests, int item) {
        contests.findViewById(R.id.txt_sort_event_view).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /**
     * Opens a contests screen's filter, types the minimum fee and, unless null, the maximum prize,
     * applies it and hands its result back to the contests screen.
     */
    public static void filter(Activity contests, String feeMin, String prizeMax) {
        contests.findViewById(R.id.txt_filter_event_view).performClick();
        Activity filter = next(contests, 3000);
        ((TextView) filter.findViewById(R.id.ef_edt_fee_min)).setText(feeMin);
        if (prizeMax != null) ((TextView) filter.findViewById(R.id.ef_edt_prize_max)).setText(prizeMax);
        filter.findViewById(R.id.ef_btn_apply).performClick();
        shadowOf(contests).receiveResult(new Intent(contests, Events_filter.class), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** Runs the main looper for about ms of real and simulated time. */
    public static void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Runs the main looper until the condition holds or ms pass; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Waits for the activity from to start another, then starts that one as the host would. */
    public static Activity next(Activity from, long ms) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, ms);
        if (started[0] == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return start(started[0]);
    }

    /** Starts the activity the Intent names (it must be one of the app's own). */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    /**
     * The activity goes behind the screen it started, and the user comes back to it: it is paused,
     * stopped, restarted and resumed, as a phone does. Until it is stopped, the scene transition
     * of that start keeps its layout suppressed, so a list that fills later shows no rows.
     */
    public static void back(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The home as the app starts it for a signed-in user who got there before. */
    public static Activity home() {
        return start(new Intent(RuntimeEnvironment.getApplication(), Home_main_final.class).putExtra("is_logined", "logined"));
    }

    /** The shown texts of the activity's window. */
    public static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of the activity's TextView with the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews (buttons too) under view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
