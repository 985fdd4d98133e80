/*
 * Screen where the user enters or picks an amount and pays it through a checkout to top up a
 * wallet. Preset buttons pass their own label text to the presenter, and the presenter can write
 * an amount back into the field through Load_data_to_textedtittext. Saving first checks for a
 * connection and a non-empty field, then starts a background lookup of the active payment gateway.
 * When the Razorpay branch is reported through the Inter_gateway callback, the typed amount is
 * parsed and the checkout is opened. A successful payment moves on to a result screen carrying the
 * payment id and the amount.
 */
package com.dalvarix.www.juggle_game;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalvarix.www.juggle_game.Async_class.Login.Loading_indication_package.Async_Which_Gateway_is_Active;
import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_from_ban_async.Async_add_transaction_bank_to_wallet;
import com.dalvarix.www.juggle_game.Interfaces.Inter_gateway;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Presenter.Withdraw_from_ban_presenter;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

public class Withdraw_from_ban extends AppCompatActivity implements Withdraw_from_ban_presenter.View, PaymentResultListener, Inter_gateway {
    private Async_add_transaction_bank_to_wallet async_add_transaction_bank_to_wallet=null;

    /**
     * Kept in a field so later save taps can see whether a lookup is still running, and so the
     * back button can cancel it.
     */
    private Async_Which_Gateway_is_Active async_which_gateway_is_active=null;

    private Button btn_save,btn_50,btn_100,btn_2000,btn_1000,btn_200,btn_500;
    private Toolbar toolbar;
    /**
     * Filled by the presenter's Set_intent_data callback with the "come_from" extra, which is the
     * empty string when the extra is absent.
     */
    private String Get_intent_come_from;
    private EditText edt_amount;
    private Snack_bar_show snack_bar_show=null;
    private Withdraw_from_ban_presenter withdraw_from_ban_presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amount_add_your_wallet_from_ban);
        Set_all_id();
        snack_bar_show=new Snack_bar_show(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Add To Bucket");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        withdraw_from_ban_presenter=new Withdraw_from_ban_presenter(this);
        // The presenter receives the caller's tag and hands it back through Set_intent_data, so
        // Get_intent_come_from is set by this call and not directly here.
        withdraw_from_ban_presenter.Set_Intent_data(getIntent().getExtras().getString("come_from",""));
        btn_save.setOnClickListener(Save_data);
        btn_100.setOnClickListener(Btn_100);
        btn_50.setOnClickListener(Btn_50);
        btn_500.setOnClickListener(Btn_500);
        btn_2000.setOnClickListener(Btn_2000);
        btn_200.setOnClickListener(Btn_200);
        btn_1000.setOnClickListener(Btn_1000);

    }

    /**
     * Only an empty field is rejected here; text such as spaces or letters passes this check and
     * is caught later when Razar_pay_is_Active parses it.
     */
    private boolean Has_entered_something() {

        if (edt_amount.getText().toString().length()==0)
        {
            snack_bar_show.Show_snack_bar("Enter Something");
            return false;
        }
        else
        {
            return true;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

       if (item.getItemId()==R.id.id_menu_bac)
       {
           onBackPressed();
       }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A lookup that is still running is cancelled before leaving, so AsyncTask calls
        // onCancelled instead of onPostExecute and no gateway callback reaches a screen that is
        // closing.
        if (async_which_gateway_is_active!=null && async_which_gateway_is_active.getStatus()== AsyncTask.Status.RUNNING)
        {
            async_which_gateway_is_active.cancel(true);

        }
        super.onBackPressed();
    }

    public void Set_all_id()
    {
        btn_save=findViewById(R.id.amt_add_wlt_btn_ok);
        btn_50=findViewById(R.id.amt_add_wlt_btn5);
        btn_100=findViewById(R.id.amt_add_wlt_btn4);
        btn_2000=findViewById(R.id.amt_add_wlt_btn1);
        btn_1000=findViewById(R.id.amt_add_wlt_btn2);
        btn_200=findViewById(R.id.amt_add_wlt_btn6);
        toolbar=findViewById(R.id.toolbar3);
        btn_500=findViewById(R.id.amt_add_wlt_btn3);
        edt_amount=findViewById(R.id.amt_add_wlt_edttxt);

    }
    /**
     * Each preset listener reads the text of its own button, so the amount sent is whatever label
     * the layout shows and not a constant in this class.
     */
    View.OnClickListener Btn_100=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            withdraw_from_ban_presenter.Set_preset_amount(btn_100.getText().toString());

        }
    };
    View.OnClickListener Btn_2000=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            withdraw_from_ban_presenter.Set_preset_amount(btn_2000.getText().toString());

        }
    };
    View.OnClickListener Btn_1000=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            withdraw_from_ban_presenter.Set_preset_amount(btn_1000.getText().toString());

        }
    };
    View.OnClickListener Btn_500=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            withdraw_from_ban_presenter.Set_preset_amount(btn_500.getText().toString());

        }
    };
    View.OnClickListener Btn_50=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            withdraw_from_ban_presenter.Set_preset_amount(btn_50.getText().toString());


        }
    };
    View.OnClickListener Btn_200=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            withdraw_from_ban_presenter.Set_preset_amount(btn_200.getText().toString());

        }
    };

    View.OnClickListener Save_data=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

           // Each tap builds a new Connectivity_manage. Without a connection only the snackbar is
           // shown and nothing else runs.
           if (new Connectivity_manage(Withdraw_from_ban.this).Is_Internet_oay())
           {
          if (Has_entered_something())
          {
              Fetch_which_gateway_is_active();

          }

           }
           else
           {
               snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
           }
        }
    };

