/*
 * Loads the captain and wise captain details for a user team and turns each entry of the JSON
 * reply into a Bean_cap_wise_cap_details object. The list goes to Fetch_captain_wise_Captain on
 * success, while every failure path calls Inter_is_every_thing_completed with false. The two
 * listeners split the outcomes between them, and this task never passes true.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_join_team_to_event.Bean_cap_wise_cap_details;
import com.dalvarix.www.juggle_game.Interfaces.Fetch_captain_wise_Captain;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_captain extends AsyncTask<String,Void,String> {

    private Context context;
    private int response_code=0;
    private boolean Is_done = false;
    /**
     * Filled only in onPostExecute and handed to the captain listener as this same list object.
     */
    private List<Bean_cap_wise_cap_details> bean_cap_wise_cap_details = new ArrayList<>();
    private Inter_Is_every_thing_completed inter_is_every_thing_completed;
    private Fetch_captain_wise_Captain fetch_captain_wise_captain;

    /**
     * The captain listener comes before the completion listener here, the reverse of the field
     * order, so the arguments must be passed in this order.
     */
    public Async_fetch_captain(Context context, Fetch_captain_wise_Captain fetch_captain_wise_Captain, Inter_Is_every_thing_completed inter_is_every_thing_completed) {
        this.context = context;
        this.inter_is_every_thing_completed = inter_is_every_thing_completed;
        this.fetch_captain_wise_captain = fetch_captain_wise_Captain;
    }

    @Override
    protected String doInBackground(String... strings) {
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // The team id is the first execute argument; with no arguments, this index throws on the
        // background thread.
        String user_team_id = strings[0];


        String Url = "https://www.server.example/app/User/Join_team_to_event/Fetch_cap_wise_details.php";


        String data = null;
        try {
            // Three form fields: user_id, token and user_team_id, each URL-encoded in UTF-8 and
            // joined by &.
            data = URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("user_team_id","UTF-8")+"="+URLEncoder.encode(user_team_id,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // Parsing starts without checking for an "exception" result, so a failed request ends
            // in a caught JSONException, which reports the fetch as not done.
            JSONObject object = new JSONObject(s);

            int success = object.getInt("success");
            // A missing "messege" throws here, so even a success 1 reply without it reports false.
            String messeage = object.getString("messege");


            if (success==1){

                JSONArray jsonArray  = object.getJSONArray("fetch_wise_captain");

                for(int i=0;i<jsonArray.length();i++){
                    // Bean arguments in order: captain id, captain name, wise id, wise name,
                    // captain image, wise image. The wise name comes from the key
                    // "name_of_wisec_captain". A missing key in any entry throws, and the catch
                    // reports false instead of a partial list.
                    bean_cap_wise_cap_details.add(new Bean_cap_wise_cap_details(jsonArray.getJSONObject(i).getString("id_of_cap"),
                            jsonArray.getJSONObject(i).getString("name_of_captain"),jsonArray.getJSONObject(i).getString("id_of_wise"),
                            jsonArray.getJSONObject(i).getString("name_of_wisec_captain"),jsonArray.getJSONObject(i).getString("image_of_captain"),
                            jsonArray.getJSONObject(i).getString("image_of_wise_captain")));

                }
                // Fires only for success 1; an empty array still delivers an empty list, and any
                // other code reports the fetch as not done.
                fetch_captain_wise_captain.Fetch_cap_wise_Cap(bean_cap_wise_cap_details);
            } else {
                inter_is_every_thing_completed.Inter_is_every_thing_completed_(false);
            }



        } catch (JSONException e) {
            e.printStackTrace();
            inter_is_every_thing_completed.Inter_is_every_thing_completed_(false);
        }

    }
}
