/*
 * Drives the team-name step. The screen passes in its intent ids, which are kept in a model, then
 * asks for a background check that the chosen name is free for the match, and finally forwards
 * everything to the success screen. Set_intent_details should run before the name check and
 * Change_intent, because both read the ids back from the model. Background tasks are kept in
 * fields so that a second check cannot start while one is running, and so that leaving the screen
 * can cancel them.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async.Async_insert_team_name_and_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async.Is_same_name_Exists;
import com.dalvarix.www.juggle_game.Create_team_success;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Model.Choose_team_name_model;

public class Choose_team_name_presenter {

    private Choose_team_name_model choose_team_name_model = null;
    private Context context = null;
    /**
     * The screen's callback object, which is also handed to the name-check task.
     */
    private View view = null;

    private Is_same_name_Exists is_same_name_exists = null;
    private Async_insert_team_name_and_details async_insert_team_name_and_details = null;



    /**
     * Combines the token-mismatch, no-network and name-check callbacks with this screen's own results.
     */
    public interface View extends Inter_token_mismatch_alert_listener , Inter_no_inter_net_on_click , Inter_token_mismatch , Inter_fr_join_team {

        /**
         * Of these callbacks, this class itself calls only Error_msg and
         * Go_back_to_previous_activity.
         */
        void Go_back_to_previous_activity();
        void Error_msg(String msg);

        void Data_inserted_successfully();
        void Some_problem_in_data_insertion();

        void Name_available();
        void Same_name_exists();

        void Network_available_at_start();
        void Network_not_available_At_start();
        void Msg_for_network_on_clicks(String msg);

    }

    public Choose_team_name_presenter(Context context , View view ){
        this.context = context;
        this.view = view;
        // Each presenter gets a fresh model, so ids set here last only as long as this presenter.
        choose_team_name_model = new Choose_team_name_model();
    }

    public void Set_intent_details(String match_id , String event_id , String captain_id , String wise_cap_id , String get_sponsor_id) {
        choose_team_name_model.setCaptain_id(captain_id);
        choose_team_name_model.setEvent_id(event_id);
        choose_team_name_model.setGet_sponsor_id(get_sponsor_id);
        choose_team_name_model.setMatch_id(match_id);
        choose_team_name_model.setWise_cap_id(wise_cap_id);
    }

    public void On_back_press() {

        // A task is cancelled only while it is actually RUNNING, and cancel(true) may interrupt
        // its worker thread. A pending or finished task is left as it is.
        if(is_same_name_exists!=null && is_same_name_exists.getStatus()==AsyncTask.Status.RUNNING){
            is_same_name_exists.cancel(true);
        }

        if(async_insert_team_name_and_details!=null && async_insert_team_name_and_details.getStatus()==AsyncTask.Status.RUNNING){
            async_insert_team_name_and_details.cancel(true);
        }
    }

    public void Is_same_name_exist_check(String user_team_name) {
        if(is_same_name_exists!=null){
            // A check that is already in progress wins: the new name is dropped, not queued. If
            // "Alpha" and then "Alphas" are typed quickly, only "Alpha" is checked.
            if(is_same_name_exists.getStatus() == AsyncTask.Status.RUNNING){
                return;
            }

        }
        // execute returns the task itself, so the cast always holds and the field tracks the
        // newest task. The params are the match id, then the team name.
        is_same_name_exists = (Is_same_name_Exists) new Is_same_name_Exists(context, view).execute(choose_team_name_model.getMatch_id(), user_team_name);
    }

    public void Show_msg( String msg) {
        view.Error_msg(msg);
    }

    public void Clear_data_base() {
        // Creates a new database connection object on every call.
        new Database_con(context).Remove_all_values_in_the_table();
    }

    public void Show_Alert() {
        // The builder needs an Activity context, because a dialog built from an application
        // context cannot be shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton("Move back", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.Go_back_to_previous_activity();

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setMessage("This will take you to back");
        AlertDialog alert = builder.create();
        alert.setTitle("Confirmation");
        // The dialog is not cancelable, so back or a tap outside does nothing. The user must pick
        // a button, and only "Move back" reaches the view.
        alert.setCancelable(false);
        alert.show();
    }

    public void Change_intent(String user_team_name) {
        // The receiving screen must read these exact keys. The model's wise_cap_id travels as
        // "wise_captain_id", and come_from marks this path as "from_create_team".
        Intent intent = new Intent(context,Create_team_success.class);
        intent.putExtra("match_id",choose_team_name_model.getMatch_id());
        intent.putExtra("event_id",choose_team_name_model.getEvent_id());
        intent.putExtra("wise_captain_id",choose_team_name_model.getWise_cap_id());
        intent.putExtra("user_team_name",user_team_name);
        intent.putExtra("sponsor_id",choose_team_name_model.getGet_sponsor_id());
        intent.putExtra("captain_id",choose_team_name_model.getCaptain_id());
        intent.putExtra("come_from","from_create_team");

        // No new-task flag is set, so the context must be an Activity for this start to succeed.
        context.startActivity(intent);
    }


}
