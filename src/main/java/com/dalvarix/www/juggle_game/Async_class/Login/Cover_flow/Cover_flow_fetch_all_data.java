/*
 * Loads the list of sports for a cover-flow screen and hands it to a Cover_flow_inter listener.
 * doInBackground sends a POST to a fixed endpoint with HttpURLConnection without writing a body.
 * It reads the whole response into the result field and returns null. onPostExecute ignores its
 * argument and reads that field instead, so the two methods share state on the task object. Each
 * element of the JSON array becomes a Sports_iem_bean built from sp_id, name and image.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Cover_flow;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_cover_flow.Sports_iem_bean;
import com.dalvarix.www.juggle_game.Interfaces.Cover_flow_inter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cover_flow_fetch_all_data extends AsyncTask <String,Void,String> {

    private Context context;
    private InputStream inputStream = null;
    String line = null;
    /**
     * Written by doInBackground and read by onPostExecute. It stays null when nothing could be
     * read.
     */
    String result = null;
    private List<Sports_iem_bean> list = new ArrayList<>();
    private Cover_flow_inter cover_flow_inter;

    public Cover_flow_fetch_all_data(Context context,Cover_flow_inter cover_flow_inter) {

        this.context = context;
        this.cover_flow_inter = cover_flow_inter;

    }

    @Override
    protected String doInBackground(String... strings) {
        HttpURLConnection connection = null;
        try {
        URL url = new URL("http://studio-site.example/app/User/Cover_flow_data.php");
        connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");

            // Opening the input stream sends the request. An IOException here is printed and
            // leaves inputStream null.
            inputStream = new BufferedInputStream(connection.getInputStream());

        } catch (MalformedURLException e) {

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Decodes each byte as one ISO-8859-1 character. If inputStream is null the reader
            // cannot be built, the generic catch swallows the error and result stays null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets a '\n' back: the body "a\r\nb"
                // becomes "a\nb\n".
                sb.append(line + "\n");
            }
            result = sb.toString();
            inputStream.close();

        } catch (Exception e) {

        } finally {
            // Closing again after the close in the try has no effect on an already closed stream.
            // It covers the path where reading threw before that close.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }


        @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // nothing was read when the request failed
        if (result == null) {
            return;
        }

        try {
            // The reply must be a bare JSON array, not an object with a success code as in the
            // other tasks.
            JSONArray jsonArray = new JSONArray(result);

            int count = jsonArray.length();
            if (count <= 0) {
                // An empty array only clears the list and does not call Pass_list, so the listener
                // is not notified.
                this.list.clear();

            } else {
                for (int i = 0; i < count; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String images = jsonObject.getString("image");
                    String sp_nm = jsonObject.getString("name");
                    String sp_id = jsonObject.getString("sp_id");


                    Sports_iem_bean sports_iem_bean = new Sports_iem_bean(sp_id, sp_nm, images);
                    this.list.add(sports_iem_bean);

                }

                // The listener gets this task's own list object, filled in server order.
                cover_flow_inter.Pass_list(list);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
