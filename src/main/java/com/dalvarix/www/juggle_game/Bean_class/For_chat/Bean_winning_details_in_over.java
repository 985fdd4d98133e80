/*
 * Summarises a user's result for one over: their id, image, name, prediction count, correct-answer
 * count, cash earned, over number, and the list of answers. Counts and cash are kept as strings,
 * so any arithmetic on them needs parsing first. The no-argument constructor leaves every field
 * null until its setter runs.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_chat;

import java.util.ArrayList;

public class Bean_winning_details_in_over {
    String user_id;
    /**
     * Both the constructor and setAnswers store the caller's list itself, not a copy. Later edits
     * to that list therefore change what getAnswers returns.
     */
    ArrayList<String> answers;
    String user_image;
    String user_name;
    /**
     * predict_count and correct_answers are independent strings. Nothing here keeps
     * correct_answers at or below predict_count.
     */
    String predict_count;
    String correct_answers;
    String earned_cash;
    String over_number;

    public Bean_winning_details_in_over() {
    }

    /**
     * The answers list comes seventh, after earned_cash, even though it is the second field
     * declared. The five string arguments before it can be swapped without any compile error.
     */
    public Bean_winning_details_in_over(String user_id, String user_image, String user_name, String predict_count, String correct_answers, String earned_cash, ArrayList<String> answers, String over_number) {
        this.user_id = user_id;
        this.answers = answers;
        this.user_image = user_image;
        this.user_name = user_name;
        this.predict_count = predict_count;
        this.correct_answers = correct_answers;
        this.earned_cash = earned_cash;
        this.over_number = over_number;
    }

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPredict_count() {
        return predict_count;
    }

    public void setPredict_count(String predict_count) {
        this.predict_count = predict_count;
    }

    public String getCorrect_answers() {
        return correct_answers;
    }

    public void setCorrect_answers(String correct_answers) {
        this.correct_answers = correct_answers;
    }

    public String getEarned_cash() {
        return earned_cash;
    }

    public void setEarned_cash(String earned_cash) {
        this.earned_cash = earned_cash;
    }

    public String getOver_number() {
        return over_number;
    }

    public void setOver_number(String over_number) {
        this.over_number = over_number;
    }
}
