/*
 * Runnable that compresses each path in turn with Util.getCompressed on the thread that calls run,
 * then posts the list of files to the listener on the main thread. The first IOException stops the
 * loop and only onError is called, so files already compressed are not reported.
 */
package com.dalvarix.www.juggle_game.Other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvarix.www.juggle_game.Interfaces.IImageCompressTaskListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressTask implements Runnable
{
    private Context mContext;
    private List<String> originalPaths = new ArrayList<>();
    private IImageCompressTaskListener mIImageCompressTaskListener;
    /**
     * Bound to the main looper, so both callbacks run on the UI thread whatever thread executes
     * run.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled across calls, so running the task twice reports the first run's files again.
     */
    private List<File> result = new ArrayList<>();

    public ImageCompressTask(Context context, String originalPath, IImageCompressTaskListener compressTaskListener)
    {
        this.originalPaths.add(originalPath);
        this.mContext = context;
        this.mIImageCompressTaskListener = compressTaskListener;
    }
    public ImageCompressTask(Context context, List<String> originalPaths, IImageCompressTaskListener compressTaskListener)
    {
        // Uses the caller's list itself, not a copy.
        this.originalPaths = originalPaths;
        this.mContext = context;
        this.mIImageCompressTaskListener = compressTaskListener;

    }

    @Override
    public void run()
    {
        try
        {
            for (String originalPath : originalPaths)
            {
                File result_temp = Util.getCompressed(mContext, originalPath);
                result.add(result_temp);
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A null listener is allowed; the results are then dropped.
                    if (mIImageCompressTaskListener != null)
                    {
                        mIImageCompressTaskListener.onComplete(result);
                    }
                }
            });
        }
        catch (final IOException ex)
        {
            mHandler.post(new Runnable()
            {
                @Override
                public void run() {
                    if (mIImageCompressTaskListener != null)
                    {
                        mIImageCompressTaskListener.onError(ex);
                    }
                }
            });
        }
    }
}
