/*
 * Watches a match's chat node in Firebase Realtime Database and tells the View each time a child
 * is added there. Set_match_id must run before Chek_new_child_aded, which builds the path from
 * Chat_messege and the match id held in the model. The listener and its reference are kept so
 * Stop_new_child_check can detach them, after which Chek_new_child_aded can register again.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalvarix.www.juggle_game.Model.Live_match_user_point_model;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Live_match_user_points_presenter {
    private Context context;
    private View view;
    private Live_match_user_point_model live_match_user_point_model = null;
    private DatabaseReference databaseReference;
    /**
     * The listener Chek_new_child_aded registered, and the chat node it listens on, kept so that
     * Stop_new_child_check can remove it.
     */
    private ChildEventListener chat_listener = null;
    private DatabaseReference chat_reference;

    public interface View {
        void New_firebase_chat_added();
    }

    public Live_match_user_points_presenter(Context context, View view) {
        this.context = context;
        this.view = view;
        live_match_user_point_model = new Live_match_user_point_model();
        // Root reference of the default database instance; the chat path is built from it when
        // listening starts.
        databaseReference = FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Must be called before Chek_new_child_aded, because the match id read at that moment is the
     * one listened on; changing it later does not move an active listener.
     */
    public void Set_match_id(String match_id) {
        live_match_user_point_model.setMatch_id(match_id);
    }

    public void Chek_new_child_aded() {
        Log.d("Chat_new_added", "here" + " live_match_user_point_model.getMatch_id()="+live_match_user_point_model.getMatch_id());
        // One listener is registered however often this is called, until Stop_new_child_check
        // removes it.
        if (chat_listener != null) {
            return;
        }
        chat_reference = databaseReference.child("Chat_messege").child(live_match_user_point_model.getMatch_id());
        // addChildEventListener returns the listener it was given, which is what lets
        // Stop_new_child_check remove this exact object.
        chat_listener = chat_reference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if(dataSnapshot!=null)
                {
                    Log.d("Chat_new_added", "here");
                    long child_count = dataSnapshot.getChildrenCount();
                    view.New_firebase_chat_added();
                }
                Log.d("Chat_new_added", "here_count");
            }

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

            }
        });
    }

    /**
     * Removes the listener of Chek_new_child_aded, so the view is told of no further chat entries.
     */
    public void Stop_new_child_check() {
        // Clearing the field after removal makes a second call harmless and lets a later
        // Chek_new_child_aded attach a fresh listener.
        if (chat_listener != null) {
            chat_reference.removeEventListener(chat_listener);
            chat_listener = null;
        }
    }
}
