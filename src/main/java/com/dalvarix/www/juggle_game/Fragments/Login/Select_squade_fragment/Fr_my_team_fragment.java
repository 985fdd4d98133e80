/*
 * Lets the user name a squad, pick a sponsor and enter that squad into a free event for one match.
 * When the view is created it fills a horizontal list with the squad stored in the local database.
 * If the device is online it then asks a task for the sponsor count, and from that callback
 * requests the first page of sponsors for a two-column grid. The join button starts a chain of
 * async tasks that report back through Inter_fr_join_team: a name check, then team insertion, then
 * joining the event. Each step rewrites the text, progress bar and close button of one modal
 * dialog, whose views are held in shared fields. Captain and second-choice values come from static
 * fields of Fr_join_game_fr.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Select_squade_fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async.Async_insert_team_name_and_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async.Is_same_name_Exists;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event.Async_Join_team_to_free_event;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_sponsor_for_team_async.Async_fetch_sponsor_list;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_sponsor_for_team_async.Async_fetch_sponsor_list_count;
import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Home_main_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Select_squade;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_sponsor_for_team.Adapter_Set_Sponsor_images_to_recycler_view;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_sponsor_for_team.Apater_load_team_details;
import com.dalvarix.www.juggle_game.Select_squade_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every async task is built with this fragment as its listener, so their results come back through
 * the Inter_fr_join_team methods below.
 */
public class Fr_my_team_fragment extends Fragment implements Inter_fr_join_team{

    private EditText edt_team_name;
    private RecyclerView recyclerView_players_list,recyclerView_sponsor_list;
    private Button btn_create_team,btn_join_team;
    private ShimmerFrameLayout shimmer_sponsors;
    private String Get_intent_match_id, Get_intent_user_team_id;
    private String Get_intent_event_id,Get_intent_come_from="lsavlsj";

    private Context context;
    private View view;
    private Inter_Select_squade inter_select_squade;
    private Snack_bar_show snack_bar_show = null;

    /**
     * Stays null until a sponsor is tapped. Is_every_thing_selected blocks joining while it is
     * null, and it is passed as the last argument of the insertion task.
     */
    private String sponsor_select_id = null;
    private String Get_intent_home_name,Get_intent_away_name;
    private String Get_intent_home_id,Get_intent_away_id;

    /**
     * The task fields below are kept so a new task starts only when the previous one of its kind
     * is not RUNNING.
     */
    private Async_fetch_sponsor_list_count async_fetch_sponsor_list_count = null;
    private Async_fetch_sponsor_list async_fetch_sponsor_list=null;

    private Adapter_Set_Sponsor_images_to_recycler_view adapter_set_sponsor_images_to_recycler_view = null;

    private Is_same_name_Exists is_same_name_exists=null;

    private int Total_sponsors = 0;
    /**
     * Get_sponsor_details uses this to choose between building the adapter and appending a page;
     * Load_Count_of_sponsors resets it to true.
     */
    private boolean Is_first_time = true;
    private Boolean Is_loading = true;

    /**
     * After the first page this is the same list object the sponsor adapter was given, and later
     * pages are appended to it in place.
     */
    private List<Bean_sponsor_list> list_temp_for_recycler = new ArrayList<>();

    private int total_item_count, last_visible_item;
    private GridLayoutManager gridLayoutManager = null;

    List<Bean_user_team_temp> bean_user_team_temps = new ArrayList<>();

    private Apater_load_team_details apater_load_team_details = null;

    private Async_insert_team_name_and_details async_insert_team_name_and_details=null;

    /**
     * Created by Show_alert_messege and not cancelable, so only the handlers set on btn_close
     * dismiss it.
     */
    public AlertDialog alertDialog = null;

    /**
     * These three views belong to the most recently shown dialog. They are null until
     * Show_alert_messege runs, so the task callbacks that touch them require that the dialog was
     * shown first.
     */
    TextView txt_alert_dialog;
    ProgressBar progressBar;
    Button btn_close;

    private Async_Join_team_to_free_event async_join_team_to_free_event = null;

