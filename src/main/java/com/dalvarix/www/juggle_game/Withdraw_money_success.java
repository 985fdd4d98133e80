/*
 * Shows the result of a wallet or withdrawal transaction in a top panel, with a paged list of
 * related transactions below it that are fetched through Withdraw_money_success_presenter, which
 * calls back into the View methods here. The "come_from" intent extra picks the flow. Some flows
 * fill the panel from intent extras and ask for a transaction count at once, while others first
 * ask the presenter to add money to the wallet and request the count from Withdraw_success. When
 * the count comes back through Set_count_of_trans_histoty, it sets the size of the first page, and
 * the scroll listener then asks for pages of ten until the loaded item count reaches it.
 * Can_load_more and Is_first_time are shared state that keep paging to one request at a time and
 * build the adapter only once; without a connection a retry panel is shown, and Init_all_things
 * runs again once the connection returns.
 */
package com.dalvarix.www.juggle_game;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_wallet_trans_count;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.Withdraw_money_success_presenter;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Transactions.Adapter_load_wallet_transaction_details;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's View and as an Inter_get_wallet_trans_count listener, but only the
 * presenter callbacks do any work here; the listener methods are empty.
 */
public class Withdraw_money_success extends AppCompatActivity implements Inter_get_wallet_trans_count, Withdraw_money_success_presenter.View {

    /**
     * Total transaction count reported by the presenter. It sets the first page size and bounds
     * paging in On_recycler_Scroll, and while it is still 0 the scroll check total_item_count <
     * count_get can never pass, so no further page is requested.
     */
    private int count_get = 0;

    private LinearLayout lyt_no_transactions_yet;

    Animation animation_fade_out, animation;

    private LinearLayout lyt_top_list;

    private LinearLayoutManager linearLayoutManager;

    private ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Both are refreshed from the layout manager on every scroll event, and total_item_count also
     * serves as the offset of the next page request.
     */
    private int total_item_count, last_visible_item;

    private TextView txt_transaction_id, txt_amount, txt_status, txt_time, txt_info, txt_processed_text;

    private Adapter_load_wallet_transaction_details adapter_load_wallet_transaction_details=null;

    private ImageView imageView;

    /**
     * Backing list for the adapter: on the first delivery it becomes the presenter's own list
     * object, and later pages are appended to it as copied beans.
     */
    private List<Bean_transaction> list_temp = new ArrayList<>();

    private RecyclerView recyclerView;

    private Toolbar toolbar;

    private String Get_intent_amount, Get_intent_time, Get_intent_status, Get_intent_trans_id, Get_intent_info_text, Get_intent_come_from, Get_trans_type_id;

    private Withdraw_money_success_presenter withdraw_money_success_presenter = null;

    /**
     * True until the first page arrives: that first delivery creates and attaches the adapter, and
     * every later delivery appends to it instead.
     */
    private boolean Is_first_time = true;

    private TextView txt_win_balance_left, txt_wallet_balance;

    private ConstraintLayout co_no_net;

    private TextView txt_net_co;

