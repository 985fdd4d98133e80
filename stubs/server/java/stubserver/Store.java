package stubserver;

import com.google.gson.Gson;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the game server's database: the seed (stubs/server/seed.json) plus everything the
 * app's calls store, all in memory. Scores, points, ranks, prizes and balances are computed here.
 */
final class Store {

    // ---- seed shapes (filled by Gson from seed.json) ----
    static final class Seed {
        App app; int gateway, signup_bonus, min_withdraw; String ground_image, no_match_image;
        List<Sport> sports; Rules rules; List<Position> positions; Map<String, Integer> scoring;
        List<Team> teams; List<Match> matches; List<Template> contest_templates; List<Sponsor> sponsors;
        List<Slider> sliders; List<Promo> promo_codes; List<TxType> transaction_types; List<SeedUser> users;
    }
    static final class App { int version_code, min_supported; }
    static final class Sport { String id, name, image; }
    static final class Rules { int players, max_from_team, max_teams; double credits; }
    static final class Position { String id, name, short_name, image, range; }
    static final class Team { String id, name, short_name, logo; List<Player> players; }
    static final class Player { String id, name, pos; double credits; transient Team team; }
    static final class Match { String id, sport, home, away, league, stadium; int start_min, length_min; List<Inn> innings; transient long start; }
    static final class Inn { String team; List<String> order; List<Over> overs; }
    static final class Over { String bowler, balls; }
    static final class Template { String key, name, logo, description; int fee, size; List<Prize> prizes; }
    static final class Prize { int from, to, cash; }
    static final class Sponsor { String id, name, image, details; }
    static final class Slider { String image, description; }
    static final class Promo { String id, code, description; int prize, max_uses; }
    static final class TxType { String id, from, to; }
    static final class SeedUser { String user_id, name, nickname, email, phone, country_code; List<SeedTeam> teams; }
    static final class SeedTeam { String match, name, captain, vice, sponsor; List<String> events, players; }

    // ---- stored state ----
    static final class Event { String id; Match match; Template t; }
    static final class User {
        String id, name, email, phone = "", cc = "", state = "", nickname = "", image = "", token = "", device = "", instance = "", otp = "";
        boolean phoneVerified; String panName, panNumber, panImage; String primaryBank; List<Bank> banks = new ArrayList<>();
    }
    static final class Bank { String id, name, account, ifsc, holder, branch, image, status = "Verified.Your bank account is verified"; }
    static final class UTeam { String id, user, match, name, captain, vice, sponsor; List<String> players = new ArrayList<>(); }
    static final class Join { String id, team, event, user, promo; long time; }
    static final class Txn { String id, user, type, status, info, event, match; int amount; long time; }

    final Seed seed;
    final long t0 = System.currentTimeMillis();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, Position> positions = new LinkedHashMap<>();
    final Map<String, Sponsor> sponsors = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<UTeam> uteams = new ArrayList<>();
    final List<Join> joins = new ArrayList<>();
    final List<Txn> txns = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final Map<String, String[]> gatewayPayments = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Score> scores = new HashMap<>();
    private int nextId = 1000;

    private Store(Seed seed) {
        this.seed = seed;
        for (Team t : seed.teams) { teams.put(t.id, t); for (Player p : t.players) { p.team = t; players.put(p.id, p); } }
        for (Position p : seed.positions) positions.put(p.id, p);
        for (Sponsor s : seed.sponsors) sponsors.put(s.id, s);
        for (Match m : seed.matches) {
            m.start = t0 + m.start_min * 60000L;
            matches.put(m.id, m);
            for (Template t : seed.contest_templates) { Event e = new Event(); e.id = m.id + t.key; e.match = m; e.t = t; events.put(e.id, e); }
        }
        for (SeedUser su : seed.users) {
            User u = new User(); u.id = su.user_id; u.name = su.name; u.nickname = su.nickname; u.email = su.email;
            u.phone = su.phone; u.cc = su.country_code; users.put(u.id, u);
            for (SeedTeam st : su.teams) {
                UTeam t = addTeam(u.id, st.match, st.name, st.captain, st.vice, st.sponsor, st.players);
                for (String e : st.events) join(t, events.get(e), null);
            }
        }
    }

