/*
 * Represents one chat message: sender id, text, sender name, an optional nested answer, and either
 * a string time value or a time-stamp map. The constructors differ only in which time form they
 * store, so the other one stays null. getTime_stampLong reads the number out of the map. It is
 * marked with the Firebase Exclude annotation so that the database mapper does not treat it as a
 * stored property.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_chat;

import com.google.firebase.database.Exclude;

import java.util.HashMap;

public class Bean_messege {
    String id_sender, messege, name;
    /**
     * time_val is only set by the first constructor or by setTime_val. It is independent of the
     * time_stamp map.
     */
    private String time_val;
    private Bean_answers bean_answers;
    HashMap<String, Object> time_stamp;

    /**
     * This form sets time_val and leaves time_stamp null. Calling getTime_stampLong on such a
     * message throws NullPointerException.
     */
    public Bean_messege(String id_sender, String messege, String name, String time_val) {
        this.id_sender = id_sender;
        this.messege = messege;
        this.name = name;
        this.time_val = time_val;
    }

    public Bean_messege() {
    }

    /**
     * This form sets time_stamp and leaves time_val null.
     */
    public Bean_messege(String id_sender, String messege, String name, HashMap<String, Object> time_stamp) {
        this.id_sender = id_sender;
        this.messege = messege;
        this.name = name;
        this.time_stamp = time_stamp;
    }

    public String getTime_val() {
        return time_val;

    }

    public void setTime_val(String time_val) {
        this.time_val = time_val;
    }

    public String getId_sender() {
        return id_sender;
    }

    public void setId_sender(String id_sender) {
        this.id_sender = id_sender;
    }

    public String getMessege() {
        return messege;
    }

    public void setMessege(String messege) {
        this.messege = messege;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, Object> getTime_stamp() {
        return time_stamp;
    }

    /**
     * This reads the "time_stamp" entry and casts it to long, which unboxes through Long. For
     * example, a map holding "time_stamp" → 1500L gives 1500. A missing key or a null map throws
     * NullPointerException, and an Integer or Double value throws ClassCastException.
     */
    @Exclude
    public long getTime_stampLong() {
        return (long) time_stamp.get("time_stamp");
    }

    public void setTime_stamp(HashMap<String, Object> time_stamp) {
        this.time_stamp = time_stamp;
    }

    public Bean_answers getBean_answers() {
        return bean_answers;
    }

    public void setBean_answers(Bean_answers bean_answers) {
        this.bean_answers = bean_answers;
    }
}
