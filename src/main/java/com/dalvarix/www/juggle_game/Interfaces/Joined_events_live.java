/*
 * Declares no methods, so an implementer takes on no obligations from it.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Joined_events_live {
}
