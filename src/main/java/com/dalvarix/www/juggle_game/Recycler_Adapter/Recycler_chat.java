/*
 * Binds a mixed chat list to a RecyclerView, choosing a row holder for each item from the integer
 * type field of its Bean_Model_Chat. getItemViewType passes types 1 to 5 through unchanged.
 * onCreateViewHolder inflates a layout for that type, and onBindViewHolder then branches on the
 * holder's class rather than the type to fill it in. Types 3 and 4 both produce Your_predictions
 * holders, which build a nested horizontal Recycler_prediction_inside_chat from the item's
 * answers. Type 5 rows load an image through Glide and pass the sender id to the
 * Inter_fragment_chat callback when tapped. The adapter keeps the caller's list object itself, so
 * the caller must notify the adapter after changing it.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalvarix.www.juggle_game.Bean_class.Bean_Model_Chat;
import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_answers;
import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_messege;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fragment_chat;
import com.dalvarix.www.juggle_game.R;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;
import java.util.List;

public class Recycler_chat extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten in the constructor with the caller's list, which getItemCount, getItemViewType
     * and onBindViewHolder all read directly.
     */
    private List<Bean_Model_Chat>list=new ArrayList<>();
    private Context context;

    /**
     * Receives the sender id from the click handler on type 5 announcement rows.
     */
    private Inter_fragment_chat inter_fragment_chat;

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show up on the
     * next count or bind.
     */
    public Recycler_chat(Context context, List<Bean_Model_Chat> list, Inter_fragment_chat inter_fragment_chat) {
        this.context = context;
        this.list = list;
        this.inter_fragment_chat=inter_fragment_chat;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            if(i==1){
                View v= LayoutInflater.from(context).inflate(R.layout.chat_layout_recycler_mines,viewGroup,false);
                return new Yours_user_chat_messege(v);
        }
        else if(i==2){
                View v1= LayoutInflater.from(context).inflate(R.layout.chat_layout_recycler_others,viewGroup,false);
                return new Other_user_chat_messege(v1);
        }
        else if (i==3){
            View v1= LayoutInflater.from(context).inflate(R.layout.chat_layout_recycler_mines,viewGroup,false);
            return new Your_predictions(v1);
        }

        else if(i==4){
                View v1= LayoutInflater.from(context).inflate(R.layout.chat_layout_recycler_mines,viewGroup,false);
                return new Your_predictions(v1);
        }
       else if(i==5){
                // Type 5 has its own layout with an image, a message and a tappable shimmer text.
                View v1 = LayoutInflater.from(context).inflate(R.layout.lyt_predictions_announce,viewGroup,false);
                return new Predictions_win_messege(v1);

            }


        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
        final Bean_Model_Chat bean_model_chat = list.get(i);

        if(holder instanceof Other_user_chat_messege){
            Bean_messege bean_messege = null;
            try {
                 bean_messege= bean_model_chat.getBean_messege();
            }
            catch (NullPointerException e){
                e.printStackTrace();
                Log.d("Null_object_in_chat", e.toString());
            }

            // Trimming first means any space found below lies between two words, so the split
            // yields at least two non-empty parts.
            String user_name=bean_messege.getName().trim();

            Other_user_chat_messege other_user_chat_messege = ((Other_user_chat_messege)holder);
            other_user_chat_messege.txt_messege.setText(bean_messege.getMessege());
            other_user_chat_messege.txt_messege.setTextColor(ContextCompat.getColor(context,R.color.darkblue_dark));
            other_user_chat_messege.txt_user_name.setText(bean_messege.getName());
            other_user_chat_messege.txt_user_name.setTextColor(ContextCompat.getColor(context,R.color.Red_league));

            // Initials: first letters of the first two words, or first and last letter of a single word
            if(user_name.contains(" ")){
                // Splits on runs of whitespace and uses only the first two words, with a space between
                // the initials: "Mary Jane Watson" gives "M J".
                String name[]=user_name.split("\\s+");
                other_user_chat_messege.txt_user_sub_name.setText(String.valueOf(name[0].substring(0,1)+" "+name[1].substring(0,1) ));
            }

            else {
                // A single word gives its first and last letters: "Alex" gives "Ax", and a
                // one-letter name such as "A" gives "AA".
                other_user_chat_messege.txt_user_sub_name.setText(String.valueOf(user_name.substring(0, 1)+user_name.substring(user_name.length()-1)));
            }

            // The time is filled in but hidden; INVISIBLE keeps its space in the layout, unlike
            // GONE.
            other_user_chat_messege.txt_time.setText(String.valueOf(bean_messege.getTime_val()));
            other_user_chat_messege.txt_time.setVisibility(View.INVISIBLE);
            // Other users' rows get the red badge with dark text, which sets them apart from the
            // blue badge and white text of the user's own rows.
            other_user_chat_messege.txt_user_sub_name.setBackground(ContextCompat.getDrawable(context,R.drawable.rect_red));
            other_user_chat_messege.txt_user_sub_name.setTextColor(ContextCompat.getColor(context,R.color.darkblue_dark));
            other_user_chat_messege.txt_user_sub_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }

        else if(holder instanceof Yours_user_chat_messege){
            Bean_messege bean_messege = null;
            try {
                bean_messege= bean_model_chat.getBean_messege();
            }
            catch (NullPointerException e){
                e.printStackTrace();
                Log.d("Null_object_in_chat", e.toString());
            }
            String user_name=bean_messege.getName().trim();

            Yours_user_chat_messege yours_user_chat_messege = ((Yours_user_chat_messege)holder);
            yours_user_chat_messege.txt_messege.setText(bean_messege.getMessege());
            yours_user_chat_messege.txt_messege.setTextColor(ContextCompat.getColor(context,R.color.white));
            yours_user_chat_messege.txt_user_name.setText(bean_messege.getName());
            yours_user_chat_messege.txt_user_name.setTextColor(ContextCompat.getColor(context,R.color.white));
            // Unlike the other-user branch, these initials have no space between them: "Mary Jane
            // Watson" gives "MJ".
            if(user_name.contains(" ")){
                String name[]=user_name.split("\\s+");
                yours_user_chat_messege.txt_user_sub_name_mines.setText(String.valueOf(name[0].substring(0,1)+(name[1].substring(0,1)))) ;

            }

            else {yours_user_chat_messege.txt_user_sub_name_mines.setText(String.valueOf(user_name.substring(0,1)+user_name.substring(user_name.length()-1)));}
            yours_user_chat_messege.txt_user_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            yours_user_chat_messege.txt_time.setText(String.valueOf(bean_messege.getTime_val()));
            yours_user_chat_messege.txt_time.setVisibility(View.INVISIBLE);
            // The blue badge with white text marks the user's own messages.
            yours_user_chat_messege.txt_user_sub_name_mines.setBackground(ContextCompat.getDrawable(context,R.drawable.chat_blue));
            yours_user_chat_messege.txt_user_sub_name_mines.setTextColor(ContextCompat.getColor(context,R.color.white));
            yours_user_chat_messege.txt_user_sub_name_mines.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }
        else if(holder instanceof Your_predictions){

            Log.d("Value_here234","Checking");

            Bean_messege bean_messege = null;
            try {
                bean_messege= bean_model_chat.getBean_messege();
            }
            catch (NullPointerException e){
                e.printStackTrace();
                Log.d("Null_object_in_chat", e.toString());
            }
           String user_name=bean_messege.getName().trim();

            Your_predictions your_predictions = (Your_predictions)holder;
            // The badge briefly gets the full name, which the initials set just below then
            // replace.
            your_predictions.txt_user_sub_name_mines.setText(bean_messege.getName());
            if(user_name.contains(" ")){
                String name[]=user_name.split("\\s+");
                // Spaced initials, as in other users' rows: "Mary Jane" gives "M J".
                your_predictions.txt_user_sub_name_mines.setText(String.valueOf(name[0].substring(0,1)+" "+name[1].substring(0,1)));
            }
            else {your_predictions.txt_user_sub_name_mines.setText(String.valueOf(user_name.substring(0,1)+user_name.substring(user_name.length()-1)));}
            // GONE removes the name row from the layout, so the initials badge is the only sender
            // marker on prediction rows.
            your_predictions.txt_user_name.setVisibility(View.GONE);
            your_predictions.txt_user_sub_name_mines.setBackground(ContextCompat.getDrawable(context,R.drawable.rect_red));
            your_predictions.txt_user_sub_name_mines.setTextColor(ContextCompat.getColor(context,R.color.red));
            your_predictions.txt_time.setText(bean_messege.getTime_val());
            your_predictions.txt_time.setVisibility(View.INVISIBLE);
            your_predictions.txt_messege.setText(bean_messege.getMessege());
            your_predictions.txt_messege.setTextColor(ContextCompat.getColor(context,R.color.white));
            your_predictions.txt_messege.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


            // A new inner adapter is built on every bind, so a recycled holder never shows the
            // answers of the item it held before.
            List<Bean_answers> bean_answers = bean_model_chat.getBean_answers();

            // A horizontal LinearLayoutManager lays the answers out as a single row; it is
            // replaced on each bind along with the adapter.
            your_predictions.txt_recycler_mine_prediction.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            Recycler_prediction_inside_chat recycler_prediction_inside_chat = new Recycler_prediction_inside_chat(context,bean_answers);
            your_predictions.txt_recycler_mine_prediction.setAdapter(recycler_prediction_inside_chat);
            your_predictions.txt_recycler_mine_prediction.setItemAnimator(new DefaultItemAnimator());
            your_predictions.txt_recycler_mine_prediction.setVisibility(View.VISIBLE);


        }

        else if (holder instanceof Predictions_win_messege){

            Bean_messege bean_messege = null;
            try {
            bean_messege = bean_model_chat.getBean_messege();
            }
            catch (NullPointerException e){
                e.printStackTrace();
                Log.d("Null_object_in_chat", e.toString());
            }
            // Captured as final so the click listener below can still pass it to Pass_key after
            // binding has finished.
            final String key = bean_messege.getId_sender();
            Log.d("Get_key_here", key);

            // Glide runs the thumbnail request alongside the main one and shows it until the full
            // image is ready; the thumbnail loads the name as it stands, while the main request
            // adds a fixed remote image path in front of it.
            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(context)
                    .load(bean_messege.getName());

            RequestBuilder<Drawable> requestBuilder = Glide
                    .with(context)
                    .load("https://media.example/images_for_prediction/"+bean_messege.getName())
                    .thumbnail(thumbnailRequest)
                    .placeholder(ContextCompat.getDrawable(context,R.drawable.player_back));

            Predictions_win_messege predictions_win_messege = (Predictions_win_messege)holder;
            requestBuilder
                    .into(predictions_win_messege.imageView_predict_image);
            predictions_win_messege.textView_msg.setText(bean_messege.getMessege());
            predictions_win_messege.textView_msg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            predictions_win_messege.txt_click_here.setTextColor(ContextCompat.getColor(context,R.color.white));
            // A new listener replaces the one left from the holder's previous item, so a tap
            // always sends the key of the row currently shown.
            predictions_win_messege.txt_click_here.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inter_fragment_chat.Pass_key(key);
                }
            });

        }
    }

    /**
     * Holds the own-message views, looked up once at creation so that binding does not search the
     * view tree again.
     */
    class Yours_user_chat_messege extends RecyclerView.ViewHolder{


        public TextView txt_messege,txt_user_name,txt_time,txt_user_sub_name_mines;
        public Yours_user_chat_messege(@NonNull View itemView) {
            super(itemView);

            txt_user_sub_name_mines = itemView.findViewById(R.id.txt_user_sub_name_mines);
            txt_user_name=itemView.findViewById(R.id.textView93);
            txt_time = itemView.findViewById(R.id.textView92);
            txt_messege = itemView.findViewById(R.id.textView96);

        }
    }

    /**
     * Same four text views as the own-message holder, but taken from the other-user layout's ids;
     * its private fields are still readable by the adapter because it is an inner class.
     */
    class Other_user_chat_messege extends RecyclerView.ViewHolder{

        private TextView txt_user_name,txt_time,txt_user_sub_name,txt_messege;
        public Other_user_chat_messege(@NonNull View itemView) {
            super(itemView);
            txt_user_sub_name = itemView.findViewById(R.id.textView87);
            txt_user_name = itemView.findViewById(R.id.textView88);
            txt_time = itemView.findViewById(R.id.textView89);
            txt_messege = itemView.findViewById(R.id.textView91);

        }
    }

    /**
     * Reads the same ids as Yours_user_chat_messege, so the own-message layout must also contain
     * the recycler_predictions list.
     */
    class Your_predictions extends RecyclerView.ViewHolder{

        public TextView txt_user_sub_name_mines;
        public TextView txt_user_name;
        public TextView txt_time;
        public TextView txt_messege;
        private RecyclerView txt_recycler_mine_prediction;


        public Your_predictions(@NonNull View itemView) {
            super(itemView);

            txt_user_sub_name_mines=itemView.findViewById(R.id.txt_user_sub_name_mines);
            txt_user_name = itemView.findViewById(R.id.textView93);
            txt_time = itemView.findViewById(R.id.textView92);
            txt_messege = itemView.findViewById(R.id.textView96);
            txt_recycler_mine_prediction=itemView.findViewById(R.id.recycler_predictions);
        }
    }

    /**
     * Wraps the announcement layout: the prediction image, the message text, the ShimmerTextView
     * used as the tap target and the outer ConstraintLayout.
     */
    class Predictions_win_messege extends RecyclerView.ViewHolder{

        private ImageView imageView_predict_image;
        private TextView textView_msg;
        private ShimmerTextView txt_click_here;
        private ConstraintLayout constraintLayout_win_messege;


        public Predictions_win_messege(@NonNull View itemView) {
            super(itemView);

            imageView_predict_image = itemView.findViewById(R.id.imageView22);
            textView_msg=itemView.findViewById(R.id.textView97);
            txt_click_here = itemView.findViewById(R.id.textView98);
            constraintLayout_win_messege=itemView.findViewById(R.id.lyt_prediction_win_messege);

        }
    }

    /**
     * Passes the item's type through when it is 1 to 5 and gives -1 for anything else: type 4
     * yields 4, while 0 or 7 yields -1.
     */
    @Override
    public int getItemViewType(int position) {
        int type_to_return = -1;
        Bean_Model_Chat bean_model_chat=list.get(position);
        int type = bean_model_chat.type;

        switch (type){

            case 1:
                type_to_return=1;
                break;

            case 2:
                type_to_return=2;
                break;

            case 3:
                type_to_return = 3;
                break;

            case 4:
                type_to_return = 4;
                break;

            case 5:
                type_to_return = 5;
                break;

            default:
                type_to_return = -1;


        }

        return type_to_return;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
