/*
 * Shows, in a bottom sheet, the winners for one over of a match innings, read from Firebase
 * Realtime Database. The over key and innings id come in through the arguments. onCreateView binds
 * the views, checks connectivity, and then runs a one-shot query whose children are turned into
 * beans and added to a list shared with the adapter. Pull-to-refresh clears that list and paging
 * state and runs the same query again. When the device is offline or the query finds nothing, a
 * one-row message adapter takes the list's place.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_no_recycler_data;
import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_winning_details_in_over;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_chat.Adapter_chat_winnings_details;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_no_data_present;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_chat_winning_details extends BottomSheetDialogFragment
{
    /**
     * Set in onAttach and used later for connectivity checks, both adapters and the refresh
     * colours, so it must be set before onCreateView runs.
     */
    private Context context;
    private View view;

    //adapter
    private Adapter_chat_winnings_details adapter_chat_winnings_details = null;
    /**
     * Holds the one-row message adapter that replaces the winners adapter when offline or when
     * nothing matches.
     */
    private Adapter_no_data_present adapter_no_data_present = null;

    //layout manager
    private LinearLayoutManager linearLayoutManager;

    //recyclerview
    private RecyclerView recyclerView;

    //swipe layout
    private SwipeRefreshLayout swipeRefreshLayout;

    //header layout
    private ImageView imageView_close;
    private AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * Matched against each child's over_number field; it defaults to an empty string when the
     * bundle has no "key" entry.
     */
    private String key_to_fetch_win_details;
    /**
     * Key of the last child read by Load_new_datas; refresh sets it back to null.
     */
    private String previous_key;
    /**
     * Shared with the winners adapter, so adding items and then notifying updates the rows.
     * Refresh clears it in place rather than replacing it.
     */
    private List<Bean_winning_details_in_over>list=new ArrayList<>();
    private int total_item_count;
    private int last_visible_item;
    private boolean Is_first_time=true;
    /**
     * Set true after each successful fetch and on refresh, and cleared by the scroll listener once
     * the last row is visible.
     */
    private Boolean Can_load_more=true;
    private int Count=0;
    private DatabaseReference databaseReference;
    /**
     * Keeps the key of the first child seen. Is_first_child is never reset, even on refresh, so
     * this holds the first child of the fragment's whole lifetime.
     */
    private String key_from_child=null;
    private boolean Is_first_child=true;
    private String Get_match_innings_id;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // With no bundle at all, both fields stay null.
         if(getArguments()!=null)
         {
             key_to_fetch_win_details=getArguments().getString("key","");
             Get_match_innings_id=getArguments().getString("match_innings_id","");
         }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view must be inflated before Set_all_id, which looks up every child view in it.
        view=inflater.inflate(R.layout.lyt_prediction_deatils,container,false);
        Set_all_id();
        databaseReference= FirebaseDatabase.getInstance().getReference();
        // Shown before any work starts; each outcome path hides it again.
        avLoadingIndicatorView.smoothToShow();
        if (new Connectivity_manage(context).Is_Internet_oay())
        {
            Fetch_primary_key();
            Fetch_datas_to_recycler_view();
            // Pull-to-refresh stays off until the first fetch returns.
            swipeRefreshLayout.setEnabled(false);
        }
        else
        {
            // Offline path: after 400 ms it hides the indicator, shows the no-network row and
            // enables pull-to-refresh so the user can retry.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    avLoadingIndicatorView.smoothToHide();
                    Network_missing_messege();
                    swipeRefreshLayout.setEnabled(true);
                }
            },400);
        }
        // Listeners are attached on both the online and the offline path.
        swipeRefreshLayout.setOnRefreshListener(On_refresh);
        recyclerView.addOnScrollListener(On_Scroll);
        imageView_close.setOnClickListener(Close_frag);
        return view;
    }

    View.OnClickListener Close_frag=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    SwipeRefreshLayout.OnRefreshListener On_refresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh()
        {
            if (new Connectivity_manage(context).Is_Internet_oay())
            {
                // Resets paging state. The adapter is nulled so the fetch builds a fresh one on
                // the cleared list, which matters when the message adapter had replaced it.
                previous_key = null;
                total_item_count = 0;
                last_visible_item = 0;
                Can_load_more = true;
                adapter_chat_winnings_details= null;
                list.clear();
                Fetch_datas_to_recycler_view();
            }
            else
            {
                // When offline, a refresh only stops the spinner after 400 ms and leaves the shown
                // rows as they are.
                new Handler().postDelayed(() -> Stop_swipe(), 400);
            }
        }
    };

    /**
     * Guard so setRefreshing(false) is only called while the spinner is active.
     */
    private void Stop_swipe()
    {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    RecyclerView.OnScrollListener On_Scroll=new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            if (new Connectivity_manage(context).Is_Internet_oay())
            {
                total_item_count = linearLayoutManager.getItemCount();
                // On an empty list this is -1 (NO_POSITION); then 0 <= 0 holds and loading is
                // cleared.
                last_visible_item = linearLayoutManager.findLastVisibleItemPosition();
                if(Can_load_more)
                {
                    // Fires when the last visible row is the final item. For example, with 10
                    // items, position 9 gives 10 <= 10 and clears Can_load_more.
                    if(total_item_count<=(last_visible_item+1))
                    {
                        Can_load_more=false;
                    }
                }
            }
        }
    };

    private void Network_missing_messege()
    {
        // Builds a one-item list from the no-network string resource.
        List<Bean_no_recycler_data>list_for_no_data=new ArrayList<>();
        list_for_no_data.add(new Bean_no_recycler_data(getResources().getString(R.string.No_network_connection_refresh)));
        adapter_no_data_present=new Adapter_no_data_present(context,list_for_no_data);
        recyclerView.setAdapter(adapter_no_data_present);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void Load_new_datas()
    {
        // Queries a node named by the innings id directly under the root, taking the first 10
        // children whose over_number equals the key. Each child is mapped straight onto the bean
        // class, and previous_key ends as the key of the last child read.
        databaseReference.child(Get_match_innings_id).orderByChild("over_number").equalTo(key_to_fetch_win_details).limitToFirst(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot)
            {
                if(dataSnapshot!=null)
                {
                    for(DataSnapshot snapshot:dataSnapshot.getChildren())
                    {
                        previous_key=snapshot.getKey();
                        Bean_winning_details_in_over bean_winning_details_in_over=snapshot.getValue(Bean_winning_details_in_over.class);
                        list.add(bean_winning_details_in_over);
                    }
                    // Redraws with the appended rows through the shared list.
                    adapter_chat_winnings_details.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void Fetch_primary_key()
    {

    }

    private void Fetch_datas_to_recycler_view()
    {
        // Built lazily on the shared list and reused between calls until a refresh nulls it.
        if(adapter_chat_winnings_details==null)
        {
            adapter_chat_winnings_details = new Adapter_chat_winnings_details(list, context);
        }
        // Orders by over_number and keeps only entries equal to the over key. Because every match
        // ties on that value, Firebase breaks the ties by child key, and limitToLast(10) keeps the
        // 10 highest keys.
        databaseReference.child("User_win_from_server").child(Get_match_innings_id).orderByChild("over_number").equalTo(key_to_fetch_win_details).limitToLast(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // getValue() is null when no child matches, which leads to the message branch.
                if(dataSnapshot.getValue()!=null)
                {
                    for(DataSnapshot snapshot:dataSnapshot.getChildren())
                    {
                        // Each child is read as a map holding a nested "answers" map. Its values
                        // are collected as strings, in whatever order the map iterates.
                        HashMap<String,Object> hashMap= (HashMap<String, Object>) snapshot.getValue();
                        HashMap<String,Object>hashMap_for_answers= (HashMap<String, Object>) hashMap.get("answers");

                        ArrayList<String>arrayList=new ArrayList<>();
                        for(Map.Entry<String,Object>val:hashMap_for_answers.entrySet())
                        {
                            arrayList.add((String) val.getValue());
                        }

                        // Only the first child seen, on the first fetch, sets key_from_child.
                        if(Is_first_child)
                        {
                            key_from_child=snapshot.getKey();
                            Is_first_child=false;
                        }

                        Log.d("Here_val",String.valueOf(arrayList.size()));
                        Log.d("Here_val",String.valueOf(hashMap.get("user_id")));
                        Log.d("Here_val",String.valueOf(hashMap.get("user_image")));
                        Log.d("Here_val",String.valueOf(hashMap.get("user_name")));
                        Log.d("Here_val",String.valueOf(hashMap.get("predict_count")));
                        Log.d("Here_val",String.valueOf(hashMap.get("correct_answers")));
                        Log.d("Here_val",String.valueOf(hashMap.get("earned_cash")));
                        Log.d("Here_val",String.valueOf(hashMap.get("over_number")));



                        // Each field is cast to String, so numeric values stored in the database
                        // would throw ClassCastException here.
                        Bean_winning_details_in_over bean_winning_details_in_over=new Bean_winning_details_in_over((String)hashMap.get("user_id"),
                                (String) hashMap.get("user_image"),
                                (String) hashMap.get("user_name"),
                                (String) hashMap.get("predict_count"),
                                (String) hashMap.get("correct_answers"),
                                (String) hashMap.get("earned_cash"),
                                arrayList,
                                (String) hashMap.get("over_number"));
                        list.add(bean_winning_details_in_over);
                    }
                Log.d("Here_val",Get_match_innings_id+"\t"+key_to_fetch_win_details);
                    // After adding the rows, this enables refresh, stops its spinner, allows
                    // loading again and hides the indicator.
                    adapter_chat_winnings_details.notifyDataSetChanged();
                    swipeRefreshLayout.setEnabled(true);
                    Stop_swipe();
                    Can_load_more=true;
                    avLoadingIndicatorView.smoothToHide();
                }
                else
                {
                    // With no matching entries, the no-data adapter replaces the list adapter.
                    // As with data, refresh is enabled and its spinner stopped.
                    Populate_adapter_data("No winners for this time", recyclerView);
                    swipeRefreshLayout.setEnabled(true);
                    Stop_swipe();
                    avLoadingIndicatorView.smoothToHide();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // Runs right after the query is issued, before any result arrives, so the list adapter is
        // shown at once and only notified later. In the empty case the callback later swaps in the
        // message adapter.
        recyclerView.setAdapter(adapter_chat_winnings_details);
    }

    /**
     * Replaces whatever adapter the given RecyclerView has with a single row that shows the
     * message, and makes the RecyclerView visible.
     */
    public void Populate_adapter_data(String message, RecyclerView recyclerView)
    {
        List<Bean_no_recycler_data>list_for_no_data=new ArrayList<>();
        list_for_no_data.add(new Bean_no_recycler_data(message));
        adapter_no_data_present=new Adapter_no_data_present(context, list_for_no_data);
        recyclerView.setAdapter(adapter_no_data_present);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void Set_all_id()
    {
        recyclerView=view.findViewById(R.id.recycler_prediction_winning_details);
        // Vertical layout, not reversed; the scroll listener reads positions from this same
        // manager.
        linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        //header
        imageView_close=view.findViewById(R.id.imageView24);
        avLoadingIndicatorView=view.findViewById(R.id.av_loading_bottom);
        swipeRefreshLayout=view.findViewById(R.id.swipe_prediction_win);
        // The refresh spinner cycles between these two colours.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,R.color.Red_league),ContextCompat.getColor(context,R.color.green_dark));
    }
}
