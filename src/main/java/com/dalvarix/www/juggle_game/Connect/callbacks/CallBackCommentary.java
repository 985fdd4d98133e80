/*
 * Gson target of getCommenatryDataNew; JSON keys must match the field names, including
 * CommentaryDetails.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallBackCommentary implements Serializable
{
    public int success;
    public List<CommentaryDetails> CommentaryDetails = new ArrayList<>();
    public String message;
}
