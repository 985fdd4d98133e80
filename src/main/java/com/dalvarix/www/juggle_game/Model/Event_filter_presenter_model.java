/*
 * Empty class with no fields or methods beyond the implicit default constructor.
 */
package com.dalvarix.www.juggle_game.Model;

public class Event_filter_presenter_model {
}
