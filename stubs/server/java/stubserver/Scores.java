package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.Store.Ball;
import stubserver.Store.Bat;
import stubserver.Store.Bowl;
import stubserver.Store.Event;
import stubserver.Store.InnScore;
import stubserver.Store.Join;
import stubserver.Store.Match;
import stubserver.Store.Player;
import stubserver.Store.UTeam;

/** Stand-in server calls for live and completed matches: scores, commentary, scorecards, points and ranks. */
final class Scores extends Api {

    /** One over of an innings, for the commentary and over lists (newest first). */
    private static final class Ov { int inn, over; InnScore s; List<Ball> balls = new ArrayList<>(); }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- match header and status ----
        s.on("Live_user_team_list/Fetch_match_status_v1112.php", q -> {
            Match m = match(st, q);
            if (m == null) return r(0, "Match not found");
            String status = st.status(m);
            return r(status.equals("Completed") ? 1 : status.equals("Live") ? 3 : 2, status, "match_status", arr(o("status", st.result(m), "Home", st.goal(m, m.home),
                    "AWAY", st.goal(m, m.away))), "MatchInningsId", m.id + "_" + st.score(m).inns.size(), "isChatOn", status.equals("Live") ? "1" : "0");
        });
        s.on("Live_user_team_list/Match_details/Fetch_over_details_from_com.php", q -> {
            Match m = match(st, q);
            if (m == null || st.upcoming(m)) return r(0, "The match has not started");
            InnScore h = st.inns(m, m.home), a = st.inns(m, m.away);
            List<InnScore> l = st.score(m).inns;
            return r(1, "Overs", "home_team_over", h == null ? "0" : h.overs(), "away_team_over", a == null ? "0" : a.overs(),
                    "playing", l.isEmpty() ? m.home : l.get(l.size() - 1).team);
        });
        s.on("Live_user_team_list/Match_details/Fetch_home_away_score_over_2_0.php", q -> {
            Match m = match(st, q);
            if (m == null) return r(0, "Match not found");
            InnScore h = st.inns(m, m.home), a = st.inns(m, m.away);
            return r(1, "Score", "user_team_count", arr(o("home_run", h == null ? "0" : String.valueOf(h.runs), "home_wicket", h == null ? "0" : String.valueOf(h.wkts),
                    "away_wicket", a == null ? "0" : String.valueOf(a.wkts), "away_run", a == null ? "0" : String.valueOf(a.runs),
                    "home_logo", st.home(m).logo, "away_logo", st.away(m).logo, "team_id_home", m.home, "team_id_away", m.away)));
        });

        // ---- commentary and overs ----
        s.on("Live_user_team_list/Match_details/Fetch_innings_commentary_new.php", q -> {
            Match m = match(st, q);
            int n = m == null ? 0 : overs(st, m).size();
            return n == 0 ? r(0, "No commentary yet", "count", 0) : r(1, "Overs", "count", n);
        });
        s.on("Live_user_team_list/Match_details/Fetch_innings_commentary_details_new.php", q -> overPage(st, q, 5));
        s.on("Live_user_team_list/Match_details/Fetch_innings_over_details_2_0.php", q -> overPage(st, q, 8));
        s.on("Live_user_team_list/Match_details/Get_current_strike_offstrike_details.php", q -> {
            Match m = match(st, q);
            List<InnScore> l = m == null ? Collections.emptyList() : st.score(m).inns;
            if (l.isEmpty() || !st.status(m).equals("Live")) return r(0, "");
            InnScore i = l.get(l.size() - 1);
            return i.striker == null ? r(0, "") : r(1, batter(st, i, i.striker) + "*  " + (i.nonStriker == null ? "" : batter(st, i, i.nonStriker)));
        });

