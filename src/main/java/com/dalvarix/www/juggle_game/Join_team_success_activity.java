/*
 * Lets the user pay to join an event with an already chosen team. Event details and optional
 * promo-code data come from the intent, while the wallet balance is fetched in the background, and
 * both cards show shimmer placeholders until they are filled. The wallet button checks that the
 * balance covers the entry fee minus any promo amount, then asks
 * Join_team_success_activity_presenter whether the event is full. The presenter answers through
 * Event_full, Has_some_space_left or Server_error, and from_wallet tells Has_some_space_left which
 * button asked. A no-network panel with a retry button replaces the loading when offline.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async.Async_fetch_user_wallet_balance;
import com.dalvarix.www.juggle_game.Bean_class.Bean_promo_code;
import com.dalvarix.www.juggle_game.Fragments.Login.Select_squad_fr.Show_messege;
import com.dalvarix.www.juggle_game.Interfaces.Just_true_false;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.Join_team_success_activity_presenter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.paytm.pgsdk.PaytmPGService;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as the presenter's view so it can receive the capacity answers; Is_okay from
 * Just_true_false has an empty body.
 */
public class Join_team_success_activity extends AppCompatActivity implements Just_true_false, Join_team_success_activity_presenter.View {
    private CircleImageView circleImageView_event;
    private TextView txt_event_name, txt_event_entry_fee, txt_event_win_Amount;
    private TextView txt_wallet_balance;
    private ShimmerFrameLayout shimmer_event, shimmer_wallet;
    private CardView cardView_event;
    private CardView cardView_wallet;
    private LinearLayout lyt_payment;
    private Button btn_normal_pay;
    private Button btn_wallet_pay;
    private Button btn_retry;
    Animation animation_slide_down;
    Animation animation_fade_out;
    Animation animation;
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Toolbar toolbar;
    Animation animation_slide_up;
    /**
     * Created in onCreate with this activity passed for both constructor arguments, and used only
     * for the Is_Event_full query.
     */
    private Join_team_success_activity_presenter join_team_success_activity_presenter = null;
    PaytmPGService paytmPGService = null;

    private String Get_intent_event_id;
    private String Get_intent_user_team_id;
    private String Get_intent_match_id;
    private String Get_intent_event_image_id;
    private String Get_intent_event_name;
    private String Get_intent_event_entry_fee;
    private String Get_intent_event_prize;

    /**
     * Records which pay button started the latest capacity check; Has_some_space_left reads it to
     * decide whether to continue.
     */
    private boolean from_wallet = false;

    private LinearLayout lyt_click_to_apply_promo_code;
    private CardView card_promo_code_details;

    private FrameLayout lyt_main;
    private TextView txt_promo_code_name, txt_promo_code_amount;
    private TextView txt_promo_details_entry_fee, txt_prmode_code_detail_grand_total;
    private TextView txt_promo_code_details_applied_amount , txt_promo_code_details_your_savings;

    private TextView txt_remove_promo_code;
    /**
     * Set only in Get_intent_values, when the Is_promo_code_applied extra equals applied (ignoring
     * case). It makes the wallet check use the discounted fee and adds the promo id to the next
     * intent.
     */
    private boolean Is_promo_code_applied = false;


