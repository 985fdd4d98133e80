/*
 * One top-plays row: string fields for the user, the user's team, points, amount and sponsor, plus
 * an int type; it implements Serializable, so a whole row can be written by Java serialization.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;

public class CallBackTopPlaysData implements Serializable
{
    public int type;

    public String nic_of_user;
    public String text;
    public String amount;
    public String name_of_user_team;
    public String id_of_user_team;
    public String name;

    public String tot_point;

    public String ran_of_user;

    public String sponsor_id;

    public String sponsor_name;

    public String sp_image;
    public String sp_details;

    /**
     * Only type and text are set here. Gson-built rows bypass this constructor.
     */
    public CallBackTopPlaysData(int type, String text )
    {
        this.type = type;
        this.text = text;
    }
}
