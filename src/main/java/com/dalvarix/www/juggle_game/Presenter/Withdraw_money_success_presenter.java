/*
 * Presenter for a screen shown after a withdraw or wallet action. One Withdraw_money_success_model
 * holds the amount, time, transaction id, status, info text, type id, origin tag and paging values
 * that the screen passes in. Other methods read these values back to start tasks or to answer the
 * View. Six AsyncTask fields each follow the same rule: a new task starts only when the field is
 * null or its last run is not RUNNING. Is_Withdrawel_running checks the add-money and
 * withdraw-count tasks to decide whether leaving is allowed.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history.Async_Get_All_Transaction_history;
import com.dalvarix.www.juggle_game.Async_class.Login.With_draw_money_success_Async.Async_withdraw_money_Success;
import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_money_success.Async_fetch_user_wallet_trans_history;
import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_money_success.Async_get_wallet_transaction_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_req_async.Async_get_withdraw_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_req_async.Async_get_withdraw_details;
import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Interfaces.Inter_exchange_balance_withdraw;
import com.dalvarix.www.juggle_game.Model.Withdraw_money_success_model;

import java.util.List;

public class Withdraw_money_success_presenter
{
    /**
     * Each task is rebuilt on every start because an AsyncTask runs once. Stop_all_methods cancels
     * the wallet-count and wallet-history tasks.
     */
    private Async_withdraw_money_Success async_withdraw_money_success=null;
    private Async_get_wallet_transaction_count async_get_wallet_transaction_count=null;
    private Async_fetch_user_wallet_trans_history async_fetch_user_wallet_trans_history=null;
    private Async_Get_All_Transaction_history async_get_all_transaction_history=null;
    private Async_get_withdraw_details async_get_withdraw_details=null;
    private Async_get_withdraw_count async_get_withdraw_count=null;

    private View view;
    private Context context;
    /**
     * Shared state filled by the setters; the task starters read the amount, transaction id and
     * paging values from it.
     */
    private Withdraw_money_success_model withdraw_money_success_model;
    public Withdraw_money_success_presenter(View view, Context context)
    {
        this.view=view;
        this.context=context;
        this.withdraw_money_success_model=new Withdraw_money_success_model();
    }
    /**
     * Stores the amount, then sends it together with the stored origin tag, so Set_come_from
     * should run first for the View to get the intended tag.
     */
    public void Set_intent_details(String amount)
    {
        this.withdraw_money_success_model.setAmount(amount);
        this.view.Set_intent_data(this.withdraw_money_success_model.getCome_from(),this.withdraw_money_success_model.getAmount());
    }
    public void Set_transaction_id(String transaction_id)
    {
        this.withdraw_money_success_model.setTrans_id(transaction_id);
    }
    public void Set_other_intent_details(String amount,String time,String trans_id,String status,String info_msg)
    {
        this.withdraw_money_success_model.setAmount(amount);
        this.withdraw_money_success_model.setTime(time);
        this.withdraw_money_success_model.setTrans_id(trans_id);
        this.withdraw_money_success_model.setStatus(status);
        this.withdraw_money_success_model.setInfo_text(info_msg);
    }
    /**
     * Same as the five-argument form, but also stores the type id read by Get_transaction_type_id
     * and Set_intent_data_to_class.
     */
    public void Set_other_intent_details(String amount,String time,String trans_id,String status,String info_msg,String transaction_type_id)
    {
        this.withdraw_money_success_model.setAmount(amount);
        this.withdraw_money_success_model.setTime(time);
        this.withdraw_money_success_model.setTrans_id(trans_id);
        this.withdraw_money_success_model.setStatus(status);
        this.withdraw_money_success_model.setInfo_text(info_msg);
        this.withdraw_money_success_model.setTrans_type_id(transaction_type_id);
    }
    /**
     * Joins the six stored fields with newlines in a fixed order; any null field appears as the
     * text "null".
     */
    public void Show_msg()
    {
        this.view.Error_msg(this.withdraw_money_success_model.getAmount()+"\n"+this.withdraw_money_success_model.getTime()+"\n"+this.withdraw_money_success_model.getTrans_id()+"\n"+this.withdraw_money_success_model.getStatus()+"\n"+this.withdraw_money_success_model.getInfo_text()+"\n"+this.withdraw_money_success_model.getTrans_type_id());
    }
    /**
     * Uses the six-argument View overload, which includes the type id.
     */
    public void Set_intent_data_to_class()
    {
       this.view.Set_intent_data_for_trans_history(this.withdraw_money_success_model.getAmount(),this.withdraw_money_success_model.getTime(),this.withdraw_money_success_model.getTrans_id(),this.withdraw_money_success_model.getStatus(),this.withdraw_money_success_model.getInfo_text(),this.withdraw_money_success_model.getTrans_type_id());

    }
    /**
     * Uses the five-argument View overload, which omits the type id.
     */
    public void Set_intent_data_to_class_for_withdrawel()
    {
        this.view.Set_intent_data_for_trans_history(this.withdraw_money_success_model.getAmount(),this.withdraw_money_success_model.getTime(),this.withdraw_money_success_model.getTrans_id(),this.withdraw_money_success_model.getStatus(),this.withdraw_money_success_model.getInfo_text());

    }
    /**
     * Sends the stored transaction id, so Set_transaction_id or a Set_other_intent_details
     * overload must have set it first.
     */
    public void Get_withdrawel_count()
    {
        if(this.async_get_withdraw_count==null||this.async_get_withdraw_count.getStatus()!= AsyncTask.Status.RUNNING)
            this.async_get_withdraw_count= (Async_get_withdraw_count) new Async_get_withdraw_count(this.context,this.view).execute(this.withdraw_money_success_model.getTrans_id());
    }
    public void Set_come_from(String s)
    {
        this.withdraw_money_success_model.setCome_from(s);
    }
    /**
     * Sends the stored amount, set earlier by Set_intent_details or a Set_other_intent_details
     * overload.
     */
    public void Add_money_to_wallet()
    {
        if(this.async_withdraw_money_success==null||this.async_withdraw_money_success.getStatus()!= AsyncTask.Status.RUNNING)
            this.async_withdraw_money_success= (Async_withdraw_money_Success) new Async_withdraw_money_Success(this.context,this.view).execute(this.withdraw_money_success_model.getAmount());
    }
    public void Get_all_transaction_details()
    {
    }
    public String Come_from()
    {
        return this.withdraw_money_success_model.getCome_from();
    }
    public void Set_transaction_values(String offset, String limit, boolean load_in_bottom)
    {
        this.withdraw_money_success_model.setOffset(offset);
        this.withdraw_money_success_model.setLimit(limit);
        this.withdraw_money_success_model.setLoad_in_bottom(load_in_bottom);
    }
    /**
     * Stores the paging values, then reads offset and limit back from the model for the request,
     * so the model and the running task always agree.
     */
    public void Set_transaction_history_below_10(String offset, String limit,boolean load_in_bottom)
    {
        Set_transaction_values(offset,limit,load_in_bottom);
        if(this.async_fetch_user_wallet_trans_history==null||this.async_fetch_user_wallet_trans_history.getStatus()!= AsyncTask.Status.RUNNING)
            this.async_fetch_user_wallet_trans_history=(Async_fetch_user_wallet_trans_history) new Async_fetch_user_wallet_trans_history(this.view,load_in_bottom,this.context).execute(this.withdraw_money_success_model.getOffset(),this.withdraw_money_success_model.getLimit());

    }
    /**
     * The history task receives the id first, then offset and limit, and is built with the tag
     * "from_success" instead of a boolean.
     */
    public void Get_transaction_history(String offset, String limit,String transaction_id)
    {
        if(this.async_get_all_transaction_history==null||this.async_get_all_transaction_history.getStatus()!= AsyncTask.Status.RUNNING)
            this.async_get_all_transaction_history=(Async_Get_All_Transaction_history) new Async_Get_All_Transaction_history(this.view,"from_success",this.context).execute(transaction_id,offset,limit);
    }
    /**
     * Uses the id passed in; the two-argument overload below uses the stored transaction id
     * instead.
     */
    public void Get_transaction_history_for_withdrawel(String offset, String limit,String transaction_id)
    {
        if(this.async_get_withdraw_details==null||this.async_get_withdraw_details.getStatus()!= AsyncTask.Status.RUNNING)
            this.async_get_withdraw_details=(Async_get_withdraw_details) new Async_get_withdraw_details(this.context,this.view).execute(transaction_id,offset, limit);
    }
    public void Get_transaction_history_for_withdrawel(String offset, String limit)
    {
        if(this.async_get_withdraw_details==null||this.async_get_withdraw_details.getStatus()!= AsyncTask.Status.RUNNING)
            this.async_get_withdraw_details=(Async_get_withdraw_details) new Async_get_withdraw_details(this.context,this.view).execute(this.withdraw_money_success_model.getTrans_id(),offset, limit);
    }
    public void Show_all_withdrawel_requests()
    {

    }
    public String Get_transaction_type_id()
    {
        return this.withdraw_money_success_model.getTrans_type_id();
    }
    /**
     * Withdraw_on_going_msg is shown if either the add-money task or the withdraw-count task is
     * RUNNING; otherwise Go_bac_approved allows leaving. Other running tasks do not block it.
     */
    public void Is_Withdrawel_running()
    {
        if((this.async_withdraw_money_success!=null && this.async_withdraw_money_success.getStatus()== AsyncTask.Status.RUNNING)||(this.async_get_withdraw_count!=null&&this.async_get_withdraw_count.getStatus()== AsyncTask.Status.RUNNING))
        {
            this.view.Withdraw_on_going_msg();
        }
        else
            this.view.Go_bac_approved();
    }
    /**
     * The history key is passed straight to the task as its only argument.
     */
    public void Get_wallet_transaction_history_count(String user_trans_history)
    {

        if(this.async_get_wallet_transaction_count==null|| this.async_get_wallet_transaction_count.getStatus()!= AsyncTask.Status.RUNNING)
          this.async_get_wallet_transaction_count=(Async_get_wallet_transaction_count) new Async_get_wallet_transaction_count(this.view,this.context).execute(user_trans_history);
    }
    /**
     * Cancels the wallet-count and wallet-history tasks if they are RUNNING.
     */
    public void Stop_all_methods()
    {
        if(this.async_get_wallet_transaction_count!=null)
        {
            if(this.async_get_wallet_transaction_count.getStatus()== AsyncTask.Status.RUNNING)
                this.async_get_wallet_transaction_count.cancel(true);
        }
        if(this.async_fetch_user_wallet_trans_history!=null)
        {
            if(this.async_fetch_user_wallet_trans_history.getStatus()== AsyncTask.Status.RUNNING)
                this.async_fetch_user_wallet_trans_history.cancel(true);
        }

    }
    /**
     * Extends Inter_exchange_balance_withdraw, so implementers also supply that interface's
     * methods. This presenter itself calls Error_msg, Set_intent_data, both
     * Set_intent_data_for_trans_history overloads, Go_bac_approved and Withdraw_on_going_msg.
     */
    public interface View extends Inter_exchange_balance_withdraw
    {
        void Error_msg(String error);
        void Withdraw_error();
        void Withdraw_success(String amount,String time,String trans_id,String status,String info_txt);
        void Set_intent_data(String come_from, String amount);
        void Set_intent_data_for_trans_history(String amount,String time,String trans_id,String status,String info_txt);
        void Set_intent_data_for_trans_history(String amount,String time,String trans_id,String status,String info_txt,String transaction_tyoe_id);
        void Get_transaction_history_above_10(List<Bean_transaction> bean_transactions);
        void Get_transaction_history_below_10(List<Bean_transaction> bean_transactions);
        void Set_count_of_trans_histoty(int whole_size);
        void Go_bac_approved();
        void Withdraw_on_going_msg();
        void No_items_to_show();


    }
}
