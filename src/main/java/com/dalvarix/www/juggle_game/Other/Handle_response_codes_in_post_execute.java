/*
 * Reports whether a stored HTTP status counts as success. The codes 400, 403, 404, 408, 500, 502
 * and 504 give false, and every other code, including 503 and other 4xx or 5xx codes, gives true.
 */
package com.dalvarix.www.juggle_game.Other;

public class Handle_response_codes_in_post_execute
{
    private int Response_code;
    public Handle_response_codes_in_post_execute(int Response_code)
    {
        this.Response_code = Response_code;
    }
    public boolean Return_status_code_is_o()
    {
        // Starting true makes every unlisted code pass.
        boolean status = true;
        if (Response_code == 502)
        {
            status = false;
        }
        if (Response_code == 400)
        {
            status = false;
        }
        if (Response_code == 408)
        {
            status = false;
        }
        if (Response_code == 403)
        {
            status = false;
        }
        if (Response_code == 504)
        {
            status = false;
        }
        if (Response_code == 500)
        {
            status = false;
        }
        if (Response_code == 404)
        {
            status = false;
        }
        return status;
    }
}
