/*
 * Carries one scorecard row. The row can be a batsman line, a bowler line, a bare fall_of_wicket
 * text, or just an id, name and image. Each of the four constructors fills only its own group of
 * fields and leaves the rest null, or false for for_batsman. Every figure, even runs, balls and
 * economy, is kept as a String exactly as given, so nothing is computed here. Only for_batsman and
 * for_bowler hint at which constructor built the row, and each is set by just one constructor or
 * its setter.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_batting_bowler {

    /**
     * Minimal row with id, name and image only. Every statistic and fall_of_wicket stays null, and
     * for_batsman stays false.
     */
    public Bean_batting_bowler(String player_id, String player_name, String player_image) {
        this.player_id = player_id;
        this.player_name = player_name;
        this.player_image = player_image;
    }

    /**
     * Batting constructor. It sets the batting fields and for_batsman from the last argument, and
     * leaves the bowler fields and fall_of_wicket null. The parameter order differs from the
     * assignment order: player_image is fourth, after batting_run, and how_out is ninth. Because
     * most of the parameters are Strings, a swapped pair still compiles.
     */
    public Bean_batting_bowler(String player_id, String player_name, String batting_run, String player_image, String batting_strike_right, String player_batting_four, String player_batting_six, String batting_balls_faced, String how_out, boolean for_batsman) {
        this.player_id = player_id;
        this.for_batsman = for_batsman;
        this.how_out = how_out;
        this.batting_balls_faced = batting_balls_faced;
        this.player_name = player_name;
        this.player_image = player_image;
        this.batting_run = batting_run;
        this.batting_strike_right = batting_strike_right;
        this.player_batting_four = player_batting_four;
        this.player_batting_six = player_batting_six;
    }

    public String getHow_out() {
        return how_out;
    }

    public void setHow_out(String how_out) {
        this.how_out = how_out;
    }

    public boolean isFor_batsman() {
        return for_batsman;
    }

    public void setFor_batsman(boolean for_batsman) {
        this.for_batsman = for_batsman;
    }

    public String getBatting_balls_faced() {
        return batting_balls_faced;
    }

    public void setBatting_balls_faced(String batting_balls_faced) {
        this.batting_balls_faced = batting_balls_faced;
    }

    /**
     * Filled only by the single-argument constructor or by setFall_of_wicket. The other
     * constructors leave it null.
     */
    public String getFall_of_wicket() {
        return fall_of_wicket;
    }

    public void setFall_of_wicket(String fall_of_wicket) {
        this.fall_of_wicket = fall_of_wicket;
    }

    public String getPlayer_image() {
        return player_image;
    }

    public void setPlayer_image(String player_image) {
        this.player_image = player_image;
    }

    /**
     * Text-only row. Only fall_of_wicket is set, so id, name, image and every statistic read null,
     * and isFor_batsman returns false.
     */
    public Bean_batting_bowler(String fall_of_wicket)
    {
        this.fall_of_wicket =fall_of_wicket;
    }
    /**
     * Bowler constructor with nine String parameters. player_image sits fifth, between the maiden
     * count and the runs conceded. for_bowler is taken as a String, not a boolean, and for_batsman
     * stays false. Java tells this constructor apart from the batting one because that one has ten
     * parameters ending in a boolean.
     */
    public Bean_batting_bowler(String player_id, String player_name, String bowler_total_over, String bowler_maiden_over_count, String player_image, String bowler_conceeded_run, String bowler_total_wicket_earn, String bowler_economy, String for_bowler) {
        this.player_id = player_id;
        this.player_image = player_image;
        this.player_name = player_name;
        this.bowler_total_over = bowler_total_over;
        this.bowler_maiden_over_count = bowler_maiden_over_count;
        this.bowler_conceeded_run = bowler_conceeded_run;
        this.bowler_total_wicket_earn = bowler_total_wicket_earn;
        this.bowler_economy = bowler_economy;
        this.for_bowler = for_bowler;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getBatting_run() {
        return batting_run;
    }

    public void setBatting_run(String batting_run) {
        this.batting_run = batting_run;
    }

    /**
     * Returns the strike rate text as it was passed in. The class never derives it from runs and
     * balls faced.
     */
    public String getBatting_strike_right() {
        return batting_strike_right;
    }

    public void setBatting_strike_right(String batting_strike_right) {
        this.batting_strike_right = batting_strike_right;
    }

    public String getPlayer_batting_four() {
        return player_batting_four;
    }

    public void setPlayer_batting_four(String player_batting_four) {
        this.player_batting_four = player_batting_four;
    }

    public String getPlayer_batting_six() {
        return player_batting_six;
    }

    public void setPlayer_batting_six(String player_batting_six) {
        this.player_batting_six = player_batting_six;
    }

    public String getBowler_total_over() {
        return bowler_total_over;
    }

    public void setBowler_total_over(String bowler_total_over) {
        this.bowler_total_over = bowler_total_over;
    }

    public String getBowler_maiden_over_count() {
        return bowler_maiden_over_count;
    }

    public void setBowler_maiden_over_count(String bowler_maiden_over_count) {
        this.bowler_maiden_over_count = bowler_maiden_over_count;
    }

    public String getBowler_conceeded_run() {
        return bowler_conceeded_run;
    }

    public void setBowler_conceeded_run(String bowler_conceeded_run) {
        this.bowler_conceeded_run = bowler_conceeded_run;
    }

    public String getBowler_total_wicket_earn() {
        return bowler_total_wicket_earn;
    }

    public void setBowler_total_wicket_earn(String bowler_total_wicket_earn) {
        this.bowler_total_wicket_earn = bowler_total_wicket_earn;
    }

    public String getBowler_economy() {
        return bowler_economy;
    }

    public void setBowler_economy(String bowler_economy) {
        this.bowler_economy = bowler_economy;
    }

    public String getFor_bowler() {
        return for_bowler;
    }

    public void setFor_bowler(String for_bowler) {
        this.for_bowler = for_bowler;
    }

    //FOR BOWLER AND BATSMAN////
    public String player_id;
    /**
     * Grouped with the shared fields, but only the single-argument constructor sets
     * fall_of_wicket. The player constructors leave it null.
     */
    public String fall_of_wicket;
    public String player_image;
    public String player_name;
    //FOR BATSMAN////
    public String how_out;
    public String batting_balls_faced;
    public String batting_run;
    public String batting_strike_right;
    public String player_batting_four;
    public String player_batting_six;

    /**
     * The only private field and the only boolean. Only the batting constructor or setFor_batsman
     * sets it, so rows built any other way report false.
     */
    private boolean for_batsman;
    //FOR CURRENT BOWLER///
    public String bowler_total_over;
    public String bowler_maiden_over_count;
    public String bowler_conceeded_run;
    public String bowler_total_wicket_earn;
    public String bowler_economy;
    /**
     * Kept as a String, unlike for_batsman. Only the bowler constructor or setFor_bowler gives it
     * a value.
     */
    public String for_bowler;
}
