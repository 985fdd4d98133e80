/*
 * Holds the two string fields Gson reads from a server reply, mapped from the JSON keys "success"
 * and "messege" as spelled. @Expose keeps them when Gson is set to skip unannotated fields, and
 * the success flag stays text rather than a boolean.
 */
package com.dalvarix.www.juggle_game.Retrofit_object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Server_response {
    @SerializedName("success")
    @Expose
    String success;

    @SerializedName("messege")
    @Expose
    String messege;

    public Server_response(String success, String messege) {
        this.success = success;
        this.messege = messege;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessege() {
        return messege;
    }

    public void setMessege(String messege) {
        this.messege = messege;
    }
}