    //    Promo code details
    private String Get_promo_code_id;
    private String Get_promo_code_name;
    /**
     * Promo amount as text, parsed as an int both for the grand total and for the wallet check, so
     * it must be a plain integer whenever a promo is applied.
     */
    private String Get_promo_code_prize;
    private boolean Promo_code_applied_or_not = false;
    private String Get_Is_Promo_Code_Applied;
    private Bean_promo_code[] bean_promo_code;
    private TextView txt_show_more;
    private TextView promo_code_name_in_details;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_team_success_activity);

        Set_all_id();

        // Animations are loaded before Get_intent_values because Show_layouts, which it may call,
        // starts the fade-in animation.
        animation_slide_down = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation_slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        join_team_success_activity_presenter = new Join_team_success_activity_presenter(this, this);

        setSupportActionBar(toolbar);
        Get_intent_values();

        // Both cards and the payment row start hidden behind shimmers. The pay buttons become
        // reachable only after Assign_wallet_balance fills the balance text that the wallet check
        // parses.
        shimmer_wallet.startShimmer();
        shimmer_event.startShimmer();
        cardView_wallet.setVisibility(View.GONE);
        cardView_event.setVisibility(View.GONE);
        lyt_payment.setVisibility(View.GONE);

        // Offline start skips both fetches and shows the panel; a successful retry runs the same
        // two fetches.
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            Fetch_event_details();
            Fetch_wallet_balance();
        } else {
            co_no_net.setVisibility(View.VISIBLE);
        }

        btn_retry.setOnClickListener(Retry_for_net);
        btn_wallet_pay.setOnClickListener(Is_wallet_have_enough_Cash);
        btn_normal_pay.setOnClickListener(Change_to_another);
        txt_show_more.setOnClickListener(Show_more_promo_code);

    }

    /**
     * Toggles the promo details card. When the card is visible it slides up, is hidden, and the
     * label becomes Show_more; otherwise it slides down, is shown, and the label becomes
     * Show_less.
     */
    View.OnClickListener Show_more_promo_code = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (card_promo_code_details.getVisibility() == View.VISIBLE){
                Drawable rightDrawable = ContextCompat.getDrawable(Join_team_success_activity.this, R.drawable.ic_keyboard_arrow_down_orange_24dp);
                txt_show_more.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                card_promo_code_details.setAnimation(animation_slide_up);
                card_promo_code_details.startAnimation(animation_slide_up);
                card_promo_code_details.setVisibility(View.GONE);
                txt_show_more.setText(getResources().getString(R.string.Show_more));
            }
            else{
                txt_show_more.setText(getResources().getString(R.string.Show_less));
                Drawable rightDrawable = ContextCompat.getDrawable(Join_team_success_activity.this, R.drawable.ic_keyboard_arrow_down_orange_24dp);
                txt_show_more.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                card_promo_code_details.setAnimation(animation_slide_down);
                card_promo_code_details.startAnimation(animation_slide_down);
                card_promo_code_details.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void Is_okay(boolean ans) {

    }

    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(Join_team_success_activity.this).Is_Internet_oay()) {
                co_no_net.setAnimation(animation_fade_out);
                // The listener is set before startAnimation, so both fetches start as the panel
                // begins fading out.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        Fetch_event_details();
                        Fetch_wallet_balance();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                co_no_net.startAnimation(animation_fade_out);


            } else {
                // Still offline: the panel stays, and when the fade-in ends its message changes to
                // the Nwt_ch_again string.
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


    /**
     * Asks the presenter about capacity and clears from_wallet, so an earlier wallet click does not
     * make Has_some_space_left run the wallet path for this one.
     */
    View.OnClickListener Change_to_another = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            join_team_success_activity_presenter.Is_Event_full(Get_intent_match_id, Get_intent_event_id);
            from_wallet = false;
        }
    };

    View.OnClickListener Is_wallet_have_enough_Cash = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Example: an entry fee of 50 with a promo of 10 and a balance of 45 gives fee_to_pay
            // 40, which is within 45, so the capacity check runs. Without the promo, 50 exceeds 45
            // and the not-enough-cash dialog opens instead. Integer.parseInt throws on any text
            // that is not a plain integer, such as an empty fee extra.
            if (new Connectivity_manage(Join_team_success_activity.this).Is_Internet_oay()) {
                int fee_to_pay = Integer.parseInt(Get_intent_event_entry_fee);
                if (Is_promo_code_applied) fee_to_pay -= Integer.parseInt(Get_promo_code_prize);
                if (fee_to_pay <= Integer.parseInt(txt_wallet_balance.getText().toString())) {
                    join_team_success_activity_presenter.Is_Event_full(Get_intent_match_id, Get_intent_event_id);
                    from_wallet = true;
                } else {
                    // The message is passed to Show_messege under the error_msg key, the same key
                    // Event_full uses.
                    Bundle args = new Bundle();
                    args.putString("error_msg", "You Dont Have Enough Cash To Join This Event");
                    Show_messege show_messege = new Show_messege();
                    show_messege.setArguments(args);
                    show_messege.show(getSupportFragmentManager(), show_messege.getTag());
                }
            } else {
                Toast.makeText(Join_team_success_activity.this, "No network connectivity", Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Shows the presenter's message in the same dialog type; from_wallet is left unchanged, so the
     * next button press sets it again.
     */
    @Override
    public void Event_full(String msg) {
        Bundle args = new Bundle();
        args.putString("error_msg", msg);
        Show_messege show_messege = new Show_messege();
        show_messege.setArguments(args);
        show_messege.show(getSupportFragmentManager(), show_messege.getTag());
    }

    /**
     * A server error from the presenter produces no change on screen.
     */
    @Override
    public void Server_error() {

    }

    /**
     * Continues only when from_wallet is true; after the normal pay button nothing happens here.
     * Both branches send the same ids and the same come_from value to Create_team_success. They
     * differ only in the promo flag and in whether promo_code_id is added.
     */
    @Override
    public void Has_some_space_left() {

        if (Is_promo_code_applied){
            if (from_wallet) {
                Intent intent = new Intent(this, Create_team_success.class);
                intent.putExtra("match_id", Get_intent_match_id);
                intent.putExtra("event_id", Get_intent_event_id);
                intent.putExtra("user_team_id", Get_intent_user_team_id);
                intent.putExtra("come_from", "from_wallet_click");
                intent.putExtra("Is_promo_code_applied","applied");
                intent.putExtra("promo_code_id",Get_promo_code_id);
                startActivity(intent);
                // Finishing removes this payment screen, so going back from Create_team_success
                // does not return here.
                finish();
            }
        }
        else{
            if (from_wallet) {
                Intent intent = new Intent(this, Create_team_success.class);
                intent.putExtra("match_id", Get_intent_match_id);
                intent.putExtra("event_id", Get_intent_event_id);
                intent.putExtra("user_team_id", Get_intent_user_team_id);
                intent.putExtra("come_from", "from_wallet_click");
                intent.putExtra("Is_promo_code_applied","not_applied");
                startActivity(intent);
                finish();
            }
        }


    }

    /**
     * Hands this activity to Async_fetch_user_wallet_balance and starts it with execute().
     */
    private void Fetch_wallet_balance() {
        new Async_fetch_user_wallet_balance(this).execute();
    }

    /**
     * Receives the fetched balance, swaps the wallet shimmer for the card and reveals the pay
     * buttons. The text set here is what the wallet check parses, so it must be an integer string.
     */
    public void Assign_wallet_balance(String balance) {
        txt_wallet_balance.setText(balance);
        shimmer_wallet.setVisibility(View.GONE);
        cardView_wallet.setVisibility(View.VISIBLE);
        lyt_payment.setVisibility(View.VISIBLE);

    }

    /**
     * Makes no network request: it fills the card from intent values and lets Glide load the logo
     * by appending the image id to a fixed base path. The shimmer is hidden at once, without
     * waiting for the image.
     */
    private void Fetch_event_details() {
        txt_event_name.setText(Get_intent_event_name);
        txt_event_entry_fee.setText(Get_intent_event_entry_fee);
        txt_event_win_Amount.setText(Get_intent_event_prize);
        Glide.with(this)
                .load("https://cdn.game-host.example/assets/Event_logo/" + Get_intent_event_image_id)
                .into(circleImageView_event);

        shimmer_event.setVisibility(View.GONE);
        cardView_event.setVisibility(View.VISIBLE);

    }

    /**
     * Inflates bac_menu; returning true makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id_menu_bac item goes through onBackPressed; every other item falls through to the
        // default handling.
        switch (item.getItemId()) {
            case R.id.id_menu_bac:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps the default behaviour, which finishes this activity, unlike screens that block back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Must run first in onCreate, because every later step reads these fields.
     */
    private void Set_all_id() {
        shimmer_event = findViewById(R.id.join_team_succes_event_shimmer);
        shimmer_wallet = findViewById(R.id.join_team_succes_wallet_shimmer);

        circleImageView_event = findViewById(R.id.join_team_succes_event_image);
        txt_event_name = findViewById(R.id.join_team_succes_event_name);
        txt_event_entry_fee = findViewById(R.id.join_team_succes_event_entry_fee);
        txt_event_win_Amount = findViewById(R.id.join_team_succes_event_prize);

        cardView_event = findViewById(R.id.join_team_succes_event_details);
        shimmer_event = findViewById(R.id.join_team_succes_event_shimmer);
        shimmer_event = findViewById(R.id.join_team_succes_event_shimmer);
        shimmer_event = findViewById(R.id.join_team_succes_event_shimmer);

        txt_wallet_balance = findViewById(R.id.join_team_succes_wallet_balance);
        cardView_wallet = findViewById(R.id.join_team_succes_wallet_main);
        lyt_payment = findViewById(R.id.join_team_succes_payment_main);
        btn_normal_pay = findViewById(R.id.join_team_succes_normal_payment);
        btn_wallet_pay = findViewById(R.id.join_team_succes_wallet_payment);
        toolbar = findViewById(R.id.toolbar3);


        lyt_click_to_apply_promo_code = findViewById(R.id.lyt_promo_code_apply);
        card_promo_code_details = findViewById(R.id.card_promo_code_deatils);
        txt_promo_details_entry_fee = findViewById(R.id.textView42);
        txt_prmode_code_detail_grand_total = findViewById(R.id.textView45);
        txt_promo_code_details_applied_amount = findViewById(R.id.textView17);
        txt_promo_code_details_your_savings = findViewById(R.id.txt_your_savings);

        lyt_main = findViewById(R.id.promocode_main_applied);
        txt_promo_code_name = findViewById(R.id.txt_promo_code_name);
        txt_promo_code_amount = findViewById(R.id.txt_promo_code_cash);
        txt_remove_promo_code = findViewById(R.id.txt_remove_promo_code);
        txt_show_more = findViewById(R.id.txt_show_more);

        co_no_net = findViewById(R.id.no_internet_constrain);

        txt_net_co = findViewById(R.id.textView11);
        btn_retry = findViewById(R.id.network_retry_button);
    }


    /**
     * Every string defaults to empty when its key is missing, and getExtras() must not be null.
     * Get_intent_event_image_id ends up holding the event_image_id extra, since that read comes
     * last.
     */
    private void Get_intent_values() {
        Get_intent_event_id = getIntent().getExtras().getString("event_id", "");
        Get_intent_match_id = getIntent().getExtras().getString("match_id", "");
        Get_intent_user_team_id = getIntent().getExtras().getString("user_team_id", "");
        Get_intent_event_image_id = getIntent().getExtras().getString("user_team_id", "");
        Get_intent_event_name = getIntent().getExtras().getString("event_name", "");
        Get_intent_event_entry_fee = getIntent().getExtras().getString("enrty_fee", "");
        Get_intent_event_image_id = getIntent().getExtras().getString("event_image_id", "");
        Get_intent_event_prize = getIntent().getExtras().getString("event_prize", "");
        Get_Is_Promo_Code_Applied = getIntent().getExtras().getString("Is_promo_code_applied", "");

        // The promo extras are read without a default and are null if absent. Show_layouts runs
        // from here, so the views and the fade-in animation must already be set up.
        if (Get_Is_Promo_Code_Applied.equalsIgnoreCase("applied")) {
            Is_promo_code_applied = true;
            Get_promo_code_id = getIntent().getExtras().getString("promo_code_id");
            Get_promo_code_name = getIntent().getExtras().getString("promo_code_description");
            Get_promo_code_prize = getIntent().getExtras().getString("promo_code_price");
            Show_layouts();
        }
    }

    /**
     * Fills the applied-promo strip and the details card. For example, an entry fee of 100 and a
     * promo of 20 give a grand total of 80, while the applied amount and savings both show 20.
     */
    private void Show_layouts() {
        lyt_main.setAnimation(animation);
        lyt_main.startAnimation(animation);
        txt_promo_code_amount.setText(Get_promo_code_prize);
        txt_promo_code_name.setText(Get_promo_code_name);
        lyt_main.setVisibility(View.VISIBLE);
        txt_promo_details_entry_fee.setText(Get_intent_event_entry_fee);
        // Throws NumberFormatException unless both the fee and the promo amount are plain
        // integers.
        txt_prmode_code_detail_grand_total.setText(String.valueOf(Integer.parseInt(Get_intent_event_entry_fee) - Integer.parseInt(Get_promo_code_prize)));
        txt_promo_code_details_applied_amount.setText(Get_promo_code_prize);
        txt_promo_code_details_your_savings.setText(Get_promo_code_prize);

    }
}
