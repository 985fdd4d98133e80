/*
 * Gson target of getTopPlays: success code, message, and rows under the callBackTopPlays key.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.util.ArrayList;
import java.util.List;

public class CallBackTopPlays
{
    public int success;
    public String message;
    public List<CallBackTopPlaysData> callBackTopPlays = new ArrayList<>();
}