        // ---- scorecard ----
        s.on("Live_user_team_list/Match_details/Fetch_innings_details_new.php", q -> {
            Match m = match(st, q);
            if (m == null) return r(0, "Match not found");
            if (q.has("team_id")) {
                InnScore i = st.inns(m, q.s("team_id"));
                Bowl b = i == null || i.bowler == null ? null : i.bowls.get(i.bowler);
                return b == null ? r(0, "No bowler yet") : r(1, "Current bowler", "Current_bowler", arr(bowlRow(st, b)));
            }
            if (st.score(m).inns.isEmpty()) return r(9, "The scorecard shows once the match starts");
            List<JsonObject> l = new ArrayList<>();
            int n = 0;
            for (InnScore i : st.score(m).inns) {
                Store.Team t = st.teams.get(i.team);
                l.add(o("innings_id", String.valueOf(++n), "team_name", t.name, "team_run", String.valueOf(i.runs), "team_wicket", String.valueOf(i.wkts),
                        "team_over", String.valueOf(i.legal / 6), "team_ball", String.valueOf(i.legal % 6), "team_logo", t.logo, "team_id", t.id));
            }
            return r(1, "Innings", "Innings_details", l);
        });
        s.on("Live_user_team_list/Match_details/Scoreboard/Get_all_batting_list_new.php", q -> {
            InnScore i = inns(st, q);
            if (i == null) return r(0, "No batting yet");
            List<JsonObject> l = new ArrayList<>();
            for (Bat b : i.bats.values()) l.add(o("player_id", b.id, "player_name", st.players.get(b.id).name, "batting_run", String.valueOf(b.runs),
                    "player_image", Games.photo(st.players.get(b.id)), "batting_strike_rate", sr(b), "player_batting_four", String.valueOf(b.fours),
                    "player_batting_six", String.valueOf(b.sixes), "player_balls_faced", String.valueOf(b.balls), "how_out", b.how));
            return r(1, "Batting", "All_players_batting", l);
        });
        s.on("Live_user_team_list/Match_details/Scoreboard/Get_all_bowling_list.php", q -> {
            InnScore i = inns(st, q);
            if (i == null) return r(0, "No bowling yet");
            List<JsonObject> l = new ArrayList<>();
            for (Bowl b : i.bowls.values()) l.add(bowlRow(st, b));
            return r(1, "Bowling", "All_players_bowling", l);
        });
        s.on("Live_user_team_list/Match_details/Scoreboard/Get_extras_and_total_runs.php", q -> {
            InnScore i = inns(st, q);
            return i == null ? r(0, "No innings yet") : r(1, "Extras", "load_event", arr(o("extras", String.valueOf(i.extras))));
        });
        s.on("Live_user_team_list/Match_details/Scoreboard/Get_current_get_fall_of_wicket.php", q -> {
            InnScore i = inns(st, q);
            if (i == null) return r(0, "No innings yet");
            List<JsonObject> l = new ArrayList<>();
            for (Store.Fow f : i.fow) l.add(o("team_score", String.valueOf(f.score), "wickets", String.valueOf(f.wkt),
                    "ball_number", String.valueOf(f.ball), "over_number", String.valueOf(f.over), "how_out", f.who));
            return r(1, "Fall of wickets", "Fall_of_wicket", l);
        });
        s.on("Live_user_team_list/Match_details/Scoreboard/Get_yet_to_bat.php", q -> {
            InnScore i = inns(st, q);
            if (i == null) return r(0, "No innings yet");
            List<JsonObject> l = new ArrayList<>();
            for (String id : i.inn.order) if (!i.bats.containsKey(id))
                l.add(o("player_id", id, "batsman_id", i.striker == null ? "" : i.striker, "player_name", st.players.get(id).name, "player_image", Games.photo(st.players.get(id))));
            return r(1, "Yet to bat", "Yet_to_bat", l);
        });

