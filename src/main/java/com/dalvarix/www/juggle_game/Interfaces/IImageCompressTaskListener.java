/*
 * Compression callbacks: a list of result files on completion, or the Throwable on error.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import java.io.File;
import java.util.List;

public interface IImageCompressTaskListener {
    void onComplete(List<File> compressed);

    void onError(Throwable error);
}
