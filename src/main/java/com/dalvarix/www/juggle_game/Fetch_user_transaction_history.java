/*
 * Shows the user's wallet transactions in a paged list that can be filtered by transaction type
 * from a spinner. When online, onCreate requests the type list and the total count at the same
 * time; the count callback stores Total_count and requests the first page of at most 10 rows from
 * offset 0. Each page arrives in Get_history, which builds the adapter on the first page and
 * appends every later page. Scrolling to the last loaded row asks for 10 more from the current row
 * count, until Total_count is reached. Choosing a type clears the list and fetches that type's
 * count through a separate task, which pages the same way using the shared trans_id.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history.Async_Get_spinner_data;
import com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history.Async_main_Get_all_transaction_history;
import com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history.Get_All_transaction_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_money_success.Async_get_wallet_transaction_count;
import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_spinner_data;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_transaction_history;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_wallet_trans_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Model.Transaction_history_model;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_transaction.Adapter_load_all_transactions;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Fetch_user_transaction_history extends AppCompatActivity implements Inter_get_spinner_data,Inter_get_count,Inter_get_transaction_history,Inter_get_wallet_trans_count,Inter_token_mismatch,Inter_no_inter_net_on_click,Inter_token_mismatch_alert_listener {

    private Toolbar toolbar;
    private LinearLayout lyt_main;
    private CoordinatorLayout coordinatorLayout_no_transaction;
    private ImageView imageView_close;

    private Spinner spinner;
    /**
     * Sent as the first argument of every history and type-count request; it holds "something"
     * while all types are listed and a type id after a spinner choice.
     */
    private String trans_id;
    private LinearLayoutManager linearLayoutManager =null;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private Button btn_refresh_recycler;
    private ShimmerFrameLayout shimmerFrameLayout_spinner,shimmerFrameLayout;
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    private FrameLayout no_data_in_recycler;

    /**
     * fade_in is replayed on the offline message when a retry finds no network; fade_out hides the
     * offline panel before reloading.
     */
    Animation animation,animation_fade_out;
    /**
     * Server total for the current filter; paging stops once the adapter holds this many rows.
     */
    private int Total_count =0;
    /**
     * Set once a type other than position 0 is chosen, so that going back to position 0 reloads
     * the full list.
     */
    private Boolean Is_from_Sorting=false;
    /**
     * Only the first history result creates the adapter; the flag is never set back to true, so
     * every later result, including after a filter change, takes the append path.
     */
    private boolean Is_first_time=true;
    /**
     * Cleared when a page is requested and set again only when an appended page arrives.
     */
    private Boolean Can_load_more=true;
    /**
     * Recomputed from the layout manager on each scroll event.
     */
    private int total_item_count,last_visible_item;

    private Async_Get_spinner_data async_get_spinner_data=null;
    private Get_All_transaction_count get_all_transaction_count =null;
    private Async_main_Get_all_transaction_history async_main_get_all_transaction_history=null;
    private Adapter_load_all_transactions adapter_load_all_transactions=null;
    private Async_get_wallet_transaction_count async_get_wallet_transaction_count=null;

    /**
     * After the first page this is the list handed to the adapter; later pages are added to it.
     */
    private List<Bean_transaction> list_temp_for_recycler=new ArrayList<>();


    private void Set_all_id() {

        toolbar=findViewById(R.id.toolbar3);
        lyt_main=findViewById(R.id.transaction_main);
        coordinatorLayout_no_transaction=findViewById(R.id.lyt_no_transaction);
        imageView_close=findViewById(R.id.no_trans_close);
        spinner=findViewById(R.id.wallet_recycle_img);
        recyclerView=findViewById(R.id.wallet_recycle_recyclr);
        // Kept in a field because the scroll listener reads item counts and the last visible
        // position from it.
        linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        progressBar=findViewById(R.id.wallet_recycle_prgrs);
        btn_refresh_recycler=findViewById(R.id.wallet_recycle_btn);
        shimmerFrameLayout_spinner=findViewById(R.id.trans_shimmer_spinner);
        shimmerFrameLayout=findViewById(R.id.shimmer_recyler_transaction_history);

        co_no_net=findViewById(R.id.no_internet_constrain);
        txt_net_co=findViewById(R.id.textView11);
        btn_retry=findViewById(R.id.network_retry_button);

        no_data_in_recycler=findViewById(R.id.wallet_recyclr_alrt_lnr);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        Set_all_id();
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        // Starts as the all-types value used until a type is picked in the spinner.
        trans_id="something";

        animation_fade_out= AnimationUtils.loadAnimation(Fetch_user_transaction_history.this,R.anim.fade_out);
        animation= AnimationUtils.loadAnimation(Fetch_user_transaction_history.this,R.anim.fade_in);

        // When offline, both shimmers stop and the retry panel is shown; nothing is loaded until
        // Retry succeeds.
        if (new Connectivity_manage(this).Is_Internet_oay()){

            Fetch_spinner_data();
            Fet_user_transaction_count();

        }
        else{

            shimmerFrameLayout_spinner.stopShimmer();
            shimmerFrameLayout.stopShimmer();
            co_no_net.setVisibility(View.VISIBLE);

        }

        btn_retry.setOnClickListener(Retry_for_net);
        recyclerView.addOnScrollListener(On_scroll);
        spinner.setOnItemSelectedListener(On_spineer_selected);
    }

    View.OnClickListener Retry_for_net =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(Fetch_user_transaction_history.this).Is_Internet_oay()){

                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                // The reload runs in onAnimationEnd, so requests start only after the panel has
                // faded and been hidden; a new listener replaces the old one on every tap.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        Fetch_spinner_data();
                        Fet_user_transaction_count();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            else {
                // Still offline: the panel stays, and the message fades in again as a visible
                // response to the tap.
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    RecyclerView.OnScrollListener On_scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();
            // Example: Total_count 25, 10 rows loaded, last visible position 9; 10<=10 and 10<25,
            // so rows from offset 10 are requested. The count sent is always "10", even when only
            // 5 remain. Clearing the flag stops further scroll events from repeating the request
            // until an appended page sets it back.
            if (Can_load_more && ((total_item_count<=(last_visible_item+1)) && total_item_count<Total_count)){
                Load_transaction_details(String.valueOf(total_item_count),"10");
                Can_load_more=false;

            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu's back item goes through onBackPressed, so the same task cancelling happens.
        if (item.getItemId()==R.id.id_menu_bac){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // These four tasks are cancelled, and only while running.
        if (get_all_transaction_count!=null){
            // A task that has finished or not yet started is left alone; cancel(true) may also
            // interrupt the running work.
            if (get_all_transaction_count.getStatus()== AsyncTask.Status.RUNNING){
                get_all_transaction_count.cancel(true);
            }
        }

        if (async_get_spinner_data!=null){
            if (async_get_spinner_data.getStatus()== AsyncTask.Status.RUNNING){
                async_get_spinner_data.cancel(true);
            }
        }

        if (async_get_wallet_transaction_count!=null){
            if (async_get_wallet_transaction_count.getStatus()== AsyncTask.Status.RUNNING){
                async_get_wallet_transaction_count.cancel(true);
            }
        }

        if (async_main_get_all_transaction_history!=null){
            if (async_main_get_all_transaction_history.getStatus()== AsyncTask.Status.RUNNING){
                async_main_get_all_transaction_history.cancel(true);
            }
        }
        super.onBackPressed();
    }


    AdapterView.OnItemSelectedListener On_spineer_selected=new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the all-types entry; only higher positions carry a type to filter by.
            if (position>0)
            {
                // The cast depends on the spinner adapter holding Transaction_history_model items.
                Transaction_history_model model = (Transaction_history_model) parent.getItemAtPosition(position);
                trans_id= model.getTransaction_type_id();
                // The adapter exists only after the first history result.
                if (adapter_load_all_transactions!=null){
                    adapter_load_all_transactions.Clear_data();
                }
                // The type's count comes back in Get_wallet_trans_count, which then requests the
                // first page.
                Get_transaction_count_of_different_types();
                Is_from_Sorting=true;
            }else if (Is_from_Sorting)
            {
                // The first selection of "all" comes with the spinner's items; onCreate already loads that list.
                Is_from_Sorting=false;
                trans_id="something";
                if (adapter_load_all_transactions!=null){
                    adapter_load_all_transactions.Clear_data();
                }
                Fet_user_transaction_count();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public void Get_transaction_count_of_different_types(){

        // While a count task runs, a new selection starts no request, even though trans_id and the
        // list were already changed above.
        if (async_get_wallet_transaction_count==null || async_get_wallet_transaction_count.getStatus()!=AsyncTask.Status.RUNNING){
            async_get_wallet_transaction_count=(Async_get_wallet_transaction_count) new Async_get_wallet_transaction_count(this,Fetch_user_transaction_history.this).execute(trans_id);
        }

    }

    @Override
    public void Get_wallet_trans_count(int trans_count) {

        // Example: 7 rows gives a request from "0" for "7"; 42 rows gives a request from "0" for
        // "10", with the rest fetched by scrolling.
        Total_count =trans_count;
        if (trans_count<=10){
            Load_transaction_details("0",String.valueOf(trans_count));
        }
        else{
            Load_transaction_details("0","10");
        }

    }

    @Override
    public void Get_wallet_trans_count_zero() {
        // No rows for the chosen type: the list is hidden, the shimmer stops and the empty-data
        // panel slides in.
        recyclerView.setVisibility(View.GONE);
        new Stop_shimmers(this).Stop_shimmers_animate(shimmerFrameLayout);
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.slide_down);
        no_data_in_recycler.startAnimation(animation);
    }

    @Override
    public void No_spinner_data() {

    }






    /*Loading the data into model for sorting*/
    private void Fetch_spinner_data(){

        // Only one type-list request runs at a time; a repeat call while one is running does
        // nothing.
        if (async_get_spinner_data==null || async_get_spinner_data.getStatus()!=AsyncTask.Status.RUNNING){
            async_get_spinner_data=(Async_Get_spinner_data) new Async_Get_spinner_data(this,this,this,this).execute();
        }

    }

    @Override
    public void Fetch_spinner_list(List<Transaction_history_model> list) {
        shimmerFrameLayout_spinner.stopShimmer();
        shimmerFrameLayout_spinner.setVisibility(View.GONE);
        // ArrayAdapter shows each item through its toString.
        ArrayAdapter<Transaction_history_model> dataAdapter = new ArrayAdapter<Transaction_history_model>(this, android.R.layout.simple_spinner_item,Convert_spinner_data(list));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter leads the spinner to report its first selection, which
        // On_spineer_selected handles at position 0.
        spinner.setAdapter(dataAdapter);
    }

    public List<Transaction_history_model> Convert_spinner_data(List<Transaction_history_model>list){
        List<Transaction_history_model> list_data=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            String data=list.get(i).getTransaction_from()+"->"+list.get(i).getTransaction_to();
            Transaction_history_model model_tr=new Transaction_history_model(data);
            list_data.add(model_tr);
        }
        return list;
    }

    /*Counting of all transaction available in database*/
    private void Fet_user_transaction_count(){

        // A call while a count request is still running is ignored, so Retry cannot start a second
        // one.
        if (get_all_transaction_count==null || get_all_transaction_count.getStatus()!=AsyncTask.Status.RUNNING){
            get_all_transaction_count=(Get_All_transaction_count) new Get_All_transaction_count(this,this,Fetch_user_transaction_history.this,Fetch_user_transaction_history.this).execute();
        }

    }

    @Override
    public void Get_count(int count) {
        // Total for all types; the first page is split the same way as in Get_wallet_trans_count.
        Total_count =count;
        if (count<=10){
            Load_transaction_details("0",String.valueOf(count));
        }
        else{
            Load_transaction_details("0","10");
        }

    }

    @Override
    public void No_information() {
        // With no transactions at all, the whole list layout is swapped for the no-transaction
        // screen.
        lyt_main.setVisibility(View.GONE);
        coordinatorLayout_no_transaction.setVisibility(View.VISIBLE);
    }

    @Override
    public void No_inter_net_on_count() {

    }




    /*Loading all transaction history in recycler*/
    private void Load_transaction_details(String start, String count){

        // Arguments are sent in the order trans_id, start offset, row count, all as strings; a
        // request made while one is running is skipped.
        if (async_main_get_all_transaction_history==null || async_main_get_all_transaction_history.getStatus()!=AsyncTask.Status.RUNNING){
            async_main_get_all_transaction_history=(Async_main_Get_all_transaction_history) new Async_main_Get_all_transaction_history(this,this,Fetch_user_transaction_history.this,Fetch_user_transaction_history.this).execute(trans_id,start,count);
        }

    }

    @Override
    public void Get_history(List<Bean_transaction> list_bean_transaction) {

        recyclerView.setVisibility(View.VISIBLE);
        // Setup happens once: the shimmer is hidden, and the adapter and a single divider are
        // attached, so dividers do not stack up on later pages.
        if (Is_first_time){
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            Animation animation=AnimationUtils.loadAnimation(this,R.anim.slide_up);
            shimmerFrameLayout.startAnimation(animation);
            list_temp_for_recycler=list_bean_transaction;
            adapter_load_all_transactions=new Adapter_load_all_transactions(this,list_temp_for_recycler);
            DividerItemDecoration divider=new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(divider);
            recyclerView.setAdapter(adapter_load_all_transactions);
            Is_first_time=false;
        }
        else{
            for (Bean_transaction bean_transaction:list_bean_transaction){
                list_temp_for_recycler.add(bean_transaction);
            }
            // Add_more receives the whole accumulated list, not only the rows of the new page.
            adapter_load_all_transactions.Add_more(list_temp_for_recycler);
            // Paging is re-enabled only after an appended page; the first page leaves Can_load_more
            // at its initial true.
            Can_load_more=true;
        }
    }


    @Override
    public void No_data() {

    }




    @Override
    public void Token_mismatched() {
        // The alert's listener is this activity, and its Move_to_login_page sends the user back to
        // the login screen.
        Show_fragment show_fragment=new Show_fragment(this);
        show_fragment.Show_alert_dialog(this);
    }

    @Override
    public void No_network_on_check() {

    }

    @Override
    public void No_internet_on_click() {
        // Shows the network message through Show_fragment using the support fragment manager.
        Show_fragment show_fragment=new Show_fragment(getSupportFragmentManager(),this);
        show_fragment.Fr_not_cancel_inter(getResources().getString(R.string.Nwt_ch_again));
    }

    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String image_url) {
    }

    @Override
    public void Move_to_login_page() {
        // The stored user id is cleared before the login screen opens; CLEAR_TASK with NEW_TASK
        // removes this task, so Back cannot return here.
        new Shared_preference_class(Fetch_user_transaction_history.this).Clear_user_id();
        Intent intent=new Intent(Fetch_user_transaction_history.this, Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
