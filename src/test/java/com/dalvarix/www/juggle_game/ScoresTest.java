/*
 * Drives the score list screen under Robolectric from the Splash launcher. Each test reaches
 * Scorecard_main through AppHost.next, waits with AppHost.waitFor for texts or adapter counts that
 * arrive later, and then asserts on them. The helper scoresFromTheStart is shared by the tests
 * that sign in first or store a sports id beforehand, and those tests expect a different list.
 * Where a test must check how a recycled row is rebound, it creates and binds adapter holders by
 * hand.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Fr_show_score_card_anywhere;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

public class ScoresTest extends AppTest {

    /**
     * Starts the app from Splash and passes that activity to AppHost.next with 20000 as its limit.
     * The assertion fails unless the screen reached is the score list, so callers can cast the
     * result to Scorecard_main.
     */
    static Activity scoresFromTheStart() {
        Activity next = AppHost.next(Robolectric.buildActivity(Splash.class).setup().get(), 20000);
        assertEquals(Scorecard_main.class, next.getClass());
        return next;
    }

    @Test
    public void guestSeesTheScoresAndOpensAMatchSheet() {
        // This test does not sign in, so Splash leads first to a screen with the guest button.
        // Tapping it must reach the score list.
        Activity first = AppHost.next(Robolectric.buildActivity(Splash.class).setup().get(), 20000);
        first.findViewById(R.id.btn_first_time_guest).performClick();
        Activity scores = AppHost.next(first, 2000);
        assertEquals(Scorecard_main.class, scores.getClass());
        // The combined string pairs both innings of the live match. waitFor retries the check
        // until it holds or the 8000 limit runs out, because the scores load after the screen
        // opens.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(scores).contains("24/1(3.3) | 82/4(10.0)"), 8000));
        assertTrue(AppHost.waitFor(() -> AppHost.shown(scores).contains("1 live now"), 3000));
        assertTrue(AppHost.shown(scores).contains("Red Hawks\nvs\nBlue Sharks"));

        RecyclerView list = scores.findViewById(R.id.recycler_score_card_main);
        // Tapping the first row's date text opens the Fr_show_score_card_anywhere sheet. settle
        // lets the fragment transaction run before the fragment manager is searched.
        list.getChildAt(0).findViewById(R.id.txt_date).performClick();
        AppHost.settle(300);
        // The loop keeps the last matching fragment. A null result means no sheet was added.
        DialogFragment sheet = null;
        for (Fragment f : ((FragmentActivity) scores).getSupportFragmentManager().getFragments())
            if (f instanceof Fr_show_score_card_anywhere) sheet = (DialogFragment) f;
        assertTrue(sheet != null);
        // The sheet's texts sit in its own dialog window rather than in the activity's view tree,
        // so the dialog's decor view is read.
        View window = sheet.getDialog().getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(window).contains("Sunil Yadav to Kabir Shah, 1 run"), 8000));
        String texts = AppHost.texts(window);
        assertTrue(texts.contains("Red Hawks\n24/3.3\n3.3/Over"));
        assertTrue(texts.contains("Commentary\nScorecard\nOvers"));

        // For a guest, the go-on button leads to Reg1_.
        scores.findViewById(R.id.btn_score_card_go_on).performClick();
        assertEquals(Reg1_.class, AppHost.next(scores, 1000).getClass());
    }

    /** The list asks for page 2 once its last row shows and ends at the server's last page. */
    @SuppressWarnings("unchecked")
    @Test
    public void scoresPageToTheServersLastPage() throws Exception {
        AppHost.signIn("Kavi");
        Activity scores = scoresFromTheStart();
        RecyclerView list = scores.findViewById(R.id.recycler_score_card_main);
        // A count of six rows means the first page has arrived.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 6, 8000));
        // A holder recycled from one upcoming match (row 1) to another (row 3) counts down the new one.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Both holders have view type 2. reused is bound to row 1 and then row 3, while fresh is
        // bound only to row 3. After the wait, both must show the same mhrv_txt_cash text, so the
        // reused holder counts down only row 3's match.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(list, 2), fresh = adapter.createViewHolder(list, 2);
        adapter.bindViewHolder(reused, 1);
        adapter.bindViewHolder(reused, 3);
        adapter.bindViewHolder(fresh, 3);
        // settle gives the countdowns time to rewrite the text.
        AppHost.settle(1500);
        assertEquals(((TextView) fresh.itemView.findViewById(R.id.mhrv_txt_cash)).getText().toString(), ((TextView) reused.itemView.findViewById(R.id.mhrv_txt_cash)).getText().toString());
        // Showing row 5, the last row of the first page, asks for the next page. The count grows
        // to 7, and row 6 takes view type 6.
        list.scrollToPosition(5);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 7 && list.getAdapter().getItemViewType(6) == 6, 5000));
        // Scrolling onto that added row must not ask for another page, so the count stays at 7.
        list.scrollToPosition(6);
        AppHost.settle(200);
        assertEquals(7, list.getAdapter().getItemCount());
        // While the list holds rows, the no-live-match text stays hidden.
        assertFalse(scores.findViewById(R.id.txt_no_live_match).isShown());
        // A live card's holder rebound to a type-1 match under review shows that match, not the live card.
        ((Scorecard_main) scores).Get_live_match_details(Collections.singletonList(new Fetch_upcoming_match_bean("9", "Red Hawks", "Blue Sharks", "", "", "a_1",
                "REVIEW_Rain stopped play", "Cup", "1", "2", "Oval", "50", "60", "8.0", "7.2", "2", "3", "0", new ArrayList<>(), new ArrayList<>(), 1)));
        // The expected texts follow the bean passed above. Its REVIEW_ status shows without that
        // prefix. Its values 60, 2 and 8.0 become 60/2(8.0), and 50, 3 and 7.2 become 50/3(7.2).
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, 1);
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 6);
        assertEquals("60/2(8.0) | 50/3(7.2)", ((TextView) card.itemView.findViewById(R.id.stadium_name)).getText().toString());
        assertEquals("Rain stopped play", ((TextView) card.itemView.findViewById(R.id.mhrv_txt_cash)).getText().toString());
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.mhrv_txt_cash).getVisibility());
        assertEquals("Scorecard", ((TextView) card.itemView.findViewById(R.id.txt_date)).getText().toString());
        // lyt_live_data is the live card's block, so it must be gone after the holder is rebound.
        assertEquals(View.GONE, card.itemView.findViewById(R.id.lyt_live_data).getVisibility());
    }

    @Test
    public void aSportWithoutMatchesShowsTheNoDataText() throws Exception {
        AppHost.signIn("Ila");
        // Storing sports item id 1 before the list loads selects a sport for which the list comes
        // back empty.
        new Shared_preference_class(RuntimeEnvironment.getApplication()).Set_sports_item_id("1");
        Activity scores = scoresFromTheStart();
        // The no-data text shows only once loading has ended, and the adapter then holds no rows.
        assertTrue(AppHost.waitFor(() -> scores.findViewById(R.id.txt_no_live_match).isShown(), 8000));
        assertEquals(0, ((RecyclerView) scores.findViewById(R.id.recycler_score_card_main)).getAdapter().getItemCount());
    }
}
