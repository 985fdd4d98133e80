package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.Store.Event;
import stubserver.Store.Match;
import stubserver.Store.Player;
import stubserver.Store.Sponsor;
import stubserver.Store.Team;
import stubserver.Store.UTeam;
import stubserver.Store.User;

/** Stand-in server calls for sports, match lists, contests, user teams, joining and sponsors. */
final class Games extends Api {

    static void register(StubServer s) {
        Store st = s.store;

        // ---- sports, slider, match lists ----
        s.on("Cover_flow_data.php", q -> {
            JsonArray a = new JsonArray();
            for (Store.Sport sp : st.seed.sports) a.add(o("image", sp.image, "name", sp.name, "sp_id", sp.id));
            return a;
        });
        s.on("Home_page/Slider_images.php", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Store.Slider x : st.seed.sliders) l.add(o("image", x.image, "description", x.description));
            return l.isEmpty() ? r(0, "No slider images") : r(1, "Slider images", "slider_image", l);
        });
        s.on("Home_page/Demo_Fetch_upcoming_matches1.php", q -> paged(rows(st, st.matchesOf(q.s("sports_id"), "Upcoming"), "name", false), page(q), "load_upcoming", 10, "No upcoming matches"));
        s.on("Home_page/FetchUpcomingMatchesCount_V12.php", q -> count(st.matchesOf(q.s("sports_id"), "Upcoming").size(), "NoImage", st.seed.no_match_image));
        s.on("Home_page/Matches/Demo_Fetch_live_matches.php", q -> paged(rows(st, st.matchesOf(q.s("sports_id"), "Live"), "name", true), page(q), "live_match", 10, "No live matches"));
        s.on("Home_page/Matches/Fetch_live_matches_count.php", q -> count(st.matchesOf(q.s("sports_id"), "Live").size()));
        s.on("Home_page/Matches/Demo_Fetch_previous_matches.php", q -> paged(rows(st, st.matchesOf(q.s("sports_id"), "Completed"), "name", true), page(q), "load_previous", 10, "No completed matches"));
        s.on("Home_page/Matches/Fetch_previous_matches_count.php", q -> count(st.matchesOf(q.s("sports_id"), "Completed").size()));
        s.on("Home_page/Joined_events/Demo_Fetch_live_match.php", q -> paged(rows(st, joinedMatches(st, q, "Live"), "name", true), page(q), "load_values", 10, "No joined live matches"));
        s.on("Home_page/Joined_events/Fetch_live_match_count.php", q -> count(joinedMatches(st, q, "Live").size()));
        s.on("Home_page/Joined_events/Demo_Fetch_completed_match.php", q -> paged(rows(st, joinedMatches(st, q, "Completed"), "name", true), page(q), "load_values", 10, "No joined completed matches"));
        s.on("Home_page/Joined_events/Fetch_completed_match_count.php", q -> count(joinedMatches(st, q, "Completed").size()));
        s.on("Home_page/Joined_events/Demo_Fetch_joined_upcoming_match1.php", q -> paged(rows(st, joinedMatches(st, q, "Upcoming"), "l_name", true), page(q), "load_upcoming", 10, "You have not joined any upcoming match"));
        s.on("Home_page/Joined_events/Fetch_joined_upcoming_match_count.php", q -> count(joinedMatches(st, q, "Upcoming").size()));
        s.on("Home_page/Matches/Check_players_count.php", q -> {
            Match m = st.matches.get(q.s("match_id"));
            return m == null ? r(0, "Match not found") : st.upcoming(m) ? r(0, "The match has not started yet. Points show once it starts") : r(1, "Line-ups are out");
        });
        s.on("Live_user_team_list/Head_to_head/Fetch_head_to_head_team_details.php", q -> {
            List<JsonObject> l = rows(st, headToHead(st, q), "name", true);
            return l.isEmpty() ? r(0, "No earlier matches between these teams") : r(1, "Head to head", "head_to_head", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("Live_user_team_list/Head_to_head/Fetch_head_to_head_team_details_count.php", q -> count(headToHead(st, q).size()));

        // ---- contests ----
        for (String t : new String[]{"Load_all_events.php", "Load_sorted_events.php", "Load_sorted_events_with_filter.php"})
            s.on("Event_view/" + t, q -> {
                Match m = st.matches.get(q.s("match_id"));
                if (m == null) return r(0, "No contests for this match");
                List<JsonObject> l = new ArrayList<>();
                for (Event e : filter(st, q, st.eventsOf(m))) l.add(event(st, e));
                return r(1, "Contests", "load_event", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
            });
        s.on("Event_view/Load_all_events_count.php", q -> {
            Match m = st.matches.get(q.s("match_id"));
            return count(m == null ? 0 : st.eventsOf(m).size());
        });
        s.on("Event_view/Load_sorted_events_with_filter_count.php", q -> {
            Match m = st.matches.get(q.s("match_id"));
            return count(m == null ? 0 : filter(st, q, st.eventsOf(m)).size());
        });
        for (String t : new String[]{"Load_all_joined_events.php", "Load_all_joined_events_sort.php", "Load_all_joined_events_sort_with_filter.php"})
            s.on("Event_view/Joined/" + t, q -> {
                List<JsonObject> l = new ArrayList<>();
                for (Event e : filter(st, q, joinedEvents(st, q))) l.add(event(st, e));
                return l.isEmpty() ? r(0, "No joined contests") : r(1, "Joined contests", "load_join_event", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
            });
        s.on("Event_view/Joined/Load_all_joined_events_count.php", q -> count(joinedEvents(st, q).size()));
        s.on("Event_view/Load_event_prize.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            if (e == null) return r(0, "Contest not found");
            List<JsonObject> l = new ArrayList<>();
            for (Store.Prize p : e.t.prizes) l.add(o("from_count", String.valueOf(p.from), "to_count", String.valueOf(p.to), "cash", String.valueOf(p.cash)));
            return r(1, "Prizes", "Prize_details", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("Event_view/Load_event_prize_count.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            return count(e == null ? 0 : e.t.prizes.size());
        });
        s.on("Join_team_to_event/Check_event_free_or_not.php", 3, q -> {
            Event e = st.events.get(q.s("event_id"));
            return e != null && e.t.fee == 0 ? r(1, "Free contest") : r(0, "Paid contest");
        });
        s.on("Join_team_to_event/Fetch_single_event_details.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            if (e == null) return r(0, "Contest not found");
            return r(1, "Contest", "fetch_single_event", arr(o("name_of_event", e.t.name, "id_of_event", e.id, "entry_fee_of_event", String.valueOf(e.t.fee),
                    "logo_of_event", e.t.logo, "total_prize_of_event", String.valueOf(Store.pool(e)), "total_user_of_event", String.valueOf(e.t.size),
                    "count_of_reg_users", String.valueOf(st.joinsOf(e).size()), "description_of_event", e.t.description)));
        });
        s.on("Join_team_to_event/Is_event_full.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            if (e == null) return r(2, "Contest not found");
            return st.joinsOf(e).size() < e.t.size ? r(1, "Spots left") : r(0, "This contest is full. Join another contest");
        });

        // ---- squads and user teams ----
        s.on("Select_squad/Fetch_player_pos.php", q -> {
            if (!q.s("sports_id").isEmpty() && !q.s("sports_id").equals("2")) return r(0, "No positions for this sport");
            List<JsonObject> l = new ArrayList<>();
            for (Store.Position p : st.positions.values()) l.add(o("short_name", p.short_name, "image_id_extra", p.image, "position_id", p.id, "range", p.range));
            return r(1, "Positions", "fetch_player_position", l);
        });
        s.on("Select_squad/Fetch_sports_team_count_and_total_players.php", q -> r(1, "Team rules", "Fetch_player_count", arr(o(
                "player_team", String.valueOf(st.seed.rules.max_from_team), "player_total", String.valueOf(st.seed.rules.players),
                "total_point", Store.num(st.seed.rules.credits)))));
        s.on("Select_squad/Fetch_player_list_for_match.php", q -> {
            Match m = st.matches.get(q.s("match_id"));
            if (m == null) return r(0, "Match not found");
            List<JsonObject> l = new ArrayList<>();
            for (Team t : new Team[]{st.home(m), st.away(m)}) for (Player p : t.players)
                l.add(o("player_name", p.name, "player_price", Store.num(p.credits), "photo", photo(p), "name", st.positions.get(p.pos).name,
                        "team_name", t.short_name, "player_id", p.id, "team_id", t.id, "position_id", p.pos));
            return r(1, "Players", "load_player_list", l);
        });
        s.on("User_team_add_view/Fetch_team_count.php", q -> st.teamsOf(q.u.id, q.s("match_id")).size() >= st.seed.rules.max_teams
                ? r(1, "You have created the maximum number of teams") : r(0, "You can create a team"));
        s.on("Choose_team_name/Fetch_match_short_names.php", q -> {
            Match m = st.matches.get(q.s("match_id"));
            return m == null ? r(0, "Match not found") : r(1, "Team names", "Team_names", arr(o("Home", st.home(m).short_name, "Away", st.away(m).short_name)));
        });
        s.on("Choose_team_name/Is_name_exist1.php", q -> {
            Match m = st.matches.get(q.s("match_id"));
            if (m == null || !st.upcoming(m)) return r(25, "The match has already started");
            return nameTaken(st, q.u, m, q.s("name")) ? r(1, "You already have a team with this name") : r(0, "Name available");
        });
        s.on("Choose_team_name/Insert_team_name_and_details.php", q -> {
            Match m = st.matches.get(q.s("match_id"));
            if (m == null || !st.upcoming(m)) return r(25, "The match has already started");
            if (st.teamsOf(q.u.id, m.id).size() >= st.seed.rules.max_teams) return r(0, "You have created the maximum number of teams");
            String name = q.any("name", "team_name", "user_team_name");
            if (name.isEmpty() || nameTaken(st, q.u, m, name)) return r(0, "Choose another team name");
            List<String> players = players(q.s("user_team"));
            String bad = invalid(st, m, players);
            if (bad != null) return r(3, bad);
            UTeam t = st.addTeam(q.u.id, m.id, name, pick(players, q.s("captain_id")), pick(players, q.s("vice_cap_id")), sponsor(st, q.s("sponsor_id")), players);
            return r(1, "Team saved", "user_team_id", t.id);
        });
        s.on("Choose_vice_captain/Update_user_team.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            if (t == null || !t.user.equals(q.u.id)) return r(3, "Team not found");
            Match m = st.matches.get(t.match);
            if (!st.upcoming(m)) return r(3, "The match has already started");
            List<String> players = q.s("user_team").isEmpty() ? t.players : players(q.s("user_team"));
            String bad = invalid(st, m, players);
            if (bad != null) return r(3, bad);
            t.players = players;
            t.captain = pick(players, q.s("captain_id"));
            t.vice = pick(players, q.s("vice_cap_id"));
            return r(1, "Team updated");
        });
        s.on("User_team_add_view/Fetch_single_user_match.php", q -> userTeams(st, q, false));
        s.on("User_team_add_view/Fetch_single_user_joined_team_in_live_match.php", q -> userTeams(st, q, true));
        s.on("User_team_add_view/Delete_team_details.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            if (t == null || !t.user.equals(q.u.id)) return r(0, "Team not found");
            for (Store.Join j : st.joins) if (j.team.equals(t.id)) return r(2, "A team that joined a contest cannot be deleted");
            if (!st.upcoming(st.matches.get(t.match))) return r(2, "The match has already started");
            st.uteams.remove(t);
            return r(1, "Team deleted");
        });
        s.on("User_team_add_view/Fetch_all_user_registered_events.php", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Store.Join j : st.joins) if (j.team.equals(q.s("user_team_id"))) {
                Event e = st.events.get(j.event);
                l.add(o("event_name", e.t.name, "event_id", e.id, "event_logo", e.t.logo));
            }
            return l.isEmpty() ? r(0, "This team has not joined a contest") : r(1, "Contests", "event", l);
        });
        s.on("Live_user_team_list/My_squad/Fetch_user_made_teams.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            List<JsonObject> l = new ArrayList<>();
            for (UTeam t : st.teamsOf(q.u.id, q.s("match_id")))
                if (e == null || st.joined(t.id, e.id)) l.add(o("user_team_id", t.id, "user_team_name", t.name));
            return l.isEmpty() ? r(0, "No teams") : r(1, "Teams", "user_team_count", l);
        });
        s.on("User_team_list/Fetch_single_match_details.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            if (t == null) return r(0, "Team not found");
            Match m = st.matches.get(t.match);
            List<String> leagues = new ArrayList<>();
            for (Match x : st.matches.values()) if (!leagues.contains(x.league)) leagues.add(x.league);
            return r(1, "Match", "fetch_match_details", arr(o("home_logo", st.home(m).logo, "home_id", m.home, "away_logo", st.away(m).logo,
                    "away_id", m.away, "home_team_name", st.home(m).name, "away_team_name", st.away(m).name, "league_name", m.league,
                    "league_id", String.valueOf(leagues.indexOf(m.league) + 1), "match_status", st.status(m), "match_id", m.id, "stadium_name", m.stadium)));
        });
        s.on("User_team_list/Fetch_team_details.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            return t == null ? r(0, "Team not found") : r(1, "Team", "load_user_team", teamRows(st, t, null));
        });
        s.on("User_team_list/Ground_preview/Fetch_players_in_a_position.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            List<JsonObject> l = t == null ? new ArrayList<>() : teamRows(st, t, q.s("position_id"));
            return l.isEmpty() ? r(0, "No players in this position") : r(1, "Players", "fetch_player_position", l);
        });
        s.on("User_team_list/Ground_preview/Fetch_ground_image.php", q -> q.s("sports_id").isEmpty() || q.s("sports_id").equals("2")
                ? r(1, "Ground", "Image_name", st.seed.ground_image) : r(0, "No ground image"));

        // ---- joining contests ----
        s.on("Join_team_to_event/Register_user_to_free_event.php", q -> join(st, q.u, st.team(q.s("user_team_id")), st.events.get(q.s("event_id")), null));
        // The posted amount is not money: a paid join takes the fee from the wallet the server holds
        // (a gateway payment reaches it through Wallet_updation/Insert_transaction_bank_to_wallet).
        s.on("Join_team_to_event/Register_user_to_paid_event.php", q ->
                join(st, q.u, st.team(q.s("user_team_id")), st.events.get(q.s("event_id")), q.s("promo_code_id")));
        s.on("Join_team_to_event/Register_user_to_event.php", q -> {
            Event e = st.events.get(q.s("event_id"));
            Match m = st.matches.get(q.s("match_id"));
            if (m == null || e != null && e.match != m) return r(0, "Contest not found");
            if (!st.upcoming(m)) return r(3, "The match has already started");
            String name = q.any("name", "user_team_name", "team_name");
            UTeam t = null;
            for (UTeam x : st.teamsOf(q.u.id, m.id)) if (x.name.equalsIgnoreCase(name)) t = x;
            if (t == null) {
                if (st.teamsOf(q.u.id, m.id).size() >= st.seed.rules.max_teams) return r(3, "You have created the maximum number of teams");
                List<String> players = players(q.s("user_team"));
                String bad = invalid(st, m, players);
                if (bad != null || name.isEmpty()) return r(3, bad == null ? "Team name missing" : bad);
                t = st.addTeam(q.u.id, m.id, name, pick(players, q.s("captain_id")), pick(players, q.s("vice_cap_id")), sponsor(st, q.s("sponsor_id")), players);
            }
            JsonObject o = e == null ? r(1, "Team saved") : join(st, q.u, t, e, q.s("promo_code_id"));
            o.addProperty("user_team_id", t.id);
            return o;
        });
        s.on("Join_team_to_event/Fetch_sponsor_image.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            Sponsor sp = t == null ? null : st.sponsors.get(t.sponsor);
            return sp == null ? r(0, "No sponsor for this team") : r(1, "Sponsor", "fetch_sponsor", arr(sponsor(sp)));
        });
        s.on("Join_team_to_event/Fetch_cap_wise_details.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            if (t == null) return r(0, "Team not found");
            Player c = st.players.get(t.captain), v = st.players.get(t.vice);
            return r(1, "Captains", "fetch_wise_captain", arr(o("id_of_cap", t.captain, "name_of_captain", c == null ? "" : c.name,
                    "id_of_wise", t.vice, "name_of_wisec_captain", v == null ? "" : v.name, "image_of_captain", c == null ? "" : photo(c),
                    "image_of_wise_captain", v == null ? "" : photo(v))));
        });

        // ---- sponsors ----
        s.on("Select_sponsor_for_team/Fetch_sponsor_for_a_match_count.php", q -> count(st.sponsors.size()));
        s.on("Select_sponsor_for_team/Fetch_sponsor_for_a_match.php", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (Sponsor sp : st.sponsors.values()) l.add(sponsor(sp));
            return l.isEmpty() ? r(0, "No sponsors") : r(1, "Sponsors", "fetch_sponsor", slice(l, q.i("offset", 0), q.i("limit", PAGE)));
        });
        s.on("User_team_list/Ground_preview/Fetch_sponsor_images.php", q -> {
            UTeam t = st.team(q.s("user_team_id"));
            List<Sponsor> l = new ArrayList<>(st.sponsors.values());
            if (t == null || l.isEmpty()) return r(0, "No sponsor images");
            Sponsor a = st.sponsors.getOrDefault(t.sponsor, l.get(0)), b = l.get((l.indexOf(a) + 1) % l.size());
            return r(1, "Sponsor images", "sponsor_image_1", a.image, "sponsor_image_2", b.image, "fetch_sponsor", arr(sponsor(a), sponsor(b)));
        });
    }

    // ---- helpers ----
    static String photo(Player p) { return p.id + ".png"; }

    static JsonObject count(int n, Object... extra) {
        return n > 0 ? r(1, "Count", "count", n) : r(0, "No data", extra);
    }

    static JsonObject row(Store st, Match m, String nameKey, boolean goals) {
        Team h = st.home(m), a = st.away(m);
        JsonObject o = o("match_id", m.id, "p_home", h.name, "p_away", a.name, "p_home_logo", h.logo, "p_away_logo", a.logo,
                "start_time", st.startTime(m), "match_status", st.status(m), nameKey, m.league, "team_id_home", h.id, "team_id_away", a.id,
                "stadium_name", m.stadium);
        if (goals) { o.addProperty("Home_goal", st.goal(m, h.id)); o.addProperty("Away_goal", st.goal(m, a.id)); }
        return o;
    }
    private static List<JsonObject> rows(Store st, List<Match> l, String nameKey, boolean goals) {
        List<JsonObject> out = new ArrayList<>();
        for (Match m : l) out.add(row(st, m, nameKey, goals));
        return out;
    }

    /** Matches of the sport and status in which the user has joined a contest. */
    private static List<Match> joinedMatches(Store st, Req q, String status) {
        List<Match> l = new ArrayList<>();
        for (Match m : st.matchesOf(q.s("sports_id"), status)) if (!st.joinsOf(q.u.id, m).isEmpty()) l.add(m);
        return l;
    }
    private static List<Match> headToHead(Store st, Req q) {
        Match m = st.matches.get(q.s("match_id"));
        List<Match> l = new ArrayList<>();
        if (m != null) for (Match x : st.matchesOf(null, "Completed"))
            if (x != m && new HashSet<>(java.util.Arrays.asList(x.home, x.away)).equals(new HashSet<>(java.util.Arrays.asList(m.home, m.away)))) l.add(x);
        return l;
    }

    static JsonObject event(Store st, Event e) {
        return o("event_name", e.t.name, "event_id", e.id, "entry_fee", String.valueOf(e.t.fee), "event_logo", e.t.logo,
                "total_price", String.valueOf(Store.pool(e)), "total_users", String.valueOf(e.t.size), "count", String.valueOf(st.joinsOf(e).size()),
                "event_description", e.t.description);
    }
    private static List<Event> joinedEvents(Store st, Req q) {
        Match m = st.matches.get(q.s("match_id"));
        List<Event> l = new ArrayList<>();
        if (m != null) for (Event e : st.eventsOf(m)) for (Store.Join j : st.joinsOf(e)) if (j.user.equals(q.u.id) && !l.contains(e)) l.add(e);
        return l;
    }
    /** The contest filter and sort of the Events screens (entry fee and prize bounds, spots left). */
    private static List<Event> filter(Store st, Req q, List<Event> in) {
        List<Event> l = new ArrayList<>();
        int feeMin = q.i("Entry_fee_min", Integer.MIN_VALUE), feeMax = q.i("Entry_fee_max", Integer.MAX_VALUE);
        int prizeMin = q.i("Prize_min", Integer.MIN_VALUE), prizeMax = q.i("Prize_max", Integer.MAX_VALUE);
        boolean open = q.s("Show_available").matches("(?i)1|true|yes");
        for (Event e : in)
            if (e.t.fee >= feeMin && e.t.fee <= feeMax && Store.pool(e) >= prizeMin && Store.pool(e) <= prizeMax && (!open || st.joinsOf(e).size() < e.t.size)) l.add(e);
        Comparator<Event> prize = Comparator.comparingInt(Store::pool), fee = Comparator.comparingInt(e -> e.t.fee);
        switch (q.s("sort_type")) {
            case "low_to_high": l.sort(prize); break;
            case "high_to_low": l.sort(prize.reversed()); break;
            case "event_low_to_high": l.sort(fee); break;
            case "event_high_to_low": l.sort(fee.reversed()); break;
            default:
        }
        return l;
    }

    /** The player ids of the app's local team table, sent as a JSON array of rows. */
    static List<String> players(String json) {
        List<String> l = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) l.add(e.getAsJsonObject().get("player_id").getAsString());
        } catch (RuntimeException e) {
            l.clear();
        }
        return l;
    }
    /** Why a team breaks the squad rules, or null when it keeps them. */
    static String invalid(Store st, Match m, List<String> players) {
        Store.Rules rules = st.seed.rules;
        if (players.size() != rules.players || new HashSet<>(players).size() != players.size()) return "Select " + rules.players + " different players";
        Map<String, Integer> perTeam = new HashMap<>(), perPos = new HashMap<>();
        double credits = 0;
        for (String id : players) {
            Player p = st.players.get(id);
            if (p == null || !(p.team.id.equals(m.home) || p.team.id.equals(m.away))) return "A player is not in this match";
            perTeam.merge(p.team.id, 1, Integer::sum);
            perPos.merge(p.pos, 1, Integer::sum);
            credits += p.credits;
        }
        for (int n : perTeam.values()) if (n > rules.max_from_team) return "At most " + rules.max_from_team + " players from one team";
        if (credits > rules.credits) return "The team costs more than " + Store.num(rules.credits) + " credits";
        for (Store.Position p : st.positions.values()) {
            String[] range = p.range.split("-");
            int n = perPos.getOrDefault(p.id, 0);
            if (n < Integer.parseInt(range[0]) || n > Integer.parseInt(range[range.length - 1])) return "Pick " + p.range + " " + p.name + " players";
        }
        return null;
    }
    /** The captain or vice captain when the player is in the team, else none. */
    private static String pick(List<String> players, String id) { return players.contains(id) ? id : ""; }
    private static String sponsor(Store st, String id) { return st.sponsors.containsKey(id) ? id : ""; }
    private static boolean nameTaken(Store st, User u, Match m, String name) {
        for (UTeam t : st.teamsOf(u.id, m.id)) if (t.name.equalsIgnoreCase(name)) return true;
        return false;
    }
    static JsonObject sponsor(Sponsor sp) { return o("sponsor_name", sp.name, "sponser_id", sp.id, "sponsor_image", sp.image); }

    /** Rows of a team's players (all, or one position) with the team's captain and vice captain ids. */
    static List<JsonObject> teamRows(Store st, UTeam t, String pos) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : t.players) {
            Player p = st.players.get(id);
            if (pos == null || p.pos.equals(pos))
                l.add(o("player_name", p.name, "player_price", Store.num(p.credits), "photo", photo(p), "position_name", st.positions.get(p.pos).name,
                        "team_name", p.team.short_name, "player_id", p.id, "captain", t.captain, "wise_captain", t.vice, "team_id", p.team.id, "position_id", p.pos));
        }
        return l;
    }

    /** The user's teams of a match (a JSON object when the call carries a token, else a bare array). */
    private static Object userTeams(Store st, Req q, boolean joinedOnly) {
        User u = q.u;
        if (u == null) return new JsonArray();
        Event e = st.events.get(q.s("event_id"));
        List<JsonObject> l = new ArrayList<>();
        for (UTeam t : st.teamsOf(u.id, q.s("match_id"))) {
            boolean joined = e != null ? st.joined(t.id, e.id) : isJoined(st, t);
            if (joinedOnly && !joined) continue;
            Player c = st.players.get(t.captain);
            JsonObject o = o("user_team_id", t.id, "team_name", t.name, "captain", c == null ? "" : c.name);
            if (q.has("token")) o.addProperty("joined", joined ? "joined" : "not_joined");
            l.add(o);
        }
        if (!q.has("token")) { JsonArray a = new JsonArray(); for (JsonObject o : l) a.add(o); return a; }
        return l.isEmpty() ? r(0, "No teams created yet") : r(1, "Teams", "User_team_details", l);
    }
    private static boolean isJoined(Store st, UTeam t) {
        for (Store.Join j : st.joins) if (j.team.equals(t.id)) return true;
        return false;
    }

    /** Joins a team to a contest: the entry fee (less a valid promo) comes from the wallet. */
    static JsonObject join(Store st, User u, UTeam t, Event e, String promoId) {
        if (t == null || !t.user.equals(u.id)) return r(0, "Team not found");
        if (e == null || !e.match.id.equals(t.match)) return r(0, "Contest not found");
        if (!st.upcoming(e.match)) return r(0, "The match has already started");
        if (st.joined(t.id, e.id)) return r(0, "This team has already joined the contest");
        if (st.joinsOf(e).size() >= e.t.size) return r(0, "This contest is full");
        int fee = e.t.fee;
        String promo = null;
        for (Store.Promo p : st.seed.promo_codes)
            if (p.id.equals(promoId) && fee > 0 && st.promoUses(p.id) < p.max_uses) { fee -= Math.min(p.prize, fee); promo = p.id; }
        if (st.wallet(u) < fee) return r(0, "Not enough balance in your wallet");
        if (fee > 0) st.txn(u, "2", fee, "Debited", "Joined " + e.t.name, e);
        st.join(t, e, promo);
        return r(1, "Your team joined the contest");
    }
}
