/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_match_status{
}
