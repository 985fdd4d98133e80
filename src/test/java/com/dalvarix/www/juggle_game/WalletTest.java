/*
 * Robolectric tests of the wallet tab, the move of winnings to the wallet, the transaction history
 * with its filters and pages, and adding money, each compared with the balances and counts that
 * the server reports. Tests seed state through direct server calls, then read the expected values
 * with winnings and wallet before driving the screens. After an action they read the server again,
 * so what the screen shows and what was stored are both checked. winner gives a test a seeded
 * player with prizes; shownError and position read a message sheet's text and a spinner's index.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Presenter.Transaction_history_presenter;
import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** J14 wallet, J15 transactions and J18 adding money. */
@Config(qualifiers = "w411dp-h1400dp")
public class WalletTest extends AppTest {

    /**
     * A fresh Firebase account, signed in on the server as one of the seeded players who have won
     * prizes (a new player has no winnings). Each test that needs winnings takes its own player.
     */
    static void winner(String player) throws Exception {
        AppHost.signIn("Winner");
        AppHost.signInAs(player);
    }

    /**
     * Reads win_balance from the server's JSON object. A missing key throws JSONException, which
     * fails the test.
     */
    static int winnings() throws Exception {
        return new JSONObject(AppHost.call("Join_team_to_event/Fetch_user_win_balance.php")).getInt("win_balance");
    }

    /**
     * The wallet balance comes as the first element of the "balance" array, not as a top-level
     * field.
     */
    static int wallet() throws Exception {
        return new JSONObject(AppHost.call("Join_team_to_event/Fetch_user_wallet_balance.php")).getJSONArray("balance")
                .getJSONObject(0).getInt("wallet_balance");
    }

    /** The message of the Show_messege sheet shown last. */
    static String shownError(Activity activity) {
        List<Fragment> shown = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        return ((TextView) shown.get(shown.size() - 1).getView().findViewById(R.id.err_msg_text)).getText().toString();
    }

