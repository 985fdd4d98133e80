/*
 * Robolectric tests drive the signed-in home screen end to end: the match tabs, My contests, the
 * share, information and sport buttons, the first-visit tour, list paging and pull-to-refresh.
 * Static helpers at the top do the shared steps, and the tests chain them: reaching home through
 * Splash and the scores screen, selecting a tab and waiting for its text, tapping the first row
 * and coming back, pulling a list, and joining a contest. Every test signs a user in through
 * AppHost before it opens any screen. Waits are bounded polls wrapped in assertions, so missing
 * text fails the test rather than hanging it.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Adapters.Fragment_home_match.View_pager_joined_contest;
import com.dalvarix.www.juggle_game.Adapters.Fragment_home_match.View_pager_matches_adapter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.dalvarix.www.juggle_game.dashboardmenu.Activity_Main_Dash;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


public class HomeTest extends AppTest {

    /** A signed-in user starting the app: Splash, the live scores, then their Home button. */
    static Activity homeFromTheStart() {
        // Splash is built and set up directly, and the 20000 ms limit gives its start-up route
        // time to launch the scores screen. That screen's class is checked before its continue
        // button is pressed.
        Activity scores = AppHost.next(Robolectric.buildActivity(Splash.class).setup().get(), 20000);
        assertEquals(Scorecard_main.class, scores.getClass());
        scores.findViewById(R.id.btn_score_card_go_on).performClick();
        Activity home = AppHost.next(scores, 2000);
        assertEquals(Home_main_final.class, home.getClass());
        return home;
    }

    /** Selects a match tab (0 results, 1 live, 2 upcoming) and returns its page once its list shows text. */
    static View matchTab(Activity home, int tab, String shows) {
        ((TabLayout) home.findViewById(R.id.mhv_tabLayout2)).getTabAt(tab).select();
        // The page for this tab is taken from the fragments the adapter registered, not from the
        // pager's children, whose order is not tied to tab position.
        ViewPager pager = home.findViewById(R.id.mhv_view3);
        View page = ((View_pager_matches_adapter) pager.getAdapter()).getRegisteredFragment(tab).getView();
        // The page's view can exist before its list is filled, so this polls up to 8000 ms for the
        // expected text. The message names both the text and the tab, so a failure shows which
        // one.
        assertTrue(shows + " in tab " + tab, AppHost.waitFor(() -> AppHost.texts(page).contains(shows), 8000));
        return page;
    }

    /** Selects a joined tab and returns its page once it shows text (a page's view may be made again as the pager settles). */
    static View joinedTab(Activity home, int tab, String shows) {
        ((TabLayout) home.findViewById(R.id.jes_tabLayout2)).getTabAt(tab).select();
        ViewPager pager = home.findViewById(R.id.jes_view3);
        // A one-slot array lets the lambda hand out the latest page, since a lambda can only
        // capture effectively final locals.
        View[] page = new View[1];
        assertTrue(shows + " in joined tab " + tab, AppHost.waitFor(() -> {
            // The fragment is looked up again on each poll. It may not be registered yet (null),
            // or its view may be replaced, and the view returned must be the one that showed the
            // text.
            android.support.v4.app.Fragment fragment = ((View_pager_joined_contest) pager.getAdapter()).getRegisteredFragment(tab);
            page[0] = fragment == null ? null : fragment.getView();
            return page[0] != null && AppHost.texts(page[0]).contains(shows);
        }, 8000));
        return page[0];
    }

    /** Taps the first match row of a page and returns the Intent it starts; the user then comes back to the home. */
    static Intent tapFirstRow(Activity home, View page) {
        RecyclerView list = page.findViewById(R.id.recycler_home);
        // Scrolling to the top and settling for 100 ms lays out row 0, so getChildAt(0) is that
        // row and not whichever row was last on screen.
        list.scrollToPosition(0);
        AppHost.settle(100);
        list.getChildAt(0).findViewById(R.id.mhrv_cnstrn).performClick();
        // Robolectric does not launch the started activity; its shadow records the Intent. Reading
        // it here removes it, so the next tap's Intent is not confused with this one.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertTrue(started != null);
        // Going back restores the home, so the caller can keep selecting tabs on the same
        // activity.
        AppHost.back(home);
        return started;
    }

    /**
     * Returns the view type of the list's last row. The tests expect 6 once a trailing row follows
     * the matches, and 1 when the last row is a match. On an empty list the position passed would
     * be -1.
     */
    static int lastRowType(View page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.recycler_home)).getAdapter();
        return adapter.getItemViewType(adapter.getItemCount() - 1);
    }

    /**
     * Pulls the list down. Robolectric draws no frames, so the spinner's settle animation that
     * hands the pull to the listener is not run: once the pull has started the refresh, the
     * listener is called as that animation's end would call it.
     */
    static void pull(View page) throws Exception {
        SwipeRefreshLayout swipe = page.findViewById(R.id.main_home_swipe);
        ((RecyclerView) page.findViewById(R.id.recycler_home)).scrollToPosition(0);
        // The settle lets the scroll to the top take effect. SwipeRefreshLayout only takes a
        // downward drag when its child cannot scroll further up.
        AppHost.settle(100);
        // All events share one down time t, and each move's event time grows with y, so the
        // gesture reads as a drag moving downward over time.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The drag starts at y 5 in the horizontal centre and moves down in 10-pixel steps to near
        // the bottom. On a layout 400 pixels tall, for example, the moves run at y 15, 25 … 395
        // and the up event lands at 395.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 15; y < swipe.getHeight(); y += 10) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, swipe.getHeight() - 5, 0));
        // This check comes before the listener is called by hand; otherwise a pull that never
        // started a refresh would go unnoticed.
        assertTrue("the pull starts a refresh", swipe.isRefreshing());
        AppHost.refresh(swipe);
    }

    /** Saves a team for the match and joins it to the contest, with the calls and fields the app sends. */
    static void join(String match, String event, String captain, String vice, String players) throws Exception {
        // saveTeam returns the new team's id, which the join call sends as user_team_id. The team
        // name is built from the match id, so each match gets its own name.
        String team = TeamBuildingTest.saveTeam(match, "Team " + match, captain, vice, players);
        JSONObject joined = new JSONObject(AppHost.call("Join_team_to_event/Register_user_to_free_event.php",
                "user_team_id", team, "event_id", event, "match_id", match));
        // Any success value other than 1 fails the test here, before any screen is checked.
        assertEquals(1, joined.getInt("success"));
    }

    @Test
    public void homeListsTheMatchesWithTheirButtons() throws Exception {
        AppHost.signIn("Meera");
        Activity home = homeFromTheStart();
        // Waits up to 8000 ms for the banner text on mhv_view2 before any tab is selected.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home.findViewById(R.id.mhv_view2)).contains("Welcome bonus of Rs 100 on sign up"), 8000));

        View results = matchTab(home, 0, "Golden Eagles");
        // A row's texts come back joined by newlines, so this one string pins both team names,
        // both scores and the status, in that order.
        assertTrue(AppHost.texts(results).contains("Green Lions\nvs\nGolden Eagles\n72/4\n73/2\nCompleted"));
        Intent previous = tapFirstRow(home, results);
        // A finished match opens the previous-match contests screen, with the match id passed as
        // an extra.
        assertEquals(Event_view_on_previous_match.class.getName(), previous.getComponent().getClassName());
        assertEquals("503", previous.getStringExtra("match_id"));
        // A filter applied to its contests shows the switch that turns it off.
        Activity finished = AppHost.start(previous);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(finished).contains("Free Warm-up"), 5000));
        // A sort reloads its contests in that order.
        AppHost.sort(finished, R.id.sort_high_to_low);
        assertTrue(AppHost.waitFor(() -> ContestsTest.shown(finished).startsWith("Mega Contest"), 5000));
        AppHost.filter(finished, "5", null);
        assertTrue(finished.findViewById(R.id.id_filter_switch_on).isShown());
        RecyclerView.Adapter<?> rows = ((RecyclerView) finished.findViewById(R.id.ev_rcyclr_get)).getAdapter();
        // The counts follow the filters: value 5 leaves 2 contests, 20 leaves 1, 5 again gives 2,
        // and all 3 return once the switch is off.
        assertTrue(AppHost.waitFor(() -> rows.getItemCount() == 2, 6000));
        // A new filter is fetched even when the last one left a single contest.
        AppHost.filter(finished, "20", null);
        assertTrue(AppHost.waitFor(() -> rows.getItemCount() == 1, 6000));
        AppHost.filter(finished, "5", null);
        assertTrue(AppHost.waitFor(() -> rows.getItemCount() == 2, 6000));
        // Turning the switch off lists them all again.
        ((Switch) finished.findViewById(R.id.id_filter_switch_on)).setChecked(false);
        assertTrue(AppHost.waitFor(() -> rows.getItemCount() == 3, 6000));

        View live = matchTab(home, 1, "Blue Sharks");
        assertTrue(AppHost.texts(live).contains("Red Hawks\nvs\nBlue Sharks\n24/1\n82/4\nLive"));
        Intent liveMatch = tapFirstRow(home, live);
        // A live row opens Event_view with come_from set to live, whereas the finished row opened
        // a screen of its own.
        assertEquals(Event_view.class.getName(), liveMatch.getComponent().getClassName());
        assertEquals("live", liveMatch.getStringExtra("come_from"));

        View upcoming = matchTab(home, 2, "Lakeside Oval");
        assertTrue(AppHost.texts(upcoming).contains("Green Lions\nvs\nRed Hawks\n"));
        // Upcoming rows show a start time and then the venue instead of scores. Only the IST
        // suffix is matched, which leaves the clock time free.
        assertTrue(AppHost.texts(upcoming).contains(" IST\nLakeside Oval"));
        Intent next = tapFirstRow(home, upcoming);
        assertEquals(Event_view.class.getName(), next.getComponent().getClassName());
        assertEquals("504", next.getStringExtra("match_id"));
        // The contests screen is started from the recorded Intent and must list the free contest.
        Activity contests = AppHost.start(next);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(contests.getWindow().getDecorView()).contains("Free Warm-up"), 5000));

        // The share button starts a chooser that wraps an ACTION_SEND Intent. The inner Intent is
        // taken from EXTRA_INTENT to check its text.
        home.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.dalvarix.www.juggle_game"));

        // The information button must open Activity_Main_Dash, and its text must mention fantasy
        // cricket.
        home.findViewById(R.id.img_to_information).performClick();
        Activity info = AppHost.next(home, 1000);
        assertEquals(Activity_Main_Dash.class, info.getClass());
        assertTrue(AppHost.texts(info.getWindow().getDecorView()).contains("fantasy cricket"));

        // The sports button reopens the scores screen. Here its continue button finishes that
        // screen, whereas coming from Splash the same button started the home.
        home.findViewById(R.id.img_change_sports).performClick();
        Activity scores = AppHost.next(home, 1000);
        assertEquals(Scorecard_main.class, scores.getClass());
        scores.findViewById(R.id.btn_score_card_go_on).performClick();
        assertTrue(scores.isFinishing());
    }

    @Test
    public void theTourShowsOnlyOnTheFirstVisit() throws Exception {
        AppHost.signIn("Tara");
        Activity home = AppHost.home();
        ViewGroup window = (ViewGroup) home.getWindow().getDecorView();
        // The two tour steps are expected in this order. Each appears as the last child of the
        // decor view and is identified by its content description.
        for (String step : new String[]{"Tap me to go back live section", "Tap me to go information section about Juggle."}) {
            // The wait's result is not asserted, because the next lines fail anyway if the last
            // child is not the expected target.
            AppHost.waitFor(() -> window.getChildAt(window.getChildCount() - 1) instanceof TapTargetView, 3000);
            View target = window.getChildAt(window.getChildCount() - 1);
            assertEquals(step, target.getContentDescription());
            target.performClick();
        }
        // After the last step, the latest AlertDialog is the tour's closing dialog. The last child
        // of its decor view is clicked, and the dialog must then stop showing.
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ViewGroup dialog = (ViewGroup) done.getWindow().getDecorView();
        dialog.getChildAt(dialog.getChildCount() - 1).performClick();
        assertFalse(done.isShowing());

        // A second home, opened after the tour was finished once, must add no TapTargetView to its
        // window. The 1000 ms settle gives a tour time to appear if one were added.
        Activity again = AppHost.home();
        AppHost.settle(1000);
        ViewGroup window2 = (ViewGroup) again.getWindow().getDecorView();
        for (int i = 0; i < window2.getChildCount(); i++) assertFalse(window2.getChildAt(i) instanceof TapTargetView);
    }

    /**
     * Results ask the server for page 2 once their last row shows and end at its last page; the
     * 3 upcoming matches are less than a page of 10, so that list ends without asking. A pull
     * starts the list again from page 1.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void listsPageToTheServersLastPageAndPullRefreshes() throws Exception {
        AppHost.signIn("Pavan");
        Activity home = AppHost.home();
        View results = matchTab(home, 0, "Golden Eagles");
        RecyclerView list = results.findViewById(R.id.recycler_home);
        // The first page of results holds 2 matches and has no trailing row yet.
        assertEquals(2, list.getAdapter().getItemCount());
        // Showing the last match triggers the page 2 request, which adds a trailing row of type 6
        // and brings the count to 3.
        list.scrollToPosition(1);
        assertTrue(AppHost.waitFor(() -> lastRowType(results) == 6, 5000));
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollToPosition(2);
        // Scrolling onto that trailing row must show the end-of-list text.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(results).contains("You have reached the end of the list"), 2000));

        pull(results);
        // After the pull the list starts again at page 1: 2 rows, the last one a match, and the
        // spinner off.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.isShown(), 5000));
        assertEquals(1, lastRowType(results));
        assertFalse(((SwipeRefreshLayout) results.findViewById(R.id.main_home_swipe)).isRefreshing());

        View upcoming = matchTab(home, 2, "Lakeside Oval");
        RecyclerView next = upcoming.findViewById(R.id.recycler_home);
        next.scrollToPosition(2);
        AppHost.settle(200);
        // The 3 upcoming matches are fewer than a page, so the trailing row follows with no
        // further request: 4 rows, the last of type 6.
        assertEquals(4, next.getAdapter().getItemCount());
        assertEquals(6, lastRowType(upcoming));
        // A holder rebound from one upcoming match (row 0) to another (row 2) shows only the new countdown.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) next.getAdapter();
        // Both holders of view type 1 are made directly from the adapter. reused is bound to row
        // 0, left for 500 ms so its countdown runs, and then bound to row 2; fresh is bound only
        // to row 2.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(next, 1), fresh = adapter.createViewHolder(next, 1);
        adapter.bindViewHolder(reused, 0);
        AppHost.settle(500);
        adapter.bindViewHolder(reused, 2);
        adapter.bindViewHolder(fresh, 2);
        TextView was = reused.itemView.findViewById(R.id.mhrv_txt_cash), is = fresh.itemView.findViewById(R.id.mhrv_txt_cash);
        // The poll returns true only if the two countdown texts ever differ within 2500 ms.
        // Asserting false requires them to stay equal, so no tick from row 0's countdown may reach
        // the reused holder.
        assertFalse(AppHost.waitFor(() -> !was.getText().toString().equals(is.getText().toString()), 2500));
    }

    /** A sport without matches: the live and upcoming tabs show their no-data row. */
    @Test
    public void emptyTabsShowTheirNoDataRow() throws Exception {
        AppHost.signIn("Nila");
        // The sport id is stored before AppHost.home(), so the home's first load already uses it.
        new Shared_preference_class(RuntimeEnvironment.getApplication()).Set_sports_item_id("1");
        Activity home = AppHost.home();
        for (int tab = 1; tab <= 2; tab++) {
            View page = matchTab(home, tab, "Nothing to show yet");
            assertTrue(page.findViewById(R.id.no_user_created_teams).isShown());
            RecyclerView list = page.findViewById(R.id.recycler_home);
            // An empty tab may have no adapter at all or one with zero rows; either counts as
            // empty.
            assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
        }
    }

    @Test
    public void myContestsListTheMatchesJoined() throws Exception {
        AppHost.signIn("Jaya");
        // The join happens before the home opens, so the first load of My contests already
        // includes match 504.
        join("504", "5041", "1303", "1107", "1301,1101,1303,1304,1103,1104,1307,1107,1310,1110,1311");
        Activity home = homeFromTheStart();
        home.findViewById(R.id.nav_joined).performClick();

        // Joined tab 0 holds live matches, 1 upcoming and 2 results. Each is matched by its own
        // empty-state text or match text.
        joinedTab(home, 0, "You have not joined any event yet");
        joinedTab(home, 2, "Nothing to show yet");
        View page = joinedTab(home, 1, "Lakeside Oval");
        assertTrue(AppHost.texts(page).contains("Green Lions\nvs\nRed Hawks\n"));
        // A join made while the page is shown is not listed until the pull, after which both
        // matches must appear.
        join("505", "5051", "1403", "1207", "1401,1201,1403,1404,1203,1204,1407,1207,1410,1210,1411");
        pull(page);
        RecyclerView list = page.findViewById(R.id.recycler_home);
        assertTrue(AppHost.waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == 2, 5000));
        // The second row is scrolled into view before its venue text can be read.
        list.scrollToPosition(1);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page).contains("Harbour Park"), 2000));

        Intent contests = tapFirstRow(home, page);
        // A joined match opens Event_view_in_live_match rather than Event_view.
        assertEquals(Event_view_in_live_match.class.getName(), contests.getComponent().getClassName());
        assertEquals("504", contests.getStringExtra("match_id"));
        Activity joined = AppHost.start(contests);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(joined.getWindow().getDecorView()).contains("Free Warm-up"), 5000));
    }

    /** A player who joined before the matches started finds them under live and results. */
    @Test
    public void myContestsListLiveAndFinishedJoins() throws Exception {
        AppHost.signInAs("bot-sara");
        Activity home = AppHost.home();
        home.findViewById(R.id.nav_joined).performClick();

        View live = joinedTab(home, 0, "Blue Sharks");
        assertTrue(AppHost.texts(live).contains("Red Hawks\nvs\nBlue Sharks\n24/1\n82/4\nLive"));
        joinedTab(home, 1, "Nothing to show yet");
        View results = joinedTab(home, 2, "Golden Eagles");
        assertTrue(AppHost.texts(results).contains("72/4\n73/2\nCompleted"));
        // A finished joined match also opens Event_view_in_live_match, here for match 503.
        Intent contests = tapFirstRow(home, results);
        assertEquals(Event_view_in_live_match.class.getName(), contests.getComponent().getClassName());
        assertEquals("503", contests.getStringExtra("match_id"));

        // Football, a sport without matches, has no finished match joined.
        new Shared_preference_class(RuntimeEnvironment.getApplication()).Set_sports_item_id("1");
        // The pull reloads with the newly stored sport id, so the same page now shows its empty
        // text.
        pull(results);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(results).contains("Nothing to show yet"), 5000));
    }

    @Test
    public void bottomNavigationMovesBetweenPagesAndBackReturns() throws Exception {
        AppHost.signIn("Ravi");
        Activity home = homeFromTheStart();
        ViewPager pages = home.findViewById(R.id.home_view_pager);
        // The pager starts on the matches page, position 0.
        assertEquals(0, pages.getCurrentItem());
        // Each pair is a menu item id and the page it must select. Back from either page returns
        // to page 0 without finishing the activity, and the matches item is checked again.
        for (int[] nav : new int[][]{{R.id.nav_joined, 1}, {R.id.nav_profile, 2}}) {
            home.findViewById(nav[0]).performClick();
            AppHost.settle(300);
            assertEquals(nav[1], pages.getCurrentItem());
            home.onBackPressed();
            assertEquals(0, pages.getCurrentItem());
            assertFalse(home.isFinishing());
            assertTrue(((android.support.design.widget.BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).getMenu().findItem(R.id.nav_matches).isChecked());
        }
        home.findViewById(R.id.nav_profile).performClick();
        AppHost.settle(300);
        assertTrue(home.findViewById(R.id.txt_logout).isShown());
        // From profile, the first back returns to the matches page. The second back, with matches
        // already shown, finishes the activity.
        home.onBackPressed();
        assertTrue(home.findViewById(R.id.mhv_tabLayout2).isShown());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
