/*
 * Runs one server operation chosen by the "come_from" extra and shows progress while it runs. The
 * operations are changing the primary bank account, adding bank money to the wallet, or
 * registering a joined team from a gateway payment or from the wallet. onCreate reads the extras
 * and starts the matching async task. The task reports back through one of the callback interfaces
 * this activity implements. Each callback either opens a follow-up screen or sets RESULT_OK or
 * RESULT_CANCELED on the shared empty intent and finishes. For a gateway team join there are two
 * uploads in sequence: the team insert first, then the payment transaction record.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Add_pan_async.Async_Add_pan_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Bank_details.Async_Change_Primary_Account;
import com.dalvarix.www.juggle_game.Async_class.Login.Bank_details.Insert_new_Bank_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async.Async_Insert_Team_to_server;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async.Async_Insert_event_register_transaction_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_from_ban_async.Async_add_transaction_bank_to_wallet;
import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Primary_bank_change_complete;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Register_userteam_from_bank_to_game;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Team_insert_success;
import com.dalvarix.www.juggle_game.Interfaces.Inter_add_pan;
import com.dalvarix.www.juggle_game.Interfaces.Inter_add_to_bank_to_wallet;
import com.dalvarix.www.juggle_game.Interfaces.Inter_save_complete;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * Each async task receives this activity as its listener, so every result arrives through one of
 * the interface methods below.
 */
