/*
 * Robolectric tests that drive the profile's bank and wallet screens end to end. They fill the PAN
 * card and bank account forms, make another account the primary one, page through the account
 * list, and withdraw winnings through the email, mobile-code, bank and PAN checks. The static
 * helpers find fragments anywhere in an activity's fragment tree, fill fields and press buttons.
 * Tests pair that UI driving with direct backend calls through AppHost, both to seed accounts and
 * PAN details and to check what was stored. Each test first signs in its own user or sets up a
 * winner, so no test depends on another's data.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Fragments.Login.Change_bank_to_primary_confirmation;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank_sub.Fr_account;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank_sub.Fr_add_pancard;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_check_otp;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub.Fr_withdraw;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub.Fr_withdraw_messege;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import javax.net.ssl.SSLSocketFactory;

/** J17 bank account and PAN card. */
@Config(qualifiers = "w411dp-h1400dp")
public class BankTest extends AppTest {

    /** The added fragment of that type, nested ones included, or null. */
    static <T extends Fragment> T page(Activity home, Class<T> type) {
        // Casts to AppCompatActivity to reach the support fragment manager, so passing a plain
        // Activity throws ClassCastException.
        return page(((AppCompatActivity) home).getSupportFragmentManager(), type);
    }

    /**
     * The unchecked cast below is sound because isInstance is checked first.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentManager manager, Class<T> type) {
        // Search is depth-first in getFragments order, and a matching parent is returned before
        // any of its children are visited.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
            // Recursing into each child manager finds pages nested in view pagers or host
            // fragments, such as the bank tab's inner pages.
            T nested = page(fragment.getChildFragmentManager(), type);
            if (nested != null) return nested;
        }
        // Null when nothing matches; callers poll on this, for example waiting for the withdraw
        // receipt to appear.
        return null;
    }

    /**
     * The id must name an EditText inside the given view, otherwise the cast or the lookup throws.
     */
    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void panCardAndBankAccountAreAdded() throws Exception {
        AppHost.signIn("Irfan");
        ProfileTest.grantStorage();
        Activity home = ProfileTest.profile();
        ((TabLayout) home.findViewById(R.id.tblyt_user_profile)).getTabAt(1).select();
        // Gives the pager time to create the tab's fragments; without it page could return null
        // and getView would throw.
        AppHost.settle(1500);

        View pan = page(home, Fr_add_pancard.class).getView();
        type(pan, R.id.edt_pan_card_name, "Irfan Khan");
        type(pan, R.id.edt_card_number, "ABCDE1234F");
        pan.findViewById(R.id.btn_browse_image).performClick();
        ProfileTest.pickPhoto(home);
        // Once a photo is picked the "Choose image" label is replaced, so saving waits until the
        // image is attached.
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(pan).contains("Choose image"), 5000));
        pan.findViewById(R.id.btn_save_pan_Card).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(pan).contains("PAN card details saved"), 8000));

        home.findViewById(R.id.add_account).performClick();
        AppHost.settle(1000);
        View account = page(home, Fr_account.class).getView();
        type(account, R.id.edt_select_bank, "Canara Bank");
        type(account, R.id.edt_ifsc_code, "CNRB0001234");
        type(account, R.id.edt_account_number, "11223344556");
        type(account, R.id.edt_holder_name, "Irfan Khan");
        type(account, R.id.edt_branch_name, "MG Road");
        account.findViewById(R.id.btn_add_account_pass_book).performClick();
        ProfileTest.pickPhoto(home);
        // The picked file's name, ending in .jpg, shows on the form once the passbook image is
        // attached.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(account).contains(".jpg"), 5000));
        account.findViewById(R.id.btn_add_account).performClick();
        // Taken right after the click, so this is the saving dialog, whose text later changes to
        // the success message.
        AlertDialog saving = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(saving.getWindow().getDecorView()).contains("Bank account added"), 8000));
        assertTrue(AppHost.texts(account).contains("Bank account added"));

        // The backend reports the account just added as the user's primary account.
        JSONObject primary = new JSONObject(AppHost.call("Transaction/Bank_pan/Get_user_primary_account_details.php"))
                .getJSONArray("Primary_account_details").getJSONObject(0);
        assertEquals("11223344556", primary.getString("bank_account"));
        // A success value of 1 means PAN details exist for the signed-in user.
        assertEquals(1, new JSONObject(AppHost.call("Transaction/Bank_pan/Is_pan_details_exists.php")).getInt("success"));
    }

    /**
     * Adds a bank account for whoever is signed in, directly through the backend and skipping the
     * form; only the account number varies between calls.
     */
    static void addAccount(String number) throws Exception {
        AppHost.call("Transaction/Bank_pan/Insert_user_account_details.php", "bank_name", "Axis Bank", "account_holder_name", "Player",
                "ifsc", "UTIB0000123", "branch_name", "Main", "bank_account", number, "passbook_image", "p.jpg");
    }

    @Test
    public void anotherAccountBecomesThePrimaryOne() throws Exception {
        AppHost.signIn("Deepa");
        addAccount("1111222233");
        addAccount("4444555566");
        // The bank card on the account screen opens Bank_details, checked on the next line.
        Activity banks = ProfileTest.open(ProfileTest.account(), R.id.myac_crdvw_bank);
        assertEquals(Bank_details.class, banks.getClass());
        RecyclerView list = banks.findViewById(R.id.bd_recycler);
        // The list shows only accounts other than the primary, masked to their last two digits:
        // the first account, ending 33, is primary, so only the row ending 66 appears.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("**** **** **66"), 5000));
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the row opens the confirmation fragment looked up below.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.savecrd_recyclr_cnstrn).performClick();
        AppHost.settle(300);
        page(banks, Change_bank_to_primary_confirmation.class).getView().findViewById(R.id.savealrt_btn_yes).performClick();
        // Peeked rather than taken, so AppHost.next can still follow it and the intent stays
        // available to send the result back.
        Intent change = shadowOf(banks).peekNextStartedActivity();
        Activity saving = AppHost.next(banks, 2000);
        assertTrue(AppHost.waitFor(saving::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(saving).getResultCode());
        // Robolectric does not hand a finished activity's result back by itself, so it is
        // delivered to the list screen here to make it refresh.
        shadowOf(banks).receiveResult(change, Activity.RESULT_OK, shadowOf(saving).getResultIntent());

        // After the swap the account ending 66 is primary and the one ending 33 is the only row
        // listed.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("**** **** **33"), 5000));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("4444555566", new JSONObject(AppHost.call("Transaction/Bank_pan/Get_user_primary_account_details.php"))
                .getJSONArray("Primary_account_details").getJSONObject(0).getString("bank_account"));

        // A page that fails while more accounts remain leaves the next scroll free to ask again.
        for (int i = 10; i < 34; i++) addAccount("55556666" + i);
        // 24 more accounts, ending 10 through 33, make 25 non-primary rows; a fresh list screen
        // loads the first page of 20.
        RecyclerView rows = AppHost.start(new Intent(banks, Bank_details.class)).findViewById(R.id.bd_recycler);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 20, 5000));
        // AppHost.https swaps the HTTPS socket factory and returns the old one; null here makes
        // the second-page request fail.
        SSLSocketFactory usual = AppHost.https(null);
        try {
            rows.scrollBy(0, 100000);
            AppHost.settle(1000);
        } finally {
            // Restored in finally so later requests work even if the scroll throws.
            AppHost.https(usual);
        }
        // A small scroll back and forth fires the scroll listener again; with HTTPS restored the
        // second page loads its remaining 5 rows, for 25 in all.
        rows.scrollBy(0, -1);
        rows.scrollBy(0, 1);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 25, 5000));
    }

    /** The wallet tab's withdraw page of the home's profile. */
    static Fr_withdraw withdrawPage(Activity home) {
        // The wallet tab's withdraw button opens Fr_withdraw; the short settle lets that fragment
        // be added before the lookup.
        page(home, Fr_wallet.class).getView().findViewById(R.id.btn_withdraw_wallet_balance).performClick();
        AppHost.settle(300);
        return page(home, Fr_withdraw.class);
    }

    /**
     * Returns the latest alert dialog, which is this attempt's only when the click shows one; the
     * amount-validation cases ignore it.
     */
    static AlertDialog withdraw(Fr_withdraw page, String amount) {
        type(page.getView(), R.id.edt_withdraw_amount, amount);
        page.getView().findViewById(R.id.btn_withdraw_).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The pin view's first six children are single-digit EditTexts, so the code needs at least six
     * characters or substring throws.
     */
    static void enterCode(Fragment sheet, String code) {
        ViewGroup pin = sheet.getView().findViewById(R.id.pinview);
        for (int i = 0; i < 6; i++) ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        sheet.getView().findViewById(R.id.button_otp).performClick();
    }

    @Test
    public void winningsAreWithdrawnAfterTheMobileCode() throws Exception {
        WalletTest.winner("bot-sara");
        addAccount("7777888899");
        // With account and PAN details seeded, only the email and mobile checks stand between this
        // user and a withdrawal.
        AppHost.call("Transaction/Bank_pan/Insert_pan_details.php", "holder_name", "Sara Pinto", "pan_number", "PQRST6789K", "pan_image_name", "s.jpg");
        // Read before withdrawing, so the drop of exactly 20 can be checked.
        int win = WalletTest.winnings();
        Activity home = ProfileTest.profile();
        Fr_withdraw page = withdrawPage(home);

        AlertDialog email = withdraw(page, "20");
        assertTrue(AppHost.texts(email.getWindow().getDecorView()).contains("Your email is not verified"));
        // The dialog button sends the verification email; once it is pressed again, the next
        // attempt gets past the email check to the mobile one.
        email.findViewById(R.id.button9).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(email.getWindow().getDecorView()).contains("Verification email sent"), 3000));
        email.findViewById(R.id.button9).performClick();

        AlertDialog checks = withdraw(page, "20");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(checks.getWindow().getDecorView()).contains("mobile number is not varified"), 5000));
        checks.findViewById(R.id.button9).performClick();
        AppHost.settle(500);
        Fr_check_otp code = page(home, Fr_check_otp.class);
        // The app keeps the sent code in shared preferences, which is how the test learns it.
        String sent = new Shared_preference_class(home).Get_otp();
        assertEquals(6, sent.length());

        // Picks a wrong code that is certain to differ from the sent one: 222222 if the sent code
        // is 111111, otherwise 111111.
        enterCode(code, sent.equals("111111") ? "222222" : "111111");
        assertEquals("Check entered OTP", ((TextView) code.getView().findViewById(R.id.textView67)).getText().toString());
        enterCode(code, sent);
        // Only the correct code leads on to the withdraw receipt page.
        assertTrue(AppHost.waitFor(() -> page(home, Fr_withdraw_messege.class) != null, 8000));
        View receipt = page(home, Fr_withdraw_messege.class).getView();
        assertEquals("20", ((TextView) receipt.findViewById(R.id.textView69)).getText().toString());
        assertEquals("Pending", ((TextView) receipt.findViewById(R.id.textView85)).getText().toString());
        // The total-winnings label drops by 20; stripping ".0" turns a value such as "480.0" into
        // "480".
        assertEquals(String.valueOf(win - 20), AppHost.text(home, R.id.txt_total_win_cash).replace(".0", ""));
        assertEquals(win - 20, WalletTest.winnings());
        // The number verified is the one on file.
        assertEquals(1, new JSONObject(AppHost.post("Is_mobile_number_exist.php", "phone_number", "9000000002", "country_code", "91")).getInt("success"));

        // The home resumes with the user still signed in.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // Pausing then resuming the home runs its resume path again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppHost.settle(300);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void withdrawRefusesBadAmountsAndNamesTheMissingStep() throws Exception {
        AppHost.signIn("Sunil");
        Activity home = ProfileTest.profile();
        Fr_withdraw page = withdrawPage(home);
        // Amount errors are read from the home window's text, since no dialog of this attempt is
        // inspected.
        withdraw(page, "");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home.getWindow().getDecorView()).contains("Enter a withdraw amount"), 2000));
        withdraw(page, "0");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home.getWindow().getDecorView()).contains("Enter a valid amount to withraw"), 2000));
        // More than an int holds.
        withdraw(page, "10000000000");
        // An amount beyond int range is still answered with the balance message.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home.getWindow().getDecorView()).contains("You dont have enough cash to proceed"), 2000));

        WalletTest.winner("bot-kiran");
        // Marking the phone verified through the backend, then sending the email verification and
        // reloading the user, lets the withdraw reach the bank check.
        AppHost.call("OTP/otp_second_section.php", "phone_number", "9000000003");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        user.sendEmailVerification();
        user.reload();
        // A fresh profile screen loads the new user's state.
        Activity home2 = ProfileTest.profile();
        Fr_withdraw page2 = withdrawPage(home2);
        AlertDialog bank = withdraw(page2, "10");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(bank.getWindow().getDecorView()).contains("Add your bank account to withdraw"), 5000));
        bank.findViewById(R.id.button9).performClick();
        AppHost.settle(500);
        // The dialog button moves the profile pager to page 1 and the bank pager to its page 1,
        // the account form.
        assertEquals(1, ((ViewPager) home2.findViewById(R.id.vpgr_profile_view)).getCurrentItem());
        assertEquals(1, ((ViewPager) page(home2, Fr_bank.class).getView().findViewById(R.id.frame_layout_main_get)).getCurrentItem());

        addAccount("3333444455");
        ((ViewPager) home2.findViewById(R.id.vpgr_profile_view)).setCurrentItem(0);
        // With an account now on file, the next missing step is the PAN card.
        AlertDialog pan = withdraw(page2, "10");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(pan.getWindow().getDecorView()).contains("Add your PAN card to withdraw"), 5000));
        pan.findViewById(R.id.button9).performClick();
        AppHost.settle(500);
        assertEquals(1, ((ViewPager) home2.findViewById(R.id.vpgr_profile_view)).getCurrentItem());
        // This time the bank pager opens on page 0, the PAN form.
        assertEquals(0, ((ViewPager) page(home2, Fr_bank.class).getView().findViewById(R.id.frame_layout_main_get)).getCurrentItem());
    }
}
