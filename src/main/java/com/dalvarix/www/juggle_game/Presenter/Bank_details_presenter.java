/*
 * Holds a context and a team-name presenter view, both starting as null.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;

public class Bank_details_presenter {

    private Context context = null;
    private Choose_team_name_presenter.View view = null;

}
