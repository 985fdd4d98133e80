package com.dalvarix.www.juggle_game.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/*this is the class use for the continously pinging out to the particualr urls sotht at it will give us the result like if the service is increased and network changes and all .
 */
public class N_c extends Service {
    private Timer timer = null;
    private String url_ping;
    public static final String PING_URL="url_ping";
    public static final String NAME="activity_name";
    private String activity_name;
    public static final String INTERVAL = "interval";
    public int interval;

    /**
     * Runs on the Timer's own thread, so the blocking HTTP call stays off the main thread.
     */
    class Chec_for_connection extends TimerTask {
        @Override
        public void run() {
            Is_networ_available();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Interval is in seconds, default 10; 10 becomes a 10000 ms period, with the first check
        // made immediately.
        interval = intent.getIntExtra(INTERVAL, 10);
        url_ping=intent.getStringExtra(PING_URL);
        activity_name=intent.getStringExtra(NAME);
        try {
            // activity_name must name a class with a public no-argument constructor implementing
            // Connection_service_call_bac; a new instance is created, not a running activity.
            connection_service_call_bac=(Connection_service_call_bac) Class.forName(activity_name).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        timer = new Timer();
        // ping the url every interval seconds
        timer.scheduleAtFixedRate(new Chec_for_connection(),0,interval*1000);
        // A restart after the process is killed gets this intent again, not null, as the extras
        // above need it.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Stops the periodic checks.
        timer.cancel();
        super.onDestroy();
    }
    public interface Connection_service_call_bac {
        //to answer service call what to do if connected or not connected
        void Net_connection_available();
        void Net_connection_not_available();
    }
    Connection_service_call_bac connection_service_call_bac;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean Is_networ_available() {
        try {
            // Only HTTP 200 counts as connected; any other code calls
            // Net_connection_not_available. A malformed URL or IO failure calls neither callback
            // and returns false.
            HttpURLConnection urlc = (HttpURLConnection) (new URL(url_ping).openConnection());
            urlc.setRequestMethod("HEAD");
            // Limits only the connect phase; no read timeout is set here.
            urlc.setConnectTimeout(5000);
            if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                connection_service_call_bac.Net_connection_available();
                return true;
            } else {
                connection_service_call_bac.Net_connection_not_available();
                return false;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


}
