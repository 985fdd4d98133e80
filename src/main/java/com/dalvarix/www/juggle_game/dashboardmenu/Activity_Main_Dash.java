package com.dalvarix.www.juggle_game.dashboardmenu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Information about Juggle, opened from the home's info button and menu item.
 */
public class Activity_Main_Dash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dash);
        // The same text the home's share button sends.
        ((TextView) findViewById(R.id.txt_dash_info)).setText(R.string.Juggle_info_second);
        Button btn_close = findViewById(R.id.btn_dash_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