    private Button btn_retry;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_history_view_info);
        // Must run before anything else here, because the offline branch, the retry listener and
        // Init_all_things all use the view fields it fills.
        Set_all_id();
        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        withdraw_money_success_presenter = new Withdraw_money_success_presenter(this, this);
        // Every branch of Init_all_things and Set_count_of_trans_histoty reads Come_from(), so
        // this must be set first; a missing extra becomes "", which matches no named flow and
        // falls through to the add-money branch.
        withdraw_money_success_presenter.Set_come_from(getIntent().getExtras().getString("come_from", ""));
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            Init_all_things();
        } else {
            // Offline path: the placeholder and the transaction panel are hidden and only the
            // retry panel is shown until Retry_for_net finds a connection.
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            lyt_top_list.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);
        }

        btn_retry.setOnClickListener(Retry_for_net);
        // These steps run in both branches, so the list stays hidden until the first page arrives
        // and the shimmer acts as its placeholder.
        recyclerView.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        recyclerView.addOnScrollListener(On_recycler_Scroll);


    }

    /**
     * Passes the six transaction extras, including trans_type_id, to the presenter and asks it to
     * apply them; missing extras become empty strings.
     */
    private void Get_and_set_intent_datas() {
        withdraw_money_success_presenter.Set_other_intent_details(getIntent().getExtras().getString("trans_amount", ""),
                getIntent().getExtras().getString("time", ""),
                getIntent().getExtras().getString("trans_id", ""),
                getIntent().getExtras().getString("status", ""),
                getIntent().getExtras().getString("trans_info", ""),
                getIntent().getExtras().getString("trans_type_id", ""));
        withdraw_money_success_presenter.Set_intent_data_to_class();
    }

    private void Init_all_things() {
        // For example, come_from "bank_to_wallet_add" takes this first branch, fills the panel
        // from the extras and then asks for the wallet history count.
        if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("TRANS_HISTRORY") ||
                withdraw_money_success_presenter.Come_from().equalsIgnoreCase("bank_to_wallet_add")) {
            Get_and_set_intent_datas();
            // The type id is read back from the presenter after Set_intent_data_to_class, and the
            // count request and later page requests all use this value.
            Get_trans_type_id = withdraw_money_success_presenter.Get_transaction_type_id();
            withdraw_money_success_presenter.Get_wallet_transaction_history_count(Get_trans_type_id);
        } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("come_from_withdrawel")) {
            // Same as the history flow but without trans_type_id, and the count comes from the
            // withdrawal endpoint instead.
            withdraw_money_success_presenter.Set_other_intent_details(getIntent().getExtras().getString("trans_amount", ""),
                    getIntent().getExtras().getString("time", ""),
                    getIntent().getExtras().getString("trans_id", ""),
                    getIntent().getExtras().getString("status", ""),
                    getIntent().getExtras().getString("trans_info", ""));
            withdraw_money_success_presenter.Set_intent_data_to_class_for_withdrawel();
            withdraw_money_success_presenter.Get_withdrawel_count();
        } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("withdrawel_history")) {
            // There is no single transaction to show here, so the panel is hidden and the
            // presenter gets the placeholder id "no_transaction_id".
            lyt_top_list.setVisibility(View.GONE);
            withdraw_money_success_presenter.Set_transaction_id("no_transaction_id");
            withdraw_money_success_presenter.Get_withdrawel_count();
        } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("Prize Value_To_Wallet")) {
            withdraw_money_success_presenter.Set_intent_details(getIntent().getExtras().getString("withdraw_amount", ""));
            // The named prize flow and the default flow start identically; they diverge later, in
            // Withdraw_success and in how pages are requested.
            withdraw_money_success_presenter.Add_money_to_wallet();
        } else {
            withdraw_money_success_presenter.Set_intent_details(getIntent().getExtras().getString("withdraw_amount", ""));
            withdraw_money_success_presenter.Add_money_to_wallet();
        }
        // Only the TRANS_HISTRORY flow hides the info text; every other flow, including the
        // offline-then-retry path, shows it.
        if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("TRANS_HISTRORY")) {
            txt_info.setVisibility(View.GONE);
        } else {
            txt_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly; the presenter decides, and navigation happens
        // only when it calls Go_bac_approved.
        withdraw_money_success_presenter.Is_Withdrawel_running();
    }

    @Override
    public void Go_bac_approved() {
        // Performs the real back navigation that onBackPressed holds back.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter stop its pending work once the activity is gone, so late callbacks do
        // not reach the destroyed views.
        withdraw_money_success_presenter.Stop_all_methods();
    }

    private void Set_all_id() {
        co_no_net = findViewById(R.id.no_internet_constrain);
        txt_net_co = findViewById(R.id.textView11);
        btn_retry = findViewById(R.id.network_retry_button);

        toolbar = findViewById(R.id.toolbar3);
        lyt_top_list = findViewById(R.id.top_list);
        txt_info = findViewById(R.id.txt_transaction_msg);
        txt_transaction_id = findViewById(R.id.txt_transaction_id);
        txt_processed_text = findViewById(R.id.txt_transaction_id_text);
        txt_amount = findViewById(R.id.txt_transaction_id_amount);
        txt_status = findViewById(R.id.txt_transaction_id_status);
        txt_time = findViewById(R.id.txt_transaction_id_time);
        recyclerView = findViewById(R.id.txt_transaction_id_recycler_view);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        lyt_no_transactions_yet = findViewById(R.id.no_transactions_yet);

        imageView = findViewById(R.id.img_process_image);

        shimmerFrameLayout = findViewById(R.id.trans_shimmer_recycler);

    }

    /**
     * Checks the connection again on each tap: if it is back, the retry panel fades out and
     * loading restarts; otherwise the message fades in again with a "check again" text.
     */
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (new Connectivity_manage(Withdraw_money_success.this).Is_Internet_oay()) {
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);

                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.startShimmer();
                        // The panel is made visible for every flow here, and Init_all_things hides
                        // it again for withdrawel_history.
                        lyt_top_list.setVisibility(View.VISIBLE);
                        // Runs only after the fade-out ends, so the retry panel is gone before the
                        // loading starts.
                        Init_all_things();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else
                {
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    @Override
    public void Withdraw_success(String withdraw_id, String amount, String trans_type_id, String trans_id, String time) {


        // Only the prize flow fills the panel from the server's reply; the amount shown is the one
        // stored earlier by Set_intent_data, not a value in this callback.
        if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("Prize Value_To_Wallet")) {
            Get_trans_type_id = trans_type_id;
            txt_transaction_id.setText(trans_id);
            txt_time.setText(time);
            txt_processed_text.setText("Added To Wallet");
            // This value comes from Set_intent_data: the amount moved.
            txt_amount.setText(Get_added_balance_amount);
            txt_status.setText("Completed");

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            txt_info.setAnimation(animation);
            txt_info.startAnimation(animation);
            // The fade-out plays, but the view is set GONE straight away.
            txt_info.setVisibility(View.GONE);
        }

        // Runs for every flow that reaches this callback; outside the prize flow,
        // Get_trans_type_id keeps whatever value an earlier step stored.
        withdraw_money_success_presenter.Get_wallet_transaction_history_count(Get_trans_type_id);
        withdraw_money_success_presenter.Set_transaction_id(trans_type_id);
    }

    /**
     * Filled by Set_intent_data before Withdraw_success reads it.
     */
    private String Get_added_balance_amount, Get_withdraw_id;

    @Override
    public void Withdraw_error() {
        Toast.makeText(this, "Error while withdrawing", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Withdraw_on_going_msg() {
        // Shown when the presenter refuses a back press, so the user learns why the screen did not
        // close.
        Toast.makeText(this, "Cant go back", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Set_intent_data(String come_from, String added_balance_amount) {
        Get_intent_come_from = come_from;
        Get_added_balance_amount = added_balance_amount;
    }

    @Override
    public void Error_msg(String message) {

    }

    @Override
    public void Set_count_of_trans_histoty(int count_get) {
        this.count_get = count_get;

        if (this.count_get < 10) {
            if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("TRANS_HISTRORY")) {
                withdraw_money_success_presenter.Get_transaction_history("0", String.valueOf(this.count_get), Get_trans_type_id);
            } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("come_from_withdrawel")) {
                withdraw_money_success_presenter.Get_transaction_history_for_withdrawel("0", String.valueOf(this.count_get));
            } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("withdrawel_history")) {
                withdraw_money_success_presenter.Get_transaction_history_for_withdrawel("0", String.valueOf(this.count_get));
            } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("Prize Value_To_Wallet")) {
                withdraw_money_success_presenter.Get_transaction_history("0", String.valueOf(this.count_get), Get_trans_type_id);
            } else {
                // The default flow passes a flag: false when the whole history fits in the first
                // request, true when more pages follow.
                withdraw_money_success_presenter.Set_transaction_history_below_10("0", String.valueOf(this.count_get), false);
            }
        } else {
            if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("TRANS_HISTRORY")) {
                withdraw_money_success_presenter.Get_transaction_history("0", "10", Get_trans_type_id);
            } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("come_from_withdrawel")) {
                withdraw_money_success_presenter.Get_transaction_history_for_withdrawel("0", "10");
            } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("withdrawel_history")) {
                withdraw_money_success_presenter.Get_transaction_history_for_withdrawel("0", "10");
            } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("Prize Value_To_Wallet")) {
                // The prize flow requests the whole count here, not 10, so a count of 25 asks for
                // ("0","25").
                withdraw_money_success_presenter.Get_transaction_history("0", String.valueOf(this.count_get), Get_trans_type_id);
            } else {
                withdraw_money_success_presenter.Set_transaction_history_below_10("0", "10", true);
            }
        }
    }

    /**
     * Cleared when a page is requested and set again when that page arrives, so each scroll-to-end
     * sends at most one request.
     */
    private Boolean Can_load_more = true;

    @Override
    public void Get_transaction_history_below_10(List<Bean_transaction> list_temp) {
        // The shimmer is stopped on every delivery, not only the first, which is harmless once it
        // is GONE.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        if (Is_first_time) {

            // The adapter is built on this same list object, so later appends to this.list_temp
            // change the adapter's data.
            this.list_temp = list_temp;

            adapter_load_wallet_transaction_details = new Adapter_load_wallet_transaction_details(this, this.list_temp);
            recyclerView.setAdapter(adapter_load_wallet_transaction_details);

            DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

            recyclerView.addItemDecoration(itemDecorator);

            recyclerView.setVisibility(View.VISIBLE);

            Is_first_time = false;
        } else {
            // Each incoming bean is copied through its five-field constructor before it is added
            // to the shared list.
            for (int i = 0; i < list_temp.size(); i++) {
                this.list_temp.add(new Bean_transaction(list_temp.get(i).getTrans_id(), list_temp.get(i).getAmount(), list_temp.get(i).getTime(), list_temp.get(i).getStatus(), list_temp.get(i).getInfo_text()));
            }
            // Add_more receives the whole accumulated list, not just the new rows.
            adapter_load_wallet_transaction_details.Add_more(this.list_temp);
            // Lets On_recycler_Scroll request the next page now that this one has arrived.
            Can_load_more = true;

        }
    }

    @Override
    public void Get_transaction_history_above_10(List<Bean_transaction> list_temp) {
        if (Is_first_time) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            this.list_temp = list_temp;
            adapter_load_wallet_transaction_details = new Adapter_load_wallet_transaction_details(this, list_temp);
            recyclerView.setAdapter(adapter_load_wallet_transaction_details);

            recyclerView.setVisibility(View.VISIBLE);

            Is_first_time = false;
        } else {
            for (int i = 0; i < list_temp.size(); i++) {
                this.list_temp.add(new Bean_transaction(list_temp.get(i).getTrans_id(), list_temp.get(i).getAmount(), list_temp.get(i).getTime(), list_temp.get(i).getStatus(), list_temp.get(i).getInfo_text()));
            }
            adapter_load_wallet_transaction_details.Add_more(this.list_temp);

            Can_load_more = true;

        }
    }

    @Override
    public void Get_wallet_trans_count(int count) {
    }

    @Override
    public void Get_wallet_trans_count_zero() {
    }

    @Override
    public void No_items_to_show() {
        recyclerView.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setAnimation(animation);
        shimmerFrameLayout.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(Withdraw_money_success.this, R.anim.fade_in);
                lyt_no_transactions_yet.setVisibility(View.VISIBLE);
                lyt_no_transactions_yet.startAnimation(animation);
            }
        }, 2000);
    }

    @Override
    public void Set_intent_data_for_trans_history(String trans_amount, String time, String trans_id, String status, String trans_info, String trans_type_id) {
        Get_intent_amount = trans_amount;
        Get_intent_info_text = trans_info;
        Get_intent_time = time;
        Get_intent_trans_id = trans_id;
        Get_intent_status = status;
        Get_trans_type_id = trans_type_id;

        txt_amount.setText(Get_intent_amount);
        txt_info.setText(Get_intent_info_text);
        txt_time.setText(Get_intent_time);
        txt_processed_text.setText(Get_intent_status);
        txt_transaction_id.setText(Get_intent_trans_id);
    }

    @Override
    public void Set_intent_data_for_trans_history(String trans_amount, String time, String trans_id, String status, String trans_info) {
        Get_intent_amount = trans_amount;
        Get_intent_info_text = trans_info;
        Get_intent_time = time;
        Get_intent_trans_id = trans_id;
        Get_intent_status = status;

        txt_amount.setText(Get_intent_amount);
        txt_info.setText(Get_intent_info_text);
        txt_time.setText(Get_intent_time);
        txt_processed_text.setText(Get_intent_status);
        txt_transaction_id.setText(Get_intent_trans_id);

    }

    RecyclerView.OnScrollListener On_recycler_Scroll = new RecyclerView.OnScrollListener() {
        // Paging trigger: for example, with count_get 25, ten items loaded and the last visible
        // position 9, 10 <= 10 and 10 < 25, so offset "10" is requested; after the third page, 25
        // < 25 fails and paging stops.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();
            // Load the next page of 10 once the last item is visible and more items remain
            if (Can_load_more && total_item_count <= last_visible_item + 1) {
                // Stops once the loaded rows reach the server count, so no request is sent past
                // the end of the list.
                if (total_item_count < count_get) {

                    if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("TRANS_HISTRORY")) {
                        withdraw_money_success_presenter.Get_transaction_history(String.valueOf(total_item_count), "10", Get_trans_type_id);
                    } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("come_from_withdrawel")) {
                        withdraw_money_success_presenter.Get_transaction_history_for_withdrawel(String.valueOf(total_item_count), "10");
                    } else if (withdraw_money_success_presenter.Come_from().equalsIgnoreCase("withdrawel_history")) {
                        withdraw_money_success_presenter.Get_transaction_history_for_withdrawel(String.valueOf(total_item_count), "10");
                    } else {
                        // The prize flow and the default flow page through this call, even though
                        // the prize flow's first page used Get_transaction_history.
                        withdraw_money_success_presenter.Set_transaction_history_below_10(String.valueOf(total_item_count), "10", true);
                    }

                    // Cleared right after the request, so more scroll events before the page
                    // arrives cannot send a second request for the same offset.
                    Can_load_more = false;
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };
}
