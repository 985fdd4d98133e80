/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvarix.www.juggle_game.Presenter;

public class RetrofitCallBack {}
