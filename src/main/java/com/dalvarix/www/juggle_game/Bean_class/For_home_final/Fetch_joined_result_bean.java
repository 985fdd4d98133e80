/*
 * Carries either one row of match data or one non-data marker, and the int type tells which;
 * callers compare it against the TYPE_ constants. The (type, msg) constructor builds a marker that
 * has only a type and a text and leaves every match field null. The long constructor builds a full
 * row and leaves msg null. All values are plain strings stored as given, with no parsing or
 * checks, and every field can be replaced later through its setter.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_home_final;

public class Fetch_joined_result_bean {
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
    String away_goal;
    String home_goal;
    String msg;

    /**
     * Builds a marker entry, such as TYPE_REACHED_END with a text to show. The getters for teams,
     * goals and ids return null on such an entry, so code that reads them should check the type
     * first.
     */
    public Fetch_joined_result_bean(int type,String msg) {
      this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Public as well as wrapped by getType and setType, so it can be changed directly. It holds
     * whatever int the constructor got, with no check that it matches one of the constants below.
     */
    public int type;
    /**
     * The five markers take the distinct values 1 to 5, so one switch on type can route each
     * entry.
     */
    public final static int TYPE_JOINED_RESULT = 1;
    public final static int TYPE_JOINED_NO_NETWORK_P_LOAD = 2;
    public final static int TYPE_REACHED_END = 3;
    public final static int TYPE_NO_NETWORK_ON_SCROLL = 4;
    public final static int TYPE_DATA_IS_LOADING = 5;




    public void setStadium_name(String stadium_name) {
        this.stadium_name = stadium_name;
    }

    public String getStadium_name() {
        return stadium_name;
    }

    public void setTeam_away_id(String team_away_id) {
        this.team_away_id = team_away_id;
    }

    public void setHome_goal(String home_goal) {
        this.home_goal = home_goal;
    }

    public void setAway_goal(String away_goal) {
        this.away_goal = away_goal;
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

    public String getHome_goal() {
        return home_goal;
    }

    public String getAway_goal() {
        return away_goal;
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
     * Takes leauge_name first and match_id second, and takes home_goal before away_goal. Every
     * argument here is a String, so swapping two of them compiles without error and only shows up
     * as wrong data. msg stays null.
     */
    public Fetch_joined_result_bean(String leauge_name, String match_id, String team_name_home, String team_name_away, String team_home_logo, String team_away_logo, String time_timestamp
            , String match_status ,String team_home_id , String team_away_id , String stadium_name , String home_goal , String away_goal ,  int TYPE) {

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
        this.away_goal =away_goal;
        this.home_goal = home_goal;

    }
}
