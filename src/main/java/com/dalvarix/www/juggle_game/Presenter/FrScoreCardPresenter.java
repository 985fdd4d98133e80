/*
 * Fetches one page of a match's scorecard through Retrofit and routes the outcome to a View
 * callback. getScorecardData starts an asynchronous request and keeps the Call in
 * callScorecardCall. The response handler maps the success code in the body to passData,
 * noMoreData or noDataToShow. A missing body or a failed request becomes one of two network
 * callbacks, chosen by whether the page was the first.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.util.Log;

import com.dalvarix.www.juggle_game.Connect.RestAdapter;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallScorecard;
import com.dalvarix.www.juggle_game.Connect.callbacks.callScorecardData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrScoreCardPresenter {
    public Context context;
    public View view;
    /**
     * Holds the latest request; each getScorecardData call replaces it, so only the most recent
     * Call is reachable from here.
     */
    public Call<CallScorecard> callScorecardCall;

    public FrScoreCardPresenter(Context context, View view) {
        this.context = context;
        this.view = view;
    }


    /**
     * pageNo is sent to the server as a string and is declared final so the callback can tell a
     * first-page failure from a later-page one.
     */
    public void getScorecardData(final int pageNo, String match_id) {

        callScorecardCall = RestAdapter.createAPI().getScoreCardData(String.valueOf(pageNo), match_id);

        callScorecardCall.enqueue(new Callback<CallScorecard>() {
            @Override
            public void onResponse(Call<CallScorecard> call, Response<CallScorecard> response) {

                // The body is null for a non-2xx status or an empty body, which is reported like a
                // failed call.
                CallScorecard callScorecard = response.body();
                if (callScorecard == null) {
                    // Calling onFailure directly with a null Throwable reuses its page-number
                    // branching; every check below tests for null first, so no further view
                    // callback follows for a missing body.
                    onFailure(call, null);
                }
                if (callScorecard != null && callScorecard.callScorecardData != null) {
                    Log.d(FrScoreCardPresenter.class.getSimpleName(), "val=" + callScorecard.success);
                    Log.d(FrScoreCardPresenter.class.getSimpleName(), "message=" + callScorecard.message);
                    Log.d(FrScoreCardPresenter.class.getSimpleName(), "size=" + callScorecard.callScorecardData.size());

                    for (callScorecardData callScorecardData : callScorecard.callScorecardData) {

                        Log.d(FrScoreCardPresenter.class.getSimpleName(), "homeTeamNamePlusRuns=" + callScorecardData.homeTeamNamePlusRuns);
                        Log.d(FrScoreCardPresenter.class.getSimpleName(), "homeTeamLogo=" + callScorecardData.homeTeamLogo);
                    }
                }

                // The success codes are tested independently: 1 delivers the list, 10 means the
                // pages ran out and 0 means there is nothing to show; any other value calls no
                // view method.
                if (callScorecard != null && callScorecard.success == 1) {

                    view.passData(callScorecard.callScorecardData);
                }

                if (callScorecard != null && callScorecard.success == 10) {

                    view.noMoreData();
                }

                if (callScorecard != null && callScorecard.success == 0) {

                    view.noDataToShow();
                }
            }

            @Override
            public void onFailure(Call<CallScorecard> call, Throwable t) {
                // Any failure of the request is reported as a network problem, on the first page
                // or on a later one.
                if (pageNo == 1) {
                    view.noNetWorkonFirstCall();
                } else {
                    view.noNetWorkOnScroll();
                }
            }
        });
    }


    /**
     * Callbacks the screen implements; passData, noMoreData, noDataToShow and the two network
     * methods are the ones this presenter calls, while onLoadMore and onFetchMoreDataNoNetwork are
     * not called here.
     */
    public interface View {
        void noNetWorkonFirstCall();

        void noNetWorkOnScroll();

        void onLoadMore();

        void onFetchMoreDataNoNetwork();

        void passData(List<callScorecardData> scoreCardData);

        void noMoreData();

        void noDataToShow();
    }
}
