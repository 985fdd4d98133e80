/*
 * Takes a signed-in user from a match's contests through the pages of Select_squade_2: picking
 * players by position, choosing a captain and vice captain, naming the team and joining a free
 * contest. Other tests check the squad rules, the offline player-info page, and an edit that loses
 * the network. Views are found by their shown text through the recursive find, then climbed with
 * up to the row or card that takes the click, so these helpers depend on the layout ids they name.
 * saveTeam and joinFree call the server directly, so a test can start with a team that an earlier
 * visit would have saved. The static captain picks of Fr_join_game_fr are reset before each test
 * because they outlive any one activity.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Fragments.Login.Select_squade_fragment.Fr_join_game_fr;
import com.dalvarix.www.juggle_game.Fragments.Login.Select_squade_fragment.Fr_my_team_fragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import javax.net.ssl.SSLSocketFactory;

/** Building a team in Select_squade_2 and joining a free contest with it (J6), and its rules. */
@Config(qualifiers = "w400dp-h2400dp")
public class TeamBuildingTest extends AppTest {

    /** A valid team of match 504 (Green Lions v Red Hawks), 88 credits. */
    static final String TEAM_504 = "1302,1306,1305,1106,1105,1309,1109,1312,1311,1112,1111";

    @Before
    public void freshProcess() {
        // A new app process has none of the captain picks an earlier test left in these statics.
        Fr_join_game_fr.Is_cap_Selected = -1;
        Fr_join_game_fr.Is_wise_selected = -1;
    }

