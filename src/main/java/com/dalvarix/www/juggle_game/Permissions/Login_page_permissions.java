/*
 * Handles the answer to a location permission request made with request code 123, and asks again
 * for fine and coarse location whenever the first result is not a grant. Both the permission check
 * and the new request go through the context and activity given to the constructor, not through
 * this instance.
 */
package com.dalvarix.www.juggle_game.Permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public class Login_page_permissions extends AppCompatActivity {

    Context context;
    Activity activity;

    public Login_page_permissions(Context context , Activity activity){
        this.context=context;
        this.activity=activity;
    }

    public void Is_permission_granted(){
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // Only the first entry is tested, and in the new request below that entry is fine
                // location. An empty array, as when a request is interrupted, counts as a refusal
                // and triggers another request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                else {
                    // ask again until location access is granted
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},123);
                }
                break;
        }
    }

}
