/*
 * Coordinates the screen shown after a team is named. It starts background tasks that look up a
 * team name, check how many teams the user has for a match and register the team to an event,
 * passing each task the context and view. The name lookup and the team count skip a new request
 * while their previous task is still running; registration has no such guard. The two
 * Show_konfettiview methods call the view in a fixed order, the success callback first and then
 * the text changes.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async.Async_fetch_team_count_for_match;
import com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async.Async_fetch_team_name;
import com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async.Async_insert_team_name_and_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async.Async_save_user_to_regisetred_event;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event.Async_Join_team_to_free_event;
import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;

public class Choose_team_success_presenter {

    private View view = null;
    private Context context = null;

    private Async_insert_team_name_and_details async_insert_team_name_and_details = null;
    private Async_fetch_team_name async_fetch_team_name = null;
    private Async_fetch_team_count_for_match async_fetch_team_count_for_match = null;
    private Async_Join_team_to_free_event async_join_team_to_free_event = null;
    private Async_save_user_to_regisetred_event async_save_user_to_regisetred_event = null;

    public interface View extends Inter_store_match_details {

        void Error_messege(String error_msg);
        void Team_name(String tam_name , String short_name);
        void Wrong_token_found();
        void Some_server_problem();
        void Free_event_joining_complete();
        void No_network_found();

        void User_can_create_new_team();
        void User_created_all_teams_for_match();

        void Data_inserted_successfully();
        void Some_problem_in_data_insertion();
        void Get_user_team_id(String s);
        void Change_button_names_and_texts();

        void Change_button_names_and_texts_after_update();
    }

    public Choose_team_success_presenter(Context context , View view){
        this.context = context;
        this.view = view;
    }

    public void Get_short_name(String short_name) {
        // The empty branch is deliberate: a running lookup is left to finish, and this short name
        // is not fetched.
        if(async_fetch_team_name!=null && async_fetch_team_name.getStatus() == AsyncTask.Status.RUNNING){
            // do nothing
        }else{
            async_fetch_team_name = (Async_fetch_team_name) new Async_fetch_team_name(context,view).execute(short_name);
        }
    }

    public void Is_user_created_all_team(String match_id) {

        if(async_fetch_team_count_for_match!=null && async_fetch_team_count_for_match.getStatus() == AsyncTask.Status.RUNNING){
            // do nothing
        }else{
            // Same guard as the name lookup: while a count for any match is running, a request for
            // another match id is dropped.
            async_fetch_team_count_for_match = (Async_fetch_team_count_for_match) new Async_fetch_team_count_for_match(context,view).execute(match_id);
        }
    }

    public void Register_team_to_event(String match_id, String user_team_name, String event_id) {
        // The task params are ordered event id, team name, match id, which differs from this
        // method's own argument order. A second call starts another task, and the field then
        // points at the newest one.
        async_save_user_to_regisetred_event = (Async_save_user_to_regisetred_event) new Async_save_user_to_regisetred_event(context,view).execute(event_id,user_team_name,match_id);
    }

    public void Register_team_to_event(String match_id, String user_team_name, String event_id, String wise_capt_id) {
        // Same task, but the wise captain id is added as a fourth param, so the task receives four
        // params instead of three.
        async_save_user_to_regisetred_event = (Async_save_user_to_regisetred_event) new Async_save_user_to_regisetred_event(context,view).execute(event_id,user_team_name,match_id,wise_capt_id);
    }

    public void Register_team_to_free_event(String get_intent_match_id, String get_intent_event_id, String captain_id) {
        if(async_join_team_to_free_event!=null && async_join_team_to_free_event.getStatus()== AsyncTask.Status.RUNNING){
            // do nothing
        }
    }

    public void Show_konfettiview() {
        // The order matters to the screen: the success callback runs before the button and text
        // change.
        view.Data_inserted_successfully();
        view.Change_button_names_and_texts();

    }

    public void Show_konfettiview_for_team_update() {
        view.Data_inserted_successfully();

        // Uses the after-update text change instead of the one for a newly created team.
        view.Change_button_names_and_texts_after_update();
    }


    public void Save_user_team(String get_intent_match_id,String event_id,String team_name, String short_team_name, String captain_id) {


    }
}
