/*
 * Gson target of isUpdateAvailable: success code and the reply text under messege.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;

public class CallbackInfo implements Serializable
{
    public int success;
    public String messege = "";
}
