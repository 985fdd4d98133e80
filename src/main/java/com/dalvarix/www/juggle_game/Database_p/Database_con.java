/*
 * Keeps the user's team picks in a local SQLite database: tbl_user_team holds one row per chosen
 * player, tbl_cap_wise_cap holds captain and vice-captain ids, and tb_user_team_server holds a
 * single integer column. Two insert methods fill the player table from different bean types and
 * wipe it if any insert fails; the other methods count rows, total points or rebuild
 * Bean_user_team_temp lists from it. Every access goes through getWritableDatabase, which
 * SQLiteOpenHelper opens once and then reuses, and the Fetch helpers return open cursors that
 * their callers close.
 */
package com.dalvarix.www.juggle_game.Database_p;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;

import java.util.ArrayList;
import java.util.List;

public class Database_con extends SQLiteOpenHelper {
    private static  final  String DATABASE_NAME ="juggle";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database is
     * opened.
     */
    private static final  int DATABASE_VERSION =1;
    private static final String TABLE_USER_TEAM = "tbl_user_team";
    private static final  String TABLE_LOAD_TEAM = "tb_user_team_server";
    /**
     * Autoincrement key; the insert methods never set it, so SQLite assigns it.
     */
    private static final String KEY_ID = "tbl_id";
    private static final  String TABLE_CAP_WISE_CAP = "tbl_cap_wise_cap";
    private  static  final  String PLAYER_ID = "tbl_player_id";
    private  static  final String PLAYER_POINT = "tbl_player_point";
    private  static  final String PLAYER_TEAM_ID = "tbl_player_team_id";
    private  static  final String POS_ID = "tbl_player_pos_id";
    private static  final String POS_NAME ="tbl_player_pos_name";
    private  static  final  String TBL_PLAYER_IMAGE ="tbl_player_image";
    private  static  final  String TBL_PLAYER_NAME ="tbl_player_name";
    private  static  final  String TBL_PLAYER_TEAM_NAME = "tbl_player_team_name";
    private  static  final  String KEY_ID_CAP_WISE_CAP ="tbl_id_cap_wise_cap";
    private  static  final  String KEY_CAP_ID ="tbl_cap_id";
    private  static  final  String KEY_WISE_ID ="tbl_wise_id";
    private Context context;
    /**
     * Only column of tb_user_team_server; the table has no key, so duplicate values are allowed.
     */
    private  static  final  String KEY_USER_ID ="tbl_id_user_id";

