/*
 * Reads the user's saved team list from the local database through Database_con on a background
 * thread and hands it to Inter_Return_user_list on the UI thread, together with a flag telling
 * whether the list has any entries.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Select_captain_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Return_user_list;

import java.util.List;

public class Async_fetch_user_team_list_from_database extends AsyncTask<Void,Void,List<Bean_user_team_temp>> {
    private Context context;
    private Inter_Return_user_list return_user_list;
    public Async_fetch_user_team_list_from_database(Context context,Inter_Return_user_list return_user_list){
        this.context=context;
        this.return_user_list=return_user_list;

    }
    @Override
    protected List<Bean_user_team_temp> doInBackground(Void... voids) {
        List<Bean_user_team_temp> user_team_temps;
        //Create the object of the database con

        Database_con database_con=new Database_con(context);
        user_team_temps=database_con.Return_user_team_list();
        return user_team_temps;
    }

    @Override
    protected void onPostExecute(List<Bean_user_team_temp> user_team_temps) {
        super.onPostExecute(user_team_temps);

        // The flag is true only for a non-empty list; the list itself is passed in both cases, so
        // an empty list arrives with false.
        if(user_team_temps.size()>0){
            return_user_list.Return_user_team_list(user_team_temps,true);
        }else{
            return_user_list.Return_user_team_list(user_team_temps,false);

        }

    }
}
