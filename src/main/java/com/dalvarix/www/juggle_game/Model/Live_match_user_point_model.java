/*
 * Holds a match id and an innigs_id_get string in public fields, which callers may use directly or
 * through the getters and setters. Only match_id can be set by a constructor.
 */
package com.dalvarix.www.juggle_game.Model;

public class Live_match_user_point_model {

    /**
     * Model Classes
     * <p>
     * To hold data for live match user point view
     */

    public String match_id;

    public String getInnigs_id_get() {
        return innigs_id_get;
    }

    public void setInnigs_id_get(String innigs_id_get) {
        this.innigs_id_get = innigs_id_get;
    }

    public String innigs_id_get;

    public Live_match_user_point_model() {
    }

    public Live_match_user_point_model(String match_id) {
        this.match_id = match_id;
    }


    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }


}