    public Database_con(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS lets onUpgrade call this method again without failing on a
        // table it did not drop. Every player value, points included, is stored as TEXT.
        String create_table = "CREATE TABLE IF NOT EXISTS "+TABLE_USER_TEAM+"("+KEY_ID+" INTEGER  PRIMARY KEY AUTOINCREMENT,"+PLAYER_ID+ " TEXT,"+PLAYER_POINT+" TEXT,"+PLAYER_TEAM_ID+" TEXT,"+POS_ID+" TEXT,"+
                POS_NAME+" TEXT,"+TBL_PLAYER_IMAGE+" TEXT,"+TBL_PLAYER_NAME+" TEXT,"+TBL_PLAYER_TEAM_NAME+" TEXT)";
        db.execSQL(create_table);
        String create_cap_wise_table = "CREATE TABLE IF NOT EXISTS "+TABLE_CAP_WISE_CAP+"("+KEY_ID_CAP_WISE_CAP+" INTEGER  PRIMARY KEY AUTOINCREMENT,"+KEY_CAP_ID+ " TEXT,"+KEY_WISE_ID+" TEXT)";
        db.execSQL(create_cap_wise_table);
        String create_table_to_load_my_team = "CREATE TABLE IF NOT EXISTS "+TABLE_LOAD_TEAM+"("+KEY_USER_ID+" INTEGER)";
        db.execSQL(create_table_to_load_my_team);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops only the player and captain tables, so their rows are lost on upgrade;
        // tb_user_team_server is not dropped and keeps its rows through the recreate in onCreate.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_USER_TEAM);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_CAP_WISE_CAP );
        onCreate(db);
    }
    /**
     * Appends one tbl_user_team row per bean, in list order, and returns true once all are in; an
     * empty list inserts nothing and still returns true. Rows already in the table are kept, so a
     * second call adds to the first team's rows.
     */
    public boolean Isnert_team_details(List<Bean_user_team_temp> bean_user_teams)
    {
        boolean isLoad;
        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused for every row; all eight keys are put again on each pass, so
        // no value carries over from the previous player.
        ContentValues contentValues = new ContentValues();
        for( int i=0;i< bean_user_teams.size();i++)
        {
            contentValues.put(PLAYER_ID,bean_user_teams.get(i).getPlayer_id());
            contentValues.put(PLAYER_POINT,bean_user_teams.get(i).getPlayer_point());
            contentValues.put(PLAYER_TEAM_ID,bean_user_teams.get(i).getPlayer_home_team_id());
            contentValues.put(POS_ID,bean_user_teams.get(i).getPlayer_pos_id());
            contentValues.put(POS_NAME,bean_user_teams.get(i).getPlayer_pos_name());
            contentValues.put(TBL_PLAYER_NAME,bean_user_teams.get(i).getPlayer_name());
            contentValues.put(TBL_PLAYER_IMAGE,bean_user_teams.get(i).getImage_id());
            contentValues.put(TBL_PLAYER_TEAM_NAME,bean_user_teams.get(i).getTeam_name());
            // insert returns -1 on failure. The wipe removes every row in the table, including
            // rows written before this call, and the method returns false without trying the rest
            // of the list.
            if (db.insert(TABLE_USER_TEAM,null,contentValues)==-1)
            {
                // a failed insert leaves no partial team behind
                Remove_all_values_in_the_table();
                return false;
            }
        }
        isLoad=true;
        return isLoad;
    }
    /**
     * Same insert-and-wipe flow as Isnert_team_details, but it reads Bean_user_team_list beans,
     * whose getters differ: team id comes from getTeam_id, position id from getPos_id and image
     * from getPlayer_image_id.
     */
    public boolean Inster_team_details_to_data_base_for_team_edit(List<Bean_user_team_list> bean_user_team_lists)
    {
        boolean is_load;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for( int i=0;i< bean_user_team_lists.size();i++)
        {
            contentValues.put(PLAYER_ID,bean_user_team_lists.get(i).getPlayer_id());
            contentValues.put(PLAYER_POINT,bean_user_team_lists.get(i).getPlayer_point());
            contentValues.put(PLAYER_TEAM_ID,bean_user_team_lists.get(i).getTeam_id());
            contentValues.put(POS_ID,bean_user_team_lists.get(i).getPos_id());
            contentValues.put(POS_NAME,bean_user_team_lists.get(i).getPlayer_pos_name());
            contentValues.put(TBL_PLAYER_IMAGE,bean_user_team_lists.get(i).getPlayer_image_id());
            contentValues.put(TBL_PLAYER_NAME,bean_user_team_lists.get(i).getPlayer_name());
            contentValues.put(TBL_PLAYER_TEAM_NAME,bean_user_team_lists.get(i).getPlayer_team_name());
            // A failure here also clears the whole table and returns false.
            if (db.insert(TABLE_USER_TEAM,null,contentValues)==-1)
            {
                Remove_all_values_in_the_table();
                return false;
            }
        }
        is_load=true;
        return is_load;
    }
    /**
     * Counts rows by loading the whole table into a cursor and reading its size.
     */
    public int Return_Size()
    {
        SQLiteDatabase sq = this.getWritableDatabase();

        String quer = "select * from "+TABLE_USER_TEAM;
        Cursor cursor = sq.rawQuery(quer,null);
        int count= cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * Deletes every player row and leaves the captain and tb_user_team_server tables alone. The
     * autoincrement counter is not reset, so new tbl_id values keep rising.
     */
    public void Remove_all_values_in_the_table()
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        sq.execSQL("delete from "+TABLE_USER_TEAM);
    }
    /**
     * Gives the same result as Return_Size: the number of player rows, counted through a full
     * select.
     */
    public int Return_count()
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        String quer = "select * from "+TABLE_USER_TEAM;
        Cursor cursor = sq.rawQuery(quer, null);
        int count =cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * Rebuilds a Bean_user_team_temp for every stored row in table order, passing point, position
     * name, player id, team id, position id, image, name and team name, then null for the last two
     * constructor arguments.
     */
    public List<Bean_user_team_temp> Return_user_team_list()
    {
        Cursor  cursor = Fetch_all_details_in_user_team_table();
        List<Bean_user_team_temp> bean_user_temps = new ArrayList<>();
        cursor.moveToFirst();
        do
        {
            Bean_user_team_temp bean_user_temp = new Bean_user_team_temp(cursor.getString(cursor.getColumnIndex(PLAYER_POINT)),cursor.getString(cursor.getColumnIndex(POS_NAME)),cursor.getString(cursor.getColumnIndex(PLAYER_ID))
                    ,cursor.getString(cursor.getColumnIndex(PLAYER_TEAM_ID)),cursor.getString(cursor.getColumnIndex(POS_ID)),cursor.getString(cursor.getColumnIndex(TBL_PLAYER_IMAGE)),cursor.getString(cursor.getColumnIndex(TBL_PLAYER_NAME)),cursor.getString(cursor.getColumnIndex(TBL_PLAYER_TEAM_NAME)),null,null);
            bean_user_temps.add(bean_user_temp);
        }while (cursor.moveToNext());
        cursor.close();
        return bean_user_temps;
    }
    /**
     * Public entry for the per-position count, returned as text: for example "4" when four stored
     * players share that position id.
     */
    public String Count_of_players( String pos_id)
    {
      return  Count_players_in_position(pos_id);
    }
    private String Count_players_in_position(String pos_id)
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        String quer="select * from " + TABLE_USER_TEAM + " where "+TABLE_USER_TEAM+"."+POS_ID+"=?";
        // The id is bound as a parameter rather than joined into the SQL text; String.valueOf
        // turns a null pos_id into the text "null", which matches only rows that store that text.
        Cursor cursor = sq.rawQuery(quer,new String[]{String.valueOf(pos_id)});
        int count = cursor.getCount();
        cursor.close();
        return  String.valueOf(count);
    }
    /**
     * Adds every stored PLAYER_POINT as a double in Java rather than in SQL: points 8.5, 9 and 7.5
     * give 25.0, returned as "25.0".
     */
    public String Point_of_total_team()
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        String quer = "select * from "+TABLE_USER_TEAM;
        Cursor cursor = sq.rawQuery(quer,null);
        List<String> sum = new ArrayList<>();
        Double tot_point =0.00;
        cursor.moveToFirst();
        do
        {
            // A point text that is not a number makes parseDouble throw NumberFormatException.
            tot_point = tot_point + Double.parseDouble(cursor.getString(cursor.getColumnIndex(PLAYER_POINT)));

        } while ((cursor.moveToNext()));
        cursor.close();
        return String.valueOf(tot_point);
    }
    /**
     * Counts stored players whose team id equals team_id and returns the count as text, such as
     * "3". COUNT without GROUP BY yields exactly one row, so the loop reads it once, and no match
     * gives "0".
     */
    public  String Return_team_player_count(String team_id)
    {
        SQLiteDatabase sq =this.getWritableDatabase();
        String quer = "select COUNT("+PLAYER_TEAM_ID+") as sum from " +
                ""+TABLE_USER_TEAM+" where "+PLAYER_TEAM_ID+"=?";
        Cursor cursor = sq.rawQuery(quer,new String[]{String.valueOf(team_id)});
        if (cursor.getCount()>0)
        {
            cursor.moveToFirst();
            String  sum;
            do
            {
                sum = cursor.getString(cursor.getColumnIndex("sum"));

            }while ((cursor.moveToNext()));
            cursor.close();
           return sum;
        }
        else
        {
            return "";
        }

    }
    /**
     * SQLite totals the points here instead of a Java loop, converting the TEXT values to numbers,
     * so "8.5" and "9" give "17.5". With no rows the SQL sum is NULL and getString returns null,
     * not the empty string.
     */
    public  String Return_toal_team_ponit()
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        String quer = "select sum("+PLAYER_POINT+") as sum from "+TABLE_USER_TEAM;
        Cursor cursor = sq.rawQuery(quer,null);
        if (cursor.getCount()>0)
        {
            cursor.moveToFirst();
            String sum;
            sum =  cursor.getString(cursor.getColumnIndex("sum"));
            cursor.close();
            return sum;
        }
        else
        {
            return "";
        }

    }
    /**
     * Counts only rows whose player id is not null, so the result can differ from Return_count,
     * which counts every row.
     */
    public String Return_player_count()
    {
        SQLiteDatabase sq =this.getWritableDatabase();
        String quer = "select count("+PLAYER_ID+") as count from "+TABLE_USER_TEAM;
        Cursor cursor = sq.rawQuery(quer,null);
        if (cursor.getCount()>0)
        {
            cursor.moveToFirst();
            String count = String.valueOf(cursor.getString(cursor.getColumnIndex("count")));
            cursor.close();
            return count;
        }
        else
        {
            sq.close();
            return "";
        }
    }
    /**
     * Builds the same list as the no-argument overload, but skips every row whose player id equals
     * player_id ignoring case, and uses the eight-argument Bean_user_team_temp constructor.
     * Passing the id of a stored player returns the rest of the team.
     */
    public List<Bean_user_team_temp> Return_user_team_list(String player_id)
    {
        Cursor  cursor = Fetch_all_details_in_user_team_table();
        List<Bean_user_team_temp> bean_user_temps = new ArrayList<>();
        cursor.moveToFirst();
        do
        {
            if (!player_id.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex(PLAYER_ID))))
            {
                Bean_user_team_temp bean_user_temp = new Bean_user_team_temp(cursor.getString(cursor.getColumnIndex(PLAYER_POINT)), cursor.getString(cursor.getColumnIndex(POS_NAME)), cursor.getString(cursor.getColumnIndex(PLAYER_ID))
                        , cursor.getString(cursor.getColumnIndex(PLAYER_TEAM_ID)), cursor.getString(cursor.getColumnIndex(POS_ID)), cursor.getString(cursor.getColumnIndex(TBL_PLAYER_IMAGE)), cursor.getString(cursor.getColumnIndex(TBL_PLAYER_NAME)), cursor.getString(cursor.getColumnIndex(TBL_PLAYER_TEAM_NAME)));
                bean_user_temps.add(bean_user_temp);
            }
        }while (cursor.moveToNext());
        cursor.close();
        return bean_user_temps;
    }
    /**
     * Lists only the players at one position, built with the same ten-argument constructor and
     * trailing nulls as Return_user_team_list().
     */
    public List<Bean_user_team_temp> Return_user_team_list_with_position(String pos_id)
    {
        Cursor  cursor = Fetch_all_details_in_user_team_table_with_a_position(pos_id);
        List<Bean_user_team_temp> bean_user_temps = new ArrayList<>();
        cursor.moveToFirst();
        do
        {

            Bean_user_team_temp bean_user_temp = new Bean_user_team_temp(cursor.getString(cursor.getColumnIndex(PLAYER_POINT)), cursor.getString(cursor.getColumnIndex(POS_NAME)), cursor.getString(cursor.getColumnIndex(PLAYER_ID))
                    , cursor.getString(cursor.getColumnIndex(PLAYER_TEAM_ID)), cursor.getString(cursor.getColumnIndex(POS_ID)), cursor.getString(cursor.getColumnIndex(TBL_PLAYER_IMAGE)), cursor.getString(cursor.getColumnIndex(TBL_PLAYER_NAME)), cursor.getString(cursor.getColumnIndex(TBL_PLAYER_TEAM_NAME)),null,null);
            bean_user_temps.add(bean_user_temp);

        }while (cursor.moveToNext());
        cursor.close();
        return bean_user_temps;
    }

    /**
     * Returns an open cursor positioned before the first row; the caller moves it and closes it.
     */
    private Cursor Fetch_all_details_in_user_team_table_with_a_position(String pos_id)
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        String quer="select * from " + TABLE_USER_TEAM + " where "+POS_ID+"=?";
        return sq.rawQuery(quer,new String[]{String.valueOf(pos_id)});
    }
    /***
     * This method is used to fetch all the details in the table .
     */
    private Cursor Fetch_all_details_in_user_team_table()
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        String quer="select * from "+TABLE_USER_TEAM;
       return sq.rawQuery(quer,null);
    }
    /***
     * This method is used to check if there is any data present in the data base
     * if yes it returns true if no it returns false ;
     */
    private  boolean Is_any_data_presenet()
    {
        SQLiteDatabase dbread = this.getWritableDatabase();
        // Reads the captain table, not the player table.
        String quer = "select * from "+TABLE_CAP_WISE_CAP;
        Cursor cursor = dbread.rawQuery(quer, null);
        if (cursor.getCount()>0)
        {
            return true;
        }
        else
        {
            return  false;
        }
    }
    /***
     * This method is used to insert the captain id to the table.
     */
    private  boolean Insert_captain_to_table(String id)
    {
        boolean is_insrt;
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only the captain column is set and the new row's vice-captain column stays null, so each
        // call adds a separate row.
        values.put(KEY_CAP_ID,id);
        if (sq.insert(TABLE_CAP_WISE_CAP,null,values)==-1)
        {
            is_insrt=false;
            return is_insrt;
        }
        else
        {
            is_insrt=true;
            return is_insrt;
        }

    }
    /***
     * This method is used to insert the vice captain id to the table.
     */
    private  boolean Insert_wise_captain_to_table(String id)
    {
        boolean is_insrt;
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Writes a separate row holding only the vice-captain id; it does not fill in the row
        // created by Insert_captain_to_table.
        values.put(KEY_WISE_ID,id);
        if (sq.insert(TABLE_CAP_WISE_CAP,null,values)==-1)
        {
            is_insrt=false;
            return is_insrt;
        }
        else
        {
            is_insrt=true;
            return is_insrt;
        }
    }
    /***
     * This method is used to update the captain id.
     */
    private   void up_date_captain(String id)
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CAP_ID,id);
        // A null where clause updates every row: after one captain insert and one vice-captain
        // insert the table has two rows, and both get this captain id.
        sq.update(TABLE_CAP_WISE_CAP,values,null,null);
    }
    /***
     * This method is used to update the vice captain id.
     */
    private  void Up_date_wise_captain(String id)
    {
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WISE_ID,id);
        // Also updates every row, writing the vice-captain id into all of them.
        sq.update(TABLE_CAP_WISE_CAP,values,null,null);
    }
}