        // ---- the app's Retrofit calls (Connect/API.java) ----
        s.on("Live_user_team_list/Match_details/Demo_Fetch_innings_over_details_new.php", q -> {
            Match m = match(st, q);
            List<JsonObject> rows = new ArrayList<>();
            if (m != null) for (Ov ov : overs(st, m)) {
                JsonArray runs = new JsonArray();
                for (int i = ov.balls.size() - 1; i >= 0; i--) runs.add(o("runs", runs(ov.balls.get(i))));
                rows.add(o("type", 1, "overSummary_id", overId(m, ov), "over_number", String.valueOf(ov.over + 1), "callBackOverRun", runs));
            }
            return retro(rows, page(q), "callBackOversDetails", 10, 10);
        });
        s.on("Live_user_team_list/Match_details/Demo_Fetch_innings_commentary_details_new.php", q -> {
            Match m = match(st, q);
            List<JsonObject> rows = new ArrayList<>();
            if (m != null) for (Ov ov : overs(st, m)) {
                Ball last = ov.balls.get(0);
                rows.add(o("type", 2, "currentBatsmanName", "After over " + (ov.over + 1) + ": " + st.teams.get(ov.s.team).short_name + " " + last.total + "/" + last.wkts,
                        "overNumber", String.valueOf(ov.over), "ballNumber", "", "commentText", "", "commentary_id", ""));
                for (Ball b : ov.balls) rows.add(o("type", 1, "currentBatsmanName", "", "overNumber", String.valueOf(b.over),
                        "ballNumber", String.valueOf(b.ball), "commentText", b.text, "commentary_id", ballId(m, ov, b)));
            }
            return retro(rows, page(q), "CommentaryDetails", 20, 10);
        });
        s.on("Live_user_team_list/Match_details/Demo_Fetch_innings_scorecard_details_new.php", q -> {
            Match m = match(st, q);
            return retro(m == null ? new ArrayList<>() : scorecard(st, m), page(q), "callScorecardData", 30, 10);
        });
        s.on("Live_user_team_list/Match_details/demo.php", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User u : st.users.values()) rows.add(o("name", u.name, "type", 1, "sex", "", "age", ""));
            return o("success", rows.isEmpty() ? 0 : 1, "message", "Players", "Checkdata", rows);
        });
        s.on("Live_user_team_list/Fr_top_plays/getTopPlays_v2_13.php", 2, q -> {
            Event e = st.events.get(q.s("event_id"));
            if (e == null) return o("success", 10, "message", "Contest not found", "callBackTopPlays", new JsonArray());
            List<JsonObject> mine = new ArrayList<>(), others = new ArrayList<>();
            for (Join j : st.ranked(e)) {
                JsonObject row = topRow(st, j, e);
                row.addProperty("type", j.user.equals(q.u.id) ? 1 : 3);
                (j.user.equals(q.u.id) ? mine : others).add(row);
            }
            if (mine.isEmpty()) return o("success", 10, "message", "You have not joined this contest yet", "callBackTopPlays", new JsonArray());
            int page = page(q);
            List<JsonObject> l = new ArrayList<>(slice(others, (page - 1) * PAGE, PAGE));
            if (page == 1) {
                JsonObject head = topRow(null, null, e);
                head.addProperty("type", 12);
                head.addProperty("name", others.isEmpty() ? "No other teams yet" : "Other teams");
                l.add(0, head);
                l.addAll(0, mine);
            } else if (l.isEmpty()) return o("success", 19, "message", "No more teams", "callBackTopPlays", new JsonArray());
            return o("success", 1, "message", "Teams", "callBackTopPlays", l);
        });

        // ---- user teams in a started match ----
        s.on("Live_user_team_list/My_squad/Fetch_user_made_teams_details.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            Match m = t == null ? match(st, q) : st.matches.get(t.match);
            if (t == null || m == null) return r(0, "Team not found", "user_point", "0", "team_id_home", m == null ? "" : m.home, "team_id_away", m == null ? "" : m.away);
            List<JsonObject> l = new ArrayList<>();
            for (String id : t.players) l.add(playerRow(st, m, st.players.get(id), xiShort(st, m, id)));
            return r(1, "Team", "user_point", Store.num(st.teamPoints(t)), "team_id_home", m.home, "team_id_away", m.away,
                    "captain_id", t.captain, "wise_captain_id", t.vice, "team_details", l);
        });
        s.on("Live_user_team_list/Fr_og_team/Fetch_original_team_and_user_team.php", q -> {
            Match m = match(st, q);
            if (m == null) return r(0, "Match not found", "team_id_home", "", "team_id_away", "");
            UTeam t = st.team(q.s("user_team_id"));
            List<JsonObject> l = new ArrayList<>();
            for (String team : new String[]{m.home, m.away}) for (String id : st.xi(m, team))
                l.add(playerRow(st, m, st.players.get(id), t != null && t.players.contains(id) ? st.players.get(id).team.short_name : "null"));
            return r(1, "Teams", "team_id_home", m.home, "team_id_away", m.away, "team_details", l);
        });
        s.on("Live_user_team_list/Fr_top_plays/Fetch_other_user_made_teams_new.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            List<JsonObject> l = new ArrayList<>();
            if (e != null) for (Join j : st.ranked(e)) if (!j.user.equals(q.u.id)) l.add(topRow(st, j, e));
            return l.isEmpty() ? r(0, "No other teams") : r(1, "Teams", "user_team_details", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("Live_user_team_list/Fr_top_plays/Fetch_other_user_made_teams_count.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            int n = 0;
            if (e != null) for (Join j : st.joinsOf(e)) if (!j.user.equals(q.u.id)) n++;
            return Games.count(n);
        });
        s.on("Live_user_team_list/Fr_top_plays/Fetch_user_made_teams_ran.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            List<JsonObject> l = new ArrayList<>();
            if (e != null) for (Join j : st.ranked(e)) if (j.user.equals(q.u.id)) {
                UTeam t = st.team(j.team);
                l.add(o("id_of_user_team", t.id, "ran_of_user", String.valueOf(st.rank(j)), "tot_point", Store.num(st.teamPoints(t)), "name_of_user_team", t.name));
            }
            return l.isEmpty() ? r(0, "You have not joined this contest") : r(1, "Your teams", "user_team_details", l);
        });

        // ---- the public score card (no sign-in) ----
        s.on("Home_page/Live_details_count.php", q -> Games.count(st.matchesOf(q.s("sports_id"), "Live").size()));
        s.on("Home_page/Demo_Live_details_new.php", q -> paged(liveDetails(st, q), page(q), "Live_match_details", 10, "No matches to show"));

        // ---- team stats of a match ----
        s.on("Fetch_each_team_stats_count.php", q -> Games.count(teamStats(st, match(st, q)).size()));
        s.on("Fetch_each_team_stats.php", q -> {
            List<JsonObject> l = teamStats(st, match(st, q));
            return l.isEmpty() ? r(0, "No stats yet") : r(1, "Team stats", "Team_stats", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });

        // ---- player info ----
        s.on("Player_info_view/Fetch_player_info_points_count.php", q -> {
            List<JsonObject> l = pointRows(st, q);
            return l.isEmpty() ? r(0, "This player is not playing in this match") : r(1, "Count", "count", l.size());
        });
        s.on("Player_info_view/Fetch_player_info_points.php", q -> {
            List<JsonObject> l = pointRows(st, q);
            return l.isEmpty() ? r(0, "This player is not playing in this match") : r(1, "Points", "live_match", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("Player_info_view/new_stats.php", q -> {
            Player p = st.players.get(q.s("player_id"));
            if (p == null) return r(0, "Player not found");
            int bat = 0, bowl = 0, field = 0;
            for (Match m : st.matches.values()) {
                if (!q.s("match_id").isEmpty() && !m.id.equals(q.s("match_id"))) continue;
                for (Map.Entry<String, Integer> e : st.stats(m, p.id).entrySet()) {
                    int pts = e.getValue() * st.seed.scoring.getOrDefault(e.getKey(), 0);
                    if ("RunsFoursSixes".contains(e.getKey())) bat += pts;
                    else if ("WicketsMaidens".contains(e.getKey())) bowl += pts;
                    else if (e.getKey().equals("Catches")) field += pts;
                }
            }
            int sum = Math.max(1, bat + bowl + field);
            return r(1, "Stats", "Player_Stats", arr(o("batting_stat", String.valueOf(100 * bat / sum), "bowling_stat", String.valueOf(100 * bowl / sum),
                    "fielding_stat", String.valueOf(100 * field / sum))));
        });
        s.on("Player_info_view/Fetch_player_previous_match_details_count.php", q -> {
            Player p = st.players.get(q.s("player_id"));
            if (p == null) return r(0, "Player not found");
            Match m = st.matches.get(q.s("match_id"));
            JsonObject row = o("Probability", m == null ? "0" : selectedBy(st, m, p.id), "Credits", Store.num(p.credits),
                    "Points", m == null ? "0" : String.valueOf(st.points(m, p.id)));
            return r(1, "Player", "count", previous(st, p).size(), "PLayer_match_details", arr(row));
        });
        s.on("Player_info_view/Fetch_player_previous_match_details.php", q -> {
            Player p = st.players.get(q.s("player_id"));
            List<JsonObject> l = new ArrayList<>();
            if (p != null) for (Match m : previous(st, p)) {
                Store.Team other = st.teams.get(p.team.id.equals(m.home) ? m.away : m.home);
                l.add(o("team_name", "vs " + other.short_name, "date_get", Store.fmt("dd MMM yyyy", m.start), "point_of_player",
                        String.valueOf(st.points(m, p.id)), "selected_by", selectedBy(st, m, p.id)));
            }
            return l.isEmpty() ? r(0, "No earlier matches") : r(1, "Earlier matches", "Player_previous_match_details", slice(l, q.i("offset", 0), PAGE));
        });
    }

    // ---- helpers ----
    private static Match match(Store st, Req q) { return st.matches.get(q.s("match_id")); }
    private static InnScore inns(Store st, Req q) {
        Match m = match(st, q);
        return m == null ? null : st.inns(m, q.s("team_id"));
    }

    /** Every over bowled so far in the match, newest first, each with its balls newest first. */
    private static List<Ov> overs(Store st, Match m) {
        List<Ov> l = new ArrayList<>();
        int n = 0;
        for (InnScore s : st.score(m).inns) {
            n++;
            Ov cur = null;
            for (Ball b : s.balls) {
                if (cur == null || cur.over != b.over) { cur = new Ov(); cur.inn = n; cur.over = b.over; cur.s = s; l.add(cur); }
                cur.balls.add(0, b);
            }
        }
        Collections.reverse(l);
        return l;
    }
    private static String overId(Match m, Ov ov) { return m.id + ov.inn + String.format("%02d", ov.over); }
    private static String ballId(Match m, Ov ov, Ball b) { return overId(m, ov) + (ov.balls.size() - ov.balls.indexOf(b)); }
    private static String runs(Ball b) {
        return !b.out.isEmpty() ? "W" : b.kind.isEmpty() ? String.valueOf(b.bat) : b.ext + b.kind;
    }
    private static String batter(Store st, InnScore i, String id) {
        Bat b = i.bats.get(id);
        return st.players.get(id).name + " " + b.runs + "(" + b.balls + ")";
    }
    private static String sr(Bat b) { return b.balls == 0 ? "0" : String.format("%.2f", 100.0 * b.runs / b.balls); }
    private static String oversOf(Bowl b) { return b.balls / 6 + (b.balls % 6 == 0 ? "" : "." + b.balls % 6); }
    private static String econ(Bowl b) { return b.balls == 0 ? "0" : String.format("%.2f", 6.0 * b.runs / b.balls); }
    private static JsonObject bowlRow(Store st, Bowl b) {
        Player p = st.players.get(b.id);
        return o("player_id", b.id, "player_name", p.name, "bowler_total_over", oversOf(b), "bowler_maiden_over_count", String.valueOf(b.maidens),
                "player_image", Games.photo(p), "bowler_conceeded_run", String.valueOf(b.runs), "bowler_total_wicket_earn", String.valueOf(b.wkts),
                "bowler_economy", econ(b));
    }

    /** A page of the commentary (5 overs) or over (8 overs) lists; count = overs in this page. */
    private static JsonObject overPage(Store st, Req q, int size) {
        Match m = match(st, q);
        List<Ov> page = m == null ? new ArrayList<>() : slice(overs(st, m), q.i("offset", 0), size);
        if (page.isEmpty()) return r(0, "No more overs", "count", 0, "Commentary_text", new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        for (Ov ov : page) {
            Ball last = ov.balls.get(0);
            Bowl bw = ov.s.bowls.get(last.bowler);
            StringBuilder seq = new StringBuilder();
            int overRuns = 0;
            JsonArray balls = new JsonArray();
            for (int i = ov.balls.size() - 1; i >= 0; i--) {
                Ball b = ov.balls.get(i);
                seq.append(seq.length() == 0 ? "" : " ").append(runs(b));
                overRuns += b.bat + b.ext;
            }
            for (Ball b : ov.balls) balls.add(o("commentary_id", ballId(m, ov, b), "ball_number", String.valueOf(b.ball), "commentText", b.text, "runs", runs(b)));
            String[] pair = endPair(ov);
            l.add(o("overSummary_id", overId(m, ov), "over_number", String.valueOf(ov.over), "over_run", String.valueOf(overRuns),
                    "team_name_score", st.teams.get(ov.s.team).short_name + " " + last.total + "/" + last.wkts, "ball_by_ball_run", seq.toString(),
                    "strike_batsman", pair[0] == null ? "" : st.players.get(pair[0]).name, "Off_strike_batsman", pair[1] == null ? "" : st.players.get(pair[1]).name,
                    "bowler_name", st.players.get(last.bowler).name, "bowler_stats", oversOf(bw) + "-" + bw.maidens + "-" + bw.runs + "-" + bw.wkts, "balls", balls));
        }
        return r(1, "Overs", "count", l.size(), "Commentary_text", l);
    }
    /** The two batsmen who faced the over, the last striker first. */
    private static String[] endPair(Ov ov) {
        String[] p = new String[2];
        for (Ball b : ov.balls) {
            if (p[0] == null) p[0] = b.striker;
            else if (p[1] == null && !b.striker.equals(p[0])) p[1] = b.striker;
        }
        return p;
    }

    /** A Retrofit list reply: {success, message, key:[rows]} paged by page number (1 rows, 0 none, more code past the end). */
    private static JsonObject retro(List<JsonObject> rows, int page, String key, int size, int more) {
        if (rows.isEmpty()) return o("success", 0, "message", "No data yet", key, new JsonArray());
        List<JsonObject> l = slice(rows, (page - 1) * size, size);
        return l.isEmpty() ? o("success", more, "message", "No more data", key, new JsonArray()) : o("success", 1, "message", "Data found", key, l);
    }

    private static final String[] SC_KEYS = {"txt1", "txt2", "txt3", "txt4", "txt5", "extras", "homeTeamLogo", "homeTeamNamePlusRuns", "fallOfWicket",
            "getFallOfWicketData", "batting_run", "batting_strike_rate", "player_name", "player_image", "how_out", "player_balls_faced", "player_batting_six",
            "player_batting_fours", "bowler_total_wicket_earn", "bowler_economy", "bowler_conceeded_run", "bowler_total_over", "bowlerImage", "bowlerId",
            "bowlerName", "bowler_maiden_over_count"};
    /** A scorecard row with every text field present (empty unless given). */
    private static JsonObject sc(int type, Object... kv) {
        JsonObject o = o("type", type);
        for (String k : SC_KEYS) o.addProperty(k, "");
        JsonObject v = o(kv);
        for (String k : v.keySet()) o.add(k, v.get(k));
        return o;
    }
    private static List<JsonObject> scorecard(Store st, Match m) {
        List<JsonObject> l = new ArrayList<>();
        for (InnScore i : st.score(m).inns) {
            Store.Team t = st.teams.get(i.team);
            l.add(sc(1, "homeTeamNamePlusRuns", t.name + " " + i.runs + "/" + i.wkts + " (" + i.overs() + ")", "homeTeamLogo", t.logo));
            l.add(sc(13, "txt1", "R", "txt2", "B", "txt3", "4s", "txt4", "6s", "txt5", "SR"));
            for (Bat b : i.bats.values()) {
                Player p = st.players.get(b.id);
                l.add(sc(2, "player_name", p.name, "player_image", Games.photo(p), "batting_run", String.valueOf(b.runs), "player_balls_faced", String.valueOf(b.balls),
                        "player_batting_fours", String.valueOf(b.fours), "player_batting_six", String.valueOf(b.sixes), "batting_strike_rate", sr(b), "how_out", b.how));
            }
            l.add(sc(3, "extras", String.valueOf(i.extras)));
            if (!i.fow.isEmpty()) {
                l.add(sc(12, "fallOfWicket", "Fall of wickets"));
                StringBuilder f = new StringBuilder();
                for (Store.Fow w : i.fow) f.append(f.length() == 0 ? "" : ", ").append(w.score).append("/").append(w.wkt).append(" (").append(w.who).append(", ").append(w.over).append(".").append(w.ball).append(")");
                l.add(sc(10, "getFallOfWicketData", f.toString()));
            }
            l.add(sc(13, "txt1", "O", "txt2", "M", "txt3", "R", "txt4", "W", "txt5", "Econ"));
            for (Bowl b : i.bowls.values()) {
                Player p = st.players.get(b.id);
                l.add(sc(11, "bowlerImage", Games.photo(p), "bowlerId", p.id, "bowlerName", p.name, "bowler_total_over", oversOf(b), "bowler_maiden_over_count",
                        String.valueOf(b.maidens), "bowler_conceeded_run", String.valueOf(b.runs), "bowler_total_wicket_earn", String.valueOf(b.wkts), "bowler_economy", econ(b)));
            }
        }
        return l;
    }

    /** A ranked team of a contest, for the top plays lists; with st == null an empty text row. */
    private static JsonObject topRow(Store st, Join j, Event e) {
        if (st == null) return o("nic_of_user", "null", "text", "", "amount", "null", "name_of_user_team", "", "id_of_user_team", "", "name", "", "tot_point", "",
                "ran_of_user", "", "sponsor_id", "", "sponsor_name", "", "sp_image", "", "sp_details", "");
        UTeam t = st.team(j.team);
        Store.User u = st.user(j.user);
        Store.Sponsor sp = st.sponsors.get(t.sponsor);
        int rank = st.rank(j), prize = Store.prize(e, rank);
        return o("nic_of_user", u.nickname.isEmpty() ? "null" : u.nickname, "text", "", "amount", prize > 0 ? String.valueOf(prize) : "null",
                "name_of_user_team", t.name, "id_of_user_team", t.id, "name", u.name, "tot_point", Store.num(st.teamPoints(t)), "ran_of_user", String.valueOf(rank),
                "sponsor_id", sp == null ? "" : sp.id, "sponsor_name", sp == null ? "" : sp.name, "sp_image", sp == null ? "" : sp.image, "sp_details", sp == null ? "" : sp.details);
    }

    private static String xiShort(Store st, Match m, String id) {
        Player p = st.players.get(id);
        return st.plays(m, p) ? p.team.short_name : "null";
    }
    private static JsonObject playerRow(Store st, Match m, Player p, String ishere) {
        return o("player_id", p.id, "name", p.name, "point", String.valueOf(st.points(m, p.id)), "photo", Games.photo(p), "ishere", ishere,
                "team_id", p.team.id, "position_id", p.pos, "position_name", st.positions.get(p.pos).name);
    }

    private static List<JsonObject> liveDetails(Store st, Req q) {
        List<JsonObject> l = new ArrayList<>();
        String sport = q.s("sports_id");
        int type = 0;
        for (String status : new String[]{"Live", "Upcoming", "Completed"}) {
            type++;
            for (Match m : st.matchesOf(sport, status)) {
                JsonObject o = Games.row(st, m, "name", false);
                InnScore h = st.inns(m, m.home), a = st.inns(m, m.away);
                List<InnScore> inns = st.score(m).inns;
                JsonArray batsmen = new JsonArray(), over = new JsonArray();
                if (status.equals("Live") && !inns.isEmpty()) {
                    InnScore i = inns.get(inns.size() - 1);
                    Ball last = i.balls.get(i.balls.size() - 1);
                    for (String id : new String[]{i.striker, i.nonStriker})
                        if (id != null) batsmen.add(o("batsman_name", batter(st, i, id), "over_number", String.valueOf(last.over), "over_ball", String.valueOf(last.ball), "commentary", last.text));
                    for (Ball b : i.balls) if (b.over == last.over) over.add(o("over_ball", String.valueOf(b.ball), "over_run", runs(b)));
                }
                o.addProperty("match_status", status.toUpperCase() + "_" + (status.equals("Upcoming") ? Store.fmt("dd MMM yyyy HH:mm", m.start) + " UTC" : st.result(m)));
                o.addProperty("Home_goal", h == null ? "0" : String.valueOf(h.runs));
                o.addProperty("Away_goal", a == null ? "0" : String.valueOf(a.runs));
                o.addProperty("Home_over", h == null ? "0" : h.overs());
                o.addProperty("Away_over", a == null ? "0" : a.overs());
                o.addProperty("Home_wicket", h == null ? "0" : String.valueOf(h.wkts));
                o.addProperty("Away_wicket", a == null ? "0" : String.valueOf(a.wkts));
                o.addProperty("isMatchAbandoned", "0");
                o.addProperty("type", type);
                o.add("Batsman", batsmen);
                o.add("over_details", over);
                l.add(o);
            }
        }
        return l;
    }

    private static List<JsonObject> teamStats(Store st, Match m) {
        List<JsonObject> l = new ArrayList<>();
        if (m == null || st.score(m).inns.isEmpty()) return l;
        InnScore h = st.inns(m, m.home), a = st.inns(m, m.away);
        String[][] rows = {{"Runs"}, {"Wickets"}, {"Overs"}, {"Fours"}, {"Sixes"}, {"Extras"}, {"Run rate"}, {"Fantasy points"}};
        for (String[] r : rows) l.add(o("type_name", r[0], "home_point", stat(st, m, h, m.home, r[0]), "away_point", stat(st, m, a, m.away, r[0])));
        return l;
    }
    private static String stat(Store st, Match m, InnScore i, String team, String what) {
        if (what.equals("Fantasy points")) {
            int p = 0;
            for (String id : st.xi(m, team)) p += st.points(m, id);
            return String.valueOf(p);
        }
        if (i == null) return "0";
        int fours = 0, sixes = 0;
        for (Bat b : i.bats.values()) { fours += b.fours; sixes += b.sixes; }
        switch (what) {
            case "Runs": return String.valueOf(i.runs);
            case "Wickets": return String.valueOf(i.wkts);
            case "Overs": return i.overs();
            case "Fours": return String.valueOf(fours);
            case "Sixes": return String.valueOf(sixes);
            case "Extras": return String.valueOf(i.extras);
            default: return i.legal == 0 ? "0" : String.format("%.2f", 6.0 * i.runs / i.legal);
        }
    }

    /** The player's points in a match, one row per scoring type (points each, count); none when he is not in a playing XI. */
    private static List<JsonObject> pointRows(Store st, Req q) {
        Match m = match(st, q);
        Player p = st.players.get(q.s("player_id"));
        List<JsonObject> l = new ArrayList<>();
        if (m == null || p == null || st.upcoming(m) || !st.plays(m, p)) return l;
        Map<String, Integer> stats = st.stats(m, p.id);
        for (Map.Entry<String, Integer> e : st.seed.scoring.entrySet()) {
            int n = stats.getOrDefault(e.getKey(), 0);
            l.add(o("type_name", e.getKey(), "point", String.valueOf(e.getValue()), "value", String.valueOf(n)));
        }
        return l;
    }
    /** Percent of the user teams of a match that picked the player. */
    private static String selectedBy(Store st, Match m, String player) {
        int all = 0, picked = 0;
        for (UTeam t : st.uteams) if (t.match.equals(m.id)) { all++; if (t.players.contains(player)) picked++; }
        return all == 0 ? "0" : String.valueOf(100 * picked / all);
    }
    /** Completed matches the player played in, newest first. */
    private static List<Match> previous(Store st, Player p) {
        List<Match> l = new ArrayList<>();
        for (Match m : st.matchesOf(null, "Completed")) if (st.plays(m, p)) l.add(m);
        return l;
    }
}
