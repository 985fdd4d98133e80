/*
 * Fetches over-by-over commentary for a match in the background and hands the parsed overs to an
 * Inter_bean_fetch_commentary listener on the UI thread. doInBackground takes the match id, offset
 * and come_from from its arguments, adds the stored token and user id, and posts them as a
 * form-encoded body through Async_class_do_in_bac. onPostExecute turns the JSON reply into
 * Bean_commentary objects, one per over, and each one holds a list of Bean_commentary_list balls.
 * Success code 8 yields the short over form, and code 1 yields the full form with score, batsmen
 * and bowler details.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Overs;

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

public class Async_get_over_data extends AsyncTask<String,Void,String> {
    private Context context=null;
    private Inter_bean_fetch_commentary inter_bean_fetch_commentary;
  /**
   * Results from either success branch accumulate here. An AsyncTask instance executes only once,
   * so each instance fills this list from a single response.
   */
  private    List<Bean_commentary> bean_commentaryList = new ArrayList<>();
    private String Switch_from=null;
    public Async_get_over_data(Context context,Inter_bean_fetch_commentary inter_bean_fetch_commentary,String Switch_from)
    {
        this.context =context;
        this.Switch_from =Switch_from;
        this.inter_bean_fetch_commentary =inter_bean_fetch_commentary;
    }
    @Override
    protected String doInBackground(String... strings) {
        // Arguments are positional: strings[0] is the match id, strings[1] the offset and
        // strings[2] come_from. Fewer than three arguments throws ArrayIndexOutOfBoundsException.
        String match_id =strings[0];
        String token =new Shared_preference_class(context).Get_token();
        String user_id =new Shared_preference_class(context).Get_user_id();
        String offset =strings[1];
        String come_from =strings[2];
        String urlParams=null;
        try {
            // Each key and value is URL-encoded and joined as key=value pairs with '&', for
            // example match_id=12&token=...&user_id=...&offset=0&come_from=... in that fixed
            // order.
            urlParams= URLEncoder.encode("match_id","UTF-8")+"="+URLEncoder.encode(match_id,"UTF-8")+"&"
                    +URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"
                    +URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"
                    +URLEncoder.encode("offset","UTF-8")+"="+URLEncoder.encode(offset,"UTF-8")+"&"
                    +URLEncoder.encode("come_from","UTF-8")+"="+URLEncoder.encode(come_from,"UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // The raw response text goes to onPostExecute, which checks it against the "unsuccessfull"
        // marker before parsing.
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.app-backend.example/api/User/Live_user_team_list/Match_details/Fetch_innings_over_details_2_0.php",urlParams);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // When the helper returns the "unsuccessfull" marker, parsing is skipped and no listener
        // method is called at all.
        if(!s.equals("unsuccessfull"))
        {
            JSONObject jsonObject;
            try {
                jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");
                String messege=jsonObject.getString("messege");
                // The loop over overs is bounded by count, not by the array's own length. A count
                // larger than the Commentary_text array makes getJSONObject throw, and the catch
                // then reports No_internet_on_call. A smaller count drops the trailing overs.
                int count=jsonObject.getInt("count");
                // Code 8 builds each over from only its id, number and balls, using the
                // three-argument Bean_commentary constructor.
                if(success==8)
                {
                    JSONArray commentry_array=jsonObject.getJSONArray("Commentary_text");
                    for(int j=0;j<count;j++)
                    {
                        String over_summary_id=commentry_array.getJSONObject(j).getString("overSummary_id");
                        String over_number=commentry_array.getJSONObject(j).getString("over_number");
                        JSONArray ball_array=commentry_array.getJSONObject(j).getJSONArray("balls");
                        List<Bean_commentary_list> bean_commentaryList_list =new ArrayList<>();
                        // Balls, unlike overs, are walked up to the balls array's actual length.
                        for(int i=0;i<ball_array.length();i++) {
                            String commantry_id=ball_array.getJSONObject(i).getString("commentary_id");
                            String ball_number=ball_array.getJSONObject(i).getString("ball_number");
                            String commentText=ball_array.getJSONObject(i).getString("commentText");
                            String runs=ball_array.getJSONObject(i).getString("runs");
                            // Note the constructor argument order: runs comes before commentText,
                            // the reverse of the order in which they are read.
                            bean_commentaryList_list.add(new Bean_commentary_list(commantry_id,ball_number,runs,commentText));
                        }
                        bean_commentaryList.add(new Bean_commentary(over_summary_id,over_number,bean_commentaryList_list));

                    }
                    // The listener receives the same list object that this task holds in its
                    // field.
                    inter_bean_fetch_commentary.Inter_get_commentart(bean_commentaryList);
                }
                // The two branches are separate ifs, so any code other than 8 or 1, such as 0,
                // parses nothing and calls no listener.
                if(success==1)
                {
                    JSONArray commentry_array=jsonObject.getJSONArray("Commentary_text");
                    for(int j=0;j<count;j++)
                    {
                        String over_summary_id=commentry_array.getJSONObject(j).getString("overSummary_id");
                        String over_number=commentry_array.getJSONObject(j).getString("over_number");
                        String over_run=commentry_array.getJSONObject(j).getString("over_run");
                        String team_name_score=commentry_array.getJSONObject(j).getString("team_name_score");
                        String ball_by_ball_run=commentry_array.getJSONObject(j).getString("ball_by_ball_run");
                        String strike_batsman=commentry_array.getJSONObject(j).getString("strike_batsman");
                        String Off_strike_batsman=commentry_array.getJSONObject(j).getString("Off_strike_batsman");
                        String bowler_name=commentry_array.getJSONObject(j).getString("bowler_name");
                        String bowler_stats=commentry_array.getJSONObject(j).getString("bowler_stats");
                        JSONArray ball_array=commentry_array.getJSONObject(j).getJSONArray("balls");
                        List<Bean_commentary_list> bean_commentaryList_list =new ArrayList<>();
                        for(int i=0;i<ball_array.length();i++)
                        {
                            String commantry_id=ball_array.getJSONObject(i).getString("commentary_id");
                            String ball_number=ball_array.getJSONObject(i).getString("ball_number");
                            String commentText=ball_array.getJSONObject(i).getString("commentText");
                            String runs=ball_array.getJSONObject(i).getString("runs");
                            bean_commentaryList_list.add(new Bean_commentary_list(commantry_id,ball_number,runs,commentText));
                        }
                        // over_number is passed twice, in the second and the seventh argument
                        // positions.
                        bean_commentaryList.add(new Bean_commentary(over_summary_id,over_number,bean_commentaryList_list,over_run,ball_by_ball_run,over_number,team_name_score,strike_batsman,Off_strike_batsman,bowler_name,bowler_stats));
                    }
                    inter_bean_fetch_commentary.Inter_get_commentart(bean_commentaryList);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A missing key or malformed JSON in either branch ends up here. Overs added
                // before the failure stay in the field but are never delivered.
                inter_bean_fetch_commentary.No_internet_on_call();
            }
        }
    }
}
