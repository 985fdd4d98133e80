/*
 * Requests the transaction-type choices for the history filter spinner, sending only the stored
 * user id and token. It turns the reply into a list of Transaction_history_model entries headed by
 * a fixed placeholder. Output goes to the presenter view when the two-argument constructor set it,
 * otherwise to the three listeners of the four-argument constructor. Every branch in onPostExecute
 * tests view for null to choose.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_spinner_data;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Model.Transaction_history_model;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Transaction_history_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_Get_spinner_data extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_token_mismatch inter_token_mismatch;
    private Inter_get_spinner_data inter_get_spinner_data;
    /**
     * Built up in onPostExecute; for a reply with two spinner entries it ends with three items,
     * the placeholder at index 0.
     */
    private List<Transaction_history_model> list = new ArrayList<>();
    private Transaction_history_presenter.View view;

    /**
     * Leaves view null, which routes every result to these listeners.
     */
    public Async_Get_spinner_data(Context context, Inter_no_inter_net_on_click inter_no_inter_net_on_click, Inter_token_mismatch inter_token_mismatch, Inter_get_spinner_data inter_get_spinner_data) {
        this.context = context;
        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;
        this.inter_token_mismatch = inter_token_mismatch;
        this.inter_get_spinner_data = inter_get_spinner_data;
    }

    /**
     * Leaves all three listeners null; the code only reaches them when view is null, so this path
     * does not touch them.
     */
    public Async_Get_spinner_data(Transaction_history_presenter.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Both values come from Shared_preference_class via context, which both constructors set.
        String str_userid = new Shared_preference_class(context).Get_user_id();
        String str_token = new Shared_preference_class(context).Get_token();

        String urlParameters  = null;
        try {
            urlParameters = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(str_userid, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(str_token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String return_value = null;

        // Sends the URL and encoded parameters through Async_class_do_in_bac and returns its reply
        // unchanged to onPostExecute.
        return_value = new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.fantasy-app.example/app/User/Transaction/Transaction_details/Fetch_spinner_data.php", urlParameters);
        return return_value;

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The literal exception reply is checked before parsing because it is not JSON, and it is
        // reported as no network.
        if(s.equalsIgnoreCase("exception"))
        {
            if(view!=null) view.No_networ(); else inter_no_inter_net_on_click.No_internet_on_click();
        }
        else
        {
            try {
                JSONObject object=new JSONObject(s);

                int success=object.getInt("success");
                // Read and discarded; a missing messege key throws and is handled as a parse
                // failure.
                object.getString("messege");

                if(success==1)
                {
                    JSONArray array=object.getJSONArray("Spinner_data");

                    // Placeholder entry shown first in the spinner
                    list.add(new Transaction_history_model("0","Choose","Options"));

                    for (int i=0;i<array.length();i++)
                    {
                        // Each element supplies Spin_id, Trans_from and Trans_to in that
                        // constructor order; a missing key aborts the loop and no list is
                        // delivered.
                        list.add(new Transaction_history_model(array.getJSONObject(i).getString("Spin_id"),array.getJSONObject(i).getString("Trans_from"),array.getJSONObject(i).getString("Trans_to")));
                    }

                    if(view!=null) view.Get_spinner_data(list); else inter_get_spinner_data.Fetch_spinner_list(list);
                }

                // 5 means token mismatch, which the presenter's view has no callback for. Codes other
                // than 1 and 5 get no callback.
                if(success==5 && view==null)
                {
                    inter_token_mismatch.Token_mismatched();
                }

            } catch (JSONException e) {
                // Parse failures are logged and reported through the no-internet listener.
                e.printStackTrace();
                if(view!=null) view.No_networ(); else inter_no_inter_net_on_click.No_internet_on_click();
            }
        }
    }
}
