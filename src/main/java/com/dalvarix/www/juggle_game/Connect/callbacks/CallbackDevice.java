/*
 * Status and message texts from a server reply, both defaulting to empty.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;

public class CallbackDevice implements Serializable
{
    public String status = "";

    public String message = "";
}
