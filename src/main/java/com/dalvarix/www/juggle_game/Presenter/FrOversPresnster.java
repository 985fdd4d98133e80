/*
 * Fetches one page of over summaries for a match through Retrofit and reports the result to the
 * view. Success code 1 hands over the over list, 10 signals that there are no more pages, 0
 * signals that there is nothing to show, and other codes reach no view method. A failed request or
 * a null body goes to the page-aware failure handler, which separates a first-page error from one
 * that happens while scrolling. When a details list is present, each over and its runs are logged
 * before the view is called.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.util.Log;

import com.dalvarix.www.juggle_game.Connect.RestAdapter;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackOverRun;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackOvers;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackOversDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrOversPresnster {

    private View view;
    private Context context;
    /**
     * Public, and replaced on every getOverData call, so it refers only to the latest request.
     */
    public Call<CallBackOvers> callBackOversCall;

    /**
     * Takes the view first and the context second, the reverse of the commentary presenter.
     */
    public FrOversPresnster(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    public interface View {
        void onLoadMore();
        void passData(List<CallBackOversDetails> callBackOversDetails);
        void onFetchMoreDataNoNetwork();
        void noNetWorkOnScroll();
        void noMoreData();


        void noDataToShow();

        void noNetWorkonFirstCall();

    }

    public void getOverData(final int pagecount, String matchid) {
        // The params go page first, then match id; page 1, for example, is sent as "1".
        callBackOversCall = RestAdapter.createAPI().getOversData(String.valueOf(pagecount), matchid);
        callBackOversCall.enqueue(new Callback<CallBackOvers>() {
            @Override
            public void onResponse(Call<CallBackOvers> call, Response<CallBackOvers> response) {

                // A null body (a non-2xx status or an empty body) is reported like a failed call.
                CallBackOvers callBackOvers = response.body();
                if (callBackOvers == null) {
                    onFailure(call, null);
                }
                if (callBackOvers != null) {
                    Log.d("FrOversPresnster", "success=" + callBackOvers.success);
                    Log.d("FrOversPresnster", "message=" + callBackOvers.message);
                    // The loop runs whenever there is a body with a details list, whatever the
                    // success code.
                    if (callBackOvers.callBackOversDetails != null) {
                        for (CallBackOversDetails callBackOversDetails : callBackOvers.callBackOversDetails) {
                            Log.d("FrOversPresnster", "over_number=" + callBackOversDetails.over_number);
                            Log.d("FrOversPresnster", "overSummary_id=" + callBackOversDetails.overSummary_id);
                            for (CallBackOverRun runDetails : callBackOversDetails.callBackOverRun) {
                                Log.d("FrOversPresnster", "run=" + runDetails.runs);
                            }
                        }
                    }
                }

                // Only code 1 passes the list on. A list that arrives with any other code is
                // logged but never given to the view.
                if (callBackOvers != null && callBackOvers.success == 1) {
                    view.passData(callBackOvers.callBackOversDetails);
                }
                if (callBackOvers != null && callBackOvers.success == 10) {
                    view.noMoreData();
                }
                if (callBackOvers != null && callBackOvers.success == 0) {
                    view.noDataToShow();
                }

            }

            @Override
            public void onFailure(Call<CallBackOvers> call, Throwable t) {
                // A failure on page 1 calls noNetWorkonFirstCall, and a failure on page 2 or later
                // calls noNetWorkOnScroll.
                if (pagecount == 1) {
                    Log.d(FrCommentaryPresenter.class.getSimpleName(), "From 6");

                    view.noNetWorkonFirstCall();
                } else {
                    Log.d(FrCommentaryPresenter.class.getSimpleName(), "From 7");
                    view.noNetWorkOnScroll();
                }
                 }
        });
    }

}
