/*
 * Returns the view of the first fully visible item; when no item is fully visible the position is
 * -1 and findViewByPosition gives null.
 */
package com.dalvarix.www.juggle_game.Other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Class_Uiutils
{
    public static View getItem(RecyclerView recyclerView,LinearLayoutManager linearLayoutManager)
    {
        return linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
    }

}
