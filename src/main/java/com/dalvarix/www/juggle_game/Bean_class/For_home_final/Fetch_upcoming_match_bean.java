/*
 * Stores one entry of a match list. The entry is either a match, with teams, ids, times, scores,
 * overs, wickets and two lists of nested beans, or a non-data state that carries only a type and a
 * text. The four constructors cover more fields step by step: (type, msg); a twelve-argument form
 * without scores; a fourteen-argument form that adds goals; and a twenty-one-argument form that
 * adds overs, wickets, the abandoned flag and the two lists. Fields a constructor does not take
 * stay null, and series_name and Which_team_is_playing are set only through their setters. Callers
 * choose behaviour by comparing getType against the TYPE_ constants.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_home_final;

import com.dalvarix.www.juggle_game.Bean_class.Fetch_upcoming_match_bean_batsman;
import com.dalvarix.www.juggle_game.Bean_class.Fetch_upcoming_match_bean_over;

import java.util.List;

public class Fetch_upcoming_match_bean {
    /**
     * Public and also reachable through getType and setType; nothing ties it to the constants.
     */
    public int type;
    String match_id;
    String team_name_home;
    String team_name_away;
    String team_home_logo;
    String team_away_logo;
    String time_timestamp;
    String match_status;
    String leauge_name;
    String team_home_id;
    String team_away_id;
    String stadium_name;
    /**
     * Both goal fields are null after the (type, msg) and twelve-argument constructors. Only the
     * fourteen- and twenty-one-argument forms set them.
     */
    String away_goal;
    String home_goal;
    /**
     * The two lists are kept as the references passed in. The getters hand back the caller's own
     * list, so a change made through either side is seen by both. They are null unless the
     * twenty-one-argument constructor or their setters assigned them.
     */
    List<Fetch_upcoming_match_bean_over> fetch_upcoming_match_bean_overs;
    List<Fetch_upcoming_match_bean_batsman> fetch_upcoming_match_bean_batsmen;
    String home_over;
    String away_over;
    String Which_team_is_playing;
    /**
     * Public. It is filled only by the (type, msg) constructor or setMsg, so it is null on match
     * entries.
     */
    public String msg;
    String home_wicket ;
    String away_wicket;
    String series_name;
    /**
     * TYPE_LIVE and TYPE_COMMENTARY both equal 1, so type alone cannot tell a live entry from a
     * commentary entry. The other values are 2 to 7 and 34.
     */
    public final static int TYPE_LIVE = 1;
    public final static int TYPE_COMMENTARY = 1;
    public final static int TYPE_UPCOMING = 2;
    public final static int TYPE_PREVIOUS = 3;
    public final static int TYPE_LOADING = 4;
    public final static int TYPE_NO_NETWORK_ONSCROLL = 5;
    public final static int TYPE_REACHED_END_OF_LIST = 6;
    public final static int TYPE_NO_NETWORK_ON_LOAD = 7;
    /**
     * 34 sits away from the run 1 to 7, so it cannot collide with the other values.
     */
    public final static int TYPE_NO_DATA = 34;
    /**
     * Private, unlike the package-private match fields. It is set only by the twenty-one-argument
     * constructor or setIsMatchAbandoned.
     */
    private String isMatchAbandoned;
    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Builds a state entry, for example TYPE_NO_DATA with a text. On such an entry every match
     * getter and both list getters return null.
     */
    public Fetch_upcoming_match_bean(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * Sets the teams, ids, time, status, league and stadium, but no goals, overs, wickets or
     * lists, so those getters return null afterwards.
     */
    public Fetch_upcoming_match_bean(String match_id, String team_name_home, String team_name_away, String team_home_logo, String team_away_logo, String time_timestamp
            , String match_status ,String leauge_name ,String team_home_id , String team_away_id , String stadium_name , int TYPE) {
        this.match_id = match_id;
        this.type = TYPE;
        this.team_name_home = team_name_home;
        this.team_name_away = team_name_away;
        this.team_home_logo = team_home_logo;
        this.team_away_logo = team_away_logo;
        this.time_timestamp = time_timestamp;
        this.match_status = match_status;
        this.leauge_name = leauge_name;
        this.team_home_id = team_home_id;
        this.team_away_id = team_away_id;
        this.stadium_name = stadium_name;
    }

    /**
     * Fills every field except msg, series_name and Which_team_is_playing. Mind the argument
     * order: away_goal comes before home_goal, while home_over and home_wicket come before their
     * away partners. All of these are Strings, so a swapped pair compiles and only shows up as
     * misplaced values.
     */
    public Fetch_upcoming_match_bean(String match_id, String team_name_home
            , String team_name_away, String team_home_logo, String team_away_logo, String time_timestamp
            , String match_status ,String leauge_name ,String team_home_id , String team_away_id
            , String stadium_name, String away_goal, String home_goal  , String home_over , String away_over
            , String home_wicket , String away_wicket , String isMatchAbandoned, List<Fetch_upcoming_match_bean_batsman> fetch_upcoming_match_bean_batsmen
            , List<Fetch_upcoming_match_bean_over> fetch_upcoming_match_bean_overs,   int TYPE) {
        this.match_id = match_id;
        this.type = TYPE;
        this.isMatchAbandoned = isMatchAbandoned;
        this.team_name_home = team_name_home;
        this.team_name_away = team_name_away;
        this.team_home_logo = team_home_logo;
        this.team_away_logo = team_away_logo;
        this.time_timestamp = time_timestamp;
        this.match_status = match_status;
        this.leauge_name = leauge_name;
        this.team_home_id = team_home_id;
        this.team_away_id = team_away_id;
        this.stadium_name = stadium_name;
        this.away_goal =away_goal;
        this.home_goal = home_goal;
        this.home_over = home_over;
        this.away_over = away_over;
this.home_wicket = home_wicket;
        this.away_wicket = away_wicket;
        this.fetch_upcoming_match_bean_batsmen = fetch_upcoming_match_bean_batsmen;
        this.fetch_upcoming_match_bean_overs = fetch_upcoming_match_bean_overs;
    }

    public List<Fetch_upcoming_match_bean_batsman> getFetch_upcoming_match_bean_batsmen() {
        return fetch_upcoming_match_bean_batsmen;
    }

    public void setFetch_upcoming_match_bean_batsmen(List<Fetch_upcoming_match_bean_batsman> fetch_upcoming_match_bean_batsmen) {
        this.fetch_upcoming_match_bean_batsmen = fetch_upcoming_match_bean_batsmen;
    }

    public List<Fetch_upcoming_match_bean_over> getFetch_upcoming_match_bean_overs() {
        return fetch_upcoming_match_bean_overs;
    }

    public void setFetch_upcoming_match_bean_overs(List<Fetch_upcoming_match_bean_over> fetch_upcoming_match_bean_overs) {
        this.fetch_upcoming_match_bean_overs = fetch_upcoming_match_bean_overs;
    }

    /**
     * No constructor sets series_name, so this returns null until setSeries_name is called.
     */
    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }


    public String getHome_wicket() {
        return home_wicket;
    }

    public void setHome_wicket(String home_wicket) {
        this.home_wicket = home_wicket;
    }

    public String getAway_wicket() {
        return away_wicket;
    }

    public void setAway_wicket(String away_wicket) {
        this.away_wicket = away_wicket;
    }
    public String getHome_over() {
        return home_over;
    }

    public void setHome_over(String home_over) {
        this.home_over = home_over;
    }

    public String getAway_over() {
        return away_over;
    }

    public void setAway_over(String away_over) {
        this.away_over = away_over;
    }

    public String getWhich_team_is_playing() {
        return Which_team_is_playing;
    }

    public void setWhich_team_is_playing(String which_team_is_playing) {
        Which_team_is_playing = which_team_is_playing;
    }

    /**
     * Same as the twelve-argument form plus both goals. It takes away_goal then home_goal, the
     * reverse of the live and joined-result beans. Overs, wickets, the lists and the abandoned
     * flag stay null.
     */
    public Fetch_upcoming_match_bean(String match_id, String team_name_home, String team_name_away, String team_home_logo, String team_away_logo, String time_timestamp
            , String match_status ,String leauge_name ,String team_home_id , String team_away_id , String stadium_name , String away_goal , String home_goal , int TYPE) {
        this.match_id = match_id;
        this.team_name_home = team_name_home;
        this.team_name_away = team_name_away;
        this.team_home_logo = team_home_logo;
        this.team_away_logo = team_away_logo;
        this.time_timestamp = time_timestamp;
        this.match_status = match_status;
        this.leauge_name = leauge_name;
        this.team_home_id = team_home_id;
        this.team_away_id = team_away_id;
        this.stadium_name = stadium_name;
        this.away_goal =away_goal;
        this.home_goal = home_goal;
        this.type = TYPE;
    }

    /**
     * Changes only the type. It neither clears nor fills any match field, so the entry's other
     * data stays as it was.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getAway_goal() {
        return away_goal;
    }

    public void setAway_goal(String away_goal) {
        this.away_goal = away_goal;
    }

    public String getHome_goal() {
        return home_goal;
    }

    public void setHome_goal(String home_goal) {
        this.home_goal = home_goal;
    }

    public void setStadium_name(String stadium_name) {
        this.stadium_name = stadium_name;
    }

    public String getStadium_name() {
        return stadium_name;
    }

    public void setTeam_away_id(String team_away_id) {
        this.team_away_id = team_away_id;
    }

    public void setTeam_home_id(String team_home_id) {
        this.team_home_id = team_home_id;
    }

    public String getTeam_away_id() {
        return team_away_id;
    }

    public String getTeam_home_id() {
        return team_home_id;
    }

    public void setLeauge_name(String leauge_name) {
        this.leauge_name = leauge_name;
    }

    public String getLeauge_name() {
        return leauge_name;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setTeam_home_logo(String team_home_logo) {
        this.team_home_logo = team_home_logo;
    }

    public void setTeam_away_logo(String team_away_logo) {
        this.team_away_logo = team_away_logo;
    }

    public void setTeam_name_away(String team_name_away) {
        this.team_name_away = team_name_away;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public void setTeam_name_home(String team_name_home) {
        this.team_name_home = team_name_home;
    }

    public void setTime_timestamp(String time_timestamp) {
        this.time_timestamp = time_timestamp;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getTeam_away_logo() {
        return team_away_logo;
    }

    public String getTeam_home_logo() {
        return team_home_logo;
    }

    public String getMatch_status() {
        return match_status;
    }

    public String getTeam_name_away() {
        return team_name_away;
    }

    public String getTeam_name_home() {
        return team_name_home;
    }

    public String getTime_timestamp() {
        return time_timestamp;
    }

    /**
     * Returns null unless the twenty-one-argument constructor or setIsMatchAbandoned stored a
     * value. The string comes back as stored, with no parsing into a boolean.
     */
    public String getIsMatchAbandoned() {
        return isMatchAbandoned;
    }

    public void setIsMatchAbandoned(String isMatchAbandoned) {
        this.isMatchAbandoned = isMatchAbandoned;
    }
}
