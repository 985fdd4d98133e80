package com.dalvarix.www.juggle_game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
