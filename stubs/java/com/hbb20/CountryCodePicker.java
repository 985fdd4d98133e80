// Stand-in for com.hbb20.CountryCodePicker (CountryCodePicker library): shows the chosen country's
// calling code (India, +91, at first); a tap opens a list of countries to choose another from.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends LinearLayout {
    /** Region code and calling code of the countries offered. */
    private static final String[] COUNTRIES = ("IN 91,AE 971,AF 93,AU 61,BD 880,BH 973,BR 55,BT 975,CA 1,CN 86,"
            + "DE 49,EG 20,ES 34,FR 33,GB 44,HK 852,ID 62,IE 353,IT 39,JP 81,KE 254,KR 82,KW 965,LK 94,"
            + "MV 960,MY 60,MX 52,NG 234,NL 31,NP 977,NZ 64,OM 968,PH 63,PK 92,QA 974,RU 7,SA 966,SE 46,"
            + "SG 65,TH 66,TR 90,US 1,ZA 27,ZW 263").split(",");
    private final TextView label;
    private int selected;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(label);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
        show();
    }

    private static String region(int i) {
        return COUNTRIES[i].split(" ")[0];
    }

    private static String code(int i) {
        return COUNTRIES[i].split(" ")[1];
    }

    private void show() {
        label.setText(region(selected) + " +" + code(selected) + " \u25BE");
    }

    private void choose() {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = new Locale("", region(i)).getDisplayCountry() + " (+" + code(i) + ")";
        }
        new AlertDialog.Builder(getContext()).setTitle("Select country").setItems(names,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = which;
                        show();
                    }
                }).show();
    }

    /** The calling code chosen, without "+", e.g. "91". */
    public String getSelectedCountryCode() {
        return code(selected);
    }

    /** The field the user types the number in; the code stays apart from it and it is not changed. */
    public void registerCarrierNumberEditText(EditText editText) {
    }

    /** This picker never reformats the typed number, which is what the app asks for (false). */
    public void setNumberAutoFormattingEnabled(boolean enabled) {
    }
}
