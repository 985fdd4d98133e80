/*
 * Loads a list of Bean_user_team_temp rows from the local Database_con on a background thread,
 * using the first execute argument as the lookup key. It then hands the result to
 * Inter_Return_user_list on the main thread, with a flag telling whether any rows came back.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Select_wise_captain_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Return_user_list;

import java.util.List;

public class Async_fetch_player_list_exclude_captain extends AsyncTask<String,Void,List<Bean_user_team_temp>> {

    private Context context;
    private Inter_Return_user_list return_user_list;

    public Async_fetch_player_list_exclude_captain(Context context, Inter_Return_user_list return_user_list) {
        this.context = context;
        this.return_user_list = return_user_list;
    }

    @Override
    protected List<Bean_user_team_temp> doInBackground(String... strings) {

        Database_con database_con = new Database_con(context);
        return database_con.Return_user_team_list(strings[0]);
    }


    @Override
    protected void onPostExecute(List<Bean_user_team_temp> list) {
        super.onPostExecute(list);

        // An empty list is still passed on, with the flag set to false, so the listener receives
        // the list in both cases.
        if(list.size()>0)
        {
            return_user_list.Return_user_team_list(list, true);
        }
        else
        {
            return_user_list.Return_user_team_list(list, false);
        }

    }
}
