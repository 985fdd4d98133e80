/*
 * Holds one player statistic as three Strings: a name, a point value and a count. The constructor
 * sets all three, and the setters can replace them.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_player_info_details {

    /**
     * All three arguments are Strings, so a point value and a count passed in the wrong order
     * compile and are stored swapped.
     */
    public Bean_player_info_details(String stats_name, String stat_point, String stat_count)
    {
        this.stats_name =stats_name;
        this.stat_point =stat_point;
        this.stat_count =stat_count;
    }

    public String getStats_name() {
        return stats_name;
    }

    public void setStats_name(String stats_name) {
        this.stats_name = stats_name;
    }

    public String getStat_point() {
        return stat_point;
    }

    public void setStat_point(String stat_point) {
        this.stat_point = stat_point;
    }

    public String getStat_count() {
        return stat_count;
    }

    public void setStat_count(String stat_count) {
        this.stat_count = stat_count;
    }

    String stats_name, stat_point,stat_count ;
}
