/*
 * Registers a user team for an event by posting the stored credentials together with the team,
 * event and match ids, and reports the result through Inter_fr_join_team. A reply with success 1
 * signals a successful join; success 0 or a JSON parse failure signals an error. The "exception"
 * result and any other success code produce no callback.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_Join_team_to_free_event extends AsyncTask<String,Void,String> {


      private Context context;
      private Inter_fr_join_team inter_fr_join_team;

    public Async_Join_team_to_free_event(Context context, Inter_fr_join_team inter_fr_join_team) {
        this.context = context;
        this.inter_fr_join_team = inter_fr_join_team;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Arguments are positional: execute(event_id, user_team_id, match_id). Passing fewer than
        // three throws on the background thread.
        String event_id = strings[0];
        String  user_team_id = strings[1];
        String  match_id = strings[2];
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();


        String Url = "https://www.server.example/app/User/Join_team_to_event/Register_user_to_free_event.php";


        String data = null;
        try {
            // Five form fields: the two credentials, then team, event and match ids. Each key and
            // value is URL-encoded in UTF-8 and joined by &.
            data =URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("user_team_id","UTF-8")+"="+URLEncoder.encode(user_team_id,"UTF-8")+"&"+
                    URLEncoder.encode("event_id","UTF-8")+"="+URLEncoder.encode(event_id,"UTF-8")+"&"+
                    URLEncoder.encode("match_id","UTF-8")+"="+URLEncoder.encode(match_id,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Only "exception" is filtered; any other non-JSON result throws JSONException here and is
        // reported as a join error.
        if (!s.equalsIgnoreCase("exception")){
            try {
                JSONObject object = new JSONObject(s);

                int success  = object.getInt("success");
                // A missing "messege" throws before success is checked, so even a success 1 reply
                // without it ends as Team_join_error.
                String message = object.getString("messege");

                if (success == 1){
                          inter_fr_join_team.Team_join_successfull();
                }

                if (success == 0){
                    inter_fr_join_team.Team_join_error();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                inter_fr_join_team.Team_join_error();
            }
        }
    }
}
