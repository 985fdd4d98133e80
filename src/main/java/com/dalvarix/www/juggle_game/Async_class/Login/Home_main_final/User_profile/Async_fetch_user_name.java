/*
 * Posts the stored user id and token to a profile endpoint in the background. Back on the UI
 * thread, it reads three independent flags from the JSON reply and routes each to an
 * Inter_Fr_profile_2 callback: name first, then nickname, then image. The name is reported only on
 * success, while nickname and image each report either their value or their absence. All three
 * sections sit in one try block in that order, so a JSONException in an earlier section skips the
 * callbacks of every later one.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_profile_2;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_user_name extends AsyncTask<String, Void, String> {

    private Context context;
    private Inter_Fr_profile_2 inter_fr_profile_2;

    public Async_fetch_user_name(Context context, Inter_Fr_profile_2 inter_fr_profile_2) {
        this.context = context;
        this.inter_fr_profile_2 = inter_fr_profile_2;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Each getter call builds its own Shared_preference_class from the context. The two values
        // become the user_id and token form fields.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();


        String Url = "https://www.server.example/app/User/Load_user_name.php";


        String data = null;
        try {
            // Key=value pairs joined by &, each URL-encoded in UTF-8; for example, a token "ab+c"
            // is sent as token=ab%2Bc.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // The helper's returned String is handed unchanged to onPostExecute as s.
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Url, data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            JSONObject object;
            try {
                object = new JSONObject(s);
            } catch (JSONException e_parse) {
                e_parse.printStackTrace();
                object = new JSONObject();
            }

            // A missing flag or an unreadable response counts as 0, so the no-nickname and
            // no-image callbacks still fire.
            int success = object.optInt("success"); // For name
            String messeage = object.optString("messege");

            int success_nick_name = object.optInt("success_nickname");

            int success_user_image = object.optInt("success_user_image");

            if (success == 1) {
                // Only element 0 is read. An empty or missing "name" array throws JSONException,
                // which jumps to the outer catch and skips both the nickname and image callbacks.
                JSONArray array = object.getJSONArray("name");
                String first = array.getJSONObject(0).getString("name");
                inter_fr_profile_2.Get_name(first);


            }
            if (success_nick_name == 1) {
                // As with the name, an empty or missing "nickname" array throws, so neither
                // Get_nick_name nor any image callback runs.
                JSONArray array = object.getJSONArray("nickname");
                String nick_name = array.getJSONObject(0).getString("nickname");
                inter_fr_profile_2.Get_nick_name(nick_name);
            } else {
                inter_fr_profile_2.No_nick_name();
            }

            if (success_user_image == 1) {

                JSONArray jsonArray = object.getJSONArray("user_image");

                // An empty "user_image" array or a missing "image_id" throws here, and then
                // neither Get_image_id nor No_image_id is called.
                String image_id = jsonArray.getJSONObject(0).getString("image_id");

                inter_fr_profile_2.Get_image_id(image_id);

            } else {
                inter_fr_profile_2.No_image_id();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }




}
