/*
 * Carries a match's display details from the incoming intent into a model and then onto the match
 * heading views. Get_intent_data has to run first, because Set_matches_deatils only reads the
 * model. That second method loads both team logos with Glide and sets four text fields.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Async_load_events;
import com.dalvarix.www.juggle_game.Model.Event_view_model;

import de.hdodenhof.circleimageview.CircleImageView;

public class Event_view_preseneter {

    private View view = null;
    private Context context = null;
    /**
     * Filled only by Get_intent_data; any read before that call gets the model's initial values.
     */
    private Event_view_model event_view_model = null;

    private Async_load_events async_load_events = null;


    public Event_view_preseneter(Context context , View view ){
        this.context = context;
        this.view = view;
        event_view_model = new Event_view_model();
    }


    public interface View {
        void Error_msg(String msg);
    }


    public void Get_intent_data(String get_intent_match_id, String get_intent_team_home_name,
                                String get_intent_team_away_name, String get_intent_team_home_logo,
                                String get_intent_team_away_logo, String get_intent_leaugue_name,
                                String get_intent_stadium_name,String come_from) {

        event_view_model.setGet_intent_come_from(come_from);
        event_view_model.setGet_intent_match_id(get_intent_match_id);
        event_view_model.setGet_intent_team_home_name(get_intent_team_home_name);
        event_view_model.setGet_intent_team_away_name(get_intent_team_away_name);
        event_view_model.setGet_intent_team_home_logo(get_intent_team_home_logo);
        event_view_model.setGet_intent_team_away_logo(get_intent_team_away_logo);
        event_view_model.setGet_intent_leaugue_name(get_intent_leaugue_name);
        event_view_model.setGet_intent_stadium_name(get_intent_stadium_name);

    }

    public void Set_matches_deatils(CircleImageView img_home_team_logo, CircleImageView img_away_tean_logo, TextView match_heading_team_one, TextView match_heading_team_two, TextView match_heading_leaugue_name, TextView match_heading_ground_name) {

        // Each logo URL is a fixed asset base plus "Team_logo/" plus the stored file name, so a
        // logo "home.png" loads from the base followed by "Team_logo/home.png". A null name
        // becomes the text "null" in the path. Glide ties each request to the context's lifecycle.
        Glide.with(context).load("https://app.example/assets/"+"Team_logo/"+ event_view_model.getGet_intent_team_home_logo()).into(img_home_team_logo);
        Glide.with(context).load("https://app.example/assets/"+"Team_logo/"+ event_view_model.getGet_intent_team_away_logo()).into(img_away_tean_logo);
        // The text views get the stored names directly, with no formatting or fallback.
        match_heading_team_one.setText(event_view_model.getGet_intent_team_home_name());
        match_heading_team_two.setText(event_view_model.getGet_intent_team_away_name());
        match_heading_leaugue_name.setText(event_view_model.getGet_intent_leaugue_name());
        match_heading_ground_name.setText(event_view_model.getGet_intent_stadium_name());


    }

}
