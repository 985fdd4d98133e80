/*
 * One over row holding its runs; the constructor sets only type and over number, leaving
 * overSummary_id null.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.util.ArrayList;
import java.util.List;

public class CallBackOversDetails
{
    public int type;
    public String overSummary_id;
    public String over_number;

    public List<CallBackOverRun> callBackOverRun = new ArrayList<>();

    public CallBackOversDetails(int type, String over_number )
    {
        this.over_number = over_number;
        this.type = type;
    }
}
