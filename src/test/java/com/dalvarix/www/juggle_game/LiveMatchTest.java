package com.dalvarix.www.juggle_game;

import static com.dalvarix.www.juggle_game.AppHost.call;
import static com.dalvarix.www.juggle_game.TeamsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Adapters.Adapter_live_user_points;
import com.dalvarix.www.juggle_game.Adapters.Adapter_load_match_details;
import com.dalvarix.www.juggle_game.Fragments.Login.Fragment_chat;
import com.dalvarix.www.juggle_game.Fragments.Login.Fragment_chat_winning_details;
import com.dalvarix.www.juggle_game.Fragments.Login.Fragment_my_predictions;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details.Fr_Commentary;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details.FrOvers;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details.FrScorecard;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details.Fr_overs;
import com.dalvarix.www.juggle_game.Fragments.Login.Show_player_match_details;
import com.dalvarix.www.juggle_game.Recycler_Adapter.AdapterScorecardMain;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * A live match followed from My contests: squad points, line-up, ranks, history, the match detail
 * pages, chat and predictions, the player sheet, and the match stats. The user is a seeded player
 * who joined match 502's free contest before it began (a new user can only join upcoming matches).
 */
@Config(qualifiers = "w400dp-h3000dp")
public class LiveMatchTest extends AppTest {

