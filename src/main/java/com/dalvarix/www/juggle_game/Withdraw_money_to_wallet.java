/*
 * Shows the winnings balance passed in the starting Intent, takes an amount from the user and
 * checks it before handing off. onCreate finds the views and reads "win_balance" once into
 * Get_win_balance. The add button's listener reads the typed text and runs Is_amount_okay. Only
 * when the check passes does it start Withdraw_money_success with the amount and close this
 * screen. Each refusal shows the reason in a Show_messege dialog and leaves the screen open. The
 * toolbar's back menu item goes through onBackPressed.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Fragments.Login.Select_squad_fr.Show_messege;

/**
 * Moves part of the winnings ("win_balance" from Wallet_balance_main) into the wallet. The amount
 * is checked here; Withdraw_money_success ("Prize Value_To_Wallet") makes the move and shows it.
 */
public class Withdraw_money_to_wallet extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView txt_win_balance;
    private EditText edt_amount;
    private Button btn_add_to_wallet;
    private String Get_win_balance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money_to_wallet);
        toolbar = findViewById(R.id.wmw_toolbar);
        txt_win_balance = findViewById(R.id.wmw_txt_win_balance);
        edt_amount = findViewById(R.id.wmw_edt_amount);
        btn_add_to_wallet = findViewById(R.id.wmw_btn_add);
        setSupportActionBar(toolbar);
        // The title is a TextView inside the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The Intent must carry extras: getExtras() returning null would throw here. A missing key
        // alone gives the empty default, which the amount check then treats as a balance of 0.
        Get_win_balance = getIntent().getExtras().getString("win_balance", "");
        txt_win_balance.setText(Get_win_balance);
        btn_add_to_wallet.setOnClickListener(On_add_click);
    }

    View.OnClickListener On_add_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String amount = edt_amount.getText().toString();
            if (Is_amount_okay(amount)) {
                Intent intent = new Intent(Withdraw_money_to_wallet.this, Withdraw_money_success.class);
                intent.putExtra("come_from", "Prize Value_To_Wallet");
                // The amount is passed on as the typed string, not as the parsed number.
                intent.putExtra("withdraw_amount", amount);
                startActivity(intent);
                // finish() removes the entry form, so going back from the success screen does not
                // return to it.
                finish();
            }
        }
    };

    /**
     * The amount must be more than 0 and at most the winnings shown.
     */
    private boolean Is_amount_okay(String amount) {
        if (amount.isEmpty()) {
            Show_fragment(getString(R.string.screens_other_enter_amount));
            return false;
        }
        double win_balance;
        try {
            win_balance = Double.parseDouble(Get_win_balance);
        } catch (NumberFormatException e) {
            // An empty or unparseable balance counts as 0. For example, with a balance of "" every
            // positive amount, such as 10, fails the value > win_balance test and is refused.
            win_balance = 0;
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            Show_fragment(getString(R.string.screens_other_enter_amount));
            return false;
        }
        // One check covers both bounds. With a balance of "120.5", the amount 120.5 passes. The
        // amounts 120.51, 0 and -5 all get the above-winnings message.
        if (value <= 0 || value > win_balance) {
            Show_fragment(getString(R.string.screens_other_amount_above_winnings));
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_bac) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
