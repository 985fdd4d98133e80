package com.dalvarix.www.juggle_game.Async_class.Login;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_match_stats;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_match_stats;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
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
 * Loads one page of the team statistics of a match (the rows Load_values_async_match_view_count
 * counts). The caller receives the rows, and also the no-data, token and no-network outcomes, so
 * it must implement all four interfaces.
 */
public class Load_values_async_match_view extends AsyncTask<String,Void,String> {

    private Context context;
    private String match_id;
    private Inter_get_match_stats inter_get_match_stats;
    private Inter_get_count inter_get_count;
    private Inter_token_mismatch inter_token_mismatch;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private List<Bean_match_stats> list = new ArrayList<>();

    public <T extends Inter_get_match_stats & Inter_get_count & Inter_token_mismatch & Inter_no_inter_net_on_click>
    Load_values_async_match_view(T call_back, Context context, String match_id) {
        this.context = context;
        this.match_id = match_id;
        this.inter_get_match_stats = call_back;
        this.inter_get_count = call_back;
        this.inter_token_mismatch = call_back;
        this.inter_no_inter_net_on_click = call_back;
    }

    @Override
    protected String doInBackground(String... strings) {
        // strings[0] is the offset, strings[1] the number of rows.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("offset", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Fetch_each_team_stats.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s.equalsIgnoreCase("exception")) {
            inter_no_inter_net_on_click.No_internet_on_click();
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                JSONArray array = object.getJSONArray("Team_stats");
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Bean_match_stats(array.getJSONObject(i).getString("type_name"),
                            array.getJSONObject(i).getString("home_point"),
                            array.getJSONObject(i).getString("away_point")));
                }
                inter_get_match_stats.Get_match_stats(list);
            }
            if (success == 0) {
                inter_get_count.No_information();
            }
            if (success == 5) {
                inter_token_mismatch.Token_mismatched();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            inter_no_inter_net_on_click.No_internet_on_click();
        }
    }
}