    @Test
    public void mySquadPointsAsShownAndTheLineUp() throws Exception {
        Activity live = openLiveContest();
        JSONObject status = new JSONObject(call("Live_user_team_list/Fetch_match_status_v1112.php", "match_id", "502"));
        JSONObject score = status.getJSONArray("match_status").getJSONObject(0);
        assertEquals(score.getString("status"), AppHost.text(live, R.id.ev_textView33));
        assertEquals(score.getString("Home"), AppHost.text(live, R.id.ev_txt_textView29));
        assertEquals(score.getString("AWAY"), AppHost.text(live, R.id.ev_textView32));

        // Your squad: the team's total is the sum of its players' points as shown, the captain's
        // doubled and the vice captain's half as much again.
        View squad = page(live, 0);
        RecyclerView players = squad.findViewById(R.id.msr_recycle_list);
        assertTrue(AppHost.waitFor(() -> players.getChildCount() == 11, 15000));
        assertEquals("Arjun XI", text(squad, R.id.card_view_team_count_btn));
        JSONObject team = new JSONObject(call("Live_user_team_list/My_squad/Fetch_user_made_teams_details.php", "match_id", "502", "event_id", "5021",
                "user_team_id", new JSONObject(call("Live_user_team_list/My_squad/Fetch_user_made_teams.php", "match_id", "502", "event_id", "5021"))
                        .getJSONArray("user_team_count").getJSONObject(0).getString("user_team_id")));
        assertEquals(team.getString("user_point"), text(squad, R.id.btn_point));
        double sum = 0;
        for (int i = 0; i < players.getChildCount(); i++) {
            View row = players.getChildAt(i);
            double shown = Double.parseDouble(text(row, R.id.txt_ssr));
            String name = text(row, R.id.txt_sqr_playername);
            JSONObject player = player(team.getJSONArray("team_details"), name);
            String id = player.getString("player_id");
            double factor = id.equals(team.getString("captain_id")) ? 2 : id.equals(team.getString("wise_captain_id")) ? 1.5 : 1;
            assertEquals(name, Double.parseDouble(player.getString("point")) * factor, shown, 0.001);
            sum += shown;
        }
        assertEquals(Double.parseDouble(text(squad, R.id.btn_point)), sum, 0.001);

        // Team information: the home side's playing eleven with their own points.
        ((TabLayout) live.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView lineUp = page(live, 1).findViewById(R.id.og_team_recycler);
        assertTrue(AppHost.waitFor(() -> lineUp.getChildCount() == 11, 15000));
        assertEquals("5", text(find(lineUp, R.id.co_player_single_list, "Aman Verma"), R.id.txt_ssr));
    }

    @Test
    public void topPlaysRankTheContestsTeamsAndOpenOne() throws Exception {
        Activity live = openLiveContest();
        TabLayout tabs = live.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        RecyclerView ranks = page(live, 3).findViewById(R.id.recyclerMainView);
        assertTrue(AppHost.waitFor(() -> find(ranks, R.id.all_team_cardvw1, "Kiran Kings") != null, 15000));
        // Rank 1 is the team with the most points; each rank follows the points down.
        View mine = find(ranks, R.id.all_team_cardvw1, "Arjun XI"), other = find(ranks, R.id.all_team_cardvw1, "Kiran Kings");
        assertEquals("1", text(mine, R.id.all_team_txt1));
        assertEquals("2", text(other, R.id.all_team_txt1));
        assertTrue(Double.parseDouble(text(mine, R.id.all_team_txt3)) > Double.parseDouble(text(other, R.id.all_team_txt3)));
        assertEquals("kiran_s", text(other, R.id.all_team_txt2));
        // The next page has no more teams: the list ends there and asks for none after.
        scrollToTheEnd(ranks);
        int rows = ranks.getAdapter().getItemCount();
        assertTrue(AppHost.texts(ranks.getChildAt(ranks.getChildCount() - 1)).contains("reached the end"));
        scrollToTheEnd(ranks);
        assertEquals(rows, ranks.getAdapter().getItemCount());

        // A ranked team opens with its players.
        other.performClick();
        Activity team = AppHost.next(live, 5000);
        assertEquals(User_team_selected.class, team.getClass());
        RecyclerView players = team.findViewById(R.id.team_Selected_list_vertical_recyclerview);
        assertTrue(AppHost.waitFor(() -> players.getAdapter() != null && players.getAdapter().getItemCount() == 11, 15000));
        assertEquals("Kiran Kings", AppHost.text(team, R.id.myac_txt_wallt));

        // History: the earlier match between the two teams.
        tabs.getTabAt(4).select();
        RecyclerView history = page(live, 4).findViewById(R.id.head_to_head_recycler);
        assertTrue(AppHost.waitFor(() -> history.getChildCount() == 1, 15000));
        JSONObject earlier = new JSONObject(call("Live_user_team_list/Head_to_head/Fetch_head_to_head_team_details.php",
                "match_id", "502", "sports_id", "2", "offset", "0", "limit", "10")).getJSONArray("head_to_head").getJSONObject(0);
        assertEquals(earlier.getString("Home_goal"), text(history, R.id.mhrv_txt_points));
        assertEquals(earlier.getString("Away_goal"), text(history, R.id.mhrv_txt_secnd_points));
    }

    @Test
    public void matchDetailPagesPageToTheEnd() throws Exception {
        Activity live = openLiveContest();
        ((TabLayout) live.findViewById(R.id.tabs)).getTabAt(2).select();
        ViewPager details = page(live, 2).findViewById(R.id.lyt_match_details34);
        assertTrue(AppHost.waitFor(() -> details.getAdapter() != null && details.getChildCount() == 3, 15000));

        // Commentary: pages of 20 rows, asked for as the list reaches its end, until the server
        // has no more; then one end row and no further request.
        RecyclerView commentary = details.getChildAt(0).findViewById(R.id.recyclerMainView);
        int rows = 0;
        for (int page = 1; ; page++) {
            JSONObject reply = new JSONObject(AppHost.post("Live_user_team_list/Match_details/Demo_Fetch_innings_commentary_details_new.php",
                    "match_id", "502", "pageSize", String.valueOf(page)));
            if (reply.getInt("success") != 1) break;
            rows += reply.getJSONArray("CommentaryDetails").length();
        }
        assertTrue(rows > 40);
        scrollToTheEnd(commentary);
        assertEquals(rows + 1, commentary.getAdapter().getItemCount());
        assertTrue(AppHost.texts(commentary.getChildAt(commentary.getChildCount() - 1)).contains("reached the end"));
        scrollToTheEnd(commentary);
        assertEquals(rows + 1, commentary.getAdapter().getItemCount());

        // Scorecard: each innings with batting, extras, fall of wickets and bowling.
        details.setCurrentItem(1);
        RecyclerView card = details.getChildAt(1).findViewById(R.id.recyclerMainView);
        assertTrue(AppHost.waitFor(() -> card.getAdapter() != null && card.getAdapter().getItemCount() > 0, 15000));
        String scorecard = allTexts(card);
        for (String part : new String[]{"Blue Sharks 82/4 (10.0)", "Rahul Menon", "lbw b Vikram Sen", "Fall of wickets", "Econ", "Red Hawks 24/1"})
            assertTrue(part, scorecard.contains(part));
        // A row that showed a not-out batsman, bound again to a dismissed one, drops the not-out
        // background.
        AdapterScorecardMain cards = (AdapterScorecardMain) card.getAdapter();
        int notOut = -1, out = -1;
        for (int i = 0; i < cards.list.size(); i++) {
            if (cards.list.get(i).type != 2) continue;
            if ("not out".equals(cards.list.get(i).how_out)) notOut = i;
            else out = i;
        }
        RecyclerView.ViewHolder row = cards.createViewHolder(card, 2);
        cards.bindViewHolder(row, notOut);
        cards.bindViewHolder(row, out);
        assertTrue(row.itemView.findViewById(R.id.con_batsman_back).getBackground() instanceof ColorDrawable);

        // Overs: one row per over bowled, newest first, with its balls.
        details.setCurrentItem(2);
        RecyclerView overs = details.getChildAt(2).findViewById(R.id.recyclerMainView);
        assertTrue(AppHost.waitFor(() -> overs.getAdapter() != null && overs.getAdapter().getItemCount() > 0 && overs.getChildCount() > 0, 15000));
        assertEquals("4", text(overs.getChildAt(0), R.id.textView72));
        assertEquals(3, ((RecyclerView) overs.getChildAt(0).findViewById(R.id.recyclerView4)).getAdapter().getItemCount());
        scrollToTheEnd(overs);
        assertTrue(AppHost.texts(overs).contains("reached the end"));

        // A pager that opens on Overs marks the page shown before the page is made; it loads
        // once made.
        Bundle args = new Bundle();
        for (String[] kv : new String[][]{{"match_id", "502"}, {"event_id", "5021"}, {"come_from", "inside_app"}, {"isMatchAbandoned", "no"}})
            args.putString(kv[0], kv[1]);
        FragmentManager fm = ((AppCompatActivity) live).getSupportFragmentManager();
        Adapter_load_match_details opening = new Adapter_load_match_details(fm, args);
        ViewPager pager = new ViewPager(live);
        pager.setId(View.generateViewId());
        ((ViewGroup) live.findViewById(android.R.id.content)).addView(pager);
        pager.setAdapter(opening);
        pager.setCurrentItem(2);
        assertTrue(AppHost.waitFor(() -> pager.getChildCount() == 2, 5000));
        RecyclerView opened = ((Fragment) opening.instantiateItem(pager, 2)).getView().findViewById(R.id.recyclerMainView);
        assertTrue(AppHost.waitFor(() -> opened.getAdapter().getItemCount() > 0, 15000));

        // The older commentary page stops at its last page, so a pull starts paging again.
        Fr_Commentary older = Fr_Commentary.New_instance(args);
        fm.beginTransaction().add(android.R.id.content, older).commitNow();
        RecyclerView balls = older.getView().findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitFor(() -> balls.getAdapter() != null, 15000));
        scrollToTheEnd(balls);
        int all = balls.getAdapter().getItemCount();
        AppHost.refresh(older.getView().findViewById(R.id.swipe_commentary));
        assertTrue(AppHost.waitFor(() -> balls.isShown() && balls.getAdapter().getItemCount() > 0, 15000));
        scrollToTheEnd(balls);
        assertEquals(all, balls.getAdapter().getItemCount());

        // A commentary count that fails leaves the pull on, and a pull loads the commentary.
        SSLSocketFactory usualTls = AppHost.https(null);
        Fr_Commentary failed = Fr_Commentary.New_instance(args);
        try {
            fm.beginTransaction().add(android.R.id.content, failed).commitNow();
            assertTrue(AppHost.waitFor(() -> failed.getView().findViewById(R.id.swipe_commentary).isEnabled(), 15000));
        } finally {
            AppHost.https(usualTls);
        }
        AppHost.refresh(failed.getView().findViewById(R.id.swipe_commentary));
        RecyclerView retried = failed.getView().findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitFor(() -> retried.isShown() && retried.getAdapter() != null && retried.getAdapter().getItemCount() > 1, 15000));
        // A page that fails to come, then a pull: paging goes on to the last page.
        AppHost.https(null);
        try {
            retried.scrollToPosition(retried.getAdapter().getItemCount() - 1);
            AppHost.settle(1000);
        } finally {
            AppHost.https(usualTls);
        }
        AppHost.refresh(failed.getView().findViewById(R.id.swipe_commentary));
        assertTrue(AppHost.waitFor(() -> retried.isShown() && retried.getAdapter().getItemCount() > 0, 15000));
        scrollToTheEnd(retried);
        assertEquals(all, retried.getAdapter().getItemCount());

