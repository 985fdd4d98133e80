/*
 * Loads one page of commentary entries for a match over Retrofit and turns the outcome into view
 * callbacks. The server's success code picks the callback: 1 passes the list on, 10 means there
 * are no more pages, 0 means there is nothing to show, and any other code reaches no view method.
 * A failed call or an empty body is handled by page: page 1 reports a first-load network problem,
 * and later pages report a problem while scrolling.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.util.Log;

import com.dalvarix.www.juggle_game.Connect.RestAdapter;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackCommentary;
import com.dalvarix.www.juggle_game.Connect.callbacks.CommentaryDetails;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrCommentaryPresenter {

    private View view;
    private Context context;
    public CallBackCommentary callBackCommentary;
    private Shared_preference_class shared_preference;
    /**
     * Holds the most recent request; each call to getCommentaryData replaces it.
     */
    private Call<CallBackCommentary> callBackCommentaryCall;

    public FrCommentaryPresenter(Context context, View view) {
        this.context = context;
        this.view = view;
        callBackCommentary = new CallBackCommentary();
        shared_preference = new Shared_preference_class(context);
    }

    public interface View {
        void passData(List<CommentaryDetails> list);

        void noMoreData();

        void onLoadMore();

        void onFetchMoreDataNoNetwork();

        void noNetWorkOnScroll();

        void noNetWorkonFirstCall();

        void noDataToShow();


    }


    /**
     * pageCount is final so that the callbacks can still read it after the request returns.
     */
    public void getCommentaryData(final int pageCount, String matchid) {
        Log.d("here1","2");

        Log.d(FrCommentaryPresenter.class.getSimpleName(),"From 1"+matchid);


        // The params go as match id, then page text; page 2, for example, is sent as "2".
        callBackCommentaryCall = RestAdapter.createAPI().getCommenatryDataNew(matchid, String.valueOf(pageCount));
        // enqueue runs the request off the main thread. On Android, Retrofit delivers both
        // callbacks on the main thread, so the view methods can touch widgets.
        callBackCommentaryCall.enqueue(new Callback<CallBackCommentary>() {
            @Override
            public void onResponse(Call<CallBackCommentary> call, Response<CallBackCommentary> response) {
                Log.d(FrCommentaryPresenter.class.getSimpleName(),"From 2");

                // body() is null for non-2xx responses, so those are reported like a failed call.
                CallBackCommentary commentary = response.body();
                if (commentary == null) {
                    // Reuses the failure path, so a missing body gets the same page-based handling
                    // as a network error.
                    onFailure(call, null);
                }
                if (commentary != null) {
                    Log.d(FrCommentaryPresenter.class.getSimpleName(), "From 2=" + commentary.message + "\t" + commentary.success);
                } else if (pageCount == 1) {
                    view.noNetWorkonFirstCall();
                } else {
                    view.noNetWorkOnScroll();
                }
                // The three code checks are separate ifs, but one response carries one code, so at
                // most one of them fires.
                if (commentary != null && commentary.success == 1) {
                    Log.d(FrCommentaryPresenter.class.getSimpleName(), "From 3Data=" + commentary.CommentaryDetails.size());
                    for (CommentaryDetails details : commentary.CommentaryDetails) {
                        Log.d(FrCommentaryPresenter.class.getSimpleName(), details.ballNumber + "\t" + details.type + details.commentText + "\t" + details.currentBatsmanName + "\t" + details.overNumber);
                    }

                    view.passData(commentary.CommentaryDetails);
                }
                if (commentary != null && commentary.success == 10) {
                    Log.d(FrCommentaryPresenter.class.getSimpleName(), "From 4");
                    view.noMoreData();
                }
                if (commentary != null && commentary.success == 0) {
                    view.noDataToShow();
                }


            }

            @Override
            public void onFailure(Call<CallBackCommentary> call, Throwable t) {
                Log.d(FrCommentaryPresenter.class.getSimpleName(), "From 5");
                // For example, a timeout on page 1 shows the first-load error, while a failure on
                // page 3 shows the scroll error.
                if (pageCount == 1) {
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
