/*
 * Shows the details of one transaction. The description, amount, status and time passed in the
 * intent fill the header at once. When online, a presenter loads event rows for the transaction id
 * and reports back through the View callbacks. A successful load swaps the shimmer placeholder for
 * the list, while an empty result or no network hides both. Back presses, from the system or the
 * close icon, go through the presenter before the activity finishes.
 */
package com.dalvarix.www.juggle_game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Model.Transaction_Detailed_for_event_model;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.Transaction_detailed_for_event_presenter;
import com.dalvarix.www.juggle_game.Recycler_Adapter.For_transaction_details_for_event.Adapter_recycler_event;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

public class Transaction_detailed_for_event extends AppCompatActivity implements Transaction_detailed_for_event_presenter.View {

    /**
     * Key for the presenter's load, read from the trans_id extra.
     */
    private String Get_transaction_id;
    private String Get_trans_description, Get_amount, Get_status, Get_time;
    private TextView txt_trans_description, txt_trans_amount, txt_trans_status, txt_trans_time;
    private ImageView imageView;
    private RecyclerView recyclerView;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Created in onCreate; onBackPressed calls into it.
     */
    private Transaction_detailed_for_event_presenter transaction_detailed_for_event_presenter=null;
    private Adapter_recycler_event adapter_recycler_event=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_joined_in_event_deatiled_view);

        // Views are looked up first because Set_intent_values writes into them.
        Set_all_views();
        Get_intent_values();
        Set_intent_values();

        transaction_detailed_for_event_presenter=new Transaction_detailed_for_event_presenter(this,this);

        if (new Connectivity_manage(this).Is_Internet_oay())
            Load_async_task();
        else {
            // Offline there is no retry: the placeholder stops and the page shows only the header
            // values.
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // The close icon goes through onBackPressed, so the presenter is notified just as for the
        // system back key.
        imageView.setOnClickListener(On_back_press);
    }


    View.OnClickListener On_back_press = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    @Override
    public void onBackPressed() {
        // The presenter is told first, then super finishes the activity.
        transaction_detailed_for_event_presenter.On_back_pressed();
        super.onBackPressed();
    }

    private void Load_async_task() {
        transaction_detailed_for_event_presenter.Load_event_details(Get_transaction_id);
    }

    private void Get_intent_values() {

        // getString has no default here, so a missing key gives null, and setText(null) then shows
        // empty text.
        Get_transaction_id = getIntent().getExtras().getString("trans_id");
        Get_trans_description = getIntent().getExtras().getString("trans_info");
        Get_amount = getIntent().getExtras().getString("trans_amount");
        Get_status = getIntent().getExtras().getString("status");
        Get_time = getIntent().getExtras().getString("time");
    }

    private void Set_intent_values() {
        txt_trans_time.setText(Get_time);
        txt_trans_description.setText(Get_trans_description);
        txt_trans_status.setText(Get_status);
        txt_trans_amount.setText(Get_amount);

    }

    private void Set_all_views() {
        txt_trans_amount = findViewById(R.id.txt_amount_get);
        txt_trans_status = findViewById(R.id.txt_status_get);
        txt_trans_description = findViewById(R.id.txt_description);
        txt_trans_time = findViewById(R.id.txt_time_get);
        recyclerView = findViewById(R.id.recycler_evnt_transaction);
        shimmerFrameLayout = findViewById(R.id.transaction_content_shimmer);
        imageView=findViewById(R.id.no_trans_close);
    }



    @Override
    public void Get_event_details(List<Transaction_Detailed_for_event_model> list) {

        // The layout manager and adapter are both set on each delivery, so a repeat call replaces
        // them.
        recyclerView.setLayoutManager(new LinearLayoutManager(Transaction_detailed_for_event.this));
        adapter_recycler_event = new Adapter_recycler_event(Transaction_detailed_for_event.this, list);
        recyclerView.setAdapter(adapter_recycler_event);
        recyclerView.setVisibility(View.VISIBLE);
        // The shimmer is stopped and hidden only after the list is visible.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

    }

    @Override
    public void No_event_details() {
        // Leaves the same state as the offline case: the header only.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void No_data() {

    }

    @Override
    public void Error_msg(String msg) {

    }
}
