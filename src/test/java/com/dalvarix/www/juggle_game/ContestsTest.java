/*
 * Tests for a match's contest list and for joining a contest. On the list they cover sorting,
 * filtering, the prize table, and refusing a second contest in a match the user already joined.
 * Joining covers a free contest, a paid one paid from the wallet with a promo code, promo code
 * checks, and refusals for a full contest or a fee above the balance. Teams are saved and paid
 * entries made straight through the backend, so setup takes only a few calls. joinScreen starts
 * the join activity with the extras it reads and waits for its buttons to be enabled; promoSheet,
 * tryCode and payFromWallet then drive the promo sheet and the payment screen.
 */
package com.dalvarix.www.juggle_game;

import static com.dalvarix.www.juggle_game.TeamBuildingTest.card;
import static com.dalvarix.www.juggle_game.TeamBuildingTest.contests;
import static com.dalvarix.www.juggle_game.TeamBuildingTest.decor;
import static com.dalvarix.www.juggle_game.TeamBuildingTest.message;
import static com.dalvarix.www.juggle_game.TeamBuildingTest.saveTeam;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Fragments.Login.Fr_promo_code_apply;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The contests of a match (J5) and joining one with an entry fee or promo code (J12). */
@Config(qualifiers = "w400dp-h2400dp")
public class ContestsTest extends AppTest {

    /**
     * Eleven player ids each, for teams saved to matches 505 and 506.
     */
    static final String TEAM_505 = "1202,1206,1205,1406,1405,1209,1409,1212,1211,1412,1411";
    static final String TEAM_506 = "1402,1406,1405,1106,1105,1409,1109,1412,1411,1112,1111";

