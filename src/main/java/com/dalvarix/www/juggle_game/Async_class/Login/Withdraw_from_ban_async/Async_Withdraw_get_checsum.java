package com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_from_ban_async;

import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Withdraw_from_ban_presenter;

/**
 * Requests the payment checksum for adding money from the bank, from the endpoint
 * Paytm_Async/Async_get_check_sum_and_other_details uses. Withdraw_from_ban_presenter gives it no
 * context and no callback, so it sends no user id or token and returns the raw reply.
 */
public class Async_Withdraw_get_checsum extends AsyncTask<String,Void,String> {

    private Withdraw_from_ban_presenter withdraw_from_ban_presenter;

    public Async_Withdraw_get_checsum(Withdraw_from_ban_presenter withdraw_from_ban_presenter) {
        this.withdraw_from_ban_presenter = withdraw_from_ban_presenter;
    }

    @Override
    protected String doInBackground(String... strings) {
        // "no_data" makes Async_class_do_in_bac send an empty body.
        return new Async_class_do_in_bac(null).Retuen_do_in_bac_ground_Value("https://www.game-server.example/juggle/User/Paytm/encdec_paytm.php", "no_data");
    }
}
