/*
 * One runs value, kept as text, inside an over's run list.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;

public class CallBackOverRun implements Serializable
{
    public String runs;
}
