package com.dalvarix.www.juggle_game.Retrofit_object;

/**
 * Reply of the multipart image uploads in Inter_upload_pan_card. It has the shape of
 * Server_response ("success", "messege"), which it is.
 */
public class Upload_object extends Server_response {
    public Upload_object(String success, String messege) {
        super(success, messege);
    }
}
