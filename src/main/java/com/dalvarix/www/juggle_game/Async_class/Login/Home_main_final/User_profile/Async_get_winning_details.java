/*
 * Requests one page of the user's winning history, sized by the first execute argument, and turns
 * the JSON reply into Bean_winning_details objects for an Inter_fr_earning_details listener.
 * doInBackground builds the form body from the stored credentials plus the page size.
 * onPostExecute maps the reply to at most one outcome: a list, no details, no more details, or no
 * network. An "unsuccessfull" result, or a success code other than 0, 1 or 10, ends with no
 * callback.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvarix.www.juggle_game.Bean_class.Bean_winning_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_earning_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Constant_fields;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_winning_details extends AsyncTask<String ,Void,String> {

    private Context context;
    private Inter_fr_earning_details inter_fr_earning_details;
    private Shared_preference_class shared_preference;
    /**
     * Filled only in onPostExecute. Because an AsyncTask instance executes once, each fetch starts
     * with an empty list.
     */
    private List<Bean_winning_details> bean_winning_details = new ArrayList<>();

    public Async_get_winning_details(Context context, Inter_fr_earning_details inter_fr_earning_details) {
        this.context = context;
        this.inter_fr_earning_details = inter_fr_earning_details;
        this.shared_preference = new Shared_preference_class(context);
    }

    @Override
    protected String doInBackground(String... strings) {

        String user_id = shared_preference.Get_user_id();
        String token = shared_preference.Get_token();
        // The caller must pass the page size as the first argument; with no arguments, this index
        // throws ArrayIndexOutOfBoundsException on the background thread.
        String pageSize = strings[0];

        String Url = "https://www.server.example/app/User/Home_page/User_profile/Demo_Fetch_win_details.php";


        String data = null;
        try {
            data = URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode(Constant_fields.PAGESIZE,"UTF-8")+"="+URLEncoder.encode(pageSize,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.d("CheckHere","Data="+s);

        // Matched ignoring case, so "EXCEPTION" also counts as no network and nothing is parsed.
        if (s.equalsIgnoreCase("exception")){
            inter_fr_earning_details.noNetworkInAsync();
        }else {
            if (!s.equalsIgnoreCase("unsuccessfull")){
                try {
                    JSONObject object = new JSONObject(s);

                    int success  = object.getInt("success");
                    // getString throws when "messege" is absent. The catch then reports
                    // noNetworkInAsync even if success holds a valid code.
                    String message = object.getString("messege");


                    if (success==1){

                        // An empty Win_details array still reaches Get_win_details, as an empty
                        // list.
                        JSONArray jsonArray = object.getJSONArray("Win_details");

                        for(int counter=0;counter<jsonArray.length();counter++){

                            // Each entry needs all eleven keys. One missing key throws, the catch
                            // reports noNetworkInAsync, and the entries already added are never
                            // delivered.
                            String cashWinning = jsonArray.getJSONObject(counter).getString("cash_earned");
                            String rankAchieved = jsonArray.getJSONObject(counter).getString("rank");
                            String eventId = jsonArray.getJSONObject(counter).getString("event_id");
                            String eventName = jsonArray.getJSONObject(counter).getString("event_name");
                            String matchId = jsonArray.getJSONObject(counter).getString("match_id");
                            String homeLogoLink = jsonArray.getJSONObject(counter).getString("home_logo");
                            String awayLogoLink = jsonArray.getJSONObject(counter).getString("away_logo");
                            String homeTeamName = jsonArray.getJSONObject(counter).getString("home_name");
                            String awayTeamName = jsonArray.getJSONObject(counter).getString("away_name");
                            String leagueName = jsonArray.getJSONObject(counter).getString("league_name");
                            String matchDate = jsonArray.getJSONObject(counter).getString("date_of_match");

                            bean_winning_details.add(new Bean_winning_details(cashWinning,rankAchieved,eventId,eventName,
                                    matchId,homeLogoLink,awayLogoLink,homeTeamName,awayTeamName,leagueName,matchDate,1));

                        }

                        inter_fr_earning_details.Get_win_details(bean_winning_details);

                    }

                    // These are separate ifs rather than else-if, but success holds a single
                    // value, so at most one branch runs.
                    if (success==0){
                        inter_fr_earning_details.No_winning_details();
                    }

                    if (success==10){
                        inter_fr_earning_details.noMoreWinningDetails(message);
                    }




                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any parse failure, including a non-JSON body other than the two markers, is
                    // reported the same way as a failed request.
                    inter_fr_earning_details.noNetworkInAsync();
                }
            }
        }
    }
}
