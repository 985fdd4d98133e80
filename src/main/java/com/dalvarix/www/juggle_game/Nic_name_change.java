/*
 * Lets the user pick a new nickname. On start, if the connectivity check passes, it downloads
 * every existing nickname in the background and parses them into a list. Otherwise it swaps the
 * main layout for a no-network panel, and that panel's retry button repeats the check and the
 * download. Each keystroke compares the typed text against that list, ignoring case, shows a taken
 * or available label, and stores the verdict in a flag that the save button reads. Saving runs a
 * background task that reports back through Is_all_process_done, which returns the chosen name to
 * the calling activity as a result extra.
 */
package com.dalvarix.www.juggle_game;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Nic_name_change_aysnc.Async_fetch_All_nic_name;
import com.dalvarix.www.juggle_game.Async_class.Login.Nic_name_change_aysnc.Async_save_nic_name;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.wang.avi.AVLoadingIndicatorView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Nic_name_change extends AppCompatActivity implements Is_every_thing_completed {
    private TextInputEditText txt_name;
    private Button btn_save;
    private AVLoadingIndicatorView avLoadingIndicatorView;private TextView txt_searching;
    private ConstraintLayout co_main;
    private TextView txt_name_available;
    /**
     * Filled only by Save_details_to_fetch_names after the download finishes; until then it is
     * empty, so every typed name reads as available.
     */
    private List<String> user_nic_names = new ArrayList<String>();
    /**
     * Last availability verdict from the text watcher; the save button reads it rather than
     * re-checking, so it reflects the text as of the latest edit.
     */
    private Boolean Is_same_name_presnt_val =false;
    //Async reference
    private Async_fetch_All_nic_name async_fetch_all_nic_name =null;
    private Async_save_nic_name async_save_nic_name = null;
    //No network views
    private ConstraintLayout co_no_net;    private TextView txt_net_co;
    private Button btn_retry;
    Animation animation,animation_fade_out;
    //Snackbar
    private Snack_bar_show snack_bar_show = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_nic_name);
        Set_all_id();
        snack_bar_show = new Snack_bar_show(this);
        animation_fade_out = AnimationUtils.loadAnimation(this,R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this,R.anim.fade_in);
        // Without a connection the list is not fetched here; Retry_for_net fetches it later, once
        // its own connectivity check passes.
        if(new Connectivity_manage(this).Is_Internet_oay()){
            Fetch_all_nic_name();
        }else{                 co_main.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);
        }
        btn_retry.setOnClickListener(Retry_for_net);
        btn_save.setOnClickListener(Save_nic_name);
        txt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Empty text only hides the spinner here; afterTextChanged also hides the
                // searching and availability labels.
                int length_of_text = s.length();
                if(length_of_text == 0){
                    avLoadingIndicatorView.smoothToHide();
                }else{
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.show();
                    txt_searching.setVisibility(View.VISIBLE);
                    txt_searching.setText("Searching...");

                    // Recomputed on every edit, e.g. typing "Ab" when the list holds "ab" sets the
                    // flag true and shows the red "Name Already Taken" label.
                    Is_same_name_presnt_val = Is_same_name_present(s);

                    if(Is_same_name_presnt_val){
                        txt_name_available.setVisibility(View.VISIBLE);
                        txt_name_available.setText("Name Already Taken");
                        txt_name_available.setTextColor(ContextCompat.getColor(Nic_name_change.this,R.color.red));
                    }else{
                        txt_name_available.setVisibility(View.VISIBLE);
                        txt_name_available.setText("Name Is Available");
                        txt_name_available.setTextColor(ContextCompat.getColor(Nic_name_change.this,R.color.black));
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length() == 0){
                    avLoadingIndicatorView.setVisibility(View.GONE);
                    txt_name_available.setVisibility(View.GONE);
                    txt_searching.setVisibility(View.GONE);
                }
                if(s.toString().length()>0){
                    // Keeps the spinner and "Searching..." visible for one second after each
                    // non-empty edit; every edit posts its own Runnable, so an earlier one can
                    // hide them before a later edit's second has passed.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            txt_searching.setVisibility(View.GONE);
                            avLoadingIndicatorView.hide();
                        }
                    }, 1000);
                }

            }
        });
    }
    /**
     * Linear scan over the fetched list that returns true at the first stored nickname equal to
     * the input ignoring case, and false for an empty list. Both sides are lowercased and then
     * compared with equalsIgnoreCase, so the match is case-insensitive either way.
     */
    private boolean Is_same_name_present(CharSequence s) {
        String given_name = String.valueOf(s);
        for(int i=0;i<user_nic_names.size();i++){
            //Lower strings both names inorder to check same names
            String user_name_lower = user_nic_names.get(i).toLowerCase();String given_name_lower = given_name.toLowerCase();
            if(user_name_lower.equalsIgnoreCase(given_name_lower)){
                return true;
            }
        }
        return false;
    }
    private boolean Text_entered() {
        return txt_name.getText().toString().length()>0;
    }
    /**
     * Checks run in order: connectivity, then non-empty text, then the availability flag. Only
     * when all three pass does it start Async_save_nic_name, with this activity as both the
     * context and the completion callback.
     */
    View.OnClickListener Save_nic_name = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String name = txt_name.getText().toString();
            if(new Connectivity_manage(Nic_name_change.this).Is_Internet_oay()) {
                if(Text_entered()){
                    if (Is_same_name_presnt_val){
                        Toasty.warning(Nic_name_change.this,"Same name already taken",Toast.LENGTH_LONG,true).show();
                    }else {
                        // A new task is built on each click because an AsyncTask instance can be
                        // executed only once; the field keeps the latest one so onBackPressed can
                        // see whether it is running.
                        async_save_nic_name =new Async_save_nic_name(Nic_name_change.this,Nic_name_change.this );
                        async_save_nic_name.execute(name);
                    }
                }else {
                    Toasty.warning(Nic_name_change.this,"Enter a Nick name",Toast.LENGTH_LONG,true).show();
                }
            }else{
                snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };
    @Override
    public void onBackPressed() {
        // While the nickname download runs, back only cancels it and the activity stays open; a
        // second press then leaves. During a running save, back shows a warning and still leaves.
        if(async_fetch_all_nic_name !=null && async_fetch_all_nic_name.getStatus().equals(AsyncTask.Status.RUNNING)){
            async_fetch_all_nic_name.cancel(true);
        }else{
            //When It has Getting process done
            if(async_save_nic_name!=null) {
                if (async_save_nic_name.getStatus().equals(AsyncTask.Status.RUNNING)) {
                    Toasty.warning(Nic_name_change.this, "Your nick name is saving", Toast.LENGTH_LONG, true).show();
                }
            }
            super.onBackPressed();
        }
    }
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(new Connectivity_manage(Nic_name_change.this).Is_Internet_oay()){
                // The panel swap and Fetch_all_nic_name run in onAnimationStart, so the main
                // layout appears as soon as the fade-out begins, not when it ends.
                co_no_net.setAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        co_main.setVisibility(View.VISIBLE);
                        Fetch_all_nic_name();
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                co_no_net.startAnimation(animation_fade_out);
            }else{
                // Offline branch: the listener rewrites the message text when the fade-in
                // animation ends.
                txt_net_co.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    };
    private void Fetch_all_nic_name(){
        // The anonymous subclass overrides onPostExecute, so the result string, delivered on the
        // UI thread, goes straight to Save_details_to_fetch_names.
        async_fetch_all_nic_name = new Async_fetch_All_nic_name(Nic_name_change.this){
            @Override
            protected void onPostExecute(String name_list) {
                super.onPostExecute(name_list);
                Save_details_to_fetch_names(name_list);
            }
        };
        async_fetch_all_nic_name.execute();
    }
    /**
     * "nothing" and "no_value", in any case, count as no data and leave the list unchanged.
     * Anything else is parsed as a JSON array of objects, and each object's "nickname" field is
     * added. On a parse error, names read before the bad element stay in the list.
     */
    private void Save_details_to_fetch_names(String name_list) {
        if(!name_list.equalsIgnoreCase("nothing")) {
            if(!name_list.equalsIgnoreCase("no_value")){
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(name_list);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        String nick_name = json.getString("nickname");
                        // On the first fetch the list starts empty, so index i equals the current
                        // size and names are appended in array order.
                        user_nic_names.add(i,nick_name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    private void Set_all_id() {
        txt_name = findViewById(R.id.txt_nic_change);
        btn_save = findViewById(R.id.btn_change_nic_save);
        avLoadingIndicatorView = findViewById(R.id.avi);
        txt_searching = findViewById(R.id.textView18);co_main = findViewById(R.id.nic_name_content);
        txt_name_available = findViewById(R.id.textView19);

        // The status views start hidden; the text watcher shows them once the user types.
        avLoadingIndicatorView.setVisibility(View.GONE);
        txt_searching.setVisibility(View.GONE);
        txt_name_available.setVisibility(View.GONE);
        //No net
        co_no_net = findViewById(R.id.no_internet_constrain);
        txt_net_co = findViewById(R.id.textView11);
        btn_retry = findViewById(R.id.network_retry_button);
    }
    @Override
    public void Is_all_process_done(boolean is_done) {
        if (is_done){
            Toasty.success(this,"Name changed successfully",Toast.LENGTH_LONG,true).show();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("Nick_name",txt_name.getText().toString());
            setResult(Activity.RESULT_OK,returnIntent);
            txt_name.setText("");
        }
    }
}
