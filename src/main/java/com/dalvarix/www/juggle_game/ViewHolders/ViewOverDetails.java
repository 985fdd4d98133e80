/*
 * Holds one over row: a TextView for the over number and a nested RecyclerView, plus the list and
 * adapter that feed that inner list.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackOverRun;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_over_details_with_run;

import java.util.ArrayList;
import java.util.List;

public class ViewOverDetails extends RecyclerView.ViewHolder {

    public TextView txtOverNunber;
    /**
     * A new empty list is created for each holder. Since holders are reused, items added for one
     * position remain when the holder is rebound unless binding code clears or replaces them.
     */
    public List<CallBackOverRun> list=new ArrayList<>();
    /**
     * Starts as null; the nested list displays nothing until an adapter is created and attached to
     * recyclerView_over_details.
     */
    public Adapter_over_details_with_run adapter_over_details_with_run;
    public RecyclerView recyclerView_over_details;
    public ViewOverDetails(@NonNull View itemView) {
        super(itemView);
        txtOverNunber=itemView.findViewById(R.id.textView72);
        recyclerView_over_details=itemView.findViewById(R.id.recyclerView4)    ;
    }
}
