/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy;

public class Adapter {

}
