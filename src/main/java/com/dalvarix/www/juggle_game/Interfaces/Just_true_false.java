/*
 * Single method through which an implementer is given one boolean.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Just_true_false {
    public void Is_okay(boolean test);
}
