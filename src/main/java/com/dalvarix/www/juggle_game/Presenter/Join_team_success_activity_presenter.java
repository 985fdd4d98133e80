/*
 * Checks whether an event still has room by running an Async_is_event_full task with the event and
 * match ids. The task is handed the View directly, and this class calls none of the View's methods
 * itself.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async.Async_is_event_full;
import com.dalvarix.www.juggle_game.Model.Join_team_success_activity_model;

public class Join_team_success_activity_presenter {
    private Context context;
    private View view;
    private Join_team_success_activity_model join_team_success_activity_model = null;
    private Async_is_event_full async_is_event_full = null;

    public interface View {
        void Has_some_space_left();

        void Event_full(String message);

        void Server_error();
    }

    public Join_team_success_activity_presenter(Context context, View view) {
        this.context = context;
        this.view = view;
        join_team_success_activity_model = new Join_team_success_activity_model();
    }

    public void Is_Event_full(String match_id, String event_id) {
        // A new task starts only if none exists yet or the last one is no longer running, so
        // repeated calls while a check is in flight start no second request.
        if (async_is_event_full == null || async_is_event_full.getStatus() != AsyncTask.Status.RUNNING) {
            // execute receives event_id first and then match_id, the reverse of this method's
            // parameter order.
            async_is_event_full = (Async_is_event_full) new Async_is_event_full(context, view).execute(event_id, match_id);
        }
    }
}
