/*
 * Fetches the signed-in user's wallet balance by POSTing the stored user id and token over a
 * hand-managed HttpURLConnection, then hands the parsed balance to whichever screen started the
 * task. doInBackground writes the form body, checks the status code through Http_response_codes,
 * and returns the concatenated reply, the sentinel unsuccessfull, or exception. onPostExecute
 * shows a toast for unsuccessfull and otherwise parses JSON, routing the balance to
 * Join_team_success_activity when that activity is the context and to the Inter_Fr_wallet listener
 * in every other case.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_wallet;
import com.dalvarix.www.juggle_game.Join_team_success_activity;
import com.dalvarix.www.juggle_game.Other.Http_response_codes;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_user_wallet_balance extends AsyncTask<String, Void, String> {
    private Context context;
    private int response_code = 0;
    private boolean Is_done = false;
    /**
     * Set only by the two-argument constructor; it receives the balance whenever the context is
     * not a Join_team_success_activity.
     */
    private Inter_Fr_wallet inter_fr_wallet;


    /**
     * Suited only to a Join_team_success_activity context, because the listener stays null and the
     * non-activity branches of onPostExecute call it.
     */
    public Async_fetch_user_wallet_balance(Context context)
    {
        this.context=context;
    }

    public Async_fetch_user_wallet_balance(Context context, Inter_Fr_wallet inter_fr_wallet) {
        this.context = context;
        this.inter_fr_wallet = inter_fr_wallet;
    }

    @Override
    protected String doInBackground(String... strings) {
        HttpURLConnection httpURLConnection=null;
        String Data_to_send;
        String User_id = new Shared_preference_class(context). Get_user_id();
        String User_token = new Shared_preference_class(context). Get_token();
        // STEP 1 -  First of all convert all Data in urlencoded format
        Data_to_send = null;
        try {
            // An encoding failure returns exception early, which onPostExecute cannot parse as
            // JSON and only logs.
            Data_to_send = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(User_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(User_token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "exception";
        }

        // STEP 2 -  INPUT PHP FILE NAME WHICH WILL PROVIDE US REAL DATA FROM SERVER
        String PHP_file_to_use_for_real_data="Fetch_user_wallet_balance.php";

        // STEP 3 - Connects to the server
        try
        {
            URL url=new URL("https://www.sports-app.example/api/User/Join_team_to_event/"+PHP_file_to_use_for_real_data);
            httpURLConnection=(HttpURLConnection)url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            // Getting the output stream opens the connection; the body is written, flushed and
            // closed here so the request is complete before the status code is read below.
            OutputStream outputStream=httpURLConnection.getOutputStream();
            BufferedWriter bufferedWriter=new BufferedWriter(new OutputStreamWriter(outputStream,"UTF-8"));
            bufferedWriter.write(Data_to_send);
            bufferedWriter.flush();
            bufferedWriter.close();
            outputStream.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            return "exception";
        }

        // STEP 4 - Get the Response code
        int http_response_code;
        try {
            // Reading the code waits for the server's answer; an IOException here also yields the
            // exception sentinel.
            http_response_code = httpURLConnection.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
            return "exception";
        }

        // STEP 5 -  Checking Response code
        if (new Http_response_codes(context,http_response_code).Return_results())
        {

            //STEP 6 - get input stream and try to read the data from input stream

            InputStream inputStream = null;
            // Only a status accepted by Http_response_codes reaches this read; any other status
            // disconnects and returns unsuccessfull.
            try {
                inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
                String result = "", line = "";
                // readLine strips line breaks, so a multi-line reply is joined into one string
                // with no separators.
                while ((line = bufferedReader.readLine()) != null) {
                    result += line;
                }
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();
                return result;
            } catch (IOException e) {
                e.printStackTrace();
                httpURLConnection.disconnect();
                // A read failure returns the exception's text, which is not JSON and so ends in
                // the parse catch of onPostExecute.
                return e.toString();
            }

        } else {

            // RETURN STRING "unsuccessfull" instead of returning response code
            httpURLConnection.disconnect();
            return "unsuccessfull";
        }

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        //STEP 7 - Retrun result in case of unsuccessfull
        if(s.equals("unsuccessfull"))
        {
            // Only this exact sentinel gets a toast; exception and error texts fall through to
            // JSON parsing.
            Toast.makeText(context,"Connection error",Toast.LENGTH_SHORT).show();
        }
        else
        {
            //STEP 8 - Retrun result to main thread
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                jsonObject.getString("messege");
                //STEP 9 - check whether data is return or not
                if (success == 1)
                {
                    JSONArray jsonArray=jsonObject.getJSONArray("balance");
                    String balance = null;
                    // Each pass overwrites balance, so only the last entry counts: entries 50 then
                    // 70 deliver 70, and an empty array delivers null.
                    for(int i=0;i<jsonArray.length();i++)
                    {
                         balance = jsonArray.getJSONObject(i).getString("wallet_balance");
                    }

                    if(context instanceof Join_team_success_activity)
                    {
                        ((Join_team_success_activity) context).Assign_wallet_balance(balance);
                    }else
                    {
                        inter_fr_wallet.Get_wallet_balance(balance);
                    }




                } else if (success == 0) {
                    // success 0 is reported as a balance of 0 through the same routing that
                    // success 1 uses.
                    if(context instanceof Join_team_success_activity)
                    {
                        ((Join_team_success_activity) context).Assign_wallet_balance("0");
                    }else
                    {
                        inter_fr_wallet.Get_wallet_balance("0");
                    }

                } else if (success == 2) {
                    // success 2 only shows a toast; any other code produces no callback at all.
                    Toast.makeText(context,"Error in Conncection",Toast.LENGTH_SHORT).show();

                }







            } catch (JSONException e) {
                // A parse failure, including the exception sentinel, leaves the caller with no
                // balance and no toast.
                e.printStackTrace();

            }


        }

    }
}
