/*
 * Presenter for a transaction-history screen. It sits between the screen's View callbacks and one
 * Transaction_history_model. The model holds the chosen type id, the loaded rows, the server
 * total, the recycler scroll positions and a can_load_more flag. Network work runs in three
 * AsyncTask fields (spinner data, history pages and wallet count), and each is built with the View
 * and Context rather than with this presenter. Each task starts only when its previous run is not
 * RUNNING, and Ondestroy or Stop_all_async_tas cancels any that are. Load_data_to_recycler builds
 * the adapter from the model's list, and later pages are appended with Load_data_to_recycler_more
 * or Load_data_to_recycler_more_sort. Load_more_items and the can_load_more flag decide when the
 * load-more spinner may appear.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history.Async_Get_All_Transaction_history;
import com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history.Async_Get_spinner_data;
import com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history.Get_All_transaction_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_money_success.Async_get_wallet_transaction_count;
import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Model.Transaction_history_model;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_transaction.Adapter_load_all_transactions;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Transaction_history_presenter
{

    /**
     * Receives every UI callback; other screen changes are made directly on widgets passed in as
     * arguments.
     */
    private View view;
    private Context context;
    private Async_Get_All_Transaction_history async_get_all_transaction_history;
    /**
     * Per-screen state shared by most methods here: the selected type id, the row list, the server
     * total, the recycler positions and the can_load_more latch.
     */
    private Transaction_history_model transaction_history_model;

    private Get_All_transaction_count get_all_transaction_count=null;
    private Async_Get_spinner_data async_get_spinner_data=null;
    /**
     * Created only by Load_data_to_recycler. Clear_recycler, Load_data_to_recycler_more_sort and
     * Load_data_to_recycler_more dereference it, so the first load must come before any of them or
     * they throw NullPointerException.
     */
    private Adapter_load_all_transactions adapter_load_all_transactions=null;
    private Async_get_wallet_transaction_count async_get_wallet_transaction_count=null;

    public Transaction_history_presenter(View view, Context context)
    {
        this.view=view;
        this.context=context;
        this.transaction_history_model=new Transaction_history_model();
    }
    /**
     * Cancels only tasks whose status is RUNNING; pending or finished ones are left alone.
     * cancel(true) may interrupt the worker thread, and AsyncTask then calls onCancelled instead
     * of onPostExecute.
     */
    public void Ondestroy()
    {
        if(this.async_get_spinner_data!=null)
        {
            if(this.async_get_spinner_data.getStatus()== AsyncTask.Status.RUNNING)
                this.async_get_spinner_data.cancel(true);
        }
        if(this.async_get_all_transaction_history!=null)
        {
            if(this.async_get_all_transaction_history.getStatus()== AsyncTask.Status.RUNNING)
                this.async_get_all_transaction_history.cancel(true);
        }
        if(this.async_get_wallet_transaction_count!=null)
        {
            if(this.async_get_wallet_transaction_count.getStatus()== AsyncTask.Status.RUNNING)
                this.async_get_wallet_transaction_count.cancel(true);
        }
    }
    public void Set_trans_type_id(String id)
    {
        this.transaction_history_model.setTransaction_type_id(id);
    }
    public void OnBac_presss()
    {
        this.view.Onbac_Pressed();
    }
    public void Networ_not_available()
    {
        this.view.No_networ();
    }
    public void Change_intent(Bean_transaction bean_transaction)
    {
        this.view.Change_activity(bean_transaction);
    }
    /**
     * Builds a new Connectivity_manage on each call, and its Is_Internet_oay result selects
     * exactly one of Networ_available or No_networ.
     */
    public void Is_networ_available()
    {
        Connectivity_manage connectivity_manage=new Connectivity_manage(this.context);
        boolean is_networ_available=connectivity_manage.Is_Internet_oay();

        if(is_networ_available)
        {
            this.view.Networ_available();

        }
        else
         this.view.No_networ();
    }
    /**
     * Both containers must be non-null; the first is stopped before the second.
     */
    public void Stop_all_shimmers(ShimmerFrameLayout shimmerFrameLayout,ShimmerFrameLayout shimmerFrameLayout1)
    {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout1.stopShimmer();

    }
    public void Show_no_data_in_recycler(FrameLayout show_placeholder)
    {
        show_placeholder.setVisibility(android.view.View.VISIBLE);
    }
    /**
     * Delegates the stopping animation to Stop_shimmers, which is given this presenter's Context.
     */
    public void Hide_shimmer_items(ShimmerFrameLayout placeholder)
    {
        new Stop_shimmers(this.context).Stop_shimmers_animate(placeholder);
    }
    public void Hide_layouts(ConstraintLayout layout)
    {
        layout.setVisibility(android.view.View.GONE);
    }
    public void Show_layout(ConstraintLayout layout)
    {
        layout.setVisibility(android.view.View.VISIBLE);
    }
    public void Strat_shimmer(ShimmerFrameLayout shimmer_view_container1, ShimmerFrameLayout shimmer_view_container2)
    {
        shimmer_view_container1.startShimmer();
        shimmer_view_container2.startShimmer();

    }
    /**
     * Runs the same status checks and cancellations as Ondestroy on the same three tasks.
     */
    public void Stop_all_async_tas()
    {
        if(this.async_get_spinner_data!=null)
        {
            if(this.async_get_spinner_data.getStatus()== AsyncTask.Status.RUNNING)
                this.async_get_spinner_data.cancel(true);
        }
        if(this.async_get_all_transaction_history!=null)
        {
            if(this.async_get_all_transaction_history.getStatus()== AsyncTask.Status.RUNNING)
                this.async_get_all_transaction_history.cancel(true);
        }
        if(this.async_get_wallet_transaction_count!=null)
        {
            if(this.async_get_wallet_transaction_count.getStatus()== AsyncTask.Status.RUNNING)
                this.async_get_wallet_transaction_count.cancel(true);
        }

    }
    /**
     * An AsyncTask instance can execute only once, so a new task is built whenever the field is
     * null or the last task is not RUNNING. A call made while one is running is dropped. The cast
     * is needed because execute returns the AsyncTask type.
     */
    public void Get_spinner_data()
    {

        if(this.async_get_spinner_data==null||this.async_get_spinner_data.getStatus()!= AsyncTask.Status.RUNNING)
          this.async_get_spinner_data=(Async_Get_spinner_data) new Async_Get_spinner_data(this.view,this.context).execute();
    }
    /**
     * Builds one display model per entry from the single string "from->to", so from "A" and to "B"
     * gives "A->B". Order and size match the input, so an empty list sends an empty list to
     * Converted_spinner_data.
     */
    public void Convert_spinner_data(List<Transaction_history_model> list)
    {
        List<Transaction_history_model> temp_transaction_history_models=new ArrayList<Transaction_history_model>();
        for(int i=0;i<list.size();i++)
        {
          Transaction_history_model transaction_history_model=new Transaction_history_model(list.get(i).getTransaction_from()+"->"+list.get(i).getTransaction_to());
          temp_transaction_history_models.add(transaction_history_model);
        }
        view.Converted_spinner_data(temp_transaction_history_models);
    }
    /**
     * Reports the stored type id through Error_msg; it is whatever Set_trans_type_id last stored.
     */
    public void Get_id()
    {
        this.view.Error_msg(transaction_history_model.getTransaction_type_id());
    }
    /**
     * The task receives its arguments in the order type id, offset, count, which differs from this
     * method's parameter order. A request made while a page is still loading is dropped, not
     * queued.
     */
    public void Get_transaction_details(String offset, String n_items, boolean load_in_bottom,String trans_types_id)
    {
        if(this.async_get_all_transaction_history==null||this.async_get_all_transaction_history.getStatus()!=AsyncTask.Status.RUNNING)
          this.async_get_all_transaction_history= (Async_Get_All_Transaction_history) new Async_Get_All_Transaction_history(this.view,load_in_bottom,this.context).execute(trans_types_id,offset,n_items);
    }
    public void Show_progress_bar(ProgressBar progressBar)
    {
        progressBar.setVisibility(android.view.View.VISIBLE);
    }
    /**
     * Load_more_items compares the shown row count against this server total.
     */
    public void Set_Total_count_of_Transaction(int total_count)
    {
        transaction_history_model.setTotal_count_of_transaction(total_count);
    }
    /**
     * Load_more_items reads only these stored values, so they must be refreshed before each call
     * to it.
     */
    public void Set_Recycler_positions(int recycler_count_total,int last_visible_item_position)
    {
        transaction_history_model.setRecycler_count_total(recycler_count_total);
        transaction_history_model.setRecycler_last_visible_item_position(last_visible_item_position);
    }
    public void Load_more_items(ProgressBar load_more_progress)
    {
        // can_load_more acts as a latch. Load only when the last visible position is
        // the final row and fewer rows are shown than the server total. Example: 10 rows, last
        // visible position 9, total 25 gives 10 <= 10 and 10 < 25, so the spinner shows. At 25 of
        // 25 nothing happens.
        if (transaction_history_model.isCan_load_more() && transaction_history_model.getRecycler_count_total() <= (transaction_history_model.getRecycler_last_visible_item_position() + 1) && transaction_history_model.getRecycler_count_total() < transaction_history_model.getTotal_count_of_transaction())
        {
            load_more_progress.setVisibility(android.view.View.VISIBLE);
            // Cleared so that later calls do nothing until Load_data_to_recycler or
            // Load_data_to_recycler_more sets it back to true.
            transaction_history_model.setCan_load_more(false);
        }
    }
    /**
     * The adapter is built from the model's stored list, so Set_recycler_items must hold the first
     * page beforehand. Ends by opening the load-more latch.
     */
    public void Load_data_to_recycler(RecyclerView recyclerView, List<Bean_transaction> bean_transactions)
    {
        this.adapter_load_all_transactions=new Adapter_load_all_transactions(transaction_history_model.getList(),this.view);
        recyclerView.addItemDecoration(new DividerItemDecoration(this.context,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter_load_all_transactions);
        transaction_history_model.setCan_load_more(true);
    }
    /**
     * Needs the adapter created by Load_data_to_recycler.
     */
    public void Clear_recycler()
    {
        this.adapter_load_all_transactions.Clear_data();

    }
    /**
     * Appends the model's stored list, so Set_recycler_items must already hold the rows to add.
     * The latch is left unchanged.
     */
    public void Load_data_to_recycler_more_sort()
    {
        adapter_load_all_transactions.Add_more(transaction_history_model.getList());
    }
    /**
     * Appends the given page, hides the footer spinner, and reopens the latch that Load_more_items
     * closed.
     */
    public void Load_data_to_recycler_more(ProgressBar load_more_progress,List<Bean_transaction> bean_transactions)
    {
        adapter_load_all_transactions.Add_more(bean_transactions);
        load_more_progress.setVisibility(android.view.View.GONE);
        transaction_history_model.setCan_load_more(true);
    }
    public void Set_recycler_items(List<Bean_transaction> bean_transactions)
    {
       this.transaction_history_model.setList(bean_transactions);
    }
    /**
     * Reports the stored row count as "Size= n" through Error_msg, for example "Size= 10".
     */
    public void Get_recycler_items()
    {
        List<Bean_transaction> temp=this.transaction_history_model.getList();
        this.view.Error_msg("Size= "+String.valueOf(temp.size()));

    }
    /**
     * Starts the wallet-count task with its boolean argument set to true, only if no earlier run
     * of it is still RUNNING.
     */
    public void Get_transaction_count_of_different_types(String trans_types_id)
    {

        if(this.async_get_wallet_transaction_count==null||this.async_get_wallet_transaction_count.getStatus()!=AsyncTask.Status.RUNNING)
         this.async_get_wallet_transaction_count = (Async_get_wallet_transaction_count) new Async_get_wallet_transaction_count(this.view, true,this.context).execute(trans_types_id);
    }
    public void Hide_recycler_view(RecyclerView recyclerView)
    {
        recyclerView.setVisibility(android.view.View.GONE);
    }
    public void Show_button(Button load_again)
    {
        load_again.setVisibility(android.view.View.VISIBLE);
    }
    public void Hide_button(Button load_again)
    {
        load_again.setVisibility(android.view.View.GONE);
    }
    public void Show_error(String s)
    {
        this.view.Error_msg(s);
    }

    /**
     * Screen callbacks. This presenter itself calls only Error_msg, Onbac_Pressed,
     * Networ_available, No_networ, Change_activity and Converted_spinner_data; the rest are not
     * called from this class.
     */
    public interface View
    {
        void Error_msg(String error);
        void Onbac_Pressed();
        void Networ_available();
        void No_networ();
        void Get_spinner_data(List<Transaction_history_model> transaction_history_models);
        void Get_list_of_transaction_history(List<Bean_transaction> bean_transactionsp,boolean more);
        void No_transaction_count();
        void No_transaction_history();
        void No_nwt_from_recycler();
        void Start_shimmer();
        void Stop_shimmer();
        void Change_activity(Bean_transaction bean_transaction);
        void Get_transaction_count(int count);
        void Server_Error();
        void Get_count_of_single_transaction_type(int count);
        void Change_intent(String transaction_from,String transaction_to,String trans_id,String trans_type_id,String trans_status,String transaction_cash);
        void Converted_spinner_data(List<Transaction_history_model> temp_transaction_history_models);

    }

}
