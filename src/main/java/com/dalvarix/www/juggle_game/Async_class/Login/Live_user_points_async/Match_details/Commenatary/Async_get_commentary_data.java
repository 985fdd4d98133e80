/*
 * Fetches over-by-over commentary for a match and hands it to Inter_bean_fetch_commentary as a
 * list of Bean_commentary, each holding that over's balls as Bean_commentary_list items. The
 * constructor's switch_from picks between two endpoints, and both receive the same form of match
 * id, stored credentials, offset and come_from. onPostExecute walks the outer "Commentary_text"
 * array by the server's "count" and each nested "balls" array by its length. It delivers the full
 * list only when every key parses. Any JSON error sends No_internet_on_call instead.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Commenatary;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_commentary;
import com.dalvarix.www.juggle_game.Bean_class.Bean_commentary_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_fetch_commentary;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_commentary_data extends AsyncTask<String ,Void ,String >  {

    private Context context;
    /**
     * Must not be null: doInBackground calls equalsIgnoreCase on it.
     */
    private String Switch_from=null;
    /**
     * Filled only in onPostExecute. Because an AsyncTask instance can be executed only once, it
     * holds the overs of a single reply.
     */
    private List<Bean_commentary> bean_commentaryList = new ArrayList<>();
    private Inter_bean_fetch_commentary inter_bean_fetch_commentary;

    public Async_get_commentary_data(Context context, Inter_bean_fetch_commentary inter_bean_fetch_commentary,String switch_from) {
        this.context = context;
        this.Switch_from = switch_from;
        this.inter_bean_fetch_commentary = inter_bean_fetch_commentary;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Expects strings = {match_id, offset, come_from}, read by index. None may be null, since
        // URLEncoder.encode throws NullPointerException on null.
        String match_id = strings[0];
        String token = new Shared_preference_class(context).Get_token();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String offset = strings[1];
        String come_from = strings[2];

        String encodedData = null;
        try {
            encodedData = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("offset", "UTF-8") + "=" + URLEncoder.encode(offset, "UTF-8")+"&" +
                    URLEncoder.encode("come_from", "UTF-8") + "=" + URLEncoder.encode(come_from, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String END_POINT=null;

        // "from_commentary", in any case, selects the commentary-details endpoint. Any other value
        // selects the over-details endpoint.
        if (Switch_from.equalsIgnoreCase("from_commentary")) {

            END_POINT = "https://www.app-server.example/app/User/Live_user_team_list/Match_details/Fetch_innings_commentary_details_new.php";
        }
        else {

            END_POINT = "https://www.app-server.example/app/User/Live_user_team_list/Match_details/Fetch_innings_over_details_2_0.php";

        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(END_POINT, encodedData);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Only "unsuccessfull" is filtered out. Any other non-JSON text fails in the JSONObject
        // constructor and the catch reports it as no connection.
        if (!result.equals("unsuccessfull")) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                int success = jsonObject.getInt("success");
                String msg = jsonObject.getString("messege");
                // "count" is read before success is checked. A reply with success 0 and no "count"
                // therefore throws and ends in No_internet_on_call.
                int count = jsonObject.getInt("count");

                // Any success other than 1, including 0, leads to no callback at all.
                if (success==1){

                    JSONArray jsonArray = jsonObject.getJSONArray("Commentary_text");

                    // The loop runs to the server's count, not jsonArray.length(). If count is 5
                    // and the array holds 4 entries, getJSONObject(4) throws, and the catch drops
                    // the whole list and reports no connection.
                    for (int i = 0; i < count; i++) {
                        String overSummary_id = jsonArray.getJSONObject(i).getString("overSummary_id");
                        String over_number = jsonArray.getJSONObject(i).getString("over_number");
                        String over_run = jsonArray.getJSONObject(i).getString("over_run");

                        String team_name_score = jsonArray.getJSONObject(i).getString("team_name_score");
                        String ball_by_ball_run = jsonArray.getJSONObject(i).getString("ball_by_ball_run");

                        String strike_batsman = jsonArray.getJSONObject(i).getString("strike_batsman");
                        String off_strike_batsman = jsonArray.getJSONObject(i).getString("Off_strike_batsman");

                        String bowler_name = jsonArray.getJSONObject(i).getString("bowler_name");
                        String bowler_stats = jsonArray.getJSONObject(i).getString("bowler_stats");

                        // Each over must carry a "balls" array. That inner array is walked by its
                        // own length, unlike the outer loop.
                        JSONArray subarray=jsonArray.getJSONObject(i).getJSONArray("balls");

                        // A new list is made for each over, so balls never leak from one over into
                        // the next.
                        List<Bean_commentary_list> bean_commentary_listsList=new ArrayList<>();

                        for (int j = 0; j < subarray.length(); j++) {
                            String commentary_id = subarray.getJSONObject(j).getString("commentary_id");
                            String ball_number = subarray.getJSONObject(j).getString("ball_number");
                            String commentText = subarray.getJSONObject(j).getString("commentText");
                            String runs = subarray.getJSONObject(j).getString("runs");

                            bean_commentary_listsList.add(new Bean_commentary_list(commentary_id,
                                    ball_number, runs, commentText));
                        }

                        // over_number fills two constructor slots, the second and the sixth, and
                        // the nested ball list goes in the third.
                        bean_commentaryList.add(new Bean_commentary(overSummary_id,
                                over_number, bean_commentary_listsList, over_run, ball_by_ball_run,
                                over_number, team_name_score, strike_batsman, off_strike_batsman, bowler_name, bowler_stats));
                    }

                    // The callback gets the field list itself, after all count overs have been
                    // added.
                    inter_bean_fetch_commentary.Inter_get_commentart(bean_commentaryList);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Overs parsed before the error are dropped, since the list is never delivered on
                // this path.
                inter_bean_fetch_commentary.No_internet_on_call();
            }

        }
    }

}