public class Add_bank_pan_sucess_page extends AppCompatActivity implements
        Inter_save_complete,
        Inter_Primary_bank_change_complete,
        Inter_add_pan,
        Inter_add_to_bank_to_wallet,
        Inter_Team_insert_success,
        Inter_Register_userteam_from_bank_to_game
{
    /**
     * Bank account fields are filled by the last branch of Get_intent_data.
     */
    private String Get_account_holder_name,Get_account_number,Get_ifsc,Get_bank_name,Get_branch_name,Get_Primary_bank_id;
    private TextView txt_text;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Filled only for the "Firts_time" flow; these read with no default, so a missing extra leaves
     * null.
     */
    private String Get_Card_Holder_Name,Get_Card_Number,Get_Image_Name;
    private Insert_new_Bank_details insert_new_bank_details=null;
    private Async_Change_Primary_Account async_change_primary_account=null;
    /**
     * Gateway payment id and amount, passed to the bank-to-wallet task through its constructor.
     */
    private String Razor_id,Razor_amount;
    /**
     * Read with a default of "", so the equalsIgnoreCase checks never call it on null.
     */
    private String Get_intent_come_from;
    /**
     * Created empty in Set_all_id and passed to every setResult, so callers receive only the
     * result code.
     */
    private Intent intent=null;
    private Button btn_okay;
    private Async_Add_pan_details async_add_pan_details=null;
    private ImageView imageView;
    private Async_add_transaction_bank_to_wallet async_add_transaction_bank_to_wallet=null;


    private boolean Is_promo_code_applied=false;
    /**
     * Team-join values are set by Get_intent_data_for_team_register; the gateway and amount values
     * are set there only for "form_join_team".
     */
    private String Get_intent_event_id,Get_intent_match_id,Get_intent_user_team_id,Get_gateway_transaction_id,Get_intent_amount,Get_permanant_gateway_id,Get_promo_code_id,Get_Is_Promo_Code_Applied;
    private Async_Insert_Team_to_server insert_team_to_server=null;
    private Async_Insert_event_register_transaction_details async_insert_event_register_transaction_details=null;


    /**
     * Set_all_id must run first because later steps touch txt_text and the indicator.
     * Get_intent_data must run before the branch because the branch tests Get_intent_come_from.
     * Comparisons ignore case, and any other value, including "", goes to Insert_data.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_data_bank_pan);
        Set_all_id();
        avLoadingIndicatorView.smoothToShow();
        Get_intent_data();

        if (Get_intent_come_from.equalsIgnoreCase("COME_FROM_PRIMARY_BANK_CHANGE"))
        {
            Update_primary_bank_details();
        }
        else
        if (Get_intent_come_from.equalsIgnoreCase("Firts_time"))
        {
            // Nothing is uploaded for the first-time PAN flow
        }
        else
        if (Get_intent_come_from.equalsIgnoreCase("bank_to_wallet_add"))
        {
            Upload_transaction_details();
            txt_text.setText("Adding money to wallet...\nPlease be patient while this is done");

        }
        else
        if (Get_intent_come_from.equalsIgnoreCase("form_join_team"))
        {
            // This reads extras that depend on Get_intent_come_from, so it has to follow
            // Get_intent_data.
            Get_intent_data_for_team_register();
            txt_text.setText("Linking your team to our server...\nPlease be patient..");
            Upload_event_joined_transaction_details();


        }
        else
        if (Get_intent_come_from.equalsIgnoreCase("from_wallet_click"))
        {
            Get_intent_data_for_team_register();
            txt_text.setText("Linking your team to our server...\nPlease be patient..");
            Upload_event_joined_details_from_wallet();
        }
        else
        {
            Insert_data();
        }



    }

    /**
     * Event, match and user-team ids default to "". The gateway id, transaction id, amount and
     * promo id are read only for "form_join_team". The promo id has no default and may be null.
     */
    private void Get_intent_data_for_team_register()
    {
        Get_intent_event_id=getIntent().getExtras().getString("event_id","");
        Get_intent_match_id=getIntent().getExtras().getString("match_id","");
        Get_intent_user_team_id=getIntent().getExtras().getString("user_team_id","");
        if (Get_intent_come_from.equalsIgnoreCase("form_join_team"))
        {
            Get_gateway_transaction_id=getIntent().getExtras().getString("Razor_id","");
            Get_permanant_gateway_id=getIntent().getExtras().getString("Gateway_id","");
            Get_intent_amount=getIntent().getExtras().getString("trans_amount","");
            Get_promo_code_id=getIntent().getExtras().getString("promo_code_id");

        }
    }

    private void Upload_event_joined_transaction_details()
    {
        // A new task is built only when none exists or the last one is no longer RUNNING, so calls
        // made while an upload runs are ignored. A finished task is replaced because an AsyncTask
        // can execute only once.
        if (insert_team_to_server==null || insert_team_to_server.getStatus()!= AsyncTask.Status.RUNNING)
        {
            insert_team_to_server=new Async_Insert_Team_to_server(this,this);
            // Argument order is user team, event, match, amount, promo id.
            insert_team_to_server.execute(Get_intent_user_team_id,Get_intent_event_id,Get_intent_match_id,Get_intent_amount,Get_promo_code_id);
        }
    }

    /**
     * For "form_join_team" this goes on to record the gateway payment, and the success screen
     * opens after that step.
     */
    @Override
    public void Team_insert_success()
    {
        txt_text.setText("Team inserted successfully.\nFinalizing payment details");
        // A wallet join has no gateway payment to record.
        if (Get_intent_come_from.equalsIgnoreCase("from_wallet_click")) { User_team_created_success(); return; }
        Insert_transaction_details();

    }

    /**
     * On a failed team insert the activity closes at once with RESULT_CANCELED.
     */
    @Override
    public void Team_insert_error() {
        avLoadingIndicatorView.smoothToHide();
        txt_text.setText("Some Error");
        setResult(RESULT_CANCELED,intent);
        finish();

    }

    /**
     * Same running-task guard as the team upload. Arguments are the gateway id, the gateway
     * transaction id and the amount, in that order.
     */
    private void Insert_transaction_details()
    {
        if (async_insert_event_register_transaction_details==null || async_insert_event_register_transaction_details.getStatus()!= AsyncTask.Status.RUNNING)
        {
            async_insert_event_register_transaction_details=new Async_Insert_event_register_transaction_details(this,Add_bank_pan_sucess_page.this);
            async_insert_event_register_transaction_details.execute(Get_permanant_gateway_id,Get_gateway_transaction_id,Get_intent_amount);
        }
    }

    /**
     * Opens Create_team_success tagged "from_payment" and finishes, so Back from that screen does
     * not return here.
     */
    @Override
    public void User_team_created_success()
    {
        Intent intent=new Intent(Add_bank_pan_sucess_page.this,Create_team_success.class);
        intent.putExtra("come_from","from_payment");
        startActivity(intent);
        finish();
    }


    /**
     * For a wallet join the amount sent with the team insert is forced to "0". For example, a
     * wallet join with promo "P1" executes with (team, event, match, "0", "P1").
     */
    private void Upload_event_joined_details_from_wallet()
    {
        // The server takes the fee (less the promo) from the wallet it holds; no gateway paid.
        Get_intent_amount="0";
        // Get_intent_data_for_team_register skips the promo id for "from_wallet_click", so it is
        // read here and may be null.
        Get_promo_code_id=getIntent().getExtras().getString("promo_code_id");
        Upload_event_joined_transaction_details();
    }

    /**
     * The payment values go in through the constructor, so execute takes no arguments.
     */
    private void Upload_transaction_details()
    {
        if (async_add_transaction_bank_to_wallet==null || async_add_transaction_bank_to_wallet.getStatus()!= AsyncTask.Status.RUNNING)
        {
        async_add_transaction_bank_to_wallet=new Async_add_transaction_bank_to_wallet(this,Razor_id,Razor_amount,Add_bank_pan_sucess_page.this);
        async_add_transaction_bank_to_wallet.execute();
        }
    }

    /**
     * Only the first transaction in the list is forwarded to Withdraw_money_success, so the list
     * must hold at least one entry or get(0) throws.
     */
    @Override
    public void Bank_to_wallet_completed(List<Bean_transaction> transactions, String messege)
    {
        Intent intent=new Intent(Add_bank_pan_sucess_page.this,Withdraw_money_success.class);
        // The only shown path that starts this task is "bank_to_wallet_add", so that is the value
        // forwarded.
        intent.putExtra("come_from",Get_intent_come_from);
        intent.putExtra("trans_amount",transactions.get(0).getAmount());
        intent.putExtra("trans_info",transactions.get(0).getInfo_text());
        intent.putExtra("status",transactions.get(0).getStatus());
        intent.putExtra("time",transactions.get(0).getTime());
        intent.putExtra("trans_type_id",transactions.get(0).getTrans_type_id());
        intent.putExtra("trans_id",transactions.get(0).getTrans_id());
        intent.putExtra("messege",messege);
        startActivity(intent);
        finish();
    }

    @Override
    public void Bank_to_wallet_server_error() {
        avLoadingIndicatorView.smoothToHide();
        setResult(RESULT_CANCELED,intent);
        finish();
    }

    /**
     * Ends the same way as a server error: indicator hidden, RESULT_CANCELED, finish.
     */
    @Override
    public void Transaction_error(){
        avLoadingIndicatorView.smoothToHide();
        setResult(RESULT_CANCELED,intent);
        finish();
    }


    private void Upload_image_and_pan_card_Details()
    {

    }



    /**
     * Both delays count from the same moment, so the server message shows for 500 ms. The
     * "Finalizing" text then shows for about 1.5 s before the activity finishes with RESULT_OK.
     */
    @Override
    public void Pan_add_Completed(String messege)
    {
        txt_text.setText(messege);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_text.setText("Finalizing everything...Just be patient");

            }
        },500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                avLoadingIndicatorView.smoothToHide();
                setResult(RESULT_OK,intent);
                finish();
            }
        },2000);
    }

    /**
     * The failure message stays visible for 500 ms before the activity closes with
     * RESULT_CANCELED.
     */
    @Override
    public void Some_server(String messege)
    {
        txt_text.setText(messege);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                avLoadingIndicatorView.smoothToHide();
                setResult(RESULT_CANCELED,intent);
                finish();
            }
        },500);


    }





    /**
     * Sends the bank id from the "bank_id" extra; it is "" when the extra is absent.
     */
    private void Update_primary_bank_details()
    {
        if (async_change_primary_account==null || async_change_primary_account.getStatus()!= AsyncTask.Status.RUNNING)
        {
            async_change_primary_account=new Async_Change_Primary_Account(this,Add_bank_pan_sucess_page.this);
            async_change_primary_account.execute(Get_Primary_bank_id);
        }
    }

    /**
     * Unlike the other success callbacks, this hides the indicator at once. The message and
     * "Finalizing" text then follow the same 500 ms and 2000 ms timing.
     */
    @Override
    public void Primary_bank_change_completed(String messege)
    {
        avLoadingIndicatorView.smoothToHide();
        txt_text.setText(messege);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_text.setText("Finalizing everything...Just be patient");

            }
        },500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                setResult(RESULT_OK,intent);
                finish();

            }
        },2000);
    }

    /**
     * The message is not shown; the activity closes with RESULT_CANCELED after 500 ms.
     */
    @Override
    public void Some_server_error_occured(String messege)
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_CANCELED,intent);
                finish();
            }
        },500);
    }

    /**
     * Each branch reads only the extras its flow uses. The final branch also runs for
     * "form_join_team" and "from_wallet_click", where the bank fields simply get "" when the
     * extras are absent.
     */
    private void Get_intent_data()
    {
        Get_intent_come_from=getIntent().getExtras().getString("come_from","");
        if (Get_intent_come_from.equalsIgnoreCase("COME_FROM_PRIMARY_BANK_CHANGE"))
        {
            Get_Primary_bank_id=getIntent().getExtras().getString("bank_id","");

        }
        else
        if (Get_intent_come_from.equalsIgnoreCase("Firts_time"))
        {
            // No default here, so absent extras give null rather than "".
            Get_Card_Holder_Name=getIntent().getExtras().getString("holder_name");
            Get_Card_Number=getIntent().getExtras().getString("pan_number");
            Get_Image_Name=getIntent().getExtras().getString("pan_image_name");


        }
        else
        if (Get_intent_come_from.equalsIgnoreCase("bank_to_wallet_add"))
        {
            Razor_id=getIntent().getExtras().getString("Razor_id","");
            Razor_amount=getIntent().getExtras().getString("trans_amount","");

        }
        else
        {
            Get_bank_name=getIntent().getExtras().getString("bank_name","");
            Get_account_holder_name=getIntent().getExtras().getString("holder_name","");
            Get_ifsc=getIntent().getExtras().getString("ifsc","");
            Get_branch_name=getIntent().getExtras().getString("branch_name","");
            Get_account_number=getIntent().getExtras().getString("account_number","");

        }
    }


    private void Insert_data()
    {
    }


    /**
     * Same timing as Pan_add_Completed: message for 500 ms, then "Finalizing" until RESULT_OK at
     * 2000 ms.
     */
    @Override
    public void Save_complete(String messege)
    {
        txt_text.setText(messege);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_text.setText("Finalizing everything...Just be patient");

            }
        },500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                avLoadingIndicatorView.smoothToHide();
                setResult(RESULT_OK,intent);
                finish();
            }
        },2000);
    }

    /**
     * A duplicate account still ends with RESULT_OK, after showing the server message for 2 s.
     */
    @Override
    public void Same_bank_account_(String messege) {


        txt_text.setText(messege);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                avLoadingIndicatorView.smoothToHide();
                setResult(RESULT_OK,intent);
                finish();
            }
        },2000);

    }

    /**
     * Finishes immediately with RESULT_CANCELED, with no delay like the other callbacks.
     */
    @Override
    public void Save_error(String messege) {

        avLoadingIndicatorView.smoothToHide();
        txt_text.setText(messege);
        setResult(RESULT_CANCELED,intent);
        finish();
    }

    /**
     * Must run before any code that uses txt_text, the indicator or the result intent.
     */
    private void Set_all_id()
    {
        avLoadingIndicatorView=findViewById(R.id.avi);
        txt_text=findViewById(R.id.txt_saving_data_info);
        intent=new Intent();

    }

    /**
     * With Back suppressed, the screen closes only when a callback calls finish.
     */
    @Override
    public void onBackPressed() {
        // Back is disabled while data is being saved
    }
}
