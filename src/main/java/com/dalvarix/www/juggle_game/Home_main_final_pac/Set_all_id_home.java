/*
 * Keeps the slider layout and activity passed to its constructor; calling Set_id does nothing,
 * since its body is empty.
 */
package com.dalvarix.www.juggle_game.Home_main_final_pac;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.smarteist.autoimageslider.SliderLayout;

public class Set_all_id_home {
    private View view;
    private Context context;
    private Activity activity;
    private SliderLayout sliderLayout;

    public Set_all_id_home(SliderLayout sliderLayout, Activity activity) {
        this.sliderLayout = sliderLayout;
        this.activity = activity;
    }

    public void Set_id() {
    }

}