    @Test
    public void walletTabShowsBothBalancesAndTheEarnings() throws Exception {
        // Both balances are read from the server first, so the screen's text is compared with live
        // values, e.g. 120 shown as "120".
        winner("bot-arjun");
        String win = String.valueOf(winnings()), purse = String.valueOf(wallet());
        Activity home = ProfileTest.profile();
        assertTrue(AppHost.waitFor(() -> AppHost.text(home, R.id.txt_total_win_cash).equals(win), 8000));
        assertTrue(AppHost.waitFor(() -> AppHost.text(home, R.id.txt_wallet_balance).equals(purse), 5000));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home.findViewById(R.id.frm_wallet)).contains("Mega Contest"), 5000));
    }

    @Test
    public void winningsMoveToTheWallet() throws Exception {
        winner("bot-kiran");
        // A move of 10 is made on the server before the balances are read, so the values read next
        // already include it.
        AppHost.call("Withdraw_money_success/Fetch_win_and_wallet_balance.php", "withdraw_balance", "10");
        int win = winnings(), purse = wallet();
        Activity home = ProfileTest.account();
        Activity balances = ProfileTest.open(home, R.id.myac_crdvw_wallt);
        assertEquals(Wallet_balance_main.class, balances.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.text(balances, R.id.wp_txt_price_amount).equals(String.valueOf(win)), 5000));
        assertEquals(String.valueOf(purse), AppHost.text(balances, R.id.wp_txt_wallet_amount));
        assertTrue(balances.findViewById(R.id.wp_btn_add_to_wallet).isEnabled());

        balances.findViewById(R.id.wp_btn_add_to_wallet).performClick();
        Activity move = AppHost.next(balances, 2000);
        assertEquals(String.valueOf(win), AppHost.text(move, R.id.wmw_txt_win_balance));
        ((EditText) move.findViewById(R.id.wmw_edt_amount)).setText("50");
        move.findViewById(R.id.wmw_btn_add).performClick();
        Activity done = AppHost.next(move, 2000);
        assertTrue(AppHost.waitFor(() -> AppHost.text(done, R.id.txt_transaction_id_text).equals("Added To Wallet"), 5000));
        assertEquals("50", AppHost.text(done, R.id.txt_transaction_id_amount));

        Activity again = ProfileTest.open(home, R.id.myac_crdvw_wallt);
        assertTrue(AppHost.waitFor(() -> AppHost.text(again, R.id.wp_txt_price_amount).equals(String.valueOf(win - 50)), 5000));
        assertEquals(String.valueOf(purse + 50), AppHost.text(again, R.id.wp_txt_wallet_amount));
    }

    @Test
    public void transactionsAreListedFilteredPagedAndOpened() throws Exception {
        winner("bot-arjun");
        // The bank details make the withdraw request below possible, and its row names the account
        // by the last four digits of bank_account, 0300.
        AppHost.call("Transaction/Bank_pan/Insert_user_account_details.php", "bank_name", "State Bank", "account_holder_name", "Arjun Mehta",
                "ifsc", "SBIN0001234", "branch_name", "Fort", "bank_account", "50100200300", "passbook_image", "p.jpg");
        AppHost.call("Transaction/Insert_user_withdraw_request.php", "withdraw_amount", "10");
        // One withdraw request and eight moves ensure more than ten transactions, so the list
        // needs a second page.
        for (int i = 0; i < 8; i++) AppHost.call("Withdraw_money_success/Fetch_win_and_wallet_balance.php", "withdraw_balance", "10");
        int count = new JSONObject(AppHost.call("Transaction/Transaction_details/Get_all_transaction_count.php")).getInt("count");

        Activity history = ProfileTest.open(ProfileTest.account(), R.id.myac_crdvw_trnsctn);
        assertEquals(Fetch_user_transaction_history.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.wallet_recycle_recyclr);
        // Ten rows a page: the second page comes when the tenth row shows.
        assertTrue(count > 10);
        // Reaching count means the second page was fetched. The second check after the wait shows
        // that no further page or duplicate rows were added.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 8000));
        AppHost.settle(1000);
        assertEquals(count, list.getAdapter().getItemCount());

        Spinner types = history.findViewById(R.id.wallet_recycle_img);
        // The "Winnings->Bank" filter leaves only the withdraw request, which opens as a pending
        // withdrawal of 10.
        types.setSelection(position(types, "Winnings->Bank"));
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        AppHost.settle(200);
        assertTrue(AppHost.texts(list).contains("Withdraw to account ending 0300"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trans_history_recycler_frame).performClick();
        Activity withdraw = AppHost.next(history, 2000);
        assertEquals(Withdraw_money_success.class, withdraw.getClass());
        assertEquals("10", AppHost.text(withdraw, R.id.txt_transaction_id_amount));
        assertEquals("Pending", AppHost.text(withdraw, R.id.txt_transaction_id_text));

        // The "Event->Winnings" filter shows three prize rows for this seeded player. The first
        // opens the event detail, whose time must be the one passed in its Intent.
        types.setSelection(position(types, "Event->Winnings"));
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));
        AppHost.settle(200);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trans_history_recycler_frame).performClick();
        Activity contest = AppHost.next(history, 2000);
        assertEquals(Transaction_detailed_for_event.class, contest.getClass());
        assertTrue(AppHost.text(contest, R.id.txt_description).startsWith("Prize for rank"));
        assertEquals(contest.getIntent().getStringExtra("time"), AppHost.text(contest, R.id.txt_time_get));
        RecyclerView event = contest.findViewById(R.id.recycler_evnt_transaction);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(event).contains("Mega Contest"), 5000));
    }

    /** A moved-winnings receipt lists that type's eleven moves: ten, then one more on scrolling, below the first. */
    @Test
    public void aTransactionsOwnListPagesOnBelowTheFirstPage() throws Exception {
        // The eleven moves use amounts 1 to 11, so every row's text differs. That lets the check
        // after scrolling show that the new row was added below the first page and did not replace
        // it.
        winner("bot-arjun");
        for (int i = 1; i <= 11; i++) AppHost.call("Withdraw_money_success/Fetch_win_and_wallet_balance.php", "withdraw_balance", String.valueOf(i));
        int count = new JSONObject(AppHost.call("Transaction/Transaction_details/Get_all_transaction_count.php")).getInt("count");
        Activity history = ProfileTest.open(ProfileTest.account(), R.id.myac_crdvw_trnsctn);
        RecyclerView list = history.findViewById(R.id.wallet_recycle_recyclr);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 8000));
        AppHost.settle(1000);
        Spinner types = history.findViewById(R.id.wallet_recycle_img);
        // The false argument selects the item without animation.
        types.setSelection(position(types, "Winnings->Wallet"), false);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 11, 5000));
        AppHost.settle(200);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trans_history_recycler_frame).performClick();
        Activity moved = AppHost.next(history, 2000);
        RecyclerView own = moved.findViewById(R.id.txt_transaction_id_recycler_view);
        assertTrue(AppHost.waitFor(() -> own.getAdapter() != null && own.getAdapter().getItemCount() == 10, 8000));
        AppHost.settle(200);
        String first = AppHost.texts(own.findViewHolderForAdapterPosition(0).itemView);
        // Scrolling to the tenth row loads the next page of the receipt's list.
        own.scrollToPosition(9);
        assertTrue(AppHost.waitFor(() -> own.getAdapter().getItemCount() == 11, 5000));
        own.scrollToPosition(0);
        AppHost.settle(200);
        assertEquals(first, AppHost.texts(own.findViewHolderForAdapterPosition(0).itemView));
    }

    /**
     * Withdraw_from_ban is started by no screen: its named caller, Wallet_balance_main's add-from-bank
     * button (Change_intent_to_ban_withdraw), only says the option comes soon. Started as that button would.
     */
    @Test
    public void addingMoneyUnpaidAddsNothingAndPaidGrowsTheWallet() throws Exception {
        AppHost.signIn("Kavya");
        int purse = wallet();
        Activity add = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Withdraw_from_ban.class)
                .putExtra("come_from", "Wallet_balance_main"));
        // The third preset button fills the amount field with 500.
        add.findViewById(R.id.amt_add_wlt_btn3).performClick();
        assertEquals("500", ((EditText) add.findViewById(R.id.amt_add_wlt_edttxt)).getText().toString());

        // Without payment, tapping OK must start no screen and leave the server's wallet
        // unchanged.
        add.findViewById(R.id.amt_add_wlt_btn_ok).performClick();
        AppHost.settle(1500);
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(purse, wallet());

        // paidForTests is a static flag on Checkout. The finally block clears it, so later tests
        // see an unpaid checkout again.
        Checkout.paidForTests = true;
        try {
            add.findViewById(R.id.amt_add_wlt_btn_ok).performClick();
            Activity saving = AppHost.next(add, 3000);
            assertEquals(Add_bank_pan_sucess_page.class, saving.getClass());
            // A paid 500 passes through Add_bank_pan_sucess_page to the receipt, and the server's
            // wallet grows by exactly 500.
            Activity done = AppHost.next(saving, 5000);
            assertEquals(Withdraw_money_success.class, done.getClass());
            assertEquals("500", AppHost.text(done, R.id.txt_transaction_id_amount));
            assertEquals(purse + 500, wallet());
        } finally {
            Checkout.paidForTests = false;
        }
    }

    static int position(Spinner spinner, String label) {
        // Returns the first item whose toString equals the label. An absent label fails the test
        // with that label named.
        for (int i = 0; i < spinner.getCount(); i++) if (label.equals(spinner.getItemAtPosition(i).toString())) return i;
        throw new AssertionError(label + " not offered");
    }

    @Test
    public void movingRefusesAnEmptyAmountAndOneAboveTheWinnings() throws Exception {
        // A new player has no winnings, as the check at the end confirms, so any amount is above
        // the winnings.
        AppHost.signIn("Nisha");
        Activity balances = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Wallet_balance_main.class));
        assertTrue(AppHost.waitFor(() -> balances.findViewById(R.id.wp_btn_add_to_wallet).isEnabled(), 5000));
        balances.findViewById(R.id.wp_btn_add_to_wallet).performClick();
        Activity move = AppHost.next(balances, 2000);

        // With an empty field the "enter amount" message shows. An amount of 5 is above zero
        // winnings and is refused with the other message. No screen starts and nothing moves.
        move.findViewById(R.id.wmw_btn_add).performClick();
        AppHost.settle(300);
        assertEquals(move.getString(R.string.screens_other_enter_amount), shownError(move));
        ((EditText) move.findViewById(R.id.wmw_edt_amount)).setText("5");
        move.findViewById(R.id.wmw_btn_add).performClick();
        AppHost.settle(300);
        assertEquals(move.getString(R.string.screens_other_amount_above_winnings), shownError(move));
        assertNull(shadowOf(move).getNextStartedActivity());
        assertEquals(0, winnings());
    }

    @Test
    public void thePresenterHandsTheTransactionTypesToItsView() throws Exception {
        AppHost.signIn("Nisha");
        List<Object> types = new ArrayList<>();
        // The dynamic proxy implements the presenter's View. Every call returns null, which is
        // fine for void methods, and only Get_spinner_data's list argument is kept.
        Transaction_history_presenter.View view = (Transaction_history_presenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Transaction_history_presenter.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("Get_spinner_data")) types.addAll((List<?>) args[0]);
                    return null;
                });
        new Transaction_history_presenter(view, RuntimeEnvironment.getApplication()).Get_spinner_data();
        // The "Choose" placeholder and the six seeded types.
        assertTrue(AppHost.waitFor(() -> types.size() == 7, 5000));
    }
}
