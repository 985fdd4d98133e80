/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.dalvarix.www.juggle_game.Presenter;

public class Event_filter_preseneter {
}
