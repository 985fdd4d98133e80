/*
 * Posts a team id to the server over an HttpURLConnection that it builds itself, and returns
 * either the reply body or the HTTP status as text. It does not go through Async_class_do_in_bac.
 * It writes the form body, asks Http_response_codes whether the status is accepted, and reads the
 * body only then. onPostExecute does nothing with the result.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Other.Http_response_codes;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class Async_delete_user_team_Details extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * Holds the HTTP status. It stays 0 if the connection fails before a status is read, and then
     * the final return gives "0".
     */
    private int response_code = 0;
    private boolean Is_done = false;


    @Override
    protected String doInBackground(String... params)
    {
        // execute must get at least one argument, the team id.
        String user_team_id_from_invite_adapter = params[0];

        String query="";

        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL("https://www.game-server.example/app/User/Join_team_to_event/Fetch_cap_wise_details.php");

            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            // setDoOutput(true) lets the POST carry the form body written below.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);

            OutputStream outputStream = httpURLConnection.getOutputStream();
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));

                query = URLEncoder.encode("user_team_id", "UTF-8") + "=" + URLEncoder.encode(user_team_id_from_invite_adapter, "UTF-8");

            bufferedWriter.write(query);
            bufferedWriter.flush();
            // The writer is flushed and closed before getResponseCode, so the whole body is sent
            // before the status is read.
            bufferedWriter.close();

            outputStream.close();

            response_code = httpURLConnection.getResponseCode();

            Http_response_codes response_codes = new Http_response_codes(context,response_code);

            // When Return_results is false, the status itself becomes the result. For example, a
            // status of 500 returns "500".
            if(response_codes.Return_results())
            {

                try {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    // The body is decoded as ISO-8859-1, and lines are joined with no separator,
                    // so line breaks in the reply are lost.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
                    String line = "";
                    String result = "";
                    while ((line = bufferedReader.readLine()) != null) {
                        result += line;
                    }
                    bufferedReader.close();
                    inputStream.close();
                    httpURLConnection.disconnect();

                    return result;
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure returns the exception's toString text in place of the body.
                    return e.toString();
                }
            }
            else
            {
                Is_done = true;
                return String.valueOf(response_code);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on every path, including after the early returns above.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }

        // Reached only after a MalformedURLException or IOException. It returns the status read so
        // far, or "0".
        return String.valueOf(response_code);
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

    }
}
