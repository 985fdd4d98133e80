/*
 * Builds a URL-encoded form body and posts it through Async_class_do_in_bac in the background. The
 * body holds four execute arguments, the stored user id and token, and the local team list
 * serialized to JSON. On the main thread the reply is either the literal text exception, treated
 * as lost connectivity, or a JSON object whose success code picks the callback. Which listener
 * receives each outcome depends only on whether inter_fr_join_game was set, that is, on which
 * constructor built the task.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Select_wise_captain_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_game;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_team_update_completed;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Convert_list_to_json;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the chosen captain and vice-captain, along with the whole locally stored team, to the
 * server, then reports the result through Inter_fr_join_game, or through the three listeners of the
 * four-argument constructor.
 */
public class Async_update_user_team extends AsyncTask<String,Void,String>{

    boolean Is_done = false;

    private Context context;
    private Inter_fr_join_game inter_fr_join_game;
    private Inter_team_update_completed inter_team_update_completed;
    private Inter_token_mismatch inter_token_mismatch;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;

    /**
     * Leaves the other three listeners null, so every outcome goes to inter_fr_join_game.
     */
    public Async_update_user_team(Context context, Inter_fr_join_game inter_fr_join_game) {
        this.context = context;
        this.inter_fr_join_game = inter_fr_join_game;
    }

    /**
     * Leaves inter_fr_join_game null, so onPostExecute routes outcomes to these three listeners
     * instead.
     */
    public Async_update_user_team(Context context, Inter_token_mismatch inter_token_mismatch, Inter_no_inter_net_on_click inter_no_inter_net_on_click, Inter_team_update_completed inter_team_update_completed) {
        this.context = context;
        this.inter_team_update_completed = inter_team_update_completed;
        this.inter_token_mismatch = inter_token_mismatch;
        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Arguments must arrive in this order: match id, captain id, vice-captain id, user team
        // id. Passing fewer than four throws ArrayIndexOutOfBoundsException.
        String str_match_id = strings[0], str_cap_id = strings[1], str_vice_id = strings[2], str_user_team_id = strings[3];

        String str_user_id = new Shared_preference_class(context).Get_user_id();
        String str_token = new Shared_preference_class(context).Get_token();

        Database_con database_con = new Database_con(context);
        // Uses the no-argument overload of Return_user_team_list, unlike the keyed call in
        // Async_fetch_player_list_exclude_captain.
        List<Bean_user_team_temp> list = database_con.Return_user_team_list();

        JSONArray array = new Convert_list_to_json(list, context).Return_array();

        String urlParameters  = null;
        try {
            // Each key and value is percent-encoded, so the JSON array text survives as one field
            // value; for example a brace becomes %7B and a quote %22. UTF-8 is a charset every
            // Java platform must support, so the catch below is not expected to run.
            urlParameters = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(str_match_id, "UTF-8") + "&" +
                    URLEncoder.encode("captain_id", "UTF-8") + "=" + URLEncoder.encode(str_cap_id, "UTF-8") + "&" +
                    URLEncoder.encode("vice_cap_id", "UTF-8") + "=" + URLEncoder.encode(str_vice_id, "UTF-8") + "&" +
                    URLEncoder.encode("user_team", "UTF-8") + "=" + URLEncoder.encode(array.toString(), "UTF-8") +  "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(str_user_id, "UTF-8") + "&" +
                    URLEncoder.encode("user_team_id", "UTF-8") + "=" + URLEncoder.encode(str_user_team_id, "UTF-8") +"&"+
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(str_token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Sends the URL and encoded parameters through Async_class_do_in_bac and returns its reply
        // unchanged to onPostExecute.
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.fantasy-app.example/app/User/Choose_vice_captain/Update_user_team.php", urlParameters);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The reply is compared with the literal exception before parsing, since that text is not
        // JSON.
        if(s.equalsIgnoreCase("exception"))
        {
            if (inter_fr_join_game != null) inter_fr_join_game.Lost_network_Connectivity_in_bwtn_update();
            else inter_no_inter_net_on_click.No_internet_on_click();
        }
        else
        {
            try {

                JSONObject object=new JSONObject(s);

                // Both getInt and getString throw JSONException when the key is missing or
                // mistyped, which sends the reply to the catch block.
                int success=object.getInt("success");
                String messege=object.getString("messege");

                // Only codes 1, 3 and 5 trigger a callback; a reply with any other code is parsed
                // and then dropped without notice.
                if(success==1)
                {
                    if (inter_fr_join_game != null) inter_fr_join_game.Update_successfull_msg(messege);
                    else inter_team_update_completed.Team_update_successfull(messege);
                }

                if(success==3)
                {
                    if (inter_fr_join_game != null) inter_fr_join_game.Some_updation_error(messege);
                    else inter_team_update_completed.Team_update_error(messege);
                }

                if(success==5)
                {
                    if (inter_fr_join_game != null) inter_fr_join_game.Token_mismatch(messege);
                    else inter_token_mismatch.Token_mismatched();
                }

            } catch (JSONException e) {
                // A reply that cannot be parsed is logged and reported as an update error.
                e.printStackTrace();
                // The error text is the app string resource rather than the exception message, so
                // the wording is fixed.
                if (inter_fr_join_game != null) inter_fr_join_game.Some_updation_error(context.getString(R.string.screens_other_server_problem));
                else inter_team_update_completed.Team_update_error(context.getString(R.string.screens_other_server_problem));
            }
        }
    }
}
