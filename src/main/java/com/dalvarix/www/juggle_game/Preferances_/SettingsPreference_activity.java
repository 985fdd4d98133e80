/*
 * Shows a settings screen by replacing the window's content view with a fragment that inflates the
 * preference_manager XML resource. A shared change listener is also defined for preferences, and
 * it rejects every change it receives.
 */
package com.dalvarix.www.juggle_game.Preferances_;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.dalvarix.www.juggle_game.R;

public class SettingsPreference_activity extends Appcompact_pref_activity {

    public static final String TAG = "SettingsPreference_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get the fragment manager first and then do a fragment transaction
        getFragmentManager().beginTransaction().replace(android.R.id.content, new MainPreferenceFragment()).commit();

    }

    public static class MainPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Builds the whole preference hierarchy from the XML resource; the fragment keeps no
            // other state.
            addPreferencesFromResource(R.xml.preference_manager);
        }
    }




    private static void bindPreferenceSummaryToValue(Preference preference) {
        // Every bound preference shares the single static listener instance below.
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
    }


    private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // toString is called before any type check, so the listener expects a non-null new
            // value.
            String s = value.toString();
            if(preference instanceof CheckBoxPreference){
                return false;
            }else if (preference instanceof ListPreference){
                ListPreference listPreference = (ListPreference)preference;
                listPreference.findIndexOfValue(s);
            }

            // Both exits return false, and a false return tells the framework not to store the new
            // value, so a bound preference keeps its old setting.
            return false;
        }
    };

}
