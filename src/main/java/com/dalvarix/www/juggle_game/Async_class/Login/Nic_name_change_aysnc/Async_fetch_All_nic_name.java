/*
 * Fetches a server response with a bodiless POST and returns its text from the background thread.
 * doInBackground opens the connection and keeps the status code and stream in fields. If the task
 * was cancelled, it releases them and returns "no_value"; otherwise it reads every line into one
 * string. release closes the shared stream and disconnects, and runs on both paths.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Nic_name_change_aysnc;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Async_fetch_All_nic_name extends AsyncTask<String,Void,String> {

    private Context context;


    private InputStream inputStream = null;
    private String line = null;
    private String result = null;

    int response_Code= 0;


    public Async_fetch_All_nic_name(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {

        String url = "https://www.sports-api.example/juggle/User/Nic_name_change/get_all_nickname.php";
        HttpURLConnection httpCon = null;
        try {


            httpCon = (HttpURLConnection) new URL(url).openConnection();

            // No body is written, so the request carries only the method.
            httpCon.setRequestMethod("POST");

             response_Code = httpCon.getResponseCode();

            inputStream = new BufferedInputStream(httpCon.getInputStream());



        } catch (MalformedURLException e){ }
        catch (IOException e) {
            e.printStackTrace();
        }

        if(isCancelled()){
            release(httpCon);
            // The "no_value" marker lets the caller tell a cancelled run apart from a failed read,
            // which returns null.
            return "no_value";
        } else {

            try {
                // Bytes are decoded as ISO-8859-1, one char per byte, through a reader with an
                // 8-char buffer.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    // Each line gets its newline back, so a two-line body "a","b" yields "a\nb\n",
                    // ending in a newline.
                    sb.append(line + "\n");
                }
                result = sb.toString();
                inputStream.close();


            } catch (Exception e) {
                return null;
            } finally {
                // Runs after both a normal read and a failed one, before either return.
                release(httpCon);
            }


            return result;
        }
    }

    private void release(HttpURLConnection httpCon) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (httpCon != null) {
            httpCon.disconnect();
        }
    }

}