private void Fetch_which_gateway_is_active()
{
    // A new lookup starts only when none is running, so quick repeated taps do not launch parallel
    // lookups. A fresh instance is built each time because an AsyncTask can be executed only once.
    if (async_which_gateway_is_active==null || async_which_gateway_is_active.getStatus()!= AsyncTask.Status.RUNNING)
    {
        // The activity is passed twice, once as the Context and once as the Inter_gateway that
        // receives the result.
        async_which_gateway_is_active=new Async_Which_Gateway_is_Active(Withdraw_from_ban.this,Withdraw_from_ban.this);
        async_which_gateway_is_active.execute();

    }


}
    @Override
    public void Load_data_to_textedtittext(String Amount) {
        edt_amount.setText(Amount);
    }

    @Override
    public void Error(String msg) {

    }

    @Override
    public void Set_intent_data(String come_from) {

        Get_intent_come_from=come_from;

    }

    @Override
    public void No_amount_entered() {
      snack_bar_show.Show_snack_bar("Enter an amount to proceed");
    }

    @Override
    public void Paytm_is_active() {

    }

    @Override
    public void Server_error() {

    }

    /**
     * Opens the Withdraw_money_success screen with the amount passed in, marked "Wallet Updated"
     * as its come_from value.
     */
    @Override
    public void Some_data_present(String Withdraw_amount) {
        PaytmPGService.getStagingService();
        withdraw_from_ban_presenter.Get_chec_some();

        Intent i=new Intent(Withdraw_from_ban.this, Withdraw_money_success.class);
        i.putExtra("come_from","Wallet Updated");
        i.putExtra("withdraw_amount",Withdraw_amount);
        startActivity(i);
    }

    @Override
    public void Razar_pay_is_Active() {


      // The amount is read again from the field at this point, so an edit made while the lookup
      // ran is the value that gets charged.
      String  amount_text=edt_amount.getText().toString();
         Double Check_amt=0.0;
          boolean  Is_not_number=true;
          try {
              // Any text Double.parseDouble rejects, such as "abc", throws, leaves Is_not_number
              // true and shows "Check Numbers" instead of opening checkout.
              Check_amt=Double.parseDouble(amount_text);
              Is_not_number=false;

          }
          catch (Exception e)
          {
              Is_not_number=true;
          }

          if (Is_not_number==true)
          {
              snack_bar_show.Show_snack_bar("Check Numbers");
          }
          else
          {
              razorPay(Check_amt);

          }

    }



    /**
     * The amount arrives in rupees and is sent to the Razorpay Checkout as a JSON options object.
     * Any exception while building the options or opening checkout is only printed, and no message
     * is shown to the user.
     */
    public void razorPay(double Amount_rupees) {

        Checkout checkout = new Checkout();
        final Activity activity = this;

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Merchant Name");
            options.put("description", "Order #123456");
            options.put("currency", "INR");
            // Razorpay expects the smallest currency unit, paise, so 150.5 rupees becomes 15050.0.
            double total = Amount_rupees * 100;
            options.put("amount", total);
            checkout.open(activity, options);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onPaymentSuccess(String s) {
        insert_transaction(s);


    }

    public void insert_transaction(String s)
    {

        Intent addbank_page=new Intent(Withdraw_from_ban.this, Add_bank_pan_sucess_page.class);
        addbank_page.putExtra("Razor_id",s);
        // The amount is sent as the field's raw text, for example "150.5", and not as the parsed
        // double or the paise total.
        addbank_page.putExtra("trans_amount",edt_amount.getText().toString());
        // "bank_to_wallet_add" tells Add_bank_pan_sucess_page which flow it was opened from.
        addbank_page.putExtra("come_from","bank_to_wallet_add");
        startActivity(addbank_page);

    }
    @Override
    public void onPaymentError(int i, String s) {

    }
}
