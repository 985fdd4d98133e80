/*
 * Treats every status except 503 and 504 as success, so errors such as 404 or 500 also return
 * true; the 200 branch leaves the default unchanged.
 */
package com.dalvarix.www.juggle_game.Other;

import android.content.Context;

public class Http_response_codes
{
    private Context context;
    private int Response_code = 0;
    public Http_response_codes(Context context,int response_code)
    {
        this.context = context;
        this.Response_code = response_code;
    }
    public boolean Return_results()
    {
        // This default decides every code not named below.
        boolean operation_status = true;

        if (Response_code == 200)
        {
            operation_status = true; //return true
        }
        else if (Response_code == 503)
        {
            operation_status = false; //return false
        }
        else if (Response_code == 504)
        {
            operation_status = false; ///return false
        }
        return operation_status;
    }
}
