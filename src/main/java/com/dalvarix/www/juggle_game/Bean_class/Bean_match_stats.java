/*
 * Pairs one statistic label with its home and away values, all kept as Strings.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_match_stats {

    /**
     * The argument order is label, home, away. Swapping the last two flips the sides silently,
     * because both are Strings.
     */
    public Bean_match_stats(String type_name, String home_point, String away_point)
    {
        this.type_name =type_name;
        this.home_point =home_point;
        this.away_point=away_point;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getHome_point() {
        return home_point;
    }

    public void setHome_point(String home_point) {
        this.home_point = home_point;
    }

    public String getAway_point() {
        return away_point;
    }

    public void setAway_point(String away_point) {
        this.away_point = away_point;
    }

    /**
     * Package-private fields declared on one line. They are null only if null was passed or set.
     */
    String type_name,home_point,away_point;
}