        // A scorecard whose first page fails asks for a pull, and a pull loads it.
        String usualTrust = System.setProperty("javax.net.ssl.trustStore", System.getProperty("java.home") + "/lib/security/cacerts");
        FrScorecard cut = (FrScorecard) FrScorecard.New_instance(args);
        try {
            fm.beginTransaction().add(android.R.id.content, cut).commitNow();
            RecyclerView cutList = cut.getView().findViewById(R.id.recyclerMainView);
            assertTrue(AppHost.waitFor(() -> cutList.getAdapter().getItemCount() == 1 && cutList.getAdapter().getItemViewType(0) == 7, 15000));
        } finally {
            System.setProperty("javax.net.ssl.trustStore", usualTrust);
        }
        assertTrue(cut.getView().findViewById(R.id.swipe_commentary).isEnabled());
        AppHost.refresh(cut.getView().findViewById(R.id.swipe_commentary));
        assertTrue(AppHost.waitFor(() -> allTexts(cut.getView().findViewById(R.id.recyclerMainView)).contains("Red Hawks 24/1"), 15000));

        // Overs reached offline: a tap on the refresh row, back online, asks for the next page,
        // not the shown one again.
        FrOvers reached = FrOvers.New_instance(args);
        fm.beginTransaction().add(android.R.id.content, reached).commitNow();
        NetworkInfo usual = AppHost.network(null);
        RecyclerView reachedList = reached.getView().findViewById(R.id.recyclerMainView);
        RecyclerView.Adapter<?> pages = reachedList.getAdapter();
        assertTrue(AppHost.waitFor(() -> pages.getItemCount() > 0 && pages.getItemViewType(pages.getItemCount() - 1) == 5, 15000));
        reachedList.scrollToPosition(pages.getItemCount() - 1);
        assertTrue(AppHost.waitFor(() -> find(reachedList, R.id.lytTapMore, "Tap here to refresh") != null, 5000));
        AppHost.network(usual);
        find(reachedList, R.id.lytTapMore, "Tap here to refresh").performClick();
        AppHost.settle(1000);
        scrollToTheEnd(reachedList);
        assertEquals(overs.getAdapter().getItemCount(), pages.getItemCount());

