/*
 * Declares the Retrofit endpoints the app calls, each path relative to the base URL that
 * RestAdapter sets when it builds the implementation. Each method returns a Call that has not run
 * yet; the caller must execute or enqueue it, and Gson then maps the JSON reply onto the named
 * callbacks class. The POST endpoints send form-encoded fields, the update check sends one query
 * parameter, and getCommenatryData sends no arguments.
 */
package com.dalvarix.www.juggle_game.Connect;

import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackCheck;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackCommentary;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackOvers;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackTopPlays;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallScorecard;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallbackInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface API
{
    @GET("checkForUpdation_v2_13.php")
    Call<CallbackInfo> isUpdateAvailable(@Query("version_code") String version  );

    @FormUrlEncoded
    @POST("Live_user_team_list/Match_details/Demo_Fetch_innings_over_details_new.php")
    Call<CallBackOvers> getOversData(@Field("pageSize") String pageSize ,
                                     @Field("match_id") String match_id);

    @FormUrlEncoded
    @POST("Live_user_team_list/Match_details/Demo_Fetch_innings_scorecard_details_new.php")
    Call<CallScorecard> getScoreCardData(@Field("pageSize") String pageSize ,
                                         @Field("match_id") String match_id);

    @GET("Live_user_team_list/Match_details/demo.php")
    Call<CallBackCheck> getCommenatryData();
    @FormUrlEncoded
    @POST("Live_user_team_list/Match_details/Demo_Fetch_innings_commentary_details_new.php")
    Call<CallBackCommentary> getCommenatryDataNew(@Field("match_id") String match_id ,
                                         @Field("pageSize") String pageSize);

    /**
     * All five values, user_id and token included, travel in the form body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("Live_user_team_list/Fr_top_plays/getTopPlays_v2_13.php")
    Call<CallBackTopPlays> getTopPlays(@Field("match_id") String match_id ,
                                       @Field("pageSize") String pageSize, @Field("user_id") String user_id,
                                       @Field("token") String token, @Field("event_id") String event_id);


}
