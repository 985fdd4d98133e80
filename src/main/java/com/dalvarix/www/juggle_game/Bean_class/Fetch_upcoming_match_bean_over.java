/*
 * Pairs an over-ball number with the runs scored on it. Both values are kept as unparsed strings.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Fetch_upcoming_match_bean_over {
    public String getOver_ball_number() {
        return over_ball_number;
    }

    public void setOver_ball_number(String over_ball_number) {
        this.over_ball_number = over_ball_number;
    }

    public String getOver_run() {
        return over_run;
    }

    public void setOver_run(String over_run) {
        this.over_run = over_run;
    }

    public Fetch_upcoming_match_bean_over(String over_ball_number, String over_run) {
        this.over_ball_number = over_ball_number;
        this.over_run = over_run;
    }

    /**
     * The fields are declared after the methods that use them and are package-private. A caller
     * that skips the constructor sees null for both.
     */
    String over_ball_number,over_run;



}
