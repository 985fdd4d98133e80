package com.dalvarix.www.juggle_game.Async_class.Login.Select_sponsor_for_team_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of the sponsors a team of a match can carry (the sponsors
 * Async_fetch_sponsor_list_count counts).
 */
public class Async_fetch_sponsor_list extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_fr_join_team inter_fr_join_team;
    /** New for every task, so each page reaches the caller as its own list. */
    private List<Bean_sponsor_list> list = new ArrayList<>();

    public Async_fetch_sponsor_list(Context context, Inter_fr_join_team inter_fr_join_team) {
        this.context = context;
        this.inter_fr_join_team = inter_fr_join_team;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: match id, offset, limit.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("offset", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.fantasy-sports.example/juggle/User/Select_sponsor_for_team/Fetch_sponsor_for_a_match.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s.equalsIgnoreCase("exception")) {
            inter_fr_join_team.No_internet_on_click();
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                // Keys as Async_fecth_sponsor_details reads them, "sponser_id" included.
                JSONArray array = object.getJSONArray("fetch_sponsor");
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Bean_sponsor_list(array.getJSONObject(i).getString("sponsor_name"),
                            array.getJSONObject(i).getString("sponser_id"),
                            array.getJSONObject(i).getString("sponsor_image")));
                }
                inter_fr_join_team.Get_sponsor_details(list);
            }
            if (success == 5) {
                inter_fr_join_team.Token_mismatched();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            inter_fr_join_team.Error_msg("Sponsor Fetch_error");
        }
    }
}