    /** The names, fees and prizes of the contest cards shown, in order. */
    static String shown(Activity contests) {
        // Only child views currently laid out are read, not every adapter item.
        RecyclerView list = contests.findViewById(R.id.ev_rcyclr_get);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            // Each card reads as name, fee, then prize, for example "Free Warm-up 0/25", joined by
            // ", " with none after the last.
            b.append(((TextView) card.findViewById(R.id.ev_txt_evntdy)).getText()).append(' ')
                    .append(((TextView) card.findViewById(R.id.evs_txt_25)).getText()).append('/')
                    .append(((TextView) card.findViewById(R.id.evs_txt_25l)).getText()).append(i + 1 < list.getChildCount() ? ", " : "");
        }
        return b.toString();
    }

    /**
     * Joins a saved team to a paid contest directly through the backend; an empty promo argument
     * means no code.
     */
    static String payPaid(String team, String event, String promo) throws Exception {
        return AppHost.call("Join_team_to_event/Register_user_to_paid_event.php", "user_team_id", team, "event_id", event,
                "amount", "0", "promo_code_id", promo);
    }

    /**
     * Returned as a String to compare against texts such as "85".
     */
    static String wallet() throws Exception {
        return String.valueOf(WalletTest.wallet());
    }

    /** Join_team_to_event for a saved team, started as User_team_add_and_view starts it. */
    static Activity joinScreen(String match, String event, String team, String name) {
        // Carries every extra the join screen reads, in the same form the app passes them.
        Activity join = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Join_team_to_event.class)
                .putExtra("match_id", match).putExtra("event_id", event).putExtra("home_team", "Home")
                .putExtra("away_name", "Away").putExtra("home_logo", "home.png").putExtra("away_logo", "away.png")
                .putExtra("leauge_name", "Premier T10 League").putExtra("user_team_id", team).putExtra("user_team_name", name));
        // Both buttons start disabled, so waiting for both means the screen has finished loading.
        assertTrue(AppHost.waitFor(() -> join.findViewById(R.id.join_team_next).isEnabled()
                && join.findViewById(R.id.txt_apply_promocode).isEnabled(), 10000));
        return join;
    }

    static View promoSheet(Activity join) {
        join.findViewById(R.id.txt_apply_promocode).performClick();
        AppHost.settle(300);
        // Only top-level fragments are searched, unlike BankTest.page; if no sheet is found an
        // AssertionError is thrown.
        for (Fragment f : ((AppCompatActivity) join).getSupportFragmentManager().getFragments())
            if (f instanceof Fr_promo_code_apply) return f.getView();
        throw new AssertionError("no promo code sheet");
    }

    static String tryCode(View sheet, String code) {
        ((TextView) sheet.findViewById(R.id.editText2)).setText(code);
        sheet.findViewById(R.id.button3).performClick();
        AppHost.settle(1000);
        // The sheet's message after a one-second settle, empty or otherwise.
        return ((TextView) sheet.findViewById(R.id.textView14)).getText().toString();
    }

    /** Next on Join_team_to_event, then the wallet payment once the balance shows. */
    static Activity payFromWallet(Activity join) {
        join.findViewById(R.id.join_team_next).performClick();
        Activity pay = AppHost.next(join, 3000);
        // Waits until the wallet payment option is shown before clicking it.
        assertTrue(AppHost.waitFor(() -> pay.findViewById(R.id.join_team_succes_wallet_payment).isShown(), 10000));
        pay.findViewById(R.id.join_team_succes_wallet_payment).performClick();
        return pay;
    }

    @Test
    public void contestsOfAnUpcomingMatchSortFilterAndShowTheirPrizeTable() throws Exception {
        AppHost.signIn("Chooser");
        Activity contests = contests("Blue Sharks", "Golden Eagles");
        card(contests, "Mega Contest");
        // The default order puts the second number in ascending order (25, 45, 575), and
        // high-to-low below reverses it.
        assertEquals("Free Warm-up 0/25, Head to Head 25/45, Mega Contest 10/575", shown(contests));

        // A free contest's prize area opens its prize table.
        card(contests, "Free Warm-up").findViewById(R.id.evs_lnr_winamnt).performClick();
        assertTrue(AppHost.waitFor(() -> ((RecyclerView) contests.findViewById(R.id.prize)).getChildCount() == 1, 5000));
        // The free contest's single prize row reads rank 1, prize 25.
        assertEquals("1\n25\n", AppHost.texts(((RecyclerView) contests.findViewById(R.id.prize)).getChildAt(0)));

        AppHost.sort(contests, R.id.sort_high_to_low);
        assertTrue(AppHost.waitFor(() -> shown(contests).startsWith("Mega"), 5000));
        assertEquals("Mega Contest 10/575, Head to Head 25/45, Free Warm-up 0/25", shown(contests));

        AppHost.filter(contests, "5", "100");
        assertTrue(AppHost.waitFor(() -> shown(contests).equals("Head to Head 25/45"), 6000));
        // A new filter is fetched even when the last one left a single contest.
        AppHost.filter(contests, "5", null);
        assertTrue(AppHost.waitFor(() -> shown(contests).equals("Mega Contest 10/575, Head to Head 25/45"), 6000));

        // Paid joining is off in this app: a paid contest offers Juggle Red instead.
        card(contests, "Head to Head").performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("you need Juggle Red"), 3000));
        // The paid-contest dialog starts no activity.
        assertNull(shadowOf(contests).getNextStartedActivity());
    }

    @Test
    public void aMatchWhoseContestTheUserJoinedRefusesAnother() throws Exception {
        AppHost.signIn("Joiner");
        // A team joined to the free contest beforehand makes the user already part of a contest in
        // this match.
        TeamBuildingTest.joinFree(saveTeam("504", "Early Birds", TeamBuildingTest.TEAM_504), "5041");
        Activity contests = contests("Green Lions", "Red Hawks");
        card(contests, "Free Warm-up");
        AppHost.settle(500);
        card(contests, "Free Warm-up").performClick();
        // A second tap on the free card shows the Free_event message and starts nothing.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(decor(contests)).contains(contests.getString(R.string.Free_event)), 3000));
        assertNull(shadowOf(contests).getNextStartedActivity());
    }

    @Test
    public void joinsAPaidContestWithAPromoCodePayingFromTheWallet() throws Exception {
        AppHost.signIn("Payer");
        String team = saveTeam("504", "Lion Tamers", TeamBuildingTest.TEAM_504);
        Activity join = joinScreen("504", "5042", team, "Lion Tamers");
        tryCode(promoSheet(join), "WELCOME");
        // The WELCOME code shows 10 as its cash value.
        assertTrue(AppHost.waitFor(() -> "10".contentEquals(((TextView) join.findViewById(R.id.txt_promo_code_cash)).getText()), 5000));

        Activity pay = payFromWallet(join);
        assertEquals("100", ((TextView) pay.findViewById(R.id.join_team_succes_wallet_balance)).getText().toString());
        // Follows two screens started in turn, then the saving screen, to reach the result.
        Activity saving = AppHost.next(AppHost.next(pay, 5000), 3000);
        Activity done = AppHost.next(saving, 10000);
        assertEquals(Create_team_success.class, done.getClass());
        assertEquals(done.getString(R.string.screens_other_team_joined), ((TextView) done.findViewById(R.id.cts_txt_title)).getText().toString());
        // The balance goes from 100 to 85, so 15 was charged with the 10 promo applied.
        assertEquals("85", wallet());
    }

    @Test
    public void aFreeContestIsJoinedWithoutPromoCodeOrPayment() throws Exception {
        AppHost.signIn("Freebie");
        Activity join = joinScreen("506", "5061", saveTeam("506", "Eagle Eyes", TEAM_506), "Eagle Eyes");
        // Free contests hide the promo row altogether.
        assertEquals(View.GONE, join.findViewById(R.id.lyt_promo_code_apply).getVisibility());
        join.findViewById(R.id.join_team_next).performClick();
        Activity done = AppHost.next(join, 3000);
        assertEquals("free_event", done.getIntent().getStringExtra("come_from"));
        assertTrue(AppHost.waitFor(() -> done.getString(R.string.screens_other_team_joined)
                .contentEquals(((TextView) done.findViewById(R.id.cts_txt_title)).getText()), 5000));
        // Joining the free contest leaves the wallet at 100.
        assertEquals("100", wallet());
    }

    @Test
    public void promoCodesAreCheckedBeforeTheyApply() throws Exception {
        AppHost.signIn("Lucky");
        // A first user's join with promo id 2 sets up the already-used case checked at the end of
        // this test.
        payPaid(saveTeam("505", "First Lucky", TEAM_505), "5053", "2");
        AppHost.signIn("Promo");
        Activity join = joinScreen("505", "5053", saveTeam("505", "Promo Team", TEAM_505), "Promo Team");
        View sheet = promoSheet(join);
        // Four outcomes in order: empty input, the Not_a_valid_promo_code string, the server's
        // invalid text, and a code used by others.
        assertEquals(join.getString(R.string.Enter_something), tryCode(sheet, ""));
        assertEquals(join.getString(R.string.Not_a_valid_promo_code), tryCode(sheet, "SAVE10"));
        assertEquals("Promo code not valid", tryCode(sheet, "NOPE"));
        assertEquals("This promo code has been used by other players", tryCode(sheet, "LUCKY"));
    }

    @Test
    public void theWalletRefusesAFullContestAndAFeeAboveTheBalance() throws Exception {
        AppHost.signIn("Spender");
        String a = saveTeam("505", "Alpha", TEAM_505), b = saveTeam("505", "Bravo", TEAM_505), c = saveTeam("505", "Charlie", TEAM_505);
        // Two entries fill contest 5052, so the third team is refused as full.
        payPaid(a, "5052", "");
        payPaid(b, "5052", "");
        payFromWallet(joinScreen("505", "5052", c, "Charlie"));
        assertEquals("This contest is full. Join another contest", message());

        payPaid(a, "5053", "");
        payPaid(b, "5053", "");
        payPaid(saveTeam("506", "Delta", TEAM_506), "5062", "");
        // Three paid joins leave 5 in the wallet, below the fee the join screen below asks for.
        assertEquals("5", wallet());
        Activity pay = payFromWallet(joinScreen("505", "5053", c, "Charlie"));
        assertEquals("You Dont Have Enough Cash To Join This Event", message());
        // The refused payment starts no further screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
