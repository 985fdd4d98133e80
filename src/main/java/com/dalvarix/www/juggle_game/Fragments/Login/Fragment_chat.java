/*
 * Shows a live match chat from the Firebase Realtime Database in a bottom-sheet dialog and, when
 * the "isPredictionOkay" argument is true, a panel for predicting the six balls of the over that
 * is open for prediction. onCreateView finds the views, starts the two over listeners in
 * Check_predictions, reads the oldest chat key, attaches the newest-fifteen chat listener in
 * Check_firebase, and adds a scroll listener that pages older messages in through
 * Get_first_item_keyForRecycler and Load_more_data_to_recycler. The chat rows live in list, and
 * paging compares chat_id, the key of the top row, with primaryChatId, the first key in the node.
 * Ball and answer taps come back through the Inter_fragment_chat callbacks and must arrive in that
 * order, because On_answer_Click reads the ball and over that On_ball_click stored. Each answer is
 * written to three nodes, and then the six-ball strip is rebuilt.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Bean_class.Bean_Model_Chat;
import com.dalvarix.www.juggle_game.Bean_class.Bean_predictions;
import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_answers;
import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_messege;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fragment_chat;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_answer;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_chat;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_prediction;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All three adapters receive this fragment as their Inter_fragment_chat, so row taps reach
 * On_ball_click, On_answer_Click and Pass_key here.
 */
public class Fragment_chat extends BottomSheetDialogFragment implements Inter_fragment_chat {
    public static final int VIEW_TYPE_USER_MESSEG_FRIENDS = 0;
    /**
     * Passed to Bean_Model_Chat as the row type for a plain message whose id_sender equals the
     * stored user id.
     */
    public static final int VIEW_TYPE_USER_MESSEG_MAIN = 1;
    //placed view as global
    private View view;
    /**
     * Set in onAttach before onCreateView runs. The adapters, the preference wrapper, the
     * animation loader and the toasts all use it.
     */
    private Context context;
    //seeting up recycler view
    private RecyclerView recyclerView, recyclerView_prediction;
    /**
     * The ball labels of the open over, always "1" to "6". The strip builder reads them by index
     * countBallPred - 1.
     */
    private ArrayList<String> balls;
    /**
     * The match id, the innings id, the match name and the prediction flag come from the
     * arguments. ball_number_get and over_number_get are set by On_ball_click and only read by
     * On_answer_Click.
     */
    private String Get_match_id, Get_innings_id, ball_number_get, over_number_get, Get_match_name_on_chat;
    /**
     * linearLayoutManager is the vertical manager of the chat list. It scrolls to the newest row
     * and reports when the top row is fully visible.
     */
    private LinearLayoutManager linearLayoutManager = null, linearLayoutManager_prediction = null, linearLayoutManager_answers;
    private EditText editText_chat;
    private ImageView img_send;
    /**
     * The database root, set in onCreateView before any query is built on it.
     */
    private DatabaseReference databaseReference = null;
    private Recycler_chat recycler_chat = null;
    /**
     * Set_data can replace this with a new adapter, so code that notifies it always reaches the
     * adapter currently attached.
     */
    private Recycler_prediction recycler_prediction_adapter = null;
    /**
     * Created on the first ball tap. bean_answers only gets entries after this exists, so code
     * that clears a non-empty bean_answers can safely notify it.
     */
    private Recycler_answer recycler_answer = null;
    private RecyclerView recycler_answer_value;
    private Shared_preference_class shared_preference = null;
    /**
     * lyt_chat_inner and lyt_except_chat share a weighted row. Their weights are 5 and 3 while the
     * panel shows, and 8 for the chat alone.
     */
    private LinearLayout lyt_chat, lyt_except_chat, lyt_chat_inner, lyt_predictionAnswerFullView;
    /**
     * Backs recycler_chat. Live messages are appended at the end, and pages of older messages are
     * inserted at index 0.
     */
    private List<Bean_Model_Chat> list = new ArrayList<>();
    /**
     * Backs the prediction adapter. Once an over's answers are read it holds six entries, one per
     * ball.
     */
    private List<Bean_predictions> bean_predictions = new ArrayList<>();
    /**
     * The answer choices read from the "Answer" node for the tapped ball.
     */
    private List<Bean_answers> bean_answers = new ArrayList<>();
    private TextView txt_predict_text, txt_select_a_ball_to_predict, txt_what_happens_in_next_ball, txt_my_predictions;
    /**
     * key is the node key of the over currently open for prediction. It becomes each answer's
     * over_id and is cleared when any over changes. chat_id is the key of the top chat row, and
     * primaryChatId is the smallest key under the match's chat node.
     */
    private String key = null, over_number_ = null, chat_id = null, primaryChatId = null;
    private int last_visible_item, current_visible, total_item_count, Total_items, Scrolled_out_items;
    //THIS FOR LOADING MORE DATA TO CHAT ON SCROLL UP
    private boolean Is_first_time = true, val = true, val2 = true, boolForLoadMoreData = true, IsPredictionOkay = false;
    /**
     * Can_load_more is true while older messages than chat_id remain in the node.
     */
    private Boolean Can_load_more = false, Database_not_full = true;
    /**
     * fetching_going is true while a page of older messages is being loaded.
     */
    private boolean fetching_going = false;
    /**
     * Makes the text watcher change the layout only once per run of non-empty text. Emptying the
     * field resets it.
     */
    private Boolean Is_layout_changed = false;
    /**
     * The two listeners Check_predictions adds on the match's overs, kept so they are removed
     * before it adds them again and when the sheet is closed.
     */
    private ChildEventListener prediction_listener = null, over_change_listener = null;
    /**
     * The listener Check_firebase adds on the newest chat messages, removed when the sheet is closed.
     */
    private ChildEventListener chat_listener = null;

