/*
 * Success code plus message and image text, both defaulting to empty.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

public class CallBackInfoImage
{
    public int success;
    public String messege = "";
    public String image = "";
}
