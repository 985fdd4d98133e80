package com.dalvarix.www.juggle_game.Model;

/**
 * Declares no members, so only its type can be used.
 */
public class Bank_details_model {
}
