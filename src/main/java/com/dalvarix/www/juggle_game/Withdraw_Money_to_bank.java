/*
 * Lets the user request a bank withdrawal of a whole amount, capped by the prize money passed in
 * the "withdraw_amount" extra. The withdraw button reads the typed text, and IS_every_thing_okay
 * checks it, showing an error dialog through Show_fragment on failure. Only a valid amount reaches
 * Show_withdraw_dialog, which hands it to a Show_withdraw_messege dialog. The transaction link
 * opens Withdraw_money_success with come_from set to "withdrawel_history".
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Fragments.Login.Select_squad_fr.Show_messege;
import com.dalvarix.www.juggle_game.Fragments.Login.Show_withdraw_messege;

public class Withdraw_Money_to_bank extends AppCompatActivity {

    private Button btn_withdraw_money;
    private EditText edt_amount;
    private TextView txt_prize_amount, txt_transaction;
    private Toolbar toolbar;
    private ImageView imageView;
    private String Get_prize_money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_money_to_ban);
        Set_all_id();






        // The prize money stays a string; it is shown as given and parsed only when an amount is
        // checked.
        Get_prize_money = getIntent().getExtras().getString("withdraw_amount", "");
        txt_prize_amount.setText(Get_prize_money);
        btn_withdraw_money.setOnClickListener(On_insert_money);
        txt_transaction.setOnClickListener(Intent_change_to_withdrawel_history);
    }

    View.OnClickListener On_insert_money = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String Get_amount = edt_amount.getText().toString();
            if (IS_every_thing_okay(Get_amount)) {
                Show_withdraw_dialog(Get_amount);
            }
        }
    };

    View.OnClickListener ImageView=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private void Show_withdraw_dialog(String Get_amount) {
        Bundle bundle = new Bundle();
        bundle.putString("withdraw_amount", Get_amount);
        Show_withdraw_messege showMessage = new Show_withdraw_messege();
        showMessage.setArguments(bundle);
        // The confirmation dialog cannot be dismissed by back or an outside tap, so the user must
        // answer it.
        showMessage.setCancelable(false);
        showMessage.show(getSupportFragmentManager(), showMessage.getTag());
    }

    View.OnClickListener Intent_change_to_withdrawel_history = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intnent = new Intent(Withdraw_Money_to_bank.this, Withdraw_money_success.class);
            intnent.putExtra("come_from", "withdrawel_history");
            startActivity(intnent);
        }
    };

    private void Set_all_id() {
        btn_withdraw_money = findViewById(R.id.availbl_blnc_avlbl_btn);
        edt_amount = findViewById(R.id.availbl_blnc_avlblamount);
        txt_prize_amount = findViewById(R.id.availbl_blnc_avlbl_amt);
        txt_transaction = findViewById(R.id.availbl_blnc_avlbl_trnsctn);
        toolbar = findViewById(R.id.toolbar3);
        // The toolbar becomes the action bar here, so getSupportActionBar() has a bar to return on
        // the next line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Rejects empty text, non-whole numbers and amounts above the prize money or above 200. For
     * example, with prize "120.5", "100" passes, "150" fails the prize cap and "12.5" fails
     * parseInt; with prize "500", "250" fails the 200 cap. A prize string that is not numeric
     * makes parseDouble throw, and that lands in the same catch.
     */
    private boolean IS_every_thing_okay(String amount) {
        if (amount.isEmpty()) {
            Show_fragment("Enter an amount to proceed");
            return false;
        }
        try {
            int value = Integer.parseInt(amount);
            if (value > Double.parseDouble(Get_prize_money) || value > 200) {
                Show_fragment("Choose an amount below or equal to prize money or withdraw money less than 200");
                return false;
            }
        } catch (NumberFormatException e) {
            Show_fragment("Enter a valid whole amount to proceed");
            return false;
        }
        return true;
    }

    private void Show_fragment(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("error_msg", message);
        Show_messege messege = new Show_messege();
        messege.setArguments(bundle);
        messege.show(getSupportFragmentManager(), messege.getTag());
    }

}
