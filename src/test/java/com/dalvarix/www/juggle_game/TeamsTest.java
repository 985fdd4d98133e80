/*
 * Robolectric tests that drive the team screens of match 504 end to end against the server that
 * AppHost calls. Each test signs in a user, seeds teams and contest entries through direct server
 * calls, then taps through the screens as a user would and checks both the views and the server's
 * later answers. myTeams and freeWarmUp walk from home to the team list of the free contest; find
 * locates rows in the shown view tree by id and text; drop delivers a drag onto a captain slot;
 * deleteSheet opens a row's delete fragment. The 3000dp-tall window lets RecyclerViews lay out all
 * their rows, so getChildCount and find see every row.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Fragments.Login.Delete_team_fragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import javax.net.ssl.SSLSocketFactory;

/** My teams for a contest (list, contests of a team, delete), adding one through captain, sponsor and name, and one team as a list and on the ground. */
@Config(qualifiers = "w400dp-h3000dp")
public class TeamsTest extends AppTest {

    /** Eleven players of match 504 (Green Lions v Red Hawks) that keep the squad rules. */
    private static final String XI = "1301 1303 1304 1305 1307 1310 1103 1107 1110 1111 1112";

    /**
     * Seeds two teams, joins only one of them to contest 5041, then checks the list, the contests
     * dialog of a long press, and deleting with cancel, with confirm, and on a joined team.
     */
    @Test
    public void myTeamsOfAContestListShowContestsAndDelete() throws Exception {
        AppHost.signIn("Meera");
        String joined = saveTeam("Lions A", XI, "1303", "1107");
        // Lions B swaps player 1305 for 1306 and takes another captain and vice, and it is never
        // joined, so it is the team the confirm step below can delete.
        String spare = saveTeam("Lions B", XI.replace("1305", "1306"), "1304", "1110");
        AppHost.call("Join_team_to_event/Register_user_to_free_event.php", "user_team_id", joined, "event_id", "5041", "match_id", "504");

        Activity mine = myTeams();
        View root = mine.getWindow().getDecorView();
        // Both saved teams are listed. Each row is found by its team name and then checked for a
        // player name that it shows.
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.clks_recyclerView4)).getAdapter().getItemCount());
        assertTrue(AppHost.texts(find(root, R.id.clkevnt_one_lnr, "Lions A")).contains("Farhan Ali"));
        assertTrue(AppHost.texts(find(root, R.id.clkevnt_one_lnr, "Lions B")).contains("Gautam Reddy"));

        // A long press lists the contests the team is registered in.
        find(root, R.id.clkevnt_one_lnr, "Lions A").performLongClick();
        // The dialog's texts must include "Free Warm-up", the contest that Lions A joined above.
        // It is dismissed so that it no longer covers the list for the delete steps.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Free Warm-up"), 5000));
        Dialog contests = ShadowDialog.getLatestDialog();
        contests.dismiss();

        // Cancel keeps the team; confirm deletes it on the server and drops its row.
        deleteSheet(mine, "Lions B").getView().findViewById(R.id.btn_goback).performClick();
        // btn_goback is the sheet's cancel button. After the wait, both the row and the spare id
        // in the server's team list must remain.
        AppHost.settle(1500);
        assertNotNull(find(root, R.id.clkevnt_one_lnr, "Lions B"));
        assertTrue(AppHost.call("User_team_add_view/Fetch_single_user_match.php", "match_id", "504", "event_id", "5041").contains(spare));
        // A fresh sheet is opened for the confirm step; deleteSheet returns the latest added
        // sheet, not the one that was cancelled.
        deleteSheet(mine, "Lions B").getView().findViewById(R.id.btn_stayback).performClick();
        assertTrue(AppHost.waitFor(() -> find(root, R.id.clkevnt_one_lnr, "Lions B") == null, 5000));
        assertFalse(AppHost.call("User_team_add_view/Fetch_single_user_match.php", "match_id", "504", "event_id", "5041").contains(spare));

        // The server keeps a team that joined a contest, and the screen shows why.
        deleteSheet(mine, "Lions A").getView().findViewById(R.id.btn_stayback).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(root).contains("cannot be deleted"), 5000));
        assertNotNull(find(root, R.id.clkevnt_one_lnr, "Lions A"));

    }

    /**
     * One joined team opened from My teams: its player list, the badges of captain and vice, the
     * ground page's rows by role, and its sponsor image.
     */
    @Test
    public void oneTeamAsPlayerListAndOnTheGround() throws Exception {
        AppHost.signIn("Tara");
        String id = saveTeam("Tara XI", XI, "1303", "1107");
        AppHost.call("Join_team_to_event/Register_user_to_free_event.php", "user_team_id", id, "event_id", "5041", "match_id", "504");

        Activity mine = myTeams();
        find(mine.getWindow().getDecorView(), R.id.clkevnt_one_lnr, "Tara XI").performClick();
        Activity team = AppHost.next(mine, 5000);
        assertEquals(User_team_selected.class, team.getClass());
        ViewPager pages = team.findViewById(R.id.team_Selected_list);
        RecyclerView players = team.findViewById(R.id.team_Selected_list_vertical_recyclerview);
        // All eleven rows must be laid out, not only bound by the adapter; the tall window makes
        // room for them.
        assertTrue(AppHost.waitFor(() -> players.getAdapter() != null && players.getChildCount() == 11, 15000));
        String list = AppHost.texts(players);
        for (String name : new String[]{"Neel Kapoor", "Farhan Ali", "Imran Qureshi", "Mohit Das"}) assertTrue(name, list.contains(name));
        // Only the captain and the vice captain carry a badge.
        int badges = 0;
        // A row counts as badged when its image_cap has a drawable. Each badged row must name one
        // of the two expected players, and exactly two rows may be badged.
        for (int i = 0; i < players.getChildCount(); i++) {
            View row = players.getChildAt(i);
            if (((ImageView) row.findViewById(R.id.image_cap)).getDrawable() != null) {
                badges++;
                String name = AppHost.texts(row);
                assertTrue(name, name.contains("Farhan Ali") || name.contains("Imran Qureshi"));
            }
        }
        assertEquals(2, badges);

        // The ground page places the players by position: 1 keeper, 4 batsmen, 2 all rounders, 4 bowlers.
        pages.setCurrentItem(1);
        AppHost.settle(3000);
        int[] rows = {R.id.ground_preview_lay0, R.id.ground_preview_lay1, R.id.ground_preview_lay2, R.id.ground_preview_lay3};
        int[] counts = {1, 4, 2, 4};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView row = team.findViewById(rows[i]);
            assertEquals(counts[i], row.getAdapter().getItemCount());
        }
        assertTrue(AppHost.texts(team.findViewById(R.id.ground_preview_lay0)).contains("Neel Kapoor"));
        // The team's sponsors are loaded over the ground's placeholders.
        ImageView sponsor = team.findViewById(R.id.sponsor_first);
        // getCreatedFromResId, from Robolectric's shadow, gives the resource a drawable was built
        // from. A sponsor counts as loaded once the drawable is no longer built from
        // image_placeholder.
        assertTrue(AppHost.waitFor(() -> sponsor.getDrawable() != null
                && shadowOf(sponsor.getDrawable()).getCreatedFromResId() != R.drawable.image_placeholder, 5000));
    }

    /**
     * Adds a team from My teams: squad checks, captain and vice drops, sponsor choice and naming,
     * then the saved team on the server and the success screen when the network fails.
     */
    @Test
    public void addFromMyTeamsBuildsATeamThroughCaptainSponsorAndName() throws Exception {
        AppHost.signIn("Older");
        TeamBuildingTest.joinFree(saveTeam("Older A", XI, "1303", "1107"), "5041");
        Activity mine = myTeams();
        mine.findViewById(R.id.clks_img).performClick();
        Activity squad = AppHost.next(mine, 5000);
        assertEquals(Select_squad.class, squad.getClass());
        assertTrue(AppHost.waitFor(() -> TeamBuildingTest.find(TeamBuildingTest.decor(squad), v -> v.getId() == R.id.co_player_single_list) != null, 10000));
        View add = squad.findViewById(R.id.slct_sqd_add_team);
        // The add button stays hidden until enough players are picked. The picks below make eleven
        // without a keeper: 4 batsmen, 3 all rounders and 4 bowlers.
        assertEquals(View.GONE, add.getVisibility());
        // Eleven players with no keeper are refused; a keeper in place of an all rounder is taken.
        TeamBuildingTest.pick(squad, "BAT", "Lakshay Bhatt", "Yash Gill", "Jatin Arora", "Nikhil Rao");
        TeamBuildingTest.pick(squad, "AR", "Uday Chawla", "Tarun Pal", "Sahil Bedi");
        TeamBuildingTest.pick(squad, "BOWL", "Chetan Negi", "Mohit Das", "Bharat Singh", "Pranav Joshi");
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        assertEquals("Choose Atleast One player in WK", TeamBuildingTest.message());
        // Picking Sahil Bedi again takes him off, which leaves ten players, and the keeper makes
        // eleven again.
        TeamBuildingTest.pick(squad, "AR", "Sahil Bedi");
        TeamBuildingTest.pick(squad, "WK", "Ishaan Dutta");
        add.performClick();
        Activity captain = AppHost.next(squad, 5000);
        assertEquals(Select_captain.class, captain.getClass());
        RecyclerView list = captain.findViewById(R.id.id_tctn_rcy3);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0, 5000));
        // The Next button shows only after both the gold and the silver slot are filled.
        drop(captain, find(list, R.id.select_recylr_card_view, "Jatin Arora"), R.id.gold);
        View next = captain.findViewById(R.id.select_captain_btn_select);
        assertEquals(View.GONE, next.getVisibility());
        drop(captain, find(list, R.id.select_recylr_card_view, "Mohit Das"), R.id.silver);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        Activity sponsor = AppHost.next(captain, 5000);
        RecyclerView sponsors = sponsor.findViewById(R.id.sponsor_view_pager);
        assertTrue(AppHost.waitFor(() -> sponsors.getChildCount() > 0, 5000));
        sponsors.getChildAt(0).findViewById(R.id.card_view_sponsor_recycler).performClick();
        Activity name = AppHost.next(sponsor, 5000);
        ((EditText) name.findViewById(R.id.ctn_edt_team_name)).setText("Older B");
        name.findViewById(R.id.ctn_btn_save).performClick();
        Activity done = AppHost.next(name, 5000);
        assertEquals(Create_team_success.class, done.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(done.getWindow().getDecorView()).contains("Team created successfully"), 5000));
        // The server's JSON must hold the name and the captain as adjacent keys in this exact
        // order and spacing.
        assertTrue(AppHost.call("User_team_add_view/Fetch_single_user_match.php", "match_id", "504", "event_id", "5041")
                .contains("\"team_name\":\"Older B\",\"captain\":\"Jatin Arora\""));

        // With every request failing, the team count's failure, which comes last, leaves the network message.
        SSLSocketFactory usual = AppHost.https(null);
        try {
            // The success screen is started again from the same Intent, so its requests run under
            // the failing factory.
            Activity failed = AppHost.start(done.getIntent());
            AppHost.settle(2000);
            assertTrue(AppHost.text(failed, R.id.cts_txt_msg).startsWith("No network connection"));
        } finally {
            AppHost.https(usual);
        }
    }

    /**
     * Edits a saved team through the Intent that the Edit button builds, and checks that the
     * server then holds the new captain.
     */
    @Test
    public void editingATeamSavesItsNewCaptainAndViceCaptain() throws Exception {
        AppHost.signIn("Editor");
        String id = TeamBuildingTest.saveTeam("504", "Editor A", TeamBuildingTest.TEAM_504);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Select_squad.class).putExtra("match_id", "504")
                .putExtra("home_team", "Green Lions").putExtra("away_name", "Red Hawks");
        // The picks of a new team fill the phone's table, as the Edit button of a team's player list fills it.
        Activity fresh = squad(new Intent(intent));
        TeamBuildingTest.pickTeam504(fresh);
        fresh.findViewById(R.id.slct_sqd_add_team).performClick();
        // A started activity shows that the add went through, which means the phone's table now
        // holds the picks that an edit starts from.
        assertTrue(AppHost.waitFor(() -> shadowOf(fresh).getNextStartedActivity() != null, 5000));
        // The Intent that Edit button gives; a player taken off and put back makes the team ready again.
        Activity squad = squad(intent.putExtra("user_team_id", id).putExtra("team_home_id", "13").putExtra("team_away_id", "11")
                .putExtra("come_from", "user_team_list_edit"));
        // Pranav Joshi is taken off and picked again, so the squad count returns to eleven.
        TeamBuildingTest.pick(squad, "BOWL", "Pranav Joshi", "Pranav Joshi");
        squad.findViewById(R.id.slct_sqd_add_team).performClick();
        Activity captain = AppHost.next(squad, 5000);
        RecyclerView list = captain.findViewById(R.id.id_tctn_rcy3);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0, 5000));
        drop(captain, find(list, R.id.select_recylr_card_view, "Jatin Arora"), R.id.gold);
        drop(captain, find(list, R.id.select_recylr_card_view, "Mohit Das"), R.id.silver);
        captain.findViewById(R.id.select_captain_btn_select).performClick();
        // When editing, choosing captain and vice goes straight to the success screen, with no
        // sponsor page and no name page.
        assertEquals(Create_team_success.class, AppHost.next(captain, 5000).getClass());
        assertTrue(AppHost.call("User_team_add_view/Fetch_single_user_match.php", "match_id", "504", "event_id", "5041")
                .contains("\"team_name\":\"Editor A\",\"captain\":\"Jatin Arora\""));
    }

    /**
     * Test_check123, a second squad screen, must count two picks, and taking a player off and back
     * on must leave the count at two.
     */
    @Test
    public void theOtherSquadScreenListsPlayersAndCountsPicks() throws Exception {
        AppHost.signIn("Copier");
        Activity squad = squad(new Intent(RuntimeEnvironment.getApplication(), Test_check123.class).putExtra("match_id", "504")
                .putExtra("home_team", "Green Lions").putExtra("away_name", "Red Hawks"));
        TeamBuildingTest.pick(squad, "BAT", "Lakshay Bhatt", "Yash Gill");
        assertEquals("2", ((TextView) squad.findViewById(R.id.txt_ss_player)).getText().toString());
        // Yash Gill taken off and picked again.
        TeamBuildingTest.pick(squad, "BAT", "Yash Gill", "Yash Gill");
        assertEquals("2", ((TextView) squad.findViewById(R.id.txt_ss_player)).getText().toString());
    }

    /** Select_squad started with the Intent, once its players show. */
    private static Activity squad(Intent intent) {
        // Up to 10000 ms are allowed for the player list to appear before the screen is returned.
        Activity squad = AppHost.start(intent);
        assertTrue(AppHost.waitFor(() -> TeamBuildingTest.find(TeamBuildingTest.decor(squad), v -> v.getId() == R.id.co_player_single_list) != null, 10000));
        return squad;
    }

    /** Home, My contests, Upcoming, match 504, its free contest: the user's teams for it. */
    private static Activity myTeams() {
        // The waits let each tab and list load before the next tap. Tab 1 of jes_tabLayout2 is the
        // upcoming list.
        Activity home = AppHost.home();
        AppHost.settle(2000);
        home.findViewById(R.id.nav_joined).performClick();
        AppHost.settle(1500);
        ((TabLayout) home.findViewById(R.id.jes_tabLayout2)).getTabAt(1).select();
        Activity mine = freeWarmUp(home, "Green Lions");
        assertEquals(User_team_add_and_view.class, mine.getClass());
        RecyclerView teams = mine.findViewById(R.id.clks_recyclerView4);
        // Rows must be laid out and not only present in the adapter, because callers use find on
        // them.
        assertTrue(AppHost.waitFor(() -> teams.getAdapter() != null && teams.getChildCount() > 0, 15000));
        return mine;
    }

    /** Taps the home's joined match of the team, then its free contest; returns the screen that opens. */
    static Activity freeWarmUp(Activity home, String team) {
        // jes_view3 holds the match cards. The card with the team's name opens the match's
        // contests, and the "Free Warm-up" card opens the screen this method returns.
        View contests = home.findViewById(R.id.jes_view3);
        assertTrue(AppHost.waitFor(() -> find(contests, R.id.mhrv_cnstrn, team) != null, 15000));
        find(contests, R.id.mhrv_cnstrn, team).performClick();
        Activity events = AppHost.next(home, 5000);
        View list = events.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> find(list, R.id.evs_crdvw, "Free Warm-up") != null, 15000));
        find(list, R.id.evs_crdvw, "Free Warm-up").performClick();
        return AppHost.next(events, 5000);
    }

    /** Long-presses the player's picture on the captain page and drops it on the gold or silver slot. */
    private static void drop(Activity captain, View row, int slot) throws Exception {
        row.findViewById(R.id.ply_crclimg1).performLongClick();
        Object root = captain.getWindow().getDecorView().getViewRootImpl();
        Field dragged = root.getClass().getDeclaredField("mLocalDragState");
        dragged.setAccessible(true);
        View target = captain.findViewById(slot);
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP})
            target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged.get(root)).build());
        AppHost.settle(200);
    }

    /** The delete sheet of the team's row, as its delete icon opens it. */
    private static Fragment deleteSheet(Activity mine, String team) {
        // The delete icon is looked up inside the row found by team name, so the right team's
        // sheet opens.
        find(mine.getWindow().getDecorView(), R.id.clkevnt_one_lnr, team).findViewById(R.id.delete_team).performClick();
        AppHost.settle(500);
        Fragment sheet = null;
        // Earlier sheets may still be in the list. Only added Delete_team_fragment instances
        // count, and the last one found wins.
        for (Fragment f : ((AppCompatActivity) mine).getSupportFragmentManager().getFragments())
            if (f instanceof Delete_team_fragment && f.isAdded()) sheet = f;
        assertNotNull(sheet);
        return sheet;
    }

    /** Saves a team for match 504 with the server call the team name page makes; returns its id. */
    static String saveTeam(String name, String players, String captain, String vice) throws Exception {
        // Space-separated ids become the comma list the server call takes, e.g. "1301 1303"
        // becomes "1301,1303".
        return TeamBuildingTest.saveTeam("504", name, captain, vice, players.replace(' ', ','));
    }

    /** The first shown view with the id whose shown texts contain text, or null. */
    static View find(View root, int id, String text) {
        // A depth-first search in child order. A hidden view ends the search of its whole subtree.
        // A matching view is returned before its children are searched, so a row is returned
        // rather than a TextView inside it. Matching is by substring, so "Lions A" would also
        // match "Lions AB".
        if (root == null || !root.isShown()) return null;
        if (root.getId() == id && AppHost.texts(root).contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