    private Hide_Softkeyboard hide_softkeyboard = null;
    private CountDownTimer countDownTimer = null;
    private CountDownTimer countDownTimer2=null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for tasks, dialogs, toasts and the database helper, which need a Context outside
        // the view.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every id stays null, and those nulls are then passed to the tasks.
        if (getArguments() != null) {

            Get_intent_event_id = getArguments().getString("event_id");
            Get_intent_match_id = getArguments().getString("match_id");
            Get_intent_home_name = getArguments().getString("home_team");
            Get_intent_away_name = getArguments().getString("away_name");
            Get_intent_home_id = getArguments().getString("team_home_id");
            Get_intent_away_id = getArguments().getString("team_away_id");
        }
    }

    /**
     * Arguments set here are read back in onCreate under keys such as "event_id" and "match_id".
     */
    public static Fr_my_team_fragment NewInstance(Bundle args) {

        Fr_my_team_fragment fr_my_team_fragment = new Fr_my_team_fragment();
        fr_my_team_fragment.setArguments(args);

        return fr_my_team_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_select_squade_join_game, container, false);

        // Must run first because it assigns shimmer_sponsors and the other views used just below.
        Set_all_id();
        shimmer_sponsors.startShimmer();
        hide_softkeyboard=new Hide_Softkeyboard(getActivity());

        // The host activity must implement Inter_Select_squade, otherwise this cast throws
        // ClassCastException.
        inter_select_squade = (Inter_Select_squade)getActivity();

        inter_select_squade.Hide_event_details_permanantly();

        snack_bar_show = new Snack_bar_show(getActivity());

        Connectivity_manage connectivity_manage = new Connectivity_manage(context);

        // When offline neither list is loaded and the shimmer keeps running, because nothing in
        // this method requests them again.
        if (connectivity_manage.Is_Internet_oay()) {

            Fetch_player_details();
            Load_Count_of_sponsors();
            
        }

        btn_join_team.setOnClickListener(On_click);
        btn_create_team.setOnClickListener(On_create_team_click);

        edt_team_name.setOnKeyListener(onKeyListener);

        return view;
    }

    /**
     * Consumes only the ACTION_DOWN of Enter to hide the keyboard. Returning true stops the
     * EditText from handling that key. Every other key event, including the Enter key-up, returns
     * false and is handled normally.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

                hide_softkeyboard.Hide_soft_input_layout(getView());

                return true;
            }

            return false;
        }
    };

    /**
     * Disables and dims the button first so repeated taps cannot start duplicate checks. Every
     * failure path restores it through Show_join_button_to_full_visibilty, while on the success
     * path it stays disabled until a dialog close handler re-enables it.
     */
    View.OnClickListener On_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            btn_join_team.setEnabled(false);
            btn_join_team.setAlpha(0.4F);

            Connectivity_manage connectivity_manage = new Connectivity_manage(context);

            if (connectivity_manage.Is_Internet_oay()) {

                if (Is_every_thing_selected()){

                    // The dialog has to exist before the check starts, because the name-check
                    // callbacks write into its text view, progress bar and button.
                    Show_alert_messege("Checking your team name");

                    Is_same_name_exist_check(edt_team_name.getText().toString());
                }
                else{

                    Show_join_button_to_full_visibilty();
                }
            }
            else{

                Show_join_button_to_full_visibilty();

                snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }

        }
    };

    /**
     * Fades the join button back in and re-enables it after input or connectivity checks fail.
     */
    private void Show_join_button_to_full_visibilty(){

        Animation animation = AnimationUtils.loadAnimation(context,R.anim.fade_in);
        btn_join_team.setAnimation(animation);
        btn_join_team.startAnimation(animation);
        btn_join_team.setAlpha(1.0F);
        btn_join_team.setEnabled(true);
    }

    /**
     * A second request while a check is RUNNING is dropped. The task receives the match id and the
     * typed name, in that order.
     */
    public void Is_same_name_exist_check(String team_name) {

        if (is_same_name_exists==null||
                is_same_name_exists.getStatus() != AsyncTask.Status.RUNNING){

            // The cast is needed because execute returns the task as a plain AsyncTask.
            is_same_name_exists= (Is_same_name_Exists) new Is_same_name_Exists(context, this).execute(Get_intent_match_id, team_name);
        }
    }

    /**
     * The server's message replaces the dialog text, and the close button becomes the Go home
     * action.
     */
    @Override
    public void Match_goes_to_live(String messege) {

        txt_alert_dialog.setText(messege);

        Go_home();
    }

    @Override
    public void Error_msg(String messege) {
    }

    /**
     * Waits 2000 ms, then cancels the name-check task and turns the dialog into an error notice.
     * Its Close button re-enables the join button and dismisses the dialog.
     */
    @Override
    public void No_inter_net_on_team_name_check() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // cancel(true) also allows the worker thread to be interrupted.
                is_same_name_exists.cancel(true);

                txt_alert_dialog.setText("It takes longer than expected."
                        +"we think your connectivity is too low."
                        +"Try again");

                progressBar.setIndeterminate(false);
                progressBar.setVisibility(View.GONE);

                btn_close.setText("Close");
                btn_close.setVisibility(View.VISIBLE);

                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        btn_join_team.setAlpha(1.0F);
                        btn_join_team.setEnabled(true);
                        alertDialog.dismiss();
                        alertDialog.cancel();
                    }
                });
            }
        },2000);
    }

    /**
     * Stops the progress bar and shows a close button. Tapping it dismisses the dialog, and after
     * 200 ms the join and create buttons are restored and the name field is cleared so another
     * name must be typed.
     */
    @Override
    public void Same_name_exists() {

        txt_alert_dialog.setText("Same name exists");

        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);

        btn_close.setText("close");
        btn_close.setVisibility(View.VISIBLE);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reset runs only while the dialog is showing, so a tap on an already
                // dismissed dialog does nothing.
                if (alertDialog.isShowing()) {

                    alertDialog.dismiss();
                    alertDialog.cancel();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            btn_join_team.setEnabled(false);

                            Animation animation = AnimationUtils.loadAnimation(context,R.anim.fade_in);

                            if(btn_join_team.getVisibility()==View.GONE){

                                btn_join_team.setVisibility(View.VISIBLE);
                            }

                            btn_join_team.setAlpha(1.0F);
                            btn_join_team.setEnabled(true);

                            btn_create_team.setEnabled(true);
                            btn_create_team.setAnimation(animation);
                            btn_create_team.startAnimation(animation);

                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    btn_join_team.setEnabled(true);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            btn_create_team.setVisibility(View.VISIBLE);
                            // With the field empty, Is_every_thing_selected rejects the next join
                            // tap until a new name is entered.
                            edt_team_name.setText("");
                        }
                    }, 200);


                }
            }
        });
    }

    /**
     * Starts the insertion task with the match id, both Fr_join_game_fr flags as strings, the
     * typed name and the chosen sponsor id. The task is skipped if one is already RUNNING.
     */
    @Override
    public void Name_available() {

        txt_alert_dialog.setText("Name is available.Inserting your team");

        if(async_insert_team_name_and_details==null||
        async_insert_team_name_and_details.getStatus() != AsyncTask.Status.RUNNING){

            async_insert_team_name_and_details= (Async_insert_team_name_and_details) new Async_insert_team_name_and_details(context,this).execute(
                    Get_intent_match_id,
                    String.valueOf(Fr_join_game_fr.Is_cap_Selected),
                    String.valueOf(Fr_join_game_fr.Is_wise_selected),
                    edt_team_name.getText().toString(),
                    sponsor_select_id
            );
        }
    }

    /**
     * Same 2000 ms timeout display as the name-check case, but the insertion task is not cancelled
     * here.
     */
    @Override
    public void No_inter_net_on_insert_team() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                txt_alert_dialog.setText("It takes longer than expected."
                        + "we think your connectivity is too low."
                        + "Try again");

                progressBar.setIndeterminate(false);
                progressBar.setVisibility(View.GONE);

                btn_close.setText("Close");
                btn_close.setVisibility(View.VISIBLE);

                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                        alertDialog.cancel();
                        btn_join_team.setAlpha(1.0F);
                        btn_join_team.setEnabled(true);
                    }
                });
            }
        },2000);
    }

    @Override
    public void Token_mismatched() {
    }

    /**
     * The id returned for the new team is combined with this fragment's match and event ids for
     * the final join step.
     */
    @Override
    public void Team_insertion_successfull(String team_id) {

        txt_alert_dialog.setText("Team insertion successfull.joining your team for event");

        Register_team_to_free_event(Get_intent_match_id, Get_intent_event_id, team_id);
    }

    @Override
    public void Team_problem_insertion() {
    }

    /**
     * The task takes its arguments as event id, team id, match id, which differs from this
     * method's parameter order.
     */
    public void Register_team_to_free_event(String match_id, String event_id, String team_id) {

        if(async_join_team_to_free_event==null||
        async_join_team_to_free_event.getStatus()!= AsyncTask.Status.RUNNING){

            async_join_team_to_free_event= (Async_Join_team_to_free_event) new Async_Join_team_to_free_event(context,this).execute(event_id, team_id, match_id);
        }
    }

    /**
     * Last step of the chain: shows the success text and turns the close button into the way home.
     */
    @Override
    public void Team_join_successfull() {

        txt_alert_dialog.setText("Your team joined successfully for the event.You can view your joined teams from joined tab in home section");

        Go_home();
    }

    @Override
    public void Team_join_error() {
    }

    /**
     * The dialog stays open. Only its close button changes, so the user leaves solely through the
     * Go home tap.
     */
    private void Go_home(){

        // INVISIBLE, so the bar keeps its space in the dialog layout.
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setIndeterminate(false);

        btn_close.setText("Go home");
        btn_close.setVisibility(View.VISIBLE);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(context,  Home_main_final.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so Back from home cannot
                // return to this squad flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Marks the launch with come_from set to is_logined for Home_main_final to read.
                intent.putExtra("come_from","is_logined");
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the squad from Database_con into a horizontal list. The adapter also receives both
     * Fr_join_game_fr flags as strings.
     */
    private void Fetch_player_details() {


        Database_con database_con=new Database_con(context);

        bean_user_team_temps=database_con.Return_user_team_list();

        recyclerView_players_list.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,
                false));

        apater_load_team_details = new Apater_load_team_details(
                context, bean_user_team_temps,
                String.valueOf(Fr_join_game_fr.Is_cap_Selected),
                String.valueOf(Fr_join_game_fr.Is_wise_selected)
        );

        recyclerView_players_list.setAdapter(apater_load_team_details);

    }

    /**
     * Each call inflates a new dialog layout and rebinds txt_alert_dialog, progressBar and
     * btn_close to it, replacing any earlier dialog reference. The close button is INVISIBLE until
     * a callback configures it.
     */
    private void Show_alert_messege(String messege) {

        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_data, null);

        AlertDialog.Builder alertadd = new AlertDialog.Builder(context);

        alertadd.setView(view);

        txt_alert_dialog = view.findViewById(R.id.textView58);
        progressBar=view.findViewById(R.id.progressBar4);
        btn_close=view.findViewById(R.id.button5);
        btn_close.setVisibility(View.INVISIBLE);

        txt_alert_dialog.setText(messege);

        alertDialog = alertadd.create();

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Resetting Is_first_time makes the next sponsor result build a new adapter instead of
     * appending. The count task is skipped while one is RUNNING.
     */
    public void Load_Count_of_sponsors() {

        Is_first_time = true;

        if (async_fetch_sponsor_list_count==null||
        async_fetch_sponsor_list_count.getStatus() != AsyncTask.Status.RUNNING){

            async_fetch_sponsor_list_count = (Async_fetch_sponsor_list_count) new Async_fetch_sponsor_list_count(context, this).execute(Get_intent_match_id);
        }
    }

    /**
     * Stores the total, then requests the first page starting at offset 0 with a limit of 8.
     */
    @Override
    public void Get_count(int count) {

        Total_sponsors=count;

        Load_values_of_recycler_view("0", "8");
    }

    /**
     * Offset and limit travel as strings alongside the match id. A request made while a fetch is
     * RUNNING is ignored.
     */
    public void Load_values_of_recycler_view(String offset, String limit) {

        if (async_fetch_sponsor_list==null||
        async_fetch_sponsor_list.getStatus() != AsyncTask.Status.RUNNING){

            async_fetch_sponsor_list = (Async_fetch_sponsor_list) new Async_fetch_sponsor_list(context, this).execute(Get_intent_match_id, offset, limit);
        }
    }

    /**
     * Stops the shimmer on every result. The first page creates the adapter with half the screen
     * width in dp: for example 1080 px at density 3.0 is 360 dp, halved to 180 dp per cell,
     * matching the two-column grid from Set_all_id.
     */
    @Override
    public void Get_sponsor_details(List<Bean_sponsor_list> list_temp) {

        new Stop_shimmers(context).Stop_shimmers_animate(shimmer_sponsors);

        if (Is_first_time) {

            this.list_temp_for_recycler = list_temp;

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = (displayMetrics.widthPixels / displayMetrics.density) / 2;

            adapter_set_sponsor_images_to_recycler_view = new Adapter_Set_Sponsor_images_to_recycler_view(context, this.list_temp_for_recycler, this, dpWidth);

            recyclerView_sponsor_list.setAdapter(adapter_set_sponsor_images_to_recycler_view);

            Is_first_time = false;
        }
        else{

            // Appends the new page to the shared list, then hands the whole accumulated list to
            // Add_more, not just the new items.
            for (Bean_sponsor_list bean_sponsor_list:list_temp){

                list_temp_for_recycler.add(bean_sponsor_list);
            }

            adapter_set_sponsor_images_to_recycler_view.Add_more(list_temp_for_recycler);
            Is_loading=true;
        }
    }

    /**
     * The first sponsor tap enables the create button and restores its opacity. Every tap
     * overwrites the stored id, so the last choice is the one inserted.
     */
    @Override
    public void Get_selected_sponsor_id(String sponsor_id) {

        if (!btn_create_team.isEnabled()){

            btn_create_team.setEnabled(true);
            btn_create_team.setAlpha(1.0F);
        }

        sponsor_select_id = sponsor_id;
    }

    /**
     * Only a short toast. No other state changes here.
     */
    @Override
    public void No_internet_on_click() {

        Toast.makeText(context, getResources().getString(R.string.Nwt_ch_again), Toast.LENGTH_SHORT).show();

    }

    /**
     * When online, moves the static viewPager of Select_squade_2 to page index 2. Offline, the
     * host activity shows the network snackbar instead.
     */
    View.OnClickListener On_create_team_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Connectivity_manage connectivity_manage = new Connectivity_manage(context);

            if (connectivity_manage.Is_Internet_oay()) {

                Select_squade_2.viewPager.setCurrentItem(2);
            }
            else{

                inter_select_squade.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }

        }
    };

    /**
     * Checks the name before the sponsor and reports only the first missing item. A name made only
     * of spaces passes, because isEmpty does not trim.
     */
    private boolean Is_every_thing_selected() {

        if (edt_team_name.getText().toString().isEmpty()) {

            snack_bar_show.Show_snack_bar("Choose a name for your team");

            return false;
        }
        else if (sponsor_select_id == null) {

            snack_bar_show.Show_snack_bar("Choose a sponsor for your team");

            return false;
        }

        return true;
    }

    /**
     * Binds views from the inflated layout. It must run after view is set in onCreateView.
     */
    private void Set_all_id() {

        shimmer_sponsors = view.findViewById(R.id.shimmer_sponsors);

        edt_team_name = view.findViewById(R.id.et_team_name);

        recyclerView_players_list = view.findViewById(R.id.recy_players);
        recyclerView_sponsor_list = view.findViewById(R.id.sponsors_list);

        // Two vertical columns, which matches the half-screen cell width computed in
        // Get_sponsor_details.
        gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        recyclerView_sponsor_list.setLayoutManager(gridLayoutManager);

        btn_create_team = view.findViewById(R.id.back_to_event_create_team);
        btn_join_team = view.findViewById(R.id.btn_countine_fr_my_team);
    }

}
