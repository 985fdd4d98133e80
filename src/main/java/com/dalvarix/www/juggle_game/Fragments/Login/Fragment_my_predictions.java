/*
 * A bottom-sheet dialog that lists the signed-in user's prediction results for one match innings.
 * Its arguments give the match name and the innings id. onCreateView binds the views, shows the
 * user name from shared preferences and, when online, starts a background fetch for the user image
 * and attaches Firebase queries filtered by the stored user id. Each matching record becomes a
 * Bean_winning_details_in_over appended to the list shown by the predictions adapter, while an
 * empty result swaps in a one-row placeholder adapter. The image task answers through the
 * Inter_Fr_profile_2 callbacks, and swipe-to-refresh reruns the same load path.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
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
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile.Async_fetch_user_name;
import com.dalvarix.www.juggle_game.Bean_class.Bean_no_recycler_data;
import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_winning_details_in_over;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_profile_2;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_chat.Adapter_my_predictions;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_no_data_present;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.google.firebase.database.ChildEventListener;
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

public class Fragment_my_predictions extends BottomSheetDialogFragment implements Inter_Fr_profile_2 {

    private View view;
    private Context context;
    //layoutManger
    private LinearLayoutManager linearLayoutManager=null;

    //Textviews
    private TextView txt_match_name;
    private TextView txt_user_name;

    //Async task for user image
    private Async_fetch_user_name async_fetch_user_name=null;

    //Imageviews
    private ImageView imageView_user_image;
    private ImageView imageView_close;

    //swiperefreshlayout
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When online, a swipe reruns the image fetch and the data load, and the loader is shown
     * again. When offline, the loader is hidden and Close_swipe runs after a one-second delay, so
     * the spinner is visible briefly rather than vanishing at once.
     */
    SwipeRefreshLayout.OnRefreshListener On_swipe_click=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //CHECK CONNECTIVITY FIRST
            Connectivity_manage connectivity_manage=new Connectivity_manage(context);
            if(connectivity_manage.Is_Internet_oay()){
                Fetch_user_image();
                Load_new_datas();
                avLoadingIndicatorView.smoothToShow();
            }else{
                //NO CONNECTIVITY
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        avLoadingIndicatorView.smoothToHide();
                        Close_swipe();
                    }
                }, 1000);
            }
        }
    };

    //Animate loader
    private AVLoadingIndicatorView avLoadingIndicatorView;

    //FOR SHARED PREFERENCE
    private Shared_preference_class shared_preference=null;

    private DatabaseReference databaseReference;

    private String previous_key;

    //data from arguments
    private String Get_match_name;
    private String Match_innings_id;

    /**
     * The predictions adapter is built around this same list instance, so rows appended in
     * onChildAdded appear after notifyDataSetChanged without handing the adapter a new list.
     */
    private List<Bean_winning_details_in_over> list=new ArrayList<>();

    //FOR PREDICTIONS
    private Adapter_my_predictions adapter_my_predictions=null;

    /**
     * Holds the placeholder adapter most recently built by Populate_adapter_data.
     */
    private Adapter_no_data_present adapter_no_data_present=null;
    private RecyclerView recyclerView;

    View.OnClickListener Close_fragment=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    public Fragment_my_predictions() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is used later by Connectivity_manage, the adapters, Toast and Glide,
        // so any of those calls that run after onAttach depend on this assignment.
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, both fields stay null. With a bundle but a missing key, each
        // falls back to an empty string. Match_innings_id is later used as a child path in the
        // Firebase queries.
        if (getArguments() != null) {

            Get_match_name=getArguments().getString("match_name","");
            Match_innings_id=getArguments().getString("match_innings_id","");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_my_predictions, container, false);

        databaseReference = FirebaseDatabase.getInstance().getReference();

        //SET ALL THE VIEW
        Set_all_id();
        // Set_all_id must run before any view field is touched below. shared_preference supplies the user name
        // here and the user id for the query.
        shared_preference=new Shared_preference_class(context);

        //SET ALL TEXTVIEWS
        avLoadingIndicatorView.smoothToShow();
        // Swipe-to-refresh stays disabled while the first load runs. Only Close_swipe turns it
        // back on.
        swipeRefreshLayout.setEnabled(false);
        txt_match_name.setText(Get_match_name);
        // Selecting the TextView starts its text scrolling, provided the layout gives it marquee
        // ellipsizing. The same applies to the user name below.
        txt_match_name.setSelected(true);

        txt_user_name.setText(shared_preference.GET_user_name());
        txt_user_name.setSelected(true);

        //CHECK CONNECTIVITY FIRST
        Connectivity_manage connectivity_manage=new Connectivity_manage(context);
        // Network work starts only when the connectivity check passes. Otherwise the offline
        // branch hides the loader after one second.
        if(connectivity_manage.Is_Internet_oay()){
            Fetch_user_image();
            Load_new_datas();
        }else{
            //NO CONNECTIVITY
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    avLoadingIndicatorView.smoothToHide();
                    Close_swipe();
                }
            }, 1000);
        }

        //SET ALL CLICK LISTENET
        imageView_close.setOnClickListener(Close_fragment);

        // The refresh listener is attached last, after the initial load has been decided.
        swipeRefreshLayout.setOnRefreshListener(On_swipe_click);

        return view;
    }

    //FETCH USER_IMAGE
    public void Fetch_user_image(){
        //check status of async task
        if(async_fetch_user_name==null||async_fetch_user_name.getStatus()!= AsyncTask.Status.RUNNING) {
            //start async task on background thread
            async_fetch_user_name=(Async_fetch_user_name) new Async_fetch_user_name(context, this).execute();
        }
    }

    private void Set_all_id() {
        swipeRefreshLayout=view.findViewById(R.id.swipe_my_predictions);
        avLoadingIndicatorView=view.findViewById(R.id.av_loading_bottom);
        imageView_user_image=view.findViewById(R.id.imageView27);
        imageView_close=view.findViewById(R.id.imageView26);
        txt_user_name=view.findViewById(R.id.textView109);
        txt_match_name=view.findViewById(R.id.textView110);
        recyclerView=view.findViewById(R.id.recycler_my_predictions_main);
        // Vertical and not reversed, so rows appear top to bottom in the order they were added to
        // the list.
        linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void Close_swipe() {
        //SWIPE LAYOUT ONLY ENABLES WHEN REFRESPS THE LIST
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
    }

    private void Load_new_datas() {
        // The adapter is created once and reused on later refreshes, staying bound to the same
        // list.
        if(adapter_my_predictions==null){
            adapter_my_predictions=new Adapter_my_predictions(context,list);
        }

        // Queries the children under User_win_from_server/<innings id> whose user_id equals the
        // stored id. onChildAdded fires once for each existing match and again for each matching
        // child added later while the listener stays attached.
        databaseReference.child("User_win_from_server").child(Match_innings_id).orderByChild("user_id").equalTo(shared_preference.Get_user_id()).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                Log.d("Check234","val");


                if(dataSnapshot!=null){
                    Log.d("Check234","val2");
                    Log.d("here_checked",Match_innings_id);
                    Log.d("here_checked","User_win_from_server");
                    Log.d("here_checked",shared_preference.Get_user_id());

                    // The child value is read as a map whose fields are cast to String. A field
                    // stored as a non-string type would fail these casts, and a missing field
                    // yields null.
                    HashMap<String,Object> stringHashMap=(HashMap)dataSnapshot.getValue();

                    Log.d("here_checked",(String) stringHashMap.get("user_image"));
                    Log.d("here_checked",(String) stringHashMap.get("user_id"));
                    Log.d("here_checked",(String) stringHashMap.get("user_name"));
                    Log.d("here_checked",(String) stringHashMap.get("predict_count"));

                    // The answers field is a nested map, and only its values are kept. Their order
                    // follows HashMap iteration rather than key order, so {"1":"a","2":"b"} may
                    // produce [a, b] or [b, a].
                    HashMap<String,String> stringHashMap1=(HashMap<String,String>)stringHashMap.get("answers");
                    ArrayList<String> stringArrayList=new ArrayList<>();
                    for (Map.Entry<String,String> entry: stringHashMap1.entrySet()) {
                        stringArrayList.add(entry.getValue());
                    }

                    // Constructor arguments in order: user_id, user_image, user_name,
                    // predict_count, correct_answers, earned_cash, the answers list, over_number.
                    Bean_winning_details_in_over bean_winning_details_in_over=new Bean_winning_details_in_over((String) stringHashMap.get("user_id"),
                            (String) stringHashMap.get("user_image"),
                            (String) stringHashMap.get("user_name"),
                            (String) stringHashMap.get("predict_count"),
                            (String) stringHashMap.get("correct_answers"),
                            (String) stringHashMap.get("earned_cash"),
                            stringArrayList,
                            (String) stringHashMap.get("over_number"));
                    list.add(bean_winning_details_in_over);
                    Log.d("Check234","val5");
                    // The whole list is redrawn after each added child, and the loader is hidden
                    // as soon as the first row arrives.
                    adapter_my_predictions.notifyDataSetChanged();
                    avLoadingIndicatorView.smoothToHide();


                }else{
                    Log.d("Check234","val4");
                    //NO WINNERS FOR THIS MATCHES OR INNINGS DON'T ASSIGN ANY WINNER
                    Populate_adapter_data("No winners for this time",recyclerView);
                    avLoadingIndicatorView.smoothToHide();
                }

            }

            // Changes, removals and moves are ignored, so the list reflects only records seen
            // through additions.
            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

                Log.d("Check234","val3456");
                Toast.makeText(context,"Here value=",Toast.LENGTH_SHORT).show();

                //NO CONNECT WITH FIRE BASE

            }
        });
        // With no matching child, onChildAdded never runs, so an empty result is read once here.
        databaseReference.child("User_win_from_server").child(Match_innings_id).orderByChild("user_id").equalTo(shared_preference.Get_user_id()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // exists() is false only when no child matched the user id. The placeholder then
                // replaces the predictions adapter and the loader is hidden.
                if(!dataSnapshot.exists()){
                    Populate_view_with_no_predictions();
                    avLoadingIndicatorView.smoothToHide();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


        Log.d("Check","val7");
        // The predictions adapter is set synchronously, before any Firebase callback arrives. An
        // empty-result callback later overrides it with the placeholder adapter.
        recyclerView.setAdapter(adapter_my_predictions);
    }

    /**
     * Builds a one-element list holding the given text, sets that as the adapter of the passed
     * recycler and makes the recycler visible. The adapter is also kept in the field.
     */
    public void Populate_adapter_data(String text, RecyclerView recy){
        List<Bean_no_recycler_data> list=new ArrayList<>();
        list.add(new Bean_no_recycler_data(text));
        adapter_no_data_present=new Adapter_no_data_present(context,list);
        recy.setAdapter(adapter_no_data_present);
        recy.setVisibility(View.VISIBLE);
    }

    /**
     * Same swap as Populate_adapter_data but with a fixed message, and the adapter is kept only in
     * a local variable.
     */
    private void Populate_view_with_no_predictions() {
        Log.d("Here_prediction","val5");
        List<Bean_no_recycler_data> list_data=new ArrayList<>();
        list_data.add(new Bean_no_recycler_data("No Answers right now"));
        Adapter_no_data_present adapter_no_data_present=new Adapter_no_data_present(context,list_data);
        recyclerView.setAdapter(adapter_no_data_present);
        recyclerView.setVisibility(View.VISIBLE);
    }

    //interface
    @Override
    public void Get_image_id(final String user_image_id) {
        // After a 200 ms delay, Glide loads the image named by the id appended to a fixed base
        // path, showing the placeholder drawable meanwhile. Disk and memory caching are both
        // turned off, so an image replaced under the same id is fetched fresh each time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //GET FULL URL
                Glide.with(context).load("https://www.example-app.example/app/User/user_image/"+user_image_id).
                        placeholder(R.drawable.name).
                        apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).
                        apply(RequestOptions.skipMemoryCacheOf(true)).into(imageView_user_image);
            }
        },200);

    }

    @Override
    public void No_image_id() {
        // After the same 200 ms delay, the default drawable is shown and tinted white with
        // SRC_ATOP, which recolours its opaque pixels and keeps transparency.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //SET DEFAULT IMAGE
                imageView_user_image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.name));
                imageView_user_image.setColorFilter(ContextCompat.getColor(context,R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        },200);

    }

    /**
     * The remaining interface callbacks are left empty, so this fragment ignores name, nick name
     * and balance results from the task.
     */
    @Override
    public void No_nick_name() {

    }

    @Override
    public void Get_user_total_win_balance(String total_win_balance) {

    }

    @Override
    public void Get_name(String name) {

    }

    @Override
    public void Get_nick_name(String nick_name) {

    }
}
