/*
 * Gson target of getOversData: success code, message, and per-over rows read from the
 * callBackOversDetails key.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallBackOvers implements Serializable
{
    public int success;
    public List<CallBackOversDetails> callBackOversDetails = new ArrayList<>();
    public String message;
}
