/*
 * Sends the name of an uploaded profile image to the server in the background and reports the
 * result with a Toast. The user id comes from the caller's first argument, while the token is read
 * from Shared_preference_class. The caller shows the AlertDialog it passes in; onPostExecute
 * dismisses it before anything else, then maps the reply to one of three messages or to none.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the name of an uploaded profile image for a user (the call Fragment_my_profile also
 * makes through Inter_upload_pan_card.Insert_image_details), then closes the progress dialog.
 */
public class Async_update_user_image_details extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * Owned by the caller until the reply arrives; this task only closes it.
     */
    private AlertDialog alertDialog;

    public Async_update_user_image_details(Context context, AlertDialog alertDialog) {
        this.context = context;
        this.alertDialog = alertDialog;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: user id, image name, local image path (not sent).
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // Only the first two arguments are sent; a third, if present, is not read.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("image_name", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.server.example/app/User/user_image/Insert_data_to_table.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The dialog is closed before any reply check, so it disappears on every path, including
        // failures and parse errors. isShowing keeps the task from dismissing a dialog that is
        // already closed.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Both plain-text markers lead to the same "Not uploaded" toast, since neither one could
        // be parsed as JSON.
        if (s.equalsIgnoreCase("exception") || s.equalsIgnoreCase("unsuccessfull")) {
            Toast.makeText(context, "Not uploaded", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                Toast.makeText(context, "Image uploded successfully", Toast.LENGTH_SHORT).show();
            }
            if (success == 0) {
                Toast.makeText(context, "Sorry some error in image upload", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply, or a code other than 0 or 1, shows no toast; by this point the
            // dialog is already gone.
            e.printStackTrace();
        }
    }
}
