/*
 * One scorecard row carrying fields for several kinds of content beside an int type: txt1 to txt5,
 * extras, team logo and name-plus-runs, fall-of-wicket text, batting figures and bowling figures.
 * All values are strings as the server sends them; the constructor fills only type and extras and
 * leaves every other field null.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

public class callScorecardData
{
    public int type;


    public String txt1;
    public String txt2;
    public String txt3;
    public String txt4;
    public String txt5;
    public String extras;



    public String homeTeamLogo;

    public String homeTeamNamePlusRuns;

    public String fallOfWicket;

    public String getFallOfWicketData;



    public String batting_run;

    public String batting_strike_rate;

    public String player_name;

    public String player_image;

    public String how_out;
    public String player_balls_faced;

    public String player_batting_six;

    public String player_batting_fours;

    public String bowler_total_wicket_earn;

    public String bowler_economy;

    public String bowler_conceeded_run;

    public String bowler_total_over;


    public String bowlerImage;

    public String bowlerId;

    public String bowlerName;

    public String bowler_maiden_over_count;

    public callScorecardData(int type, String extras)
    {
        this.type = type;
        this.extras = extras;
    }
}
