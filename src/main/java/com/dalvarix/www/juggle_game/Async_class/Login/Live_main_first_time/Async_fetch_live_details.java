/*
 * Loads one page of live match details for a given sport and turns the JSON reply into
 * Fetch_upcoming_match_bean objects, each carrying its own batsman commentary list and per-ball
 * over list. doInBackground sends the sport id and an offset through Async_class_do_in_bac;
 * onPostExecute maps the reply onto the Inter_scoar_card_main listener. Success code 1 delivers
 * the match list, 0 reports no data, 10 reports that no further page exists along with the server
 * message, and the exception sentinel or any parse error reports a network problem.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_main_first_time;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvarix.www.juggle_game.Bean_class.Fetch_upcoming_match_bean_batsman;
import com.dalvarix.www.juggle_game.Bean_class.Fetch_upcoming_match_bean_over;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Constant_fields;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_live_details extends AsyncTask<String, Void, String> {
    private Context context;
    /**
     * Holds the matches parsed from this task's single reply and is handed to the listener
     * directly once parsing finishes.
     */
    private List<Fetch_upcoming_match_bean> fetch_live_details = new ArrayList<>();
    private Inter_scoar_card_main inter_scoar_card_main;

    public Async_fetch_live_details(Context context, Inter_scoar_card_main inter_scoar_card_main) {
        this.context = context;
        this.inter_scoar_card_main = inter_scoar_card_main;
    }

    @Override
    protected String doInBackground(String... strings) {
        String Data_to_send;
        String Sports_id=strings[0];
        // Callers pass sport id first and offset second; at least two arguments are required.
        String Offset=strings[1];
        // STEP 1 -  First of all convert all Data in urlencoded format
        Data_to_send = null;
        try {
            // The offset is sent under the key held in Constant_fields.PAGESIZE, so offset 20 with
            // sport 2 gives that key=20 followed by &sports_id=2.
            Data_to_send = URLEncoder.encode(Constant_fields.PAGESIZE, "UTF-8") + "=" + URLEncoder.encode(Offset, "UTF-8") + "&"+
                    URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(Sports_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.sports-app.example/api/User/Home_page/Demo_Live_details_new.php", Data_to_send);

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.d(Async_fetch_live_details.class.getSimpleName(),"Data"+s);
        // Sentinel strings are checked before parsing; exception reports a network problem while
        // unsuccessfull is ignored, leaving the listener without any callback.
        if (s.equalsIgnoreCase("exception")) {
            inter_scoar_card_main.noNetworkOnAsync();
        } else if (s.equalsIgnoreCase("unsuccessfull")) {
            //Nothing to do while we get unsuccessfull
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                // Kept because code 10 forwards it to the listener; getString also makes the key
                // mandatory in every reply.
                String messege = jsonObject.getString("messege");

                if (success == 1)//to check whether data is return or not
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("Live_match_details");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // Both nested arrays are required for each match: a missing Batsman or
                        // over_details key throws, abandoning every match parsed so far and
                        // triggering noNetworkOnAsync.
                        JSONArray Batsman_details = jsonArray.getJSONObject(i).getJSONArray("Batsman");
                        JSONArray over_details = jsonArray.getJSONObject(i).getJSONArray("over_details");
                        // Fresh lists for each match keep one match's commentary out of the next;
                        // an empty array leaves its list empty rather than null.
                        List<Fetch_upcoming_match_bean_batsman> Batsman_details_list=new ArrayList<>();
                        List<Fetch_upcoming_match_bean_over> over_details_list=new ArrayList<>();
                        if(Batsman_details.length()>0) {
                            for (int y = 0; y < Batsman_details.length(); y++) {
                                String batsman_name = Batsman_details.getJSONObject(y).getString("batsman_name");
                                String over_number = Batsman_details.getJSONObject(y).getString("over_number");
                                String over_ball = Batsman_details.getJSONObject(y).getString("over_ball");
                                String commentary = Batsman_details.getJSONObject(y).getString("commentary");
                                Batsman_details_list.add(new Fetch_upcoming_match_bean_batsman(batsman_name, over_number, over_ball, commentary));
                            }
                        }
                        if(over_details.length()>0)
                        {
                            for(int z=0;z<over_details.length();z++)
                            {
                                String over_ball=over_details.getJSONObject(z).getString("over_ball");
                                String over_run=over_details.getJSONObject(z).getString("over_run");
                                over_details_list.add(new Fetch_upcoming_match_bean_over(over_ball,over_run));
                            }
                        }
                        // Argument order must match the bean constructor: ids, team names and
                        // logos, time and status, stadium, goals away before home, overs and
                        // wickets per side, the abandoned flag, the two nested lists, then type
                        // read as an int, which throws if it is not numeric.
                        fetch_live_details.add(new Fetch_upcoming_match_bean(
                                jsonArray.getJSONObject(i).getString("match_id")
                                , jsonArray.getJSONObject(i).getString("p_home")
                                , jsonArray.getJSONObject(i).getString("p_away")
                                , jsonArray.getJSONObject(i).getString("p_home_logo")
                                , jsonArray.getJSONObject(i).getString("p_away_logo")
                                , jsonArray.getJSONObject(i).getString("start_time")
                                , jsonArray.getJSONObject(i).getString("match_status")
                                , jsonArray.getJSONObject(i).getString("name")
                                , jsonArray.getJSONObject(i).getString("team_id_home")
                                , jsonArray.getJSONObject(i).getString("team_id_away")
                                , jsonArray.getJSONObject(i).getString("stadium_name")
                                , jsonArray.getJSONObject(i).getString("Away_goal")
                                , jsonArray.getJSONObject(i).getString("Home_goal")
                                , jsonArray.getJSONObject(i).getString("Home_over")
                                , jsonArray.getJSONObject(i).getString("Away_over")
                                , jsonArray.getJSONObject(i).getString("Home_wicket")
                                , jsonArray.getJSONObject(i).getString("Away_wicket")
                                , jsonArray.getJSONObject(i).getString("isMatchAbandoned")
                                , Batsman_details_list
                                ,over_details_list
                                , jsonArray.getJSONObject(i).getInt("type")
                        ));
                    }
                    // Called once after every match is parsed, so a single bad entry prevents
                    // delivery of the whole page.
                    inter_scoar_card_main.Get_live_match_details(fetch_live_details);

                }

                // The codes are tested independently, so any code other than 1, 0 and 10 produces
                // no callback.
                if (success == 0) {
                    inter_scoar_card_main.noDataToShow();
                }
                if(success==10)
                {
                    inter_scoar_card_main.noNewDataToLoad(messege);
                }


            } catch (JSONException e) {
                // Any parse failure, including a non-JSON body, is reported to the listener as a
                // network problem.
                e.printStackTrace();
                inter_scoar_card_main.noNetworkOnAsync();
                Log.d(Async_fetch_live_details.class.getSimpleName(),"Data error="+e.toString());
            }


        }


    }
}