    static Store load(Path seedFile) throws Exception {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        }
    }

    String id() { return String.valueOf(++nextId); }

    // ---- matches ----
    String status(Match m) {
        long now = System.currentTimeMillis();
        return now < m.start ? "Upcoming" : now < m.start + m.length_min * 60000L ? "Live" : "Completed";
    }
    boolean upcoming(Match m) { return "Upcoming".equals(status(m)); }
    Team home(Match m) { return teams.get(m.home); }
    Team away(Match m) { return teams.get(m.away); }

    /** "<start as yyyy-MM-ddTHH:mm:ssZ>_<server now ms>_<start ms>", the form the app's timers split. */
    String startTime(Match m) { return iso(m.start) + "_" + System.currentTimeMillis() + "_" + m.start; }
    static String iso(long ms) { return fmt("yyyy-MM-dd'T'HH:mm:ss'Z'", ms); }
    static String fmt(String pattern, long ms) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    List<Match> matchesOf(String sport, String status) {
        List<Match> l = new ArrayList<>();
        for (Match m : matches.values())
            if ((sport == null || sport.isEmpty() || sport.equals(m.sport)) && (status == null || status.equals(status(m)))) l.add(m);
        Comparator<Match> byStart = Comparator.comparingLong(x -> x.start);
        l.sort("Upcoming".equals(status) ? byStart : byStart.reversed());
        return l;
    }

    List<Event> eventsOf(Match m) {
        List<Event> l = new ArrayList<>();
        for (Event e : events.values()) if (e.match == m) l.add(e);
        return l;
    }

    /** The playing XI of a team in a match: its batting order once it has batted, else its first eleven. */
    List<String> xi(Match m, String team) {
        if (!upcoming(m) && m.innings != null) for (Inn i : m.innings) if (i.team.equals(team)) return i.order;
        List<String> l = new ArrayList<>();
        for (Player p : teams.get(team).players) if (l.size() < seed.rules.players) l.add(p.id);
        return l;
    }

    /** Whether the player is in the playing XI of one of the match's teams. */
    boolean plays(Match m, Player p) {
        return (p.team.id.equals(m.home) || p.team.id.equals(m.away)) && xi(m, p.team.id).contains(p.id);
    }

    // ---- ball by ball: every score, figure and commentary line is computed from the seed's balls ----
    static final class Ball { int over, ball, bat, ext; boolean legal; String striker, bowler, kind = "", out = "", text; int total, wkts; }
    static final class Bat { String id; int runs, balls, fours, sixes; String how = "not out"; }
    static final class Bowl { String id; int balls, runs, wkts, maidens; }
    static final class Fow { int score, wkt, over, ball; String who, how; }
    static final class InnScore {
        String team, bowling, striker, nonStriker, bowler; int runs, wkts, legal, extras; Inn inn;
        final List<Ball> balls = new ArrayList<>(); final List<Fow> fow = new ArrayList<>();
        final Map<String, Bat> bats = new LinkedHashMap<>(); final Map<String, Bowl> bowls = new LinkedHashMap<>();
        String overs() { return legal / 6 + "." + legal % 6; }
        int oversDone() { return (legal + 5) / 6; }
    }
    static final class Score { final List<InnScore> inns = new ArrayList<>(); final Map<String, Map<String, Integer>> stats = new HashMap<>(); }

    Score score(Match m) {
        if (upcoming(m) || m.innings == null) return new Score();
        Score sc = scores.get(m.id);
        if (sc != null) return sc;
        sc = new Score();
        for (Inn inn : m.innings) sc.inns.add(play(m, inn, sc.inns.isEmpty() ? Integer.MAX_VALUE : sc.inns.get(0).runs, sc));
        for (String team : new String[]{m.home, m.away}) for (String p : xi(m, team)) stat(sc, p, "Playing", 1);
        scores.put(m.id, sc);
        return sc;
    }

    private InnScore play(Match m, Inn inn, int target, Score sc) {
        InnScore s = new InnScore();
        s.inn = inn; s.team = inn.team; s.bowling = inn.team.equals(m.home) ? m.away : m.home;
        String keeper = null;
        for (String p : xi(m, s.bowling)) if (keeper == null && "1".equals(players.get(p).pos)) keeper = p;
        int next = 2;
        s.striker = inn.order.get(0); s.nonStriker = inn.order.get(1);
        bat(s, s.striker); bat(s, s.nonStriker);
        boolean done = false;
        for (int o = 0; o < inn.overs.size() && !done; o++) {
            Over ov = inn.overs.get(o);
            if (s.runs > target || s.striker == null) break;
            s.bowler = ov.bowler;
            Bowl bw = s.bowls.computeIfAbsent(ov.bowler, k -> { Bowl b = new Bowl(); b.id = k; return b; });
            int legal = 0, conceded = 0;
            for (String tok : ov.balls.trim().split("\\s+")) {
                if (done = s.runs > target || s.striker == null) break;
                Ball b = new Ball(); b.over = o; b.striker = s.striker; b.bowler = ov.bowler;
                Bat bt = s.bats.get(s.striker);
                String bowler = players.get(ov.bowler).name, batter = players.get(s.striker).name;
                if (tok.equals("wd") || tok.equals("nb")) {
                    b.ext = 1; b.kind = tok; conceded++; b.text = bowler + " to " + batter + ", " + (tok.equals("wd") ? "wide" : "no ball");
                } else if (tok.startsWith("lb")) {
                    b.ext = Integer.parseInt(tok.substring(2)); b.kind = "lb"; b.legal = true; bt.balls++;
                    b.text = bowler + " to " + batter + ", " + b.ext + " leg bye";
                } else if (tok.equals("W") || tok.equals("C") || tok.equals("L")) {
                    b.legal = true; bt.balls++; bw.wkts++; s.wkts++;
                    bt.how = tok.equals("W") ? "b " + bowler : tok.equals("L") ? "lbw b " + bowler : "c " + players.get(keeper).name + " b " + bowler;
                    b.out = bt.how;
                    if (tok.equals("C")) stat(sc, keeper, "Catches", 1);
                    stat(sc, ov.bowler, "Wickets", 1);
                    b.text = bowler + " to " + batter + ", OUT! " + bt.how;
                } else {
                    b.bat = Integer.parseInt(tok); b.legal = true; bt.balls++; bt.runs += b.bat; conceded += b.bat;
                    if (b.bat == 4) { bt.fours++; stat(sc, s.striker, "Fours", 1); }
                    if (b.bat == 6) { bt.sixes++; stat(sc, s.striker, "Sixes", 1); }
                    stat(sc, s.striker, "Runs", b.bat);
                    b.text = bowler + " to " + batter + ", " + (b.bat == 0 ? "no run" : b.bat == 4 ? "FOUR" : b.bat == 6 ? "SIX" : b.bat + " run" + (b.bat > 1 ? "s" : ""));
                }
                s.runs += b.bat + b.ext; s.extras += b.ext;
                if (b.legal) { legal++; s.legal++; }
                b.ball = b.legal ? legal : legal + 1;
                b.total = s.runs; b.wkts = s.wkts;
                s.balls.add(b);
                if (!b.out.isEmpty()) {
                    Fow f = new Fow(); f.score = s.runs; f.wkt = s.wkts; f.over = o; f.ball = b.ball; f.who = batter; f.how = b.out;
                    s.fow.add(f);
                    s.striker = next < inn.order.size() ? inn.order.get(next++) : null;
                    if (s.striker != null) bat(s, s.striker);
                } else if (((b.kind.equals("lb") ? b.ext : b.bat) & 1) == 1) {
                    String t = s.striker; s.striker = s.nonStriker; s.nonStriker = t;
                }
            }
            bw.balls += legal; bw.runs += conceded;
            if (legal == 6) {
                if (conceded == 0) { bw.maidens++; stat(sc, ov.bowler, "Maidens", 1); }
                String t = s.striker; s.striker = s.nonStriker; s.nonStriker = t;
            }
        }
        return s;
    }

    private static void bat(InnScore s, String id) { Bat b = new Bat(); b.id = id; s.bats.put(id, b); }
    private static void stat(Score sc, String player, String type, int n) {
        if (player != null) sc.stats.computeIfAbsent(player, k -> new LinkedHashMap<>()).merge(type, n, Integer::sum);
    }

    InnScore inns(Match m, String team) {
        for (InnScore i : score(m).inns) if (i.team.equals(team)) return i;
        return null;
    }
    /** "87/4" for a team that has batted, "0" before. */
    String goal(Match m, String team) { InnScore i = inns(m, team); return i == null ? "0" : i.runs + "/" + i.wkts; }

    String result(Match m) {
        List<InnScore> l = score(m).inns;
        String st = status(m);
        if (!st.equals("Completed")) return st.equals("Live") && !l.isEmpty() ? teams.get(l.get(l.size() - 1).team).short_name + " batting" : st;
        if (l.size() < 2) return "No result";
        InnScore a = l.get(0), b = l.get(1);
        if (b.runs > a.runs) return teams.get(b.team).name + " won by " + (b.inn.order.size() - 1 - b.wkts) + " wickets";
        if (a.runs > b.runs) return teams.get(a.team).name + " won by " + (a.runs - b.runs) + " runs";
        return "Match tied";
    }

    // ---- fantasy points ----
    int points(Match m, String player) {
        Map<String, Integer> st = score(m).stats.get(player);
        int p = 0;
        if (st != null) for (Map.Entry<String, Integer> e : st.entrySet()) p += e.getValue() * seed.scoring.getOrDefault(e.getKey(), 0);
        return p;
    }
    Map<String, Integer> stats(Match m, String player) {
        Map<String, Integer> st = score(m).stats.get(player);
        return st == null ? Collections.emptyMap() : st;
    }
    double teamPoints(UTeam t) {
        Match m = matches.get(t.match);
        double sum = 0;
        for (String p : t.players) sum += points(m, p) * (p.equals(t.captain) ? 2 : p.equals(t.vice) ? 1.5 : 1);
        return sum;
    }
    static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    /** Joins of an event, best team first. */
    List<Join> ranked(Event e) {
        List<Join> l = joinsOf(e);
        l.sort((a, b) -> Double.compare(teamPoints(team(b.team)), teamPoints(team(a.team))));
        return l;
    }
    int rank(Join j) {
        double mine = teamPoints(team(j.team));
        int r = 1;
        for (Join o : joinsOf(events.get(j.event))) if (teamPoints(team(o.team)) > mine) r++;
        return r;
    }
    static int prize(Event e, int rank) {
        for (Prize p : e.t.prizes) if (rank >= p.from && rank <= p.to) return p.cash;
        return 0;
    }
    static int pool(Event e) {
        int s = 0;
        for (Prize p : e.t.prizes) s += p.cash * (p.to - p.from + 1);
        return s;
    }
    /** The prize a join won: only once its match is completed. */
    int won(Join j) {
        Event e = events.get(j.event);
        return "Completed".equals(status(e.match)) ? prize(e, rank(j)) : 0;
    }

    // ---- teams and joins ----
    UTeam team(String id) {
        for (UTeam t : uteams) if (t.id.equals(id)) return t;
        return null;
    }
    UTeam addTeam(String user, String match, String name, String captain, String vice, String sponsor, List<String> players) {
        UTeam t = new UTeam();
        t.id = id(); t.user = user; t.match = match; t.name = name; t.captain = captain; t.vice = vice; t.sponsor = sponsor;
        t.players.addAll(players);
        uteams.add(t);
        return t;
    }
    List<UTeam> teamsOf(String user, String match) {
        List<UTeam> l = new ArrayList<>();
        for (UTeam t : uteams) if (t.user.equals(user) && (match == null || t.match.equals(match))) l.add(t);
        return l;
    }
    Join join(UTeam t, Event e, String promo) {
        Join j = new Join();
        j.id = id(); j.team = t.id; j.event = e.id; j.user = t.user; j.promo = promo; j.time = System.currentTimeMillis();
        joins.add(j);
        return j;
    }
    List<Join> joinsOf(Event e) {
        List<Join> l = new ArrayList<>();
        for (Join j : joins) if (j.event.equals(e.id)) l.add(j);
        return l;
    }
    List<Join> joinsOf(String user, Match m) {
        List<Join> l = new ArrayList<>();
        for (Join j : joins) if (j.user.equals(user) && (m == null || events.get(j.event).match == m)) l.add(j);
        return l;
    }
    boolean joined(String team, String event) {
        for (Join j : joins) if (j.team.equals(team) && j.event.equals(event)) return true;
        return false;
    }

    // ---- users and money ----
    User user(String id) { return id == null ? null : users.get(id); }

    Txn txn(User u, String type, int amount, String status, String info, Event e) {
        Txn t = new Txn();
        t.id = id(); t.user = u.id; t.type = type; t.amount = amount; t.status = status; t.info = info; t.time = System.currentTimeMillis();
        if (e != null) { t.event = e.id; t.match = e.match.id; }
        txns.add(t);
        return t;
    }
    /** A user's transactions, newest first: the stored ones plus a prize row for each join that won. */
    List<Txn> txnsOf(User u) {
        List<Txn> l = new ArrayList<>();
        for (Txn t : txns) if (t.user.equals(u.id)) l.add(t);
        for (Join j : joinsOf(u.id, null)) {
            int w = won(j);
            if (w > 0) {
                Event e = events.get(j.event);
                Txn t = new Txn();
                t.id = "9" + j.id; t.user = u.id; t.type = "5"; t.amount = w; t.status = "Credited"; t.event = e.id; t.match = e.match.id;
                t.info = "Prize for rank " + rank(j) + " in " + e.t.name; t.time = e.match.start + e.match.length_min * 60000L;
                l.add(t);
            }
        }
        l.sort((a, b) -> Long.compare(b.time, a.time));
        return l;
    }
    Txn txnById(User u, String id) {
        for (Txn t : txnsOf(u)) if (t.id.equals(id)) return t;
        return null;
    }
    int wallet(User u) {
        int s = 0;
        for (Txn t : txns) if (t.user.equals(u.id)) {
            if (t.type.equals("1") || t.type.equals("4") || t.type.equals("7")) s += t.amount;
            if (t.type.equals("2")) s -= t.amount;
        }
        return s;
    }
    int winningsTotal(User u) {
        int s = 0;
        for (Join j : joinsOf(u.id, null)) s += won(j);
        return s;
    }
    int winnings(User u) {
        int s = winningsTotal(u);
        for (Txn t : txns) if (t.user.equals(u.id) && (t.type.equals("3") || t.type.equals("4"))) s -= t.amount;
        return s;
    }
    int promoUses(String promo) {
        int n = 0;
        for (Join j : joins) if (promo.equals(j.promo)) n++;
        return n;
    }
}
