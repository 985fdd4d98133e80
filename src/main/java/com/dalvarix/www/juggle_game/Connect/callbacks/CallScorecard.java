/*
 * Gson target of getScoreCardData: success code, message, and scorecard rows under
 * callScorecardData.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.util.ArrayList;
import java.util.List;

public class CallScorecard
{
    public int success;
    public List<callScorecardData> callScorecardData = new ArrayList<>();
    public String message;
}
