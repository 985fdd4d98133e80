package com.dalvarix.www.juggle_game.Bean_class.Retrofit_;

import com.dalvarix.www.juggle_game.Retrofit_object.Server_response;

/**
 * Reply of Inter_upload_pan_card.Insert_image_details. It has the shape of Server_response
 * ("success", "messege"), which it is.
 */
public class Bean_response extends Server_response {
    public Bean_response(String success, String messege) {
        super(success, messege);
    }
}
