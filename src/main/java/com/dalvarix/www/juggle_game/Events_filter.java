/*
 * Collects contest filter values and returns them to the calling screen. Apply trims the four text
 * fields and sends them as typed. It does not parse them, and it does not check that a minimum is
 * below its maximum. The checkbox goes along as "1" or "0". Apply then sets RESULT_OK and
 * finishes. The toolbar back item and the system back key finish without calling setResult, so the
 * caller receives RESULT_CANCELED and no data.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Contest filter, started for a result by Event_view, Event_view_in_live_match and
 * Event_view_on_previous_match (request code 1). Apply returns RESULT_OK with the String extras
 * Entry_fee_min, Entry_fee_max, Prize_min, Prize_max (whole rupees, "" for an open bound) and
 * Show_available ("1" only contests with free spots, "0" all). Back returns no filter.
 */
public class Events_filter extends AppCompatActivity {

    private Toolbar toolbar;
    private EditText edt_fee_min, edt_fee_max, edt_prize_min, edt_prize_max;
    private CheckBox chk_show_available;
    private Button btn_apply;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_filter);
        toolbar = findViewById(R.id.ef_toolbar);
        edt_fee_min = findViewById(R.id.ef_edt_fee_min);
        edt_fee_max = findViewById(R.id.ef_edt_fee_max);
        edt_prize_min = findViewById(R.id.ef_edt_prize_min);
        edt_prize_max = findViewById(R.id.ef_edt_prize_max);
        chk_show_available = findViewById(R.id.ef_chk_show_available);
        btn_apply = findViewById(R.id.ef_btn_apply);
        setSupportActionBar(toolbar);
        // The title is a TextView inside the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        btn_apply.setOnClickListener(On_apply);
    }

    View.OnClickListener On_apply = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent data = new Intent();
            // Trimming turns a field holding only spaces into "", the open-bound value. Text such
            // as "abc" is passed on unchanged, because nothing here checks it.
            data.putExtra("Entry_fee_min", edt_fee_min.getText().toString().trim());
            data.putExtra("Entry_fee_max", edt_fee_max.getText().toString().trim());
            data.putExtra("Prize_min", edt_prize_min.getText().toString().trim());
            data.putExtra("Prize_max", edt_prize_max.getText().toString().trim());
            // Checked gives "1", meaning only contests with free spots. Unchecked gives "0",
            // meaning all contests.
            data.putExtra("Show_available", chk_show_available.isChecked() ? "1" : "0");
            setResult(RESULT_OK, data);
            finish();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back item finishes like the back key, with no result set, so the caller
        // keeps its current filter.
        if (item.getItemId() == R.id.id_menu_bac) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
