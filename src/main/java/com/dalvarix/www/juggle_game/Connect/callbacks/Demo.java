/*
 * Row of Checkdata in CallBackCheck: name, int type, sex and age text.
 */
package com.dalvarix.www.juggle_game.Connect.callbacks;

import java.io.Serializable;

public class Demo implements Serializable
{
    public String name;
    public int type;
    public String sex;
    public String age;
}
