/*
 * Requests a page of top plays for a match and event through Retrofit and hands the result to a
 * View. getData builds the call from the page number, match id and event id, keeps it in
 * callBackTopPlays and enqueues it. onResponse dispatches on the body's success code. onFailure,
 * like a null body, picks a first-page or on-scroll network callback by pageNo. The
 * Shared_preference_class instance is created once in the constructor and read again on every
 * request.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.util.Log;

import com.dalvarix.www.juggle_game.Connect.RestAdapter;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackTopPlays;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackTopPlaysData;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.FrTopPlays;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the paged top-plays list for one match. Each request carries the user id and token stored
 * in Shared_preference_class.
 */
public class FrTopPlaysPresenter {

    private Context context;
    private View view;
    public Shared_preference_class shared_preference;
    /**
     * Raw Call type, reassigned on every getData call; inside the callback a local variable of the
     * same name shadows it.
     */
    public Call callBackTopPlays;


    public FrTopPlaysPresenter(Context context, View view) {
        this.context = context;
        this.view = view;
        shared_preference = new Shared_preference_class(context);
    }

    /**
     * pageNo is read inside the anonymous callback, which Java allows because the method never
     * reassigns it, making it effectively final.
     */
    public void getData(int pageNo, String match_id, final String event_id) {
        Log.d("here1", "2");

        Log.d(FrCommentaryPresenter.class.getSimpleName(), "From 1" + match_id);

        // Arguments go to the API in the order match id, page, user id, token, event id, with the
        // page number converted to a string.
        callBackTopPlays = RestAdapter.createAPI().getTopPlays(match_id, String.valueOf(pageNo), shared_preference.Get_user_id(), shared_preference.Get_token(), event_id);
        callBackTopPlays.enqueue(new Callback<CallBackTopPlays>() {
            @Override
            public void onResponse(Call<CallBackTopPlays> call, Response<CallBackTopPlays> response) {

                Log.d(FrTopPlays.class.getSimpleName(), "From 2");
                // body() is null for non-2xx responses, so those are reported like a failed call.
                final CallBackTopPlays callBackTopPlays = response.body();

                // A null body goes straight to the network callbacks, and every later check tests
                // for null first, so nothing else runs for it.
                if (callBackTopPlays != null) {
                    Log.d(FrTopPlays.class.getSimpleName(), "From 2=" + callBackTopPlays.message + "\t" + callBackTopPlays.success);
                } else if (pageNo == 1) {
                    view.noNetWorkonFirstCall();
                } else {
                    view.noNetWorkOnScroll();
                }

                // Success code 1 carries the list, which is logged entry by entry and then passed
                // whole to the view.
                if (callBackTopPlays != null && callBackTopPlays.success == 1) {

                    Log.d(FrTopPlays.class.getSimpleName(), "From 3" + "Data=" + callBackTopPlays.callBackTopPlays.size());

                    for (CallBackTopPlaysData callBackTopPlaysData : callBackTopPlays.callBackTopPlays) {

                        Log.d(FrTopPlays.class.getSimpleName(), "From 3" + "name=" + callBackTopPlaysData.name + "\t" + "amount=" + callBackTopPlaysData.amount + "\t" +
                                "sponsor_name=" + callBackTopPlaysData.sponsor_name + "\tid_of_user_team" + callBackTopPlaysData.id_of_user_team);

                    }

                    view.passData(callBackTopPlays.callBackTopPlays);

                }

                // Code 10 is reported as noData and 19 as noMoreData; code 2 and any other value
                // reach no view method.
                if (callBackTopPlays != null && callBackTopPlays.success == 10) {

                    Log.d(FrCommentaryPresenter.class.getSimpleName(), "From 4");
                    view.noData();

                }

                if (callBackTopPlays != null && callBackTopPlays.success == 2) {

                }

                if (callBackTopPlays != null && callBackTopPlays.success == 19) {
                    view.noMoreData();
                }

            }

            @Override
            public void onFailure(Call<CallBackTopPlays> call, Throwable t) {

                Log.d(FrTopPlays.class.getSimpleName(), "From 5");
                if (pageNo == 1) {
                    Log.d(FrTopPlays.class.getSimpleName(), "From 6");
                    view.noNetWorkonFirstCall();
                } else {
                    Log.d(FrTopPlays.class.getSimpleName(), "From 7");
                    view.noNetWorkOnScroll();

                }
            }
        });
    }




    /**
     * Only passData, noData, noMoreData and the two network methods are called from this
     * presenter; the other methods are not called here.
     */
    public interface View {

        void passData(List<CallBackTopPlaysData> callBackTopPlaysData);

        void noNetWorkonFirstCall();

        void noNetWorkOnScroll();

        void onLoadMore();

        void onFetchMoreDataNoNetwork();

        void noData();

        void noMoreData();

        void showTeamDetails(String sp_team_name, String sp_team_logo);

        void Get_sp_details(CallBackTopPlaysData callBackTopPlaysData);

    }
}
