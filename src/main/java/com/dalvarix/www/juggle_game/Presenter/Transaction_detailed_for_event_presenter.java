/*
 * Loads the event details from one match's transaction history with an
 * Async_fetch_trans_event_details task that is handed the View directly. Load_event_details starts
 * at most one task at a time. On_back_pressed cancels a task still running, so a load in progress
 * is stopped when the user leaves the screen.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history.Async_fetch_trans_event_details;
import com.dalvarix.www.juggle_game.Model.Transaction_Detailed_for_event_model;

import java.util.List;

public class Transaction_detailed_for_event_presenter {
    private Context context;
    private Transaction_Detailed_for_event_model transaction_detailed_for_event_model = null;
    private Async_fetch_trans_event_details async_fetch_trans_event_details = null;

    public interface View {
        void No_event_details();

        void Get_event_details(List<Transaction_Detailed_for_event_model> transaction_Detailed_for_event_models);

        void Error_msg(String msg);

        void No_data();
    }

    private View view;

    public  Transaction_detailed_for_event_presenter(Context context, View view) {
        this.context = context;
        transaction_detailed_for_event_model = new Transaction_Detailed_for_event_model();
        this.view = view;
    }

    public void On_back_pressed() {
        // A finished or never-started task needs no cancelling, so only a running one is
        // cancelled.
        if (async_fetch_trans_event_details != null && async_fetch_trans_event_details.getStatus() == AsyncTask.Status.RUNNING) {
            async_fetch_trans_event_details.cancel(true);
        }
    }


    public void Load_event_details(String match_id) {
        // A running task blocks a new request, and a finished one is replaced with a new instance,
        // since an AsyncTask instance executes only once.
        if (async_fetch_trans_event_details == null || async_fetch_trans_event_details.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_trans_event_details = (Async_fetch_trans_event_details) new Async_fetch_trans_event_details(context, view).execute(match_id);
        }
    }

}
