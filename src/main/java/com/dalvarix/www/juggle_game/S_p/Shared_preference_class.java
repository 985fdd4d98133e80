package com.dalvarix.www.juggle_game.S_p;

import android.content.Context;
import android.content.SharedPreferences;

// This class is used for the shared preference operation
public class Shared_preference_class {
    //Shared preference file name here we store the shared perefence file name so that it only comes once .
    private static final String App_name = "IS";
    //This key is used for the clearing the cache after the login from the gmail.
    public static final String IS_GMAIL = "gmail";
    private Context context;
    private SharedPreferences sharedPreferences;
    //this key is used for the user by which he / she will be identified the user.
    private static final String USER_ID = "user_id";
    //This key is used to check weather it is first time launch or not called first time launch if the first time laucn than show the startup screen .
    private static final String FIRST_TIME = "First_time";
    //This key is used to store sports is for that it will be unique in the for all the sports inclouded in the application .
    public static final String SPORTS_ITEM_ID = "sports_id";
    //--------------------------------------------------------tap target line-----------------------------------------------------------------------------//
    public static final String IS_TAP_TARGET = "tap_target";
    public static final String OTP = "otp";
    public static final String IS_TAP_TARGET_FOR_USER_TEAM_ADD_AND_VIEW = "tap_target_user_team_add_and_view";
    //--------------------------------------------------------tap target line-----------------------------------------------------------------------------//

    //this is used to store the instance id token of the device.
    public boolean Is_instance_id_present() {
        // Only presence is checked, not the stored value.
        if (sharedPreferences.contains("instance_id_token")) return true;
        else return false;
    }

    public String Pass_instance_id() {
        // Returns null when no id has been saved.
        return sharedPreferences.getString("instance_id_token", null);
    }

    public void Save_instance_id(String id) {
        // commit() writes synchronously, unlike apply() in Save_token and Clear_all.
        sharedPreferences.edit().putString("instance_id_token", id).commit();
    }

