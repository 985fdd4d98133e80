/*
 * One commentary row, either a comment or a batsman entry, told apart by comparing type with the
 * two constants; the constructor sets only type and comment text.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;

public class CommentaryDetails implements Serializable
{
    public int type;
    public String currentBatsmanName;

    public String overNumber;

    public String ballNumber;

    public String commentText;

    public String commentary_id;

    public static final int TYPE_COMMENTARY = 1;


    public static final int TYPE_BATSMAN_DETAILS = 2;


    public CommentaryDetails(int type , String commentText)
    {
        this.commentText = commentText;
        this.type = type;
    }
}
