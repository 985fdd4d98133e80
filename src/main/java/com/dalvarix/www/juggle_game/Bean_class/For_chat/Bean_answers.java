/*
 * Carries a single prediction answer. Its constructors fill separate groups of fields. The
 * seven-argument form sets the over, ball, answered flag, answer, user name and predict time. The
 * two-argument form sets a key and key_value pair, and the one-argument form sets key_value alone.
 * Getters for fields that the chosen constructor skipped return null, or 0 for predict_time.
 * Bean_messege holds one of these through its bean_answers field.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_chat;

public class Bean_answers {
    String over_id;
    String key_value;
    String key;
    String ball_number;
    String over_number;
    String is_answered;
    String user_answer;
    String user_id;
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    String user_name;
    /**
     * This is a primitive long, so an instance built without the seven-argument constructor
     * reports 0 rather than null.
     */
    long predict_time;

    public long getPredict_time() {
        return predict_time;
    }

    public void setPredict_time(long predict_time) {
        this.predict_time = predict_time;
    }



    /**
     * The key and key_value fields are not touched here. An answer built this way has a null key
     * pair.
     */
    public Bean_answers(String over_id, String ball_number, String over_number, String is_answered, String user_answer, String user_name, long predict_time) {
        this.over_id = over_id;
        this.ball_number = ball_number;
        this.over_number = over_number;
        this.is_answered = is_answered;
        this.user_answer = user_answer;
        this.user_name = user_name;
        this.predict_time = predict_time;
    }

    /**
     * Only key and key_value are set. All of the over, ball and answer fields stay null, and
     * predict_time stays 0.
     */
    public Bean_answers(String key, String key_value) {
        this.key = key;
        this.key_value = key_value;
    }

    /**
     * Sets key_value alone and leaves key null.
     */
    public Bean_answers(String key_value) {
        this.key_value = key_value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey_value() {
        return key_value;
    }

    public void setKey_value(String key_value) {
        this.key_value = key_value;
    }

    public Bean_answers() {
    }

    public String getOver_id() {
        return over_id;
    }

    public void setOver_id(String over_id) {
        this.over_id = over_id;
    }

    public String getBall_number() {
        return ball_number;
    }

    public void setBall_number(String ball_number) {
        this.ball_number = ball_number;
    }

    public String getOver_number() {
        return over_number;
    }

    public void setOver_number(String over_number) {
        this.over_number = over_number;
    }

    public String getIs_answered() {
        return is_answered;
    }

    public void setIs_answered(String is_answered) {
        this.is_answered = is_answered;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }


}
