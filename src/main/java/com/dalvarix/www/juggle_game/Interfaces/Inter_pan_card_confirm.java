/*
 * Both methods pass the same photo File, one for the upload case and one for the failed-upload
 * case.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import java.io.File;

public interface Inter_pan_card_confirm {
    void Proceed_to_upload(File photo_file);
    void Error_in_image_upload(File photo_file);

}
