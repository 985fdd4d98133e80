/*
 * Sends a blocking HTTP POST with a UTF-8 text body to the given URL and returns the response body
 * as one string, or a marker string on failure. The status code is checked through
 * Http_response_codes, which rejects only 503 and 504. For any other error status, getInputStream
 * throws, and that exception's text becomes the result. Callers therefore get the body,
 * "unsuccessfull", an exception's toString, or "exception".
 */
package com.dalvarix.www.juggle_game.Other;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Async_class_do_in_bac sends a POST request and returns the
 * response body; it runs synchronously, so it is meant to be
 * called from a background thread.
 * */

public class Async_class_do_in_bac
{
    /**
     * Only passed on to Http_response_codes.
     */
    private Context context;
    public Async_class_do_in_bac(Context context)
    {
        this.context = context;
    }
    public String Retuen_do_in_bac_ground_Value(String Url,String JSON_data)
    {
        String result = "";
        String Url_path = Url;
        StringBuilder stringBuilder = new StringBuilder();
        try
        {
            URL url = new URL(Url_path);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setDoInput(true);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            // The case-insensitive marker "no_data" means no body is written, yet the output
            // stream is still opened and closed, so the request still goes out as a POST.
            if (!JSON_data.equalsIgnoreCase("no_data"))
            {
                bufferedWriter.write(JSON_data);
                bufferedWriter.flush();
                bufferedWriter.close();
            }
            outputStream.close();
            try
            {
                // getResponseCode sends the request and reads the status line; an IOException here
                // yields "exception".
                int Server_responce_code = httpURLConnection.getResponseCode();
                Http_response_codes http_response_codes = new Http_response_codes(context,Server_responce_code);
                if (http_response_codes.Return_results())
                {
                    try
                    {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader buffer = new BufferedReader(
                                new InputStreamReader(inputStream, "iso-8859-1"));
                        String line;
                        // readLine drops line endings, so a body of "a\nb" comes back as "ab".
                        while ((line = buffer.readLine()) != null)
                        {
                            stringBuilder.append(line);
                        }
                        buffer.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                        result = stringBuilder.toString();
                    }
                    catch (IOException ex)
                    {
                        ex.printStackTrace();
                        result = ex.toString();
                    }

                }
                else
                {
                   result = "unsuccessfull";
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                result = "exception";
            }
            finally
            {
                httpURLConnection.disconnect();
            }
        }
        catch (IOException e)
        {
            // Catches failures before the status is read: a malformed URL (MalformedURLException
            // is an IOException), opening the connection, or writing the body.
            e.printStackTrace();
            result = "exception";
        }
        return result;
    }
}