    /**
     * Keeps the context for use in onCreateView and in later callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Opens the sheet fully expanded each time it is shown, instead of at its default collapsed
     * height.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                // design_bottom_sheet is the container id that the design library gives the sheet
                // inside BottomSheetDialog.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    /**
     * Reads the arguments. Missing values default to an empty match id, innings "1", prediction
     * off and an empty name. Most prediction paths join match and innings ids without a separator,
     * so match "m7" in innings "1" gives the node "m71".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Get_match_id = getArguments().getString("match_id", "");
            Get_innings_id = getArguments().getString("match_innings_id", "1");
            IsPredictionOkay = getArguments().getBoolean("isPredictionOkay", false);
            Get_match_name_on_chat = getArguments().getString("match_name", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set_all_id and every view lookup read this inflated view, so the inflation must come
        // first.
        view = inflater.inflate(R.layout.chat_layout2, container, false);

        Set_all_id();

        // Must be set before Check_predictions, Get_first_item_key and the send listener build
        // their queries on it.
        databaseReference = FirebaseDatabase.getInstance().getReference();

        Log.d("Chat_new_added", "match_id=" + Get_match_id);
        Log.d("Chat_new_added", "Get_innings_id=" + Get_innings_id);
        // With prediction off, the non-chat area is hidden and the chat column takes weight 8
        // alone.
        if (IsPredictionOkay) {
            lyt_predictionAnswerFullView.setVisibility(View.VISIBLE);
        } else {
            lyt_except_chat.setVisibility(View.GONE);
            lyt_chat_inner.setLayoutParams(SetLayoutParams(8));
            lyt_predictionAnswerFullView.setVisibility(View.GONE);
        }
        // Created before any database callback can run, because those callbacks read the user id
        // and name from it.
        shared_preference = new Shared_preference_class(context);

        //fetching  data for set all permissions to predictions
        Check_predictions();

        // Fills primaryChatId early so the first page load can tell whether older messages remain.
        Get_first_item_key();
        //adding listener to edit text
        editText_chat.addTextChangedListener(textWatcher);
        //adding listener to send button
        //Send messege
        img_send.setOnClickListener(On_send);
        //add recycler view to chat
        Check_firebase();
        //listener to recycler view
        recyclerView.addOnScrollListener(On_chat_scroll);
        //myPredictions_onClick
        txt_my_predictions.setOnClickListener(On_my_predict_click);
        return view;
    }

    /**
     * Opens the user's own predictions in a separate sheet. It is not cancelable, so only that
     * sheet's own controls close it.
     */
    View.OnClickListener On_my_predict_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Fragment_my_predictions fragment_my_predictions = new Fragment_my_predictions();
            Bundle bundle = new Bundle();
            bundle.putString("match_name", Get_match_name_on_chat);
            // Joined without a separator, the same way as the over and answer nodes.
            bundle.putString("match_innings_id", Get_match_id + Get_innings_id);
            fragment_my_predictions.setArguments(bundle);
            fragment_my_predictions.setCancelable(false);
            fragment_my_predictions.show(getActivity().getSupportFragmentManager(), fragment_my_predictions.getTag());
        }
    };

    /**
     * One read of the smallest key under the match's chat node. Push keys sort by creation time,
     * so this is the oldest message. An empty node leaves primaryChatId unchanged.
     */
    private void Get_first_item_key() {
        databaseReference.child("Chat_messege").child(Get_match_id).orderByKey().limitToFirst(1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        primaryChatId = snapshot1.getKey();
                    }
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Older messages are loaded only if the oldest shown key is not already the first key in the
     * node, and no other page of them is being loaded.
     */
    private void Get_first_item_keyForRecycler() {
        // The first key is read again on every call. fetching_going is set before the page request
        // goes out, so scroll events that arrive while the page is loading do not start a second
        // one.
        databaseReference.child("Chat_messege").child(Get_match_id).orderByKey().limitToFirst(1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        primaryChatId = snapshot1.getKey();
                        // Once the top row's key equals the first key in the node, nothing older
                        // exists and no request is made.
                        if (!primaryChatId.equals(chat_id) && !fetching_going) {
                            fetching_going = true;
                            Load_more_data_to_recycler();
                        }
                    }
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Reads one page of older messages, builds rows of the same kinds that Check_firebase builds,
     * and prepends them above the current top row. It then moves chat_id to the new top key.
     */
    private void Load_more_data_to_recycler() {
        Log.d("Goes_here", "here2");
        // endAt is inclusive, so this page of up to 15 older messages ends with chat_id itself,
        // the message already at the top of the list. Keys come back in ascending order, oldest
        // first. The page is read once, so a later change to one of its messages does not insert
        // the page again.
        databaseReference.child("Chat_messege").child(Get_match_id).orderByKey().endAt(chat_id).limitToLast(15).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // One answer list is created per page, and prediction rows in the page are given
                // this list.
                List<Bean_answers> bean_answer = new ArrayList<>();
                List<Bean_Model_Chat> customTempList = new ArrayList<>();
                Bean_Model_Chat model_chat;
                String String_Type, Messeges, User_Name, Id_sender, over_number_main, type_Main;
                // Rows shown before the page's last child, the old chat_id message, was read.
                int shown_before_last = 0;

                for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                    // Recorded before each child is handled. After the loop it holds the size
                    // before the last child. For a fifteen-child page whose last child is a shown
                    // text message, the size goes from 14 to 15.
                    shown_before_last = customTempList.size();
                    HashMap<String, Object> message_values = (HashMap<String, Object>) snapshot1.getValue();
                    String_Type = (String) message_values.get("type");
                    //Updating time stamp here
                    long time_stamp = (long) message_values.get("time_stamp");
                    time_stamp = Math.abs(time_stamp);
                    // Formats hours, minutes and seconds in the device's default time zone. The
                    // date is dropped.
                    String tiem = new SimpleDateFormat("HH:mm:ss").format(new Date(time_stamp));
                    Id_sender = (String) message_values.get("id_sender");
                    // boolForLoadMoreData is true at the start of each page, so only the first
                    // child, the oldest, sets chat_id. It is reset to true after the page.
                    if (boolForLoadMoreData) {
                        chat_id = snapshot1.getKey();
                        boolForLoadMoreData = false;
                    }
                    // A type "2" message becomes a row only when its okay_to_fetch is "true".
                    // Otherwise it is skipped and adds nothing to customTempList.
                    if (String_Type.equalsIgnoreCase("2")) {
                        Log.d("Value_here", "Log 1234567890");
                        User_Name = (String) message_values.get("name");
                        String okay_to_fetchTemp_1 = (String) message_values.get("okay_to_fetch");
                        Log.d("Value_here", "Log value=" + okay_to_fetchTemp_1);
                        if (okay_to_fetchTemp_1.equalsIgnoreCase("true")) {
                            type_Main = String.valueOf(message_values.get("id_sender"));
                            // Answers written with push() are keyed by push id, so the node is
                            // read as a map and each value becomes an answer entry. HashMap
                            // iteration does not follow key order.
                            HashMap<String, String> messegeString = (HashMap<String, String>) message_values.get("answers");
                            over_number_main = (String) message_values.get("over_number_main");

                            Log.d("Value_here234", "Log 12 " + over_number_main);
                            for (Map.Entry<String, String> entry : messegeString.entrySet()) {
                                Log.d("Value_here234", "Log 123");
                                bean_answer.add(new Bean_answers
                                        (null, "", over_number_main, "yes", entry.getValue(), User_Name, 0));
                            }
                            // The user's own prediction row uses the name stored on the device in
                            // its text. Other users' rows use the message's "name".
                            if (type_Main.equalsIgnoreCase(shared_preference.Get_user_id())) {
                                Bean_messege messege = new Bean_messege(type_Main, shared_preference.GET_user_name() + " Predicted " + over_number_main + " over", User_Name, tiem);
                                model_chat = new Bean_Model_Chat(Bean_Model_Chat.CHAT_MY_PREDICTION, messege, bean_answer);
                                customTempList.add(model_chat);
                            } else {
                                Bean_messege messege = new Bean_messege(type_Main, User_Name + " Predicted " + over_number_main + " over", User_Name, tiem);
                                model_chat = new Bean_Model_Chat(Bean_Model_Chat.CHAT_PREDICTION, messege, bean_answer);
                                customTempList.add(model_chat);
                            }
                        }
                    } else if (String_Type.equalsIgnoreCase("6")) {
                        String messege = (String) message_values.get("messege");
                        String money = (String) message_values.get("image_id");
                        String Over_number = (String) message_values.get("over_number");
                        Bean_messege win_messege = new Bean_messege(Over_number, messege, money, "");
                        model_chat = new Bean_Model_Chat(5, win_messege, null);
                        customTempList.add(model_chat);
                    } else {
                        //getting  the data of type 1
                        Messeges = (String) message_values.get("messege");
                        User_Name = (String) message_values.get("name");
                        Bean_messege bean_messege = new Bean_messege(Id_sender, Messeges, User_Name, tiem);
                        //To split
                        if (bean_messege.getId_sender().equalsIgnoreCase(shared_preference.Get_user_id())) {
                            model_chat = new Bean_Model_Chat(VIEW_TYPE_USER_MESSEG_MAIN, bean_messege, null);
                            customTempList.add(model_chat);
                        } else {
                            model_chat = new Bean_Model_Chat(Bean_Model_Chat.CHAT_OTHER_MESSEGE, bean_messege, null);
                            customTempList.add(model_chat);
                        }
                    }

                }
                if (customTempList.size() > 0) {
                    Log.d("Her_check", "vivvbiu");
                    // Reversing the list and then inserting each row at index 0 keeps the page in
                    // time order. For a page [a, b, z], reversing gives [z, b, a], and the inserts
                    // leave a, b, z above the rows that were already shown.
                    Collections.reverse(customTempList);
                    // The old chat_id message, which this page returns again as its last item,
                    // is the current top row if it is shown (a prediction not yet open is not).
                    // It is then removed so it is not shown twice.
                    if (customTempList.size() > shown_before_last) {
                        // Only the old top row is dropped here. The page re-adds it in its place,
                        // so for example 15 shown rows plus a 15-row page give 29 rows, not 30.
                        list.remove(0);
                        recycler_chat.notifyItemRemoved(0);
                        recycler_chat.notifyDataSetChanged();
                    }
                    for (Bean_Model_Chat bean_model_chat : customTempList) {
                        Log.d("Goes_here", "here2");
                        list.add(0, bean_model_chat);
                        recycler_chat.notifyItemInserted(0);
                    }
                }
                // Both flags are reset after every page, even an empty one, so the next
                // top-of-list scroll can load again.
                boolForLoadMoreData = true;
                fetching_going = false;
                try {
                    // Can_load_more becomes false once the new top key is the first key in the
                    // node. If primaryChatId has not arrived yet, the comparison throws, and the
                    // first key is requested again instead.
                    if (primaryChatId.equalsIgnoreCase(chat_id)) {
                        Can_load_more = false;
                    } else {
                        Can_load_more = true;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Get_first_item_key();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    //setting values for predictions
    public void Check_predictions() {
        if (recycler_prediction_adapter == null) {
            recycler_prediction_adapter = new Recycler_prediction(bean_predictions, this, context);
        }
        // Empties the strip at once, so the previous over's balls are not shown while the answers
        // are read again.
        if (bean_predictions.size() > 0) {
            int prediction_count = bean_predictions.size();
            bean_predictions.clear();
            recycler_prediction_adapter.notifyItemRangeRemoved(0, prediction_count);
            recycler_prediction_adapter.notifyDataSetChanged();
        }
        // Removing the old listeners first keeps repeated calls from stacking duplicate callbacks
        // on the same overs.
        Remove_prediction_listeners();
        // Fires once for each over whose predictable is "1" when attached, and again whenever
        // another over becomes predictable. Each firing makes that over the open one.
        prediction_listener = databaseReference.child(Get_match_id + Get_innings_id).orderByChild("predictable").equalTo("1").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (snapshot != null) {
                    // Later answers are tied to this over key through over_id.
                    key = snapshot.getKey();
                    HashMap<String, Object> Get_value = (HashMap<String, Object>) snapshot.getValue();
                    HashMap<String, String> ball_am = (HashMap<String, String>) Get_value.get("ball_num");
                    txt_select_a_ball_to_predict.setVisibility(View.VISIBLE);
                    recyclerView_prediction.setVisibility(View.VISIBLE);

                    Log.d("", "1");
                    ArrayList<String> ball_list = new ArrayList<>();
                    // The ball labels are always built as "1" to "6", whatever the over's ball_num
                    // holds.
                    for (int i = 1; i <= 6; i++) {
                        ball_list.add(String.valueOf(i));
                        Log.d("Here_val", i + " from ball");
                    }

                    Bean_predictions prediction = new Bean_predictions((String) Get_value.get("over_number"), (String) Get_value.get("predictable"), ball_list);
                    over_number_ = prediction.getOver_number();
                    // The label adds "Th over" to the over number, so over "12" shows "12Th over".
                    txt_predict_text.setText(prediction.getOver_number() + "Th over");
                    Fragment_chat.this.balls = prediction.getBall_num();
                    // Reads once this user's answers for the open over, matched on over_id against
                    // key.
                    databaseReference.child("User_answers")
                            .child(Get_match_id + Get_innings_id).child(shared_preference.Get_user_id())
                            .orderByChild("over_id").equalTo(key).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                if (snapshot != null) {
                                    List<Bean_answers> temp_answer = new ArrayList<>();
                                    for (DataSnapshot datasnap : snapshot.getChildren()) {
                                        Bean_answers answers = datasnap.getValue(Bean_answers.class);
                                        temp_answer.add(answers);
                                    }
                                    int countBallPred = 1;
                                    // The strip is emptied before refilling, because this read can
                                    // complete after another pass has already filled it.
                                    if (bean_predictions.size() > 0) {
                                        Log.d("ANswer", "here prediction here");
                                        int prediction_count = bean_predictions.size();
                                        bean_predictions.clear();
                                        recycler_prediction_adapter.notifyItemRangeRemoved(0, prediction_count);
                                    }
                                    // Answers are matched by ball number, whatever order the balls
                                    // were answered in. Slot i counts as answered only if an answer
                                    // with ball_number i has is_answered "yes". Any other case adds
                                    // ball i as unanswered with an empty answer, so there are always
                                    // exactly six entries.
                                    while (countBallPred <= 6) {
                                        Bean_answers answer_ball = null;
                                        for (Bean_answers each : temp_answer) {
                                            if (String.valueOf(countBallPred).equalsIgnoreCase(each.getBall_number())) answer_ball = each;
                                        }
                                        if (answer_ball != null) {
                                            Log.d("ANswer", answer_ball.getIs_answered());
                                            Log.d("ANswer", "here" + balls.get(countBallPred - 1));
                                            if (answer_ball.getIs_answered().equalsIgnoreCase("yes") && String.valueOf(countBallPred).equalsIgnoreCase(answer_ball.getBall_number())) {
                                                //To bean predictions value (Converting answers to predictions)
                                                Fragment_chat.this.bean_predictions.add(new Bean_predictions(prediction.getOver_number(),
                                                        answer_ball.getBall_number(), answer_ball.getUser_answer(), answer_ball.getIs_answered()));
                                                Log.d("Here_val343543", prediction.getOver_number() + " " + answer_ball.getBall_number() + " " + answer_ball.getUser_answer() + " " + answer_ball.getIs_answered());
                                            } else {
                                                //Converting balls to predictions
                                                Fragment_chat.this.bean_predictions.add(new Bean_predictions(prediction.getOver_number(), balls.get(countBallPred - 1), "", "no"));
                                                Log.d("Here_val343543", prediction.getOver_number() + " " + balls.get(countBallPred - 1));
                                            }
                                        } else {
                                            //Converting balls to predictions
                                            Fragment_chat.this.bean_predictions.add(new Bean_predictions(prediction.getOver_number(), balls.get(countBallPred - 1), "", "no"));
                                            Log.d("Here_val343543", prediction.getOver_number() + " " + balls.get(countBallPred - 1));
                                        }
                                        countBallPred++;
                                    }
                                    recycler_prediction_adapter.notifyDataSetChanged();
                                }
                            } else {
                                Log.d("Here_val343543", "fsg");
                                int prediction_count = bean_predictions.size();
                                if (prediction_count > 0) {
                                    bean_predictions.clear();
                                    recycler_prediction_adapter.notifyItemRangeRemoved(0, prediction_count);
                                }
                                Set_data((String) Get_value.get("over_number"));
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
                }
                recycler_prediction_adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // Watches every over under the node. A change to any of them empties the strip and the
        // answer choices and clears key, and the panel stays empty until the other listener adds
        // an open over again.
        over_change_listener = databaseReference.child(Get_match_id + Get_innings_id).orderByChild("predictable").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // The clearing only runs if the strip has entries, so a change before the strip is
                // filled leaves key set.
                if (bean_predictions.size() > 0) {
                    int prediction_count = bean_predictions.size();
                    bean_predictions.clear();
                    recycler_prediction_adapter.notifyItemRangeRemoved(0, prediction_count);
                    if (bean_answers.size() > 0) {
                        int ball_ansh = bean_answers.size();
                        bean_answers.clear();
                        recycler_answer.notifyItemRangeRemoved(0, ball_ansh);
                    }
                    if (key != null) {
                        key = null;
                    }

                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Set on each call, because Set_data may have attached a different adapter.
        recyclerView_prediction.setAdapter(recycler_prediction_adapter);
    }

    /**
     * Each query is rebuilt with the same path, ordering and filter that it was added with. Both
     * listeners are always added together, so one null check covers them.
     */
    private void Remove_prediction_listeners() {
        if (prediction_listener != null) {
            databaseReference.child(Get_match_id + Get_innings_id).orderByChild("predictable").equalTo("1").removeEventListener(prediction_listener);
            databaseReference.child(Get_match_id + Get_innings_id).orderByChild("predictable").removeEventListener(over_change_listener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The closed sheet no longer follows the match's overs or its chat.
        Remove_prediction_listeners();
        // Built with the same path and limit as the query in Check_firebase.
        if (chat_listener != null) {
            databaseReference.child("Chat_messege").child(Get_match_id).limitToLast(15).removeEventListener(chat_listener);
        }
    }

    /**
     * Fills six blank balls for the over only if the strip is empty. It then attaches a new
     * adapter, which becomes the one later notifications reach.
     */
    private void Set_data(String over_number) {
        if (bean_predictions.size() <= 0) {
            for (int i = 1; i <= 6; i++) {
                Log.d("Here_val2", "fsg2");
                bean_predictions.add(new Bean_predictions(over_number, String.valueOf(i), "", "no"));
            }
        }
        recycler_prediction_adapter = new Recycler_prediction(bean_predictions, this, context);
        recyclerView_prediction.setAdapter(recycler_prediction_adapter);
    }

    /**
     * Stores the tapped ball and over for On_answer_Click. It then reads the "Answer" node once
     * and lists its children as the choices, each with its key and key_value.
     */
    @Override
    public void On_ball_click(String value, String ball_number, String over_number) {
        ball_number_get = ball_number;
        Log.d("Value_here", ball_number + " nothing");
        over_number_get = over_number;
        txt_what_happens_in_next_ball.setVisibility(View.VISIBLE);
        recycler_answer_value.setVisibility(View.VISIBLE);
        final DatabaseReference dt = databaseReference.child("Answer");
        // One answer adapter is reused across taps. Its list is refilled and then set on the view
        // again, which makes it redraw.
        if (recycler_answer == null) {
            recycler_answer = new Recycler_answer(context, this, bean_answers);
        }
        dt.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot != null) {
                    if (bean_answers.size() > 0) {
                        bean_answers.clear();
                    }
                    for (DataSnapshot datasnap : snapshot.getChildren()) {
                        Bean_answers answers = datasnap.getValue(Bean_answers.class);
                        bean_answers.add(new Bean_answers(datasnap.getKey(), answers.getKey_value()));
                    }

                    recycler_answer_value.setAdapter(recycler_answer);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public void On_answer_Click(String answer1_1, String answer_value) {
        databaseReference.child(Get_match_id + "_" + Get_innings_id);
        final DatabaseReference dt2 = databaseReference.child("User_complete_answers").child(Get_match_id + Get_innings_id);
        final DatabaseReference dt_chat = databaseReference.child("Chat_messege").child(Get_match_id);
        if (new Connectivity_manage(context).Is_Internet_oay()) {
            long date = System.currentTimeMillis();
            String User_name = shared_preference.GET_user_name();
            // The answer record carries the open over's key as its over_id, which
            // Check_predictions later filters on.
            final Bean_answers answer = new Bean_answers(key, ball_number_get, over_number_get, "yes", answer_value, User_name, date);
            txt_what_happens_in_next_ball.setVisibility(View.VISIBLE);
            recycler_answer_value.setVisibility(View.VISIBLE);
            final Map<String, Object> Chat_data = new HashMap<>();
            List<String> answer_list = new ArrayList<>();
            //COMPLETE ANSWERS FIREBASE main
            Chat_data.put("time_stamp", ServerValue.TIMESTAMP);
            Chat_data.put("id_sender", shared_preference.Get_user_id());
            Chat_data.put("name", shared_preference.GET_user_name());
            // Over, user and innings are joined with underscores into one lookup value, so over
            // "12" for user "u9" in innings "1" gives "12_u9_1".
            Chat_data.put("over_number", over_number_get + "_" + shared_preference.Get_user_id() + "_" + Get_innings_id);
            answer_list.add(answer_value);
            Chat_data.put("answers", answer_list);
            Chat_data.put("type", "2");
            Chat_data.put("over_number_main", over_number_get);
            Chat_data.put("okay_to_fetch", "false");
            // If the user already has an entry for this over, the answer is pushed into its
            // answers. If not, a new entry is created with this answer as its first item.
            dt2.orderByChild("over_number").equalTo(over_number_get + "_" + shared_preference.Get_user_id() + "_" + Get_innings_id).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        Log.d("CheckHere1234", "get");
                        String key_val = null;
                        // If several entries match, the last key read is used.
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            key_val = snapshot1.getKey();
                            Log.d("CheckHere1234", "get2");
                        }
                        List<String> answers_String = new ArrayList<>();
                        dt2.child(key_val).child("answers").push().setValue(answer_value);
                        Log.d("Check_Goes_here", "2");
                        // Only the answer for ball "6" flips okay_to_fetch, so the chat shows the
                        // user's prediction only once the sixth ball has been answered.
                        if (ball_number_get.equalsIgnoreCase("6")) {
                            dt2.child(key_val).child("okay_to_fetch").setValue("true");
                            Log.d("CheckHere1234", "get23");
                        }
                    } else {
                        dt2.push().setValue(Chat_data);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });


            // The same lookup runs on the chat node, because prediction messages are stored there
            // too and the chat listeners render them.
            dt_chat.orderByChild("over_number").equalTo(over_number_get + "_" + shared_preference.Get_user_id() + "_" + Get_innings_id).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    Log.d("CheckHere1234", "C3");
                    if (snapshot.exists()) {
                        Log.d("CheckHere1234", "C2");
                        String key_val = null;
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            key_val = snapshot1.getKey();
                            Log.d("CheckHere1234", "C4");
                        }
                        List<String> answers_String = new ArrayList<>();

                        Log.d("Check_Goes_here", "2");
                        dt_chat.child(key_val).child("answers").push().setValue(answer_value);
                        if (ball_number_get.equalsIgnoreCase("6")) {
                            dt_chat.child(key_val).child("okay_to_fetch").setValue("true");
                            Log.d("CheckHere1234", "C5");
                        }
                    } else {
                        Log.d("CheckHere1234", "C1");
                        List<String> answers_String = new ArrayList<>();

                        Map<String, Object> dataMain = new HashMap<>();
                        dataMain.put("time_stamp", ServerValue.TIMESTAMP);
                        dataMain.put("id_sender", shared_preference.Get_user_id());
                        dataMain.put("name", shared_preference.GET_user_name());
                        dataMain.put("over_number", over_number_get + "_" + shared_preference.Get_user_id() + "_" + Get_innings_id);
                        dataMain.put("answers", answers_String);
                        dataMain.put("type", "2");
                        dataMain.put("over_number_main", over_number_get);
                        dataMain.put("okay_to_fetch", "false");

                        Map<String, Object> dataMain2 = new HashMap<>();
                        dataMain2.put("time_stamp", ServerValue.TIMESTAMP);
                        dataMain2.put("id_sender", shared_preference.Get_user_id());
                        dataMain2.put("name", shared_preference.GET_user_name());
                        dataMain2.put("over_number", over_number_get + "_" + shared_preference.Get_user_id() + "_" + Get_innings_id);
                        answers_String.add(answer_value);
                        dataMain2.put("answers", answers_String);
                        dataMain2.put("type", "2");
                        dataMain2.put("over_number_main", over_number_get);
                        dataMain2.put("okay_to_fetch", "false");
                        Log.d("Check_Goes_here", "2345");
                        // The push key is taken before the write, so Update_time_to_reverse can
                        // read the same message back once the server has set its time.
                        DatabaseReference dataTemp = dt_chat.push();
                        final String key_val = dataTemp.getKey();
                        dataTemp.setValue(dataMain2);
                        Update_time_to_reverse(dt_chat, key_val);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Log.d("Check_Goes_here", "2346");
                    List<String> answer_list2 = new ArrayList<>();
                    answer_list2.add(answer_value);
                    Map<String, Object> Chat_data1 = new HashMap<>();
                    //TO CHAT FIREBASE main
                    Chat_data1.put("time_stamp", ServerValue.TIMESTAMP);
                    Chat_data1.put("id_sender", shared_preference.Get_user_id());
                    Chat_data1.put("name", shared_preference.GET_user_name());
                    Chat_data1.put("over_number", over_number_get + "_" + shared_preference.Get_user_id() + "_" + Get_innings_id);
                    Chat_data1.put("answers", answer_list2);
                    Chat_data1.put("type", "2");
                    Chat_data1.put("over_number_main", over_number_get);
                    Chat_data1.put("okay_to_fetch", "false");
                    dt_chat.push().setValue(Chat_data1);
                    Toast.makeText(context, "Here value 2345", Toast.LENGTH_SHORT).show();

                }
            });

            // Every answer is also kept per user and over, and this is where Check_predictions
            // reads answered balls from.
            databaseReference.child("User_answers").child(Get_match_id + Get_innings_id).child(shared_preference.Get_user_id()).push().setValue(answer);

            // Clears the choices, so the next ball needs its own tap before an answer can be
            // chosen.
            if (bean_answers.size() > 0) {
                int prediction_count = bean_answers.size();
                bean_answers.clear();
                recycler_answer.notifyItemRangeRemoved(0, prediction_count);
                recycler_answer.notifyDataSetChanged();
            }
            Check_predictions();
        }
    }

    @Override
    public void No_network_on_click() {

    }

    /**
     * Opens the winning-details sheet for the tapped row's key, together with the joined match and
     * innings id.
     */
    @Override
    public void Pass_key(String key) {
        //Passing values here
        Log.d("Herevaluechek", key + " checked");
        Fragment_chat_winning_details chat_winning_details = new Fragment_chat_winning_details();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("match_innings_id", Get_match_id + Get_innings_id);
        chat_winning_details.setArguments(bundle);
        chat_winning_details.setCancelable(false);
        chat_winning_details.show(getActivity().getSupportFragmentManager(), chat_winning_details.getTag());
    }


    //change the time stamp here
    private void Update_time_to_reverse(final DatabaseReference dt_chat, final String key_val) {
        dt_chat.child(key_val).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                HashMap<String, Object> message_values = (HashMap<String, Object>) snapshot.getValue();
                long time_stamp = (long) message_values.get("time_stamp");
                time_stamp = time_stamp * -1;
                dt_chat.child(key_val).child("time_stamp").setValue(time_stamp);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Listens to the newest fifteen messages in key order. onChildAdded first fires for each of
     * those fifteen and then for each new message, and each row is appended to list.
     */
    private void Check_firebase() {
        if (recycler_chat == null) {
            recycler_chat = new Recycler_chat(context, list, this);
        }
        // Refers to the same root as the field, so the query path matches the one onDestroyView
        // rebuilds to remove the listener.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        chat_listener = databaseReference.child("Chat_messege").child(Get_match_id).limitToLast(15).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if (snapshot.getValue() != null) {
                    String User_Name, Messeges, type_Main, Id_sender, String_Type, over_number_main;
                    List<Bean_answers> bean_answer = new ArrayList<>();
                    HashMap<String, Object> message_values = (HashMap<String, Object>) snapshot.getValue();
                    String_Type = (String) message_values.get("type");
                    Id_sender = (String) message_values.get("id_sender");
                    // Stored times are flipped negative, but a new message arrives before its flip.
                    long time_stamp = (long) message_values.get("time_stamp");
                    time_stamp = Math.abs(time_stamp);
                    String tiem = new SimpleDateFormat("HH:mm:ss").format(new Date(time_stamp));
                    Bean_Model_Chat model_chat;
                    // Only the first child delivered, the oldest of the initial fifteen, sets
                    // chat_id, so paging starts above the top row.
                    if (val2) {
                        val2 = false;
                        chat_id = snapshot.getKey();
                    }
                    if (String_Type.equalsIgnoreCase("2")) {
                        Log.d("Value_here", "Log 1234567890");
                        User_Name = (String) message_values.get("name");
                        String okay_to_fetch = (String) message_values.get("okay_to_fetch");
                        Log.d("Value_here", "Log value=" + okay_to_fetch);
                        // A prediction message that is not yet okay to fetch adds no row here. If
                        // it later turns "true", onChildChanged adds it.
                        if (okay_to_fetch.equalsIgnoreCase("true")) {
                            type_Main = String.valueOf(message_values.get("id_sender"));
                            HashMap<String, String> messegeString = (HashMap<String, String>) message_values.get("answers");
                            over_number_main = (String) message_values.get("over_number_main");
                            Log.d("Value_here234", "Log 12 " + over_number_main);
                            for (Map.Entry<String, String> entry : messegeString.entrySet()) {
                                Log.d("Value_here234", "Log 123");
                                Log.d("Value_here2345", "Log 123 " + entry.getValue());
                                bean_answer.add(new Bean_answers
                                        (null, "", over_number_main, "yes", entry.getValue(), User_Name, 0));
                            }
                            if (type_Main.equalsIgnoreCase(shared_preference.Get_user_id())) {
                                Bean_messege messege = new Bean_messege(type_Main, shared_preference.GET_user_name() + " Predicted " + over_number_main + " over", User_Name, tiem);
                                model_chat = new Bean_Model_Chat(Bean_Model_Chat.CHAT_MY_PREDICTION, messege, bean_answer);
                                list.add(model_chat);
                            } else {
                                Bean_messege messege = new Bean_messege(type_Main, User_Name + " Predicted " + over_number_main + " over", User_Name, tiem);
                                model_chat = new Bean_Model_Chat(Bean_Model_Chat.CHAT_PREDICTION, messege, bean_answer);
                                list.add(model_chat);
                            }

                            // Returns after scrolling, so the shared notify and scroll at the end
                            // of the method are not run for prediction rows.
                            recycler_chat.notifyDataSetChanged();
                            linearLayoutManager.scrollToPosition(list.size() - 1);
                            return;
                        }
                    } else if (String_Type.equalsIgnoreCase("6")) {
                        String messege = (String) message_values.get("messege");
                        String money = (String) message_values.get("image_id");
                        String Over_number = (String) message_values.get("over_number");
                        Bean_messege win_messege = new Bean_messege(Over_number, messege, money, "");
                        // Row type 5 is used for type "6" messages, the same value that paging
                        // uses.
                        model_chat = new Bean_Model_Chat(5, win_messege, null);
                        list.add(model_chat);
                        recycler_chat.notifyDataSetChanged();
                        linearLayoutManager.scrollToPosition(list.size() - 1);
                        return;
                    } else {
                        //getting  the data of type 1
                        Messeges = (String) message_values.get("messege");
                        User_Name = (String) message_values.get("name");
                        Bean_messege bean_messege = new Bean_messege(Id_sender, Messeges, User_Name, tiem);
                        //To split
                        if (bean_messege.getId_sender().equalsIgnoreCase(shared_preference.Get_user_id())) {
                            model_chat = new Bean_Model_Chat(VIEW_TYPE_USER_MESSEG_MAIN, bean_messege, null);
                            list.add(model_chat);
                        } else {

                            model_chat = new Bean_Model_Chat(Bean_Model_Chat.CHAT_OTHER_MESSEGE, bean_messege, null);
                            list.add(model_chat);
                            recycler_chat.notifyDataSetChanged();
                        }
                    }
                    recycler_chat.notifyDataSetChanged();
                    linearLayoutManager.scrollToPosition(list.size() - 1);
                }
            }

            // Fires when a message in the listened window changes, for example its timestamp flip,
            // a pushed answer, or okay_to_fetch being set to "true". Only type "2" messages with
            // okay_to_fetch "true" are handled, and a row built from their current values is
            // appended to the end of list.
            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                HashMap<String, Object> message_values = (HashMap<String, Object>) snapshot.getValue();
                List<Bean_answers> bean_answer = new ArrayList<>();
                String String_Type, Id_sender, tiem, User_Name, type_Main, over_number_main;

                String_Type = (String) message_values.get("type");
                Id_sender = (String) message_values.get("id_sender");
                // The change that flips the time can arrive here, so the absolute value is
                // formatted.
                long time_stamp = (long) message_values.get("time_stamp");
                time_stamp = Math.abs(time_stamp);
                tiem = new SimpleDateFormat("HH:mm:ss").format(new Date(time_stamp));
                Log.d("Here_update", Id_sender + " " + tiem + " type=" + String_Type);
                if (String_Type.equalsIgnoreCase("2")) {
                    User_Name = (String) message_values.get("name");
                    String okay_to_fetch = (String) message_values.get("okay_to_fetch");
                    Log.d("Here_update", "name=" + User_Name);
                    if (okay_to_fetch.equalsIgnoreCase("true")) {
                        type_Main = String.valueOf(message_values.get("id_sender"));
                        HashMap<String, String> messegeString = (HashMap<String, String>) message_values.get("answers");
                        over_number_main = (String) message_values.get("over_number_main");
                        Log.d("Value_here234", "Log 12 " + over_number_main);
                        for (Map.Entry<String, String> entry : messegeString.entrySet()) {
                            Log.d("Value_here234", "Log 123");
                            Log.d("Value_here234", "Log 124" + entry.getValue());
                            bean_answer.add(new Bean_answers(null, "", over_number_main, "yes", entry.getValue(), User_Name, 0));
                        }
                        if (type_Main.equalsIgnoreCase(shared_preference.Get_user_id())) {
                            Bean_messege messege = new Bean_messege(type_Main, shared_preference.GET_user_name() + " Predicted " + over_number_main + " over", User_Name, tiem);
                            Bean_Model_Chat model_chat = new Bean_Model_Chat(Bean_Model_Chat.CHAT_MY_PREDICTION, messege, bean_answer);
                            list.add(model_chat);
                        } else {
                            Bean_messege messege = new Bean_messege(type_Main, User_Name + " Predicted " + over_number_main + " over", User_Name, tiem);
                            Bean_Model_Chat model_chat = new Bean_Model_Chat(Bean_Model_Chat.CHAT_PREDICTION, messege, bean_answer);
                            list.add(model_chat);
                        }

                        recycler_chat.notifyDataSetChanged();
                        linearLayoutManager.scrollToPosition(list.size() - 1);
                    }
                }

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        recyclerView.setAdapter(recycler_chat);
    }

    /**
     * Full width, wrap height and the given weight. The code passes 8 for the chat alone and 5 and
     * 3 for the split with the prediction area.
     */
    private LinearLayout.LayoutParams SetLayoutParams(float weight) {
        return new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
    }

    /**
     * The first character typed enables the send button. With prediction on, it also hides the
     * prediction area and widens the chat with an animation. Emptying the field restores the 5 and
     * 3 split and dims and disables send.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                // Is_layout_changed stops the animation from restarting on every keystroke after
                // the first.
                if (!Is_layout_changed) {
                    if (IsPredictionOkay) {
                        lyt_except_chat.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8);
                        LinearLayout.LayoutParams layoutParams_edit_text = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                        //Setting animations
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_anim_from_right_to_left);
                        lyt_chat_inner.setLayoutParams(layoutParams);
                        lyt_chat_inner.setAnimation(animation);
                        lyt_chat_inner.startAnimation(animation);
                        lyt_except_chat.setLayoutParams(layoutParams_edit_text);
                    }
                    img_send.setAlpha(1f);
                    img_send.setEnabled(true);
                    img_send.setVisibility(View.VISIBLE);
                    Is_layout_changed = true;
                }
            } else {

                if (IsPredictionOkay) {
                    lyt_chat_inner.setLayoutParams(SetLayoutParams(5));
                    lyt_except_chat.setLayoutParams(SetLayoutParams(3));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 5);
                    LinearLayout.LayoutParams layoutParams_edit_text = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                    lyt_except_chat.setVisibility(View.VISIBLE);
                }
                img_send.setAlpha(0.4f);
                img_send.setEnabled(false);
                Is_layout_changed = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Empty text writes nothing. Otherwise it pushes a type "1" message with a server timestamp,
     * reads it back once to flip the time negative, and only then clears the field.
     */
    View.OnClickListener On_send = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> Chat_data;

            String messege = editText_chat.getText().toString();
            Log.d("Chat_new_added", "error_here 23456");
            Chat_data = new HashMap();
            Chat_data.put("time_stamp", ServerValue.TIMESTAMP);
            if (messege.length() > 0) {
                Chat_data.put("id_sender", shared_preference.Get_user_id());
                Chat_data.put("messege", messege);
                Chat_data.put("name", shared_preference.GET_user_name());
                Chat_data.put("type", "1");
                final DatabaseReference dt2 = databaseReference.child("Chat_messege").child(Get_match_id);
                //VALUE TO ADD TO CHAT BOX

                DatabaseReference dataTemp = dt2.push();
                final String key_val = dataTemp.getKey();
                dataTemp.setValue(Chat_data);
                //Now text it should post after add
                dt2.child(key_val).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        HashMap<String, Object> message_values = (HashMap<String, Object>) snapshot.getValue();
                        long time_stamp = (long) message_values.get("time_stamp");
                        time_stamp = time_stamp * -1;
                        dt2.child(key_val).child("time_stamp").setValue(time_stamp);
                        editText_chat.setText("");

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.d("Chat_new_added", "error_here" + error.getMessage());
                        Toast.makeText(context, "error=" + error.getDetails() + "\nerro3=" + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    RecyclerView.OnScrollListener On_chat_scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.d("Goes_check_here1", String.valueOf(linearLayoutManager.findFirstCompletelyVisibleItemPosition()) + "check=" + String.valueOf(Can_load_more));
            // Reaching the top row triggers a check for older messages. This can fire on every
            // scroll event while position 0 is fully visible; only one page loads at a time.
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                // Get_first_item_keyForRecycler decides whether a page is requested, based on the
                // first key and fetching_going.
                Get_first_item_keyForRecycler();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Gives lyt_chat weight 8 and collapses lyt_except_chat to weight 0.
     */
    private void Change_to_full_view() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8);
        LinearLayout.LayoutParams layoutParams_edit_text = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        lyt_chat.setLayoutParams(layoutParams);
        lyt_except_chat.setLayoutParams(layoutParams_edit_text);
    }


    /**
     * Finds the views and attaches their layout managers. It must run after inflation, and it uses
     * the context from onAttach. The prediction and answer lists scroll horizontally, and the chat
     * list scrolls vertically.
     */
    private void Set_all_id() {
        txt_predict_text = view.findViewById(R.id.txt_predict_text_over);
        txt_my_predictions = view.findViewById(R.id.txt_my_predictions);
        lyt_predictionAnswerFullView = view.findViewById(R.id.lyt_predictionAnswerFullView);
        recyclerView = view.findViewById(R.id.recycler_user_chat);
        txt_select_a_ball_to_predict = view.findViewById(R.id.txt_select_a_ball_to_predict);
        txt_what_happens_in_next_ball = view.findViewById(R.id.txt_what_happens_in_next_ball);
        recyclerView_prediction = view.findViewById(R.id.recycler_preiction);
        //FOR prediction horizontal scrolling
        linearLayoutManager_prediction = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        //for prediction answers horizontal scrolling
        linearLayoutManager_answers = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        //for messeges vertical scrolling
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler_answer_value = view.findViewById(R.id.recycler_answer_value);
        recycler_answer_value.setLayoutManager(linearLayoutManager_answers);
        //Scrolling vertically of recycler view
        recyclerView.setLayoutManager(linearLayoutManager);
        //For predictions scrolling horizontally
        recyclerView_prediction.setLayoutManager(linearLayoutManager_prediction);
        editText_chat = view.findViewById(R.id.edt_messege);
        lyt_chat = view.findViewById(R.id.lyt_chat);
        lyt_chat_inner = view.findViewById(R.id.android_chat);
        lyt_except_chat = view.findViewById(R.id.lyt_except_chat);
        img_send = view.findViewById(R.id.img_send);
    }
}
