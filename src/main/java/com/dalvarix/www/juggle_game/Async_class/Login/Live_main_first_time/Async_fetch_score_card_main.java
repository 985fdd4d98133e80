/*
 * Asks the live-count endpoint how many live matches exist for a fixed sports_id and passes the
 * number to the Inter_scoar_card_main listener. doInBackground posts that single field through
 * Async_class_do_in_bac, and onPostExecute parses the reply on the main thread, calling
 * Get_live_match_count only when success is 1.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_main_first_time;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_score_card_main extends AsyncTask<String, Void, String> {
    private Context context;
    private Inter_scoar_card_main inter_scoar_card_main;

    public Async_fetch_score_card_main(Context context, Inter_scoar_card_main inter_scoar_card_main) {
        this.context = context;
        this.inter_scoar_card_main = inter_scoar_card_main;
    }

    @Override
    protected String doInBackground(String... strings) {
        String Data_to_send;
        // STEP 1 - First of all convert all Data in urlencoded format
        Data_to_send = null;
        try {
            // The sport id is hard-coded, so this task ignores any arguments given to execute.
            Data_to_send = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode("2", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.sports-app.example/api/User/Home_page/Live_details_count.php", Data_to_send);

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.d("CheckHere","1");
        // Both sentinel strings only log, so the listener receives neither a count nor a failure
        // callback.
        if (s.equalsIgnoreCase("exception")) {
            Log.d("CheckHere","2");
        } else if (s.equalsIgnoreCase("unsuccessfull")) {
            Log.d("CheckHere","3");
            //Nothing to do while we get unsuccessfull
        } else {
            Log.d("CheckHere","4");

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                jsonObject.getString("messege");
                if (success == 1)//to check whether data is return or not
                {
                    // count is read with getInt, which throws for a missing or non-numeric value
                    // and sends control to the catch below.
                    inter_scoar_card_main.Get_live_match_count(jsonObject.getInt("count"));
                }
            } catch (JSONException e) {
                // Unlike the live-details task, a parse failure here does not notify the listener;
                // it only logs and shows a short toast.
                e.printStackTrace();
                Log.d("CheckHere","5");
                Toast.makeText(context,"",Toast.LENGTH_SHORT).show();
            }


        }

    }
}
