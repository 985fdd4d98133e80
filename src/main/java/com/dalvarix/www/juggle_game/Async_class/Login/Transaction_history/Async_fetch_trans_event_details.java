/*
 * Looks up the events linked to one transaction and passes the parsed
 * Transaction_Detailed_for_event_model list to the presenter view. The request posts the
 * transaction id with the stored user id and token. Parse failures go to the view's Error_msg with
 * the exception text.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Model.Transaction_Detailed_for_event_model;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Transaction_detailed_for_event_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_trans_event_details extends AsyncTask<String,Void,String>{

    private Context context;
    private Transaction_detailed_for_event_presenter.View view;
    /**
     * Starts empty and is filled once, since an AsyncTask instance runs only once.
     */
    private List<Transaction_Detailed_for_event_model> list = new ArrayList<>();

    public Async_fetch_trans_event_details(Context context, Transaction_detailed_for_event_presenter.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected String doInBackground(String... strings) {

        // The only execute argument read is the transaction id; calling execute with none throws
        // ArrayIndexOutOfBoundsException.
        String trans_id = strings[0];
        String str_user_id = new Shared_preference_class(context).Get_user_id();
        String str_token = new Shared_preference_class(context).Get_token();

        String urlParameters  = null;
        try {
            urlParameters = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(str_user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(str_token, "UTF-8") + "&" +
                    URLEncoder.encode("transaction_id","UTF-8")+"="+URLEncoder.encode(trans_id,"UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.fantasy-app.example/app/User/Transaction/Get_event_from_transaction.php", urlParameters);

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // No test for the literal exception reply is made; such text fails to parse and reaches
        // the catch block.
        try {
            JSONObject object=new JSONObject(s);

            int success=object.getInt("success");
            // Discarded, but a missing messege key throws and is reported through Error_msg.
            object.getString("messege");

            if(success==1)
            {
                JSONArray array=object.getJSONArray("Event_transaction");

                for(int i=0;i<array.length();i++)
                {
                    // Ten string fields are read per element; any absent key throws and abandons
                    // the whole list.
                    list.add(new Transaction_Detailed_for_event_model(array.getJSONObject(i).getString("event_name"),
                            array.getJSONObject(i).getString("event_description"),
                            array.getJSONObject(i).getString("home_logo"),
                            array.getJSONObject(i).getString("away_logo"),
                            array.getJSONObject(i).getString("home_name"),
                            array.getJSONObject(i).getString("away_name"),
                            array.getJSONObject(i).getString("match_id"),
                            array.getJSONObject(i).getString("team_id_home"),
                            array.getJSONObject(i).getString("team_id_away"),
                            array.getJSONObject(i).getString("event_id")));
                }

                // Called for every code 1 reply, even when the array is empty, so the view may
                // receive an empty list; other codes produce no callback.
                view.Get_event_details(list);

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The message is the raw exception text, without a prefix.
            view.Error_msg(e.toString());
        }

    }
}
