/*
 * Feedback insertion outcome, each passing a message: inserted, or not inserted.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_feedback {
    void Insertion_of_feedback_successfull(String message);

    void Data_insetion_not_successfull(String message);
}
