/*
 * Gson target of getCommenatryData: success code, Demo rows in Checkdata, and a message.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallBackCheck implements Serializable
{
    public int success;
    public List<Demo> Checkdata = new ArrayList<>();
    public String message;
}