        // The older overs page of an abandoned match says there are no overs, even offline.
        AppHost.network(null);
        args.putString("isMatchAbandoned", "yes");
        Fr_overs abandoned = Fr_overs.New_instance(args);
        fm.beginTransaction().add(android.R.id.content, abandoned).commitNow();
        abandoned.loadOversDetails();
        AppHost.settle(500);
        assertTrue(AppHost.texts(abandoned.getView().findViewById(R.id.recycler_view)).contains("No details in over"));
        // Overs and commentary of an abandoned match, left before their message row is due, leave
        // without a crash.
        FrOvers leftOvers = FrOvers.New_instance(args);
        Fr_Commentary leftBalls = Fr_Commentary.New_instance(args);
        fm.beginTransaction().add(android.R.id.content, leftOvers).add(android.R.id.content, leftBalls).commitNow();
        fm.beginTransaction().remove(leftOvers).remove(leftBalls).commitNow();
        // So does a scorecard left before its offline row is due.
        args.putString("isMatchAbandoned", "no");
        FrScorecard leftCard = (FrScorecard) FrScorecard.New_instance(args);
        fm.beginTransaction().add(android.R.id.content, leftCard).commitNow();
        leftCard.LoadScoreCardData();
        fm.beginTransaction().remove(leftCard).commitNow();
        AppHost.settle(1000);
    }

    @Test
    public void chatMessageAndABallPredictionAreStored() throws Exception {
        // The game's back end posts the answer choices and the over to predict.
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        db.child("Answer").child("a1").setValue(map("key_value", "Four"));
        db.child("Answer").child("a2").setValue(map("key_value", "Six"));
        db.child("502502_2").child("over11").setValue(map("over_number", "11", "predictable", "1", "ball_num", map("b1", "1")));

        Activity live = openLiveContest();
        // A live screen that was closed hears of no new chat message.
        ActivityController<Live_match_user_points> closed = Robolectric.buildActivity(Live_match_user_points.class, live.getIntent()).setup();
        AppHost.settle(500);
        closed.pause().stop().destroy();
        String badge = AppHost.text(closed.get(), R.id.txt_chat);
        live.findViewById(R.id.btn_chat).performClick();
        AppHost.settle(1000);
        Fragment_chat chat = (Fragment_chat) shown(live, Fragment_chat.class);
        View sheet = chat.getView();
        ((EditText) sheet.findViewById(R.id.edt_messege)).setText("Go Hawks");
        String before = new SimpleDateFormat("HH:mm:ss").format(new Date());
        sheet.findViewById(R.id.img_send).performClick();
        RecyclerView messages = sheet.findViewById(R.id.recycler_user_chat);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(messages).contains("Go Hawks"), 5000));
        // The row's time is the time it was sent.
        String sent = text(messages.findViewHolderForAdapterPosition(messages.getAdapter().getItemCount() - 1).itemView, R.id.textView92);
        assertTrue(sent, sent.compareTo(before) >= 0 && sent.compareTo(new SimpleDateFormat("HH:mm:ss").format(new Date())) <= 0);
        assertEquals("", ((EditText) sheet.findViewById(R.id.edt_messege)).getText().toString());
        // Another player's message, his name typed with two spaces, shows with his initials.
        db.child("Chat_messege").child("502").push().setValue(map("type", "1", "time_stamp", -System.currentTimeMillis(),
                "id_sender", "bot-kiran", "name", "Kiran  Shah", "messege", "Well bowled"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(messages).contains("Well bowled"), 5000));
        assertTrue(AppHost.texts(messages).contains("K S"));
        assertEquals(badge, AppHost.text(closed.get(), R.id.txt_chat));

        // Ball 1 of the 11th over, answered "Four": stored for the user and shown on the ball.
        assertTrue(AppHost.waitFor(() -> "11Th over".equals(text(sheet, R.id.txt_predict_text_over)), 5000));
        RecyclerView balls = sheet.findViewById(R.id.recycler_preiction);
        assertTrue(AppHost.waitFor(() -> balls.getChildCount() == 6, 5000));
        // Ball 2, answered "Six" before ball 1, shows its answer.
        balls.getChildAt(1).findViewById(R.id.run_text).performClick();
        RecyclerView answers = sheet.findViewById(R.id.recycler_answer_value);
        assertTrue(AppHost.waitFor(() -> find(answers, R.id.run_text, "Six") != null, 5000));
        find(answers, R.id.run_text, "Six").performClick();
        assertTrue(AppHost.waitFor(() -> balls.getChildAt(1) != null && "Six".equals(text(balls.getChildAt(1), R.id.run_text)), 5000));
        balls.getChildAt(0).findViewById(R.id.run_text).performClick();
        assertTrue(AppHost.waitFor(() -> find(answers, R.id.run_text, "Four") != null, 5000));
        find(answers, R.id.run_text, "Four").performClick();
        assertTrue(AppHost.waitFor(() -> balls.getChildAt(0) != null && "Four".equals(text(balls.getChildAt(0), R.id.run_text)), 5000));
        String stored = read(db.child("User_answers").child("502502_2").child("bot-arjun"));
        assertTrue(stored, stored.contains("user_answer=Four") && stored.contains("ball_number=1") && stored.contains("over_id=over11"));

        // The other four balls answered, the over's prediction row shows as the user's own.
        for (int ball = 2; ball < 6; ball++) {
            final int b = ball;
            balls.getChildAt(b).findViewById(R.id.run_text).performClick();
            assertTrue(AppHost.waitFor(() -> find(answers, R.id.run_text, "Six") != null, 5000));
            find(answers, R.id.run_text, "Six").performClick();
            assertTrue(AppHost.waitFor(() -> balls.getChildAt(b) != null && "Six".equals(text(balls.getChildAt(b), R.id.run_text)), 5000));
        }
        assertTrue(AppHost.waitFor(() -> AppHost.texts(messages).contains("Predicted 11 over"), 5000));
        int last = messages.getAdapter().getItemCount() - 1;
        assertEquals(4, messages.getAdapter().getItemViewType(last));

        // Before the back end posts a result, My predictions says there is none.
        sheet.findViewById(R.id.txt_my_predictions).performClick();
        AppHost.settle(1000);
        View none = ((DialogFragment) shown(live, Fragment_my_predictions.class)).getView();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(none).contains("No Answers right now"), 5000));
        none.findViewById(R.id.imageView26).performClick();
        AppHost.settle(500);

        // My predictions lists the back end's result for the user's over.
        db.child("User_win_from_server").child("502502_2").child("r1").setValue(map("user_id", "bot-arjun", "user_image", "", "user_name", "Arjun Mehta",
                "predict_count", "1", "correct_answers", "1", "earned_cash", "5", "over_number", "11", "answers", map("b1", "Four_true")));
        sheet.findViewById(R.id.txt_my_predictions).performClick();
        AppHost.settle(1000);
        View mine = ((DialogFragment) shown(live, Fragment_my_predictions.class)).getView();
        RecyclerView results = mine.findViewById(R.id.recycler_my_predictions_main);
        assertTrue(AppHost.waitFor(() -> results.getChildCount() == 1, 5000));
        assertTrue(AppHost.texts(results).contains("Four"));

        // A closed chat no longer follows the overs to predict or the messages.
        chat.dismiss();
        AppHost.settle(500);
        int rows = messages.getAdapter().getItemCount();
        db.child("502502_2").child("over12").setValue(map("over_number", "12", "predictable", "1", "ball_num", map("b1", "1")));
        db.child("Chat_messege").child("502").push().setValue(map("type", "1", "time_stamp", -System.currentTimeMillis(),
                "id_sender", "bot-kiran", "name", "Kiran Shah", "messege", "Too late"));
        AppHost.settle(500);
        assertEquals("11Th over", text(sheet, R.id.txt_predict_text_over));
        assertEquals(rows, messages.getAdapter().getItemCount());
        db.child("502502_2").child("over12").setValue(null);
    }

    @Test
    public void playerSheetShowsThePointsOfEachKind() throws Exception {
        Activity live = openLiveContest();
        RecyclerView players = page(live, 0).findViewById(R.id.msr_recycle_list);
        assertTrue(AppHost.waitFor(() -> players.getChildCount() == 11, 15000));
        View row = find(players, R.id.co_player_single_list, "Rohan Iyer");
        double inSquad = Double.parseDouble(text(row, R.id.txt_ssr));
        row.findViewById(R.id.info).performClick();
        AppHost.settle(1000);
        View sheet = ((DialogFragment) shown(live, Show_player_match_details.class)).getView();
        assertEquals("Rohan Iyer", text(sheet, R.id.txt_player_name));
        // One row per kind of points: its count and the points it earned, adding up to the
        // player's points in the squad.
        RecyclerView kinds = sheet.findViewById(R.id.rcycler_player_details);
        JSONArray expected = new JSONObject(call("Player_info_view/Fetch_player_info_points.php", "player_id", "1101", "match_id", "502", "offset", "0"))
                .getJSONArray("live_match");
        assertTrue(AppHost.waitFor(() -> kinds.getAdapter() != null && kinds.getChildCount() == expected.length(), 5000));
        double total = 0;
        for (int i = 0; i < expected.length(); i++) {
            JSONObject kind = expected.getJSONObject(i);
            String shown = AppHost.texts(kinds.getChildAt(i));
            double earned = Double.parseDouble(kind.getString("point")) * Double.parseDouble(kind.getString("value"));
            assertTrue(shown, shown.contains(kind.getString("type_name")) && shown.contains(kind.getString("value")) && shown.contains(String.valueOf(earned)));
            total += earned;
        }
        assertEquals(inSquad, total, 0.001);
    }

    @Test
    public void matchStatsOpenFromTheLiveMatchHeader() throws Exception {
        AppHost.signInAs("bot-sara");
        Activity home = AppHost.home();
        View matches = home.findViewById(R.id.mhv_view3);
        assertTrue(AppHost.waitFor(() -> find(matches, R.id.mhrv_cnstrn, "Live") != null, 15000));
        find(matches, R.id.mhrv_cnstrn, "Live").performClick();
        Activity contests = AppHost.next(home, 5000);
        assertEquals(Event_view.class, contests.getClass());
        contests.findViewById(R.id.ev_cnstrn).performClick();
        Activity stats = AppHost.next(contests, 5000);
        assertEquals(Match_view.class, stats.getClass());
        RecyclerView rows = stats.findViewById(R.id.match_stats_recyclerview);
        JSONObject count = new JSONObject(call("Fetch_each_team_stats_count.php", "match_id", "502"));
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 8, 15000));
        // Fewer than ten stats come in one page; scrolling asks for no more.
        assertEquals(8, count.getInt("count"));
        scrollToTheEnd(rows);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertTrue(AppHost.texts(rows).contains("Fantasy points"));
    }

    /** Scroll events at the top of the chat load its older messages once: each message shows once. */
    @Test
    public void olderChatMessagesLoadOnce() throws Exception {
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference().child("Chat_messege").child("502");
        chat.setValue(null);
        String words = String.join("\n", Collections.nCopies(20, "well played"));
        String first = null;
        for (int i = 1; i <= 20; i++) {
            DatabaseReference message = chat.push();
            if (first == null) first = message.getKey();
            // The oldest of the newest 15, where the older page ends, is a prediction not yet shown.
            message.setValue(i == 6 ? map("type", "2", "okay_to_fetch", "false", "time_stamp", -6000L, "id_sender", "bot-kiran", "name", "Kiran Shah")
                    : map("type", "1", "time_stamp", -1000L * i, "id_sender", "bot-kiran", "name", "Kiran Shah", "messege", i + " " + words));
        }
        Activity live = openLiveContest();
        live.findViewById(R.id.btn_chat).performClick();
        AppHost.settle(1000);
        RecyclerView messages = shown(live, Fragment_chat.class).getView().findViewById(R.id.recycler_user_chat);
        assertEquals(14, messages.getAdapter().getItemCount());
        messages.scrollBy(0, -100000);
        for (int i = 0; i < 3; i++) {
            messages.scrollBy(0, 1);
            messages.scrollBy(0, -1);
        }
        AppHost.settle(1000);
        assertEquals(19, messages.getAdapter().getItemCount());
        // A message of that older page changing later does not bring the page in again.
        chat.child(first).child("messege").setValue("1 well played indeed");
        AppHost.settle(500);
        assertEquals(19, messages.getAdapter().getItemCount());
    }

    /** An over without winners: its winners sheet says so, and a pull tries again and stops. */
    @Test
    public void anOverWithoutWinnersCanBePulledAgain() throws Exception {
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference().child("Chat_messege").child("502");
        chat.setValue(null);
        chat.push().setValue(map("type", "6",
                "time_stamp", -System.currentTimeMillis(), "messege", "Over 12 results are out", "image_id", "win.png", "over_number", "12"));
        Activity live = openLiveContest();
        live.findViewById(R.id.btn_chat).performClick();
        AppHost.settle(1000);
        View messages = shown(live, Fragment_chat.class).getView().findViewById(R.id.recycler_user_chat);
        assertTrue(AppHost.waitFor(() -> find(messages, R.id.lyt_prediction_win_messege, "Over 12 results are out") != null, 5000));
        find(messages, R.id.lyt_prediction_win_messege, "Over 12 results are out").findViewById(R.id.textView98).performClick();
        AppHost.settle(1000);
        View winners = shown(live, Fragment_chat_winning_details.class).getView();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(winners).contains("No winners for this time"), 5000));
        SwipeRefreshLayout swipe = winners.findViewById(R.id.swipe_prediction_win);
        assertTrue(swipe.isEnabled());
        swipe.setRefreshing(true);
        AppHost.refresh(swipe);
        assertTrue(AppHost.waitFor(() -> !swipe.isRefreshing(), 5000));
    }

    /** A filter on the joined contests of a live match shows its switch; turning that off lists them all again. */
    @Test
    public void joinedContestsFilterUntilTheSwitchIsTurnedOff() throws Exception {
        AppHost.signInAs("bot-arjun");
        Activity home = AppHost.home();
        home.findViewById(R.id.nav_joined).performClick();
        View joined = home.findViewById(R.id.jes_view3);
        assertTrue(AppHost.waitFor(() -> find(joined, R.id.mhrv_cnstrn, "Red Hawks") != null, 15000));
        find(joined, R.id.mhrv_cnstrn, "Red Hawks").performClick();
        Activity events = AppHost.next(home, 5000);
        // A sort picked once the count is in, before the first page arrives, keeps the screen.
        Field count = Event_view_in_live_match.class.getDeclaredField("Count");
        count.setAccessible(true);
        for (long end = System.currentTimeMillis() + 15000; count.getInt(events) < 2 && System.currentTimeMillis() < end; )
            shadowOf(Looper.getMainLooper()).runOneTask();
        AppHost.sort(events, R.id.sort_low_to_high);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(events).contains("Mega Contest"), 15000));
        AppHost.filter(events, "5", null);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(events).contains("Mega Contest") && !AppHost.shown(events).contains("Free Warm-up"), 6000));
        Switch on = events.findViewById(R.id.id_filter_switch_on);
        assertTrue(on.isShown() && on.isChecked());
        // The filtered list's own request for a next page ends first.
        Field task = Event_view_in_live_match.class.getDeclaredField("async_load_joined_events");
        task.setAccessible(true);
        AppHost.settle(300);
        assertTrue(AppHost.waitFor(() -> { try { return ((AsyncTask<?, ?, ?>) task.get(events)).getStatus() != AsyncTask.Status.RUNNING; } catch (IllegalAccessException e) { throw new AssertionError(e); } }, 10000));
        // A filter that none of them passes shows the empty state.
        AppHost.filter(events, "100", null);
        assertTrue(AppHost.waitFor(() -> events.findViewById(R.id.lyt_no_data_inevent).isShown(), 6000));
        on.setChecked(false);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(events).contains("Free Warm-up"), 6000));
        assertFalse(on.isShown());
    }

    /** Home, My contests, Live, match 502, its free contest: the live match screen. */
    private static Activity openLiveContest() throws Exception {
        AppHost.signInAs("bot-arjun");
        Activity home = AppHost.home();
        home.findViewById(R.id.nav_joined).performClick();
        Activity live = TeamsTest.freeWarmUp(home, "Red Hawks");
        assertEquals(Live_match_user_points.class, live.getClass());
        assertTrue(AppHost.waitFor(() -> !AppHost.text(live, R.id.ev_textView33).equals("Time"), 15000));
        return live;
    }

    /** The view of the live screen's tab page. */
    private static View page(Activity live, int position) {
        ViewPager pager = live.findViewById(R.id.container);
        AppHost.waitFor(() -> ((Adapter_live_user_points) pager.getAdapter()).getRegisteredFragment(position) != null, 5000);
        return ((Adapter_live_user_points) pager.getAdapter()).getRegisteredFragment(position).getView();
    }

    private static Fragment shown(Activity activity, Class<?> type) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isAdded()) return f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Scrolls the list to its last row until no more rows arrive (or its last row says the list ended). */
    private static void scrollToTheEnd(RecyclerView list) {
        for (int pages = 0; pages < 30; pages++) {
            int before = list.getAdapter().getItemCount();
            list.scrollToPosition(before - 1);
            AppHost.waitFor(() -> list.getAdapter().getItemCount() != before
                    || AppHost.texts(list.getChildAt(list.getChildCount() - 1)).contains("reached the end"), 5000);
            if (list.getAdapter().getItemCount() == before) return;
        }
        throw new AssertionError("the list never stops paging");
    }

    /** The texts of every row of the list, scrolling through it. */
    private static String allTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i += Math.max(1, list.getChildCount() - 1)) {
            list.scrollToPosition(i);
            AppHost.settle(100);
            out.append(AppHost.texts(list));
        }
        return out.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JSONObject player(JSONArray players, String name) throws Exception {
        for (int i = 0; i < players.length(); i++) if (players.getJSONObject(i).getString("name").equals(name)) return players.getJSONObject(i);
        throw new AssertionError(name);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The value stored under the reference, as text. */
    private static String read(DatabaseReference ref) {
        StringBuilder out = new StringBuilder();
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out.append(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppHost.waitFor(() -> out.length() > 0, 2000);
        return out.toString();
    }
}
