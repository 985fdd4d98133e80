/*
 * A bottom sheet dialog fragment that adds nothing of its own: both overrides only forward to the
 * superclass.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fr_loading_fr extends BottomSheetDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout is inflated here, so whatever the sheet shows comes from the superclass's
        // view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
