package com.dalvarix.www.juggle_game.Other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helper for ImageCompressTask.
 */
public class Util
{
    /** The longer side of a compressed image is brought down to about this many pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * Decodes the image at path, scaled down by a power of two until its longer side is at most
     * MAX_SIDE, and writes it as a JPEG to a new file in the app's cache. The original file is
     * left as it is. Throws IOException when the file cannot be read as an image or the copy
     * cannot be written.
     */
    public static File getCompressed(Context context, String path) throws IOException
    {
        if (!new File(path).isFile())
        {
            throw new IOException("No such file: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0)
        {
            throw new IOException("Not a readable image: " + path);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE)
        {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
        {
            throw new IOException("Not a readable image: " + path);
        }

        File folder = new File(context.getCacheDir(), "compressed_images");
        if (!folder.isDirectory() && !folder.mkdirs())
        {
            throw new IOException("Cannot create " + folder);
        }
        File compressed = File.createTempFile("IMG_", ".jpg", folder);
        FileOutputStream outputStream = new FileOutputStream(compressed);
        try
        {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream))
            {
                throw new IOException("Cannot write " + compressed);
            }
        }
        finally
        {
            outputStream.close();
            bitmap.recycle();
        }
        return compressed;
    }
}