    /**
     * Stored under "token", which is a different key from "Token" used by Set_token and Get_token;
     * keys are case sensitive.
     */
    public void Save_token(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public String Get_device_id_token() {
        return sharedPreferences.getString("token", null);
    }

    public String Get_otp() {
        // Same key as the OTP constant; returns "" when none was stored.
        return sharedPreferences.getString("otp", "");
    }

    /**
     * Every instance reads and writes the same "IS" file.
     */
    public Shared_preference_class(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(App_name, Context.MODE_PRIVATE);

    }

    /**
     * Any call, even with false, makes Is_first_time return false, because only the presence of
     * the key is checked.
     */
    public void Set_first_time(boolean f) {
        //this method use if the user is for the first time opening this app than result is true otherwise it will become false.
        sharedPreferences.edit().putBoolean(FIRST_TIME, f).commit();
    }

    public void Set_otp(String otp) {
        //this method stores the otp.
        sharedPreferences.edit().putString(OTP, otp).commit();
    }

    //********************************************************** this part deal with sharedpreference file operation*****************************************************//
    public boolean Is_first_time() {
        /*
        this function is always use to check that is it first time or not
        if it very first time than it is used to show that complete description of the app so that the user will easily get the hang of the application components .
         */
        return !sharedPreferences.contains(FIRST_TIME);
    }

    //**********************************************************tap target part*****************************************************//
    public boolean Is_tap_target_pending() {
        /*
         * this function is use to weather the tar target completed or not if if completed than we dont show it override on the
         * view which on we have used.
         * this is used for on the navigation drawer
         * */
        return !sharedPreferences.contains(IS_TAP_TARGET);
    }

    /**
     * Storing any value makes Is_tap_target_pending return false; it returns true only while the
     * key is absent.
     */
    public void Set_tap_target(boolean f) {
        //this method marks the tap target as shown.
        sharedPreferences.edit().putBoolean(IS_TAP_TARGET, f).commit();
    }

    /**
     * True until Set_tap_target_for_user_team_add_and_view stores the key, whatever the value.
     */
    public boolean Is_tap_target_pending_for_user_team_add_and_view() {
        /*
        this function is use to weather the tar target completed or not if if completed than we dont show it override on the
        view which on we have used.
        */
        return !sharedPreferences.contains(IS_TAP_TARGET_FOR_USER_TEAM_ADD_AND_VIEW);
    }

    //this is used for add and view kori. and that team preview page.
    public void Set_tap_target_for_user_team_add_and_view(boolean f) {
        //this method marks the tap target as shown.
        sharedPreferences.edit().putBoolean(IS_TAP_TARGET_FOR_USER_TEAM_ADD_AND_VIEW, f).commit();
    }


    public boolean Is_tap_target_pending_for_wallet() {
        /*
        this function is use to weather the tar target completed or not if if completed than we dont show it override on the
        view which on we have used.
        */
        return !sharedPreferences.contains(IS_TAP_TARGET_FOR_USER_TEAM_ADD_AND_VIEW);
    }

    public void Set_tap_target_for_wallet(boolean f) {
        //this method marks the tap target as shown.
        sharedPreferences.edit().putBoolean(IS_TAP_TARGET_FOR_USER_TEAM_ADD_AND_VIEW, f).commit();
    }

    //**********************************************************tap target part*****************************************************//

    public void Set_u_id(String id) {
        //this method is used to set the user id.
        sharedPreferences.edit().putString(USER_ID, id).commit();
    }

    /**
     * Capital T key; Clear_user_id removes this one but leaves "token" from Save_token.
     */
    public void Set_token(String token) {
        sharedPreferences.edit().putString("Token", token).commit();
    }

    public String Get_token() {
        //this methos is use to get the token.
        return sharedPreferences.getString("Token", "");
    }

    public String Get_user_id() {
        //this methos is use to get the user id so that it will user in the task and all .
        return sharedPreferences.getString(USER_ID, "");
    }

    /**
     * Both removals go through one editor, so the first commit writes only USER_ID and the second
     * writes both.
     */
    public void Clear_user_id() {
        //this method is use to clea the user id .
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.remove(USER_ID).commit();
        sharedPreferencesEditor.remove("Token").commit();
    }


    /**
     * Checks presence only, so an id stored as an empty string still counts as logged in.
     */
    public boolean Is_user_logined() {
        //this functons cheeks that it checks that it is logined or not
        if (sharedPreferences.contains(USER_ID)) {
            return true;
        } else return false;
    }

    /*
     * this is used to check the sports id first time active or not .
     * for that if the user logined than only this id used other wise if not
     * logined than we dont need that for the first time so for that we  use it
     * */
    public void Set_sports_item_id(String spots_id) {
        //this is the sports item Id in the
        sharedPreferences.edit().putString(SPORTS_ITEM_ID, spots_id).commit();
    }

    public String GET_Sports_item_id() {
        /*
        this function will return the sports item id
         */
        return sharedPreferences.getString(SPORTS_ITEM_ID, "");
    }

    /**
     * When this is false, GET_Sports_item_id returns "".
     */
    public boolean Is_GET_Sports_item_id_contains() {
        //this is used to cheek the item id is present or nor.
        if (sharedPreferences.contains(SPORTS_ITEM_ID))
            return true;
        return false;
    }

    /**
     * Wipes every key in the file, the first launch and tap target flags included, so those
     * screens show again; apply() writes in the background.
     */
    public void Clear_all() {
        sharedPreferences.edit().clear().apply();

    }

    //This is used to cleared the cache of the variable that when users is logined.
    public void Logined_with_google() {
        //add for check if the user is loginedn with google than some variable and other factore we had cleared for that so we check with that.
        sharedPreferences.edit().putBoolean(IS_GMAIL, true).commit();
    }

    /**
     * Stays true until Remove_gamil_login or Clear_all removes the key; the stored value is never
     * read.
     */
    public boolean Is_logined_with_gmail() {
        if (sharedPreferences.contains(IS_GMAIL)) {
            return true;
        }
        return false;
    }

    public void Remove_gamil_login() {
        sharedPreferences.edit().remove(IS_GMAIL).commit();
    }

    public void Logined_with_facebook() {
        //this function save sharedpreference that when the user is loginedn with the fb account this will return true so that it can be cleared when we didnt need that.
        sharedPreferences.edit().putBoolean("facebook", true).commit();
    }

    /**
     * Stays true until Remove_facebook_details or Clear_all removes the key.
     */
    public boolean Is_Logined_with_facebook() {
        //check the user is already logined with the bith the account or not so to tackle diffrent flow of control.
        if (sharedPreferences.contains("facebook")) {
            return true;
        }
        return false;
    }

    public void Remove_facebook_details() {
        //remove the facebook details that saved in the  cache memory after logouts .
        sharedPreferences.edit().remove("facebook").commit();
    }

    //**********************************************************Variable for Live Showcase **********************************************************
    public void Live_showcase_show() {
        //this is used to mark the live showcase as shown
        sharedPreferences.edit().putBoolean("Is_live_shown", true).commit();
    }

    /**
     * True while "Is_live_shown" is absent; after Live_showcase_show it stays false until Clear_all.
     */
    public boolean Is_live_showcase_pending() {
        //this returns true while the live showcase has not been shown yet
        return !sharedPreferences.contains("Is_live_shown");
    }
    //**********************************************************Variable for live showcase **********************************************************

    //use to save the name of the user
    public String GET_user_name() {
        return sharedPreferences.getString("USER_NAME", "");
    }

    public void Store_user_name(String name) {
        sharedPreferences.edit().putString("USER_NAME", name).commit();
    }


}