    /**
     * Depth-first search of the views under root. A hidden view is skipped together with its whole
     * subtree, so views inside a gone layout or a page that is not showing are never returned. The
     * first match in child order wins, and null means there was none.
     */
    static View find(View root, Predicate<View> p) {
        if (!root.isShown()) return null;
        if (p.test(root)) return root;
        // The loop condition checks instanceof on every pass, so a leaf view ends the loop at
        // once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), p);
            if (v != null) return v;
        }
        return null;
    }

    static View text(View root, String text) {
        // contentEquals compares the characters of whatever CharSequence the TextView holds,
        // including a spanned text, against the wanted string.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Climbs parents until one has the id, and the starting view counts if it has the id itself.
     * If no ancestor has it, the cast throws once a parent is not a View, so callers must pass a
     * view that sits inside such a container.
     */
    static View up(View v, int id) {
        while (v.getId() != id) v = (View) v.getParent();
        return v;
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the match row (home v away) of a list under root and returns what it starts. */
    static Activity openMatch(Activity from, View root, String home, String away) {
        // A row matches when it is a mhrv_cnstrn view whose two team-name texts equal home and
        // away in that order. The same teams in swapped order do not match.
        Predicate<View> row = v -> v.getId() == R.id.mhrv_cnstrn
                && home.contentEquals(((TextView) v.findViewById(R.id.mhrv_txt_team_name)).getText())
                && away.contentEquals(((TextView) v.findViewById(R.id.mhrv_txt_secnd_team)).getText());
        // The list fills in asynchronously, so the row is polled until it appears or the 20000
        // limit passes, and only then clicked.
        assertTrue(AppHost.waitFor(() -> find(root, row) != null, 20000));
        find(root, row).performClick();
        return AppHost.next(from, 5000);
    }

    /** The upcoming match from the home screen's match list: its contests (Event_view). */
    static Activity contests(String home, String away) {
        Activity main = AppHost.home();
        // The search is limited to mhv_view3, so a match with the same teams elsewhere on the home
        // screen is not tapped.
        return openMatch(main, main.findViewById(R.id.mhv_view3), home, away);
    }

    static View card(Activity contests, String name) {
        // The contest is found by its shown name and climbed to its evs_crdvw card, which is the
        // view that takes the click.
        assertTrue(AppHost.waitFor(() -> text(decor(contests), name) != null, 10000));
        return up(text(decor(contests), name), R.id.evs_crdvw);
    }

    /** Taps a free contest of Event_view and waits for the player page of Select_squade_2. */
    static Activity squad(Activity contests, String contest) {
        card(contests, contest).performClick();
        Activity squad = AppHost.next(contests, 5000);
        // The player page counts as ready once a co_player_single_list row is shown.
        assertTrue(AppHost.waitFor(() -> find(decor(squad), v -> v.getId() == R.id.co_player_single_list) != null, 10000));
        return squad;
    }

    /** Taps the players (by name) of one position on the player page. */
    static void pick(Activity squad, String position, String... players) {
        ((View) text(decor(squad), position).getParent()).findViewById(R.id.slct_sqd_player_pos_image).performClick();
        // The position label's parent holds that position's image, and tapping the image switches
        // the player list. Each settle lets a change land before the next lookup.
        AppHost.settle(100);
        for (String player : players) {
            // Each player row is found by name and tapped. Tapping a player already picked takes
            // him off, which the tests use to remove a player and then re-add him.
            up(text(decor(squad), player), R.id.co_player_single_list).performClick();
            AppHost.settle(100);
        }
    }

    /** The message of the latest Show_messege sheet. */
    static String message() {
        AppHost.settle(200);
        // Reads whichever dialog Robolectric recorded last, so if no new sheet opened, an older
        // message is returned.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.err_msg_text)).getText().toString();
    }

    /** The view of a Select_squade_2 page once the view with the given id shows on it. */
    static View page(Activity squad, Class<? extends Fragment> type, int id) {
        // A one-element array lets the lambda pass its result out. The loop scans every fragment
        // and keeps the last one of the given type whose view holds the id.
        View[] page = new View[1];
        assertTrue(AppHost.waitFor(() -> {
            for (Fragment f : ((AppCompatActivity) squad).getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null && find(f.getView(), v -> v.getId() == id) != null) page[0] = f.getView();
            return page[0] != null;
        }, 10000));
        return page[0];
    }

    /** Taps C or VC (R.id.textView53 / textView54) of a player on the captain page. */
    static void captain(View page, String shortName, int which) {
        ((View) text(page, shortName).getParent().getParent()).findViewById(which).performClick();
        // The short-name label's grandparent is the player's row, which holds both textView53 and
        // textView54. settle lets the pick update the page before the caller checks it.
        AppHost.settle(100);
    }

    static void pickTeam504(Activity squad) {
        // Picks 1 WK, 4 BAT, 2 AR and 4 BOWL, which makes 11 players in all.
        pick(squad, "WK", "Ishaan Dutta");
        pick(squad, "BAT", "Lakshay Bhatt", "Yash Gill", "Jatin Arora", "Nikhil Rao");
        pick(squad, "AR", "Uday Chawla", "Tarun Pal");
        pick(squad, "BOWL", "Chetan Negi", "Mohit Das", "Bharat Singh", "Pranav Joshi");
    }

    static String players(String ids) {
        StringBuilder b = new StringBuilder("[");
        // Builds the array that the save call takes, with one player_id object per id: "1302,1306"
        // becomes [{"player_id":"1302"},{"player_id":"1306"}]. A comma is added only once b holds
        // more than the opening bracket.
        for (String id : ids.split(",")) b.append(b.length() > 1 ? "," : "").append("{\"player_id\":\"").append(id).append("\"}");
        return b.append(']').toString();
    }

    /** Saves a team on the server as an earlier visit would have, the first two players its captain and vice; returns its id. */
    static String saveTeam(String match, String name, String ids) throws Exception {
        String[] p = ids.split(",");
        // With TEAM_504, the captain is 1302 and the vice captain is 1306.
        return saveTeam(match, name, p[0], p[1], ids);
    }

    static String saveTeam(String match, String name, String captain, String vice, String ids) throws Exception {
        // Sends sponsor 1 with every save and returns the user_team_id field of the JSON reply.
        return new JSONObject(AppHost.call("Choose_team_name/Insert_team_name_and_details.php", "match_id", match, "name", name,
                "captain_id", captain, "vice_cap_id", vice, "sponsor_id", "1", "user_team", players(ids))).getString("user_team_id");
    }

    static String joinFree(String team, String event) throws Exception {
        // Returns the server's reply text unparsed.
        return AppHost.call("Join_team_to_event/Register_user_to_free_event.php", "user_team_id", team, "event_id", event);
    }

    @Test
    public void buildsATeamAndJoinsAFreeContestWhichThenShowsUnderMyContests() throws Exception {
        AppHost.signIn("Builder");
        Activity squad = squad(contests("Green Lions", "Red Hawks"), "Free Warm-up");
        View next = squad.findViewById(R.id.btn_countine);
        // The next button stays gone until a full team has been picked.
        assertEquals(View.GONE, next.getVisibility());
        pickTeam504(squad);
        assertEquals(View.VISIBLE, next.getVisibility());
        // Taking a player off the full team hides next until he is back.
        pick(squad, "BOWL", "Pranav Joshi");
        assertEquals(View.GONE, next.getVisibility());
        pick(squad, "BOWL", "Pranav Joshi");
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();

        // Each of the four captain lists must have a nonzero height, which shows its rows were
        // laid out on the page.
        View captains = page(squad, Fr_join_game_fr.class, R.id.textView53);
        for (int list : new int[]{R.id.recyclerView_captain, R.id.recycle_batsman, R.id.recycle_all_rounder, R.id.recycle_bowler})
            assertTrue(captains.findViewById(list).getHeight() > 0);
        // I. Dutta becomes captain and M. Das becomes vice captain, so the two picks are different
        // players.
        captain(captains, "I. Dutta 7.5CR", R.id.textView53);
        captain(captains, "M. Das 8CR", R.id.textView54);
        AppHost.settle(400);
        captains.findViewById(R.id.btn_countine_fr_my_team).performClick();

        View team = page(squad, Fr_my_team_fragment.class, R.id.card_view_sponsor_recycler);
        ((EditText) team.findViewById(R.id.et_team_name)).setText("Lake Lions");
        // Choosing the sponsor card after typing the name completes what the join needs.
        team.findViewById(R.id.card_view_sponsor_recycler).performClick();
        team.findViewById(R.id.btn_countine_fr_my_team).performClick();
        // Success appears in a dialog whose button5 shows once the join has returned.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button5).isShown(), 10000));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(R.id.textView58)).getText().toString().startsWith("Your team joined successfully"));
        done.findViewById(R.id.button5).performClick();

        // The dialog's button leads to Home_main_final, where the joined tab lists the match.
        Activity main = AppHost.next(squad, 3000);
        assertEquals(Home_main_final.class, main.getClass());
        main.findViewById(R.id.nav_joined).performClick();
        View joined = main.findViewById(R.id.jes_view3);
        // The joined match is found by its venue text, and its row must then name Green Lions as
        // the home side.
        assertTrue(AppHost.waitFor(() -> text(joined, "Lakeside Oval") != null, 15000));
        View row = up(text(joined, "Lakeside Oval"), R.id.mhrv_cnstrn);
        assertEquals("Green Lions", ((TextView) row.findViewById(R.id.mhrv_txt_team_name)).getText().toString());
    }

    @Test
    public void captainAndViceCaptainDifferAndATakenTeamNameIsRefused() throws Exception {
        AppHost.signIn("Namer");
        // Saving Lake Lions first means this name is already taken when the user builds his team.
        saveTeam("504", "Lake Lions", TEAM_504);
        Activity squad = squad(contests("Green Lions", "Red Hawks"), "Free Warm-up");
        pickTeam504(squad);
        squad.findViewById(R.id.btn_countine).performClick();

        View captains = page(squad, Fr_join_game_fr.class, R.id.textView53);
        View next = captains.findViewById(R.id.btn_countine_fr_my_team);
        // With no captain chosen yet, the next button is gone.
        assertEquals(View.GONE, next.getVisibility());
        captain(captains, "J. Arora 8CR", R.id.textView53);
        // Choosing J. Arora as vice captain as well leaves next gone, because captain and vice
        // captain must be different players.
        captain(captains, "J. Arora 8CR", R.id.textView54);
        assertEquals(View.GONE, next.getVisibility());
        // Moving the captain to M. Das leaves J. Arora as vice captain. Both are now set and
        // different, so next shows.
        captain(captains, "M. Das 8CR", R.id.textView53);
        assertEquals(View.VISIBLE, next.getVisibility());
        AppHost.settle(400);
        next.performClick();

        View team = page(squad, Fr_my_team_fragment.class, R.id.card_view_sponsor_recycler);
        View join = team.findViewById(R.id.btn_countine_fr_my_team);
        // Joining with an empty name is refused with a prompt before the sponsor is checked.
        join.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(decor(squad)).contains("Choose a name for your team"), 3000));
        ((EditText) team.findViewById(R.id.et_team_name)).setText("lake lions");
        // A name that differs from the saved Lake Lions only in case passes the screen's own
        // check, so the sponsor prompt comes next.
        join.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(decor(squad)).contains("Choose a sponsor for your team"), 3000));
        team.findViewById(R.id.card_view_sponsor_recycler).performClick();
        join.performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button5).isShown(), 10000));
        // The server still reports the lowercase name as taken, so its refusal ignores letter
        // case.
        assertEquals("Same name exists", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView58)).getText().toString());
    }

    @Test
    @Config(qualifiers = "de-w400dp-h2400dp")
    public void creditsAddUpWhereNumbersTakeADecimalComma() throws Exception {
        AppHost.signIn("Komma");
        // The de qualifier runs the app under the German locale, where decimals are written with a
        // comma. The two picks must still be taken, so the BAT count reads 2.
        Activity squad = squad(contests("Green Lions", "Red Hawks"), "Free Warm-up");
        pick(squad, "BAT", "Aman Verma", "Kabir Shah");
        assertEquals("2", ((TextView) ((View) text(decor(squad), "BAT").getParent()).findViewById(R.id.txt_position_count)).getText().toString());
    }

    @Test
    public void thePlayerPageKeepsTheSquadRules() throws Exception {
        AppHost.signIn("Rules");
        Activity squad = squad(contests("Green Lions", "Red Hawks"), "Free Warm-up");
        // At most 7 players from one side.
        pick(squad, "BAT", "Aman Verma", "Kabir Shah", "Nikhil Rao", "Yash Gill");
        pick(squad, "AR", "Imran Qureshi", "Sahil Bedi");
        pick(squad, "BOWL", "Vikram Sen", "Pranav Joshi");
        // message reads the newest dialog, so this is the refusal raised by these eight picks. Its
        // text ends with a space after RHK.
        assertEquals("Maximum players count reached for\nRHK ", message());
        // At most 4 all rounders.
        pick(squad, "AR", "Parth Desai", "Ravi Shankar", "Uday Chawla");
        assertEquals("Maximum players count reached for\nposition.\n" + "Long press the position icons for more information about this.", message());
        // Taking a player off frees his place and his credits: 9 players, 82.5 credits.
        pick(squad, "BAT", "Yash Gill", "Farhan Ali");
        assertEquals("4", ((TextView) ((View) text(decor(squad), "BAT").getParent()).findViewById(R.id.txt_position_count)).getText().toString());
        // Ajay Thakur adds 9 credits: 82.5 + 9 = 91.5 across 10 players.
        pick(squad, "BOWL", "Ajay Thakur");
        // 100 credits at most: 91.5 + 9 is too much.
        pick(squad, "BAT", "Gautam Reddy");
        assertEquals("You can't add more players\nbecause point reached to maximum.", message());
        // Chetan Negi is accepted, which makes 11 players, so the next pick hits the count limit
        // rather than the credit limit.
        pick(squad, "BOWL", "Chetan Negi");
        // 11 players at most.
        pick(squad, "BOWL", "Bharat Singh");
        assertEquals("You can't add more players\nbecause maximum count of players reached.Long press the position icons for more information about this.", message());
        // Every position needs its minimum.
        squad.findViewById(R.id.btn_countine).performClick();
        // The team has no WK, so tapping continue is refused with that position's prompt.
        assertEquals("Choose atleast one player in WK", message());
        // The sheet still closes itself when the user has left the app meanwhile.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(squad, new Bundle());
        // After the instance state is saved, waiting 2500 must still find the sheet closed.
        AppHost.settle(2500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePlayerInfoPageOpenedOfflineOffersRetry() {
        // network(null) leaves the app with no network and returns the earlier state, which is
        // restored before the retry.
        NetworkInfo network = AppHost.network(null);
        Activity page = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Player_info_view_2.class)
                .putExtra("tbl_player_name", "Aman Verma").putExtra("player_id", "1302").putExtra("match_id", "504"));
        AppHost.settle(1500);
        // While offline, the page shows its no-internet layout and hides the main one.
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_internet_constrain).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lyt_firts_main).getVisibility());
        AppHost.network(network);
        // Once the network is back, retry loads the page, and the main layout then shows the
        // player's name.
        page.findViewById(R.id.network_retry_button).performClick();
        AppHost.settle(1500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lyt_firts_main).getVisibility());
        assertEquals("Aman Verma", AppHost.text(page, R.id.txt_player_name_info));
    }

    @Test
    public void anUpdateThatLosesTheNetworkLeavesAWayOut() throws Exception {
        AppHost.signIn("Updater");
        // The saved team's id is later handed to the edit screen.
        String team = saveTeam("504", "Lake Lions", TEAM_504);
        Activity contests = contests("Green Lions", "Red Hawks");
        // A first visit leaves the team in the phone's table, which the pages of an edit read.
        Activity squad = squad(contests, "Free Warm-up");
        pickTeam504(squad);
        squad.findViewById(R.id.btn_countine).performClick();
        page(squad, Fr_join_game_fr.class, R.id.textView53);
        card(contests, "Free Warm-up").performClick();
        // Tapping the card again starts Select_squade_2 a second time. Its intent is taken before
        // it runs and given the edit extras with the saved team id.
        Activity edit = AppHost.start(shadowOf(contests).getNextStartedActivity().putExtra("come_from", "user_team_list_edit").putExtra("user_team_id", team));
        // find returns only shown views, so this waits until the edit's continue button is
        // actually visible.
        assertTrue(AppHost.waitFor(() -> find(decor(edit), v -> v.getId() == R.id.btn_countine) != null, 10000));
        edit.findViewById(R.id.btn_countine).performClick();
        View captains = page(edit, Fr_join_game_fr.class, R.id.textView53);
        captain(captains, "I. Dutta 7.5CR", R.id.textView53);
        captain(captains, "M. Das 8CR", R.id.textView54);
        AppHost.settle(400);
        // Every connection fails from here, as when the network drops.
        SSLSocketFactory usual = AppHost.https(null);
        // finally puts the usual socket factory back even when the wait fails, so later tests can
        // connect again.
        try {
            captains.findViewById(R.id.btn_countine_fr_my_team).performClick();
            assertTrue(AppHost.waitFor(() -> AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("lost network"), 15000));
        } finally {
            AppHost.https(usual);
        }
        // The newest dialog reports the lost network, and it must still offer button5, which
        // closes it.
        Dialog updating = ShadowDialog.getLatestDialog();
        assertTrue(updating.findViewById(R.id.button5).isShown());
        updating.findViewById(R.id.button5).performClick();
        assertFalse(updating.isShowing());
    }
}
