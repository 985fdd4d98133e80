/*
 * Declares the public class Paytm_gateway, which has no fields or methods.
 */
package com.dalvarix.www.juggle_game;

public class Paytm_gateway {
}
