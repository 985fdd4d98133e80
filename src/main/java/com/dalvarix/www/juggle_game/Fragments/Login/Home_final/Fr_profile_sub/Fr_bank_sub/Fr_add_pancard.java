/*
 * A fragment where a user records a PAN card: a name, a card number and a picture of the card. On
 * creation it runs Async_Is_pan_card_added, and that task answers through the
 * Inter_fr_add_pan_card callbacks, which either reveal the entry form or show a status panel with
 * the server's message. Picking an image goes through a Dexter permission check and then the
 * picker dialog. A single-thread executor compresses the picked image, and the result is stored in
 * the shared field file. Saving needs that file. It uploads the file with Retrofit and, only after
 * the upload succeeds, sends the details through Async_Add_pan_details, whose callbacks close the
 * progress dialog.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank_sub;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Add_pan_async.Async_Add_pan_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Add_pan_async.Async_Is_pan_card_added;
import com.dalvarix.www.juggle_game.Interfaces.IImageCompressTaskListener;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_add_pan_card;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Retrofit.Inter_upload_pan_card;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.Other.ImageCompressTask;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Retrofit_object.Upload_object;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own Inter_fr_add_pan_card listener, so both AsyncTasks report back into the methods
 * below.
 */
public class Fr_add_pancard extends Fragment implements Inter_fr_add_pan_card {
    private Connectivity_manage connectivity_manage = null;
    private Context context;
    private Async_Is_pan_card_added async_is_pan_card_added = null;
    private Async_Add_pan_details async_add_pan_details = null;
    private View view;
    private Bitmap bitmap;
    String filePath;
    private final int IMAGE_RES = 1;
    /**
     * Holds the compressed image and is null until compression completes; IS_other_fields_filled
     * refuses to save while it is null.
     */
    private File file = null;
    /**
     * The page-level spinner shown during the initial status check; each status callback that
     * fires hides it.
     */
    private AVLoadingIndicatorView avLoadingIndicatorView_pan;
    private Inter_home_final inter_home_final;
    private EditText edt_name_of_pancard,edt_card_number;
    private Button btn_browse_image,btn_save;
    private ImageView imageView_close;

    private LinearLayout lyt_add_pancard_content,lyt_pancard_added;
    /**
     * These two dialog views stay null until Alert_dailog_Show inflates the progress dialog; the
     * upload callbacks write their text into txt_text.
     */
    private AVLoadingIndicatorView avLoadingIndicatorView = null;
    private TextView txt_pancard_added_msg,txt_text = null;
    /**
     * Created by Alert_dailog_Show; Pan_add_completed, Pan_add_error and the upload callbacks all
     * dismiss it, so they rely on a save having started first.
     */
    private AlertDialog alertDialog_save = null;

    private Hide_Softkeyboard hide_softkeyboard = null;

    /**
     * One worker thread, so image compressions run one at a time in the order they were picked.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialogs, toasts and AsyncTasks created later, since they all need a
        // Context.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        // shutdown lets an already queued compression finish but rejects new ones.
        mExecutorService.shutdown();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Stored in a field because Set_all_id and the keyboard hider both read it.
        view =inflater.inflate(R.layout.fr_add_pancard,container,false);
        // Must run before any listener is attached or the spinner is used, because the view fields
        // stay null until this binds them.
        Set_all_id();
        connectivity_manage = new Connectivity_manage(context);

        // The host activity supplies Show_snack_bar, which every error and validation message in
        // this fragment goes through.
        inter_home_final = (Inter_home_final) getActivity();

        // Shown before the status check starts; the callbacks Pancard_not_added,
        // Pancard_Added_but_not_processed, Pancard_added_and_processed and
        // Pancard_Added_and_varification_fails each hide it.
        avLoadingIndicatorView_pan.smoothToShow();
        hide_softkeyboard = new Hide_Softkeyboard(getActivity());

        if(connectivity_manage.Is_Internet_oay()){
            Is_pan_card_added();
        }
        else{
            // Offline branch: no status check runs, so Pancard_not_added never reveals the form.
            // After 1000 ms the spinner is hidden and a retry message is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    avLoadingIndicatorView_pan.smoothToHide();
                    inter_home_final.Show_snack_bar(context.getResources().getString(R.string.Nwt_ch_again));
                }
            },1000);
        }

        //Listeners
        edt_card_number.addTextChangedListener(Watcher);
        // Capitalises each word of the name as the user types.
        edt_name_of_pancard.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        imageView_close.setOnClickListener(On_close);
        btn_browse_image.setOnClickListener(On_broswe_image);
        btn_save.setOnClickListener(On_pancard_Added);
        return view;
    }

    private void Pick_image_with_permission(){
        // Asks for both storage permissions in a single request; the listener below runs once the
        // user has answered.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                Log.d(Fr_add_pancard.class.getSimpleName(),"1");
                // The picker opens only when every requested permission is granted; a partial
                // grant only logs.
                if (report.areAllPermissionsGranted()) {
                    Log.d(Fr_add_pancard.class.getSimpleName(),"2");
                    PickSetup setup = new PickSetup();
                    PickImageDialog.build(setup)
                            .setOnPickResult(new IPickResult() {
                                @Override
                                public void onPickResult(PickResult r) {
                                    // Compress the picked image in the background
                                    imageCompressTask = new ImageCompressTask(getContext(), r.getPath(), iImageCompressTaskListener);
                                    mExecutorService.execute(imageCompressTask);
                                }
                            })
                            .setOnPickCancel(new IPickCancel() {
                                @Override
                                public void onCancelClick() {
                                    Toast.makeText(context,"You just canceled this",Toast.LENGTH_SHORT).show();
                                }
                            }).show(getActivity().getSupportFragmentManager());
                }
                else{
                    Log.d(Fr_add_pancard.class.getSimpleName(),"4");
                }

                // Runs whether or not the grant branch above ran. If any permission is permanently
                // denied, it opens this app's system settings page so the user can enable it by
                // hand.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // navigate user to app settings
                    Log.d(Fr_add_pancard.class.getSimpleName(),"3");
                    context.startActivity(new Intent().setAction(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    ).setData(
                            Uri.fromParts("package", getActivity().getPackageName(), null)
                    ));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system prompt without showing a custom rationale
                // first.
                token.continuePermissionRequest();
            }
        })
                .check();
    }

    View.OnClickListener On_close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a visible status panel is faded out and removed; if the panel is already gone,
            // a tap does nothing.
            if(lyt_pancard_added.getVisibility() == View.VISIBLE){
                Animation animation = AnimationUtils.loadAnimation(context,R.anim.fade_out);
                lyt_pancard_added.setAnimation(animation);
                lyt_pancard_added.startAnimation(animation);
                lyt_pancard_added.setVisibility(View.GONE);
            }
        }
    };

    View.OnClickListener On_broswe_image = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Pick_image_with_permission();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 50 with RESULT_OK, passes RESULT_OK on to the host activity with an
        // empty intent.
        if(requestCode==50){
            if(resultCode==Activity.RESULT_OK) {
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * Cancels only the tasks that are currently running, so callbacks from them do not touch this
     * fragment after it is torn down.
     */
    public void Clear_asyntask_if_running(){
        if(async_is_pan_card_added != null && async_is_pan_card_added.getStatus() == AsyncTask.Status.RUNNING){
            async_is_pan_card_added.cancel(true);
        }

        if(async_add_pan_details != null && async_add_pan_details.getStatus() == AsyncTask.Status.RUNNING){
            async_add_pan_details.cancel(true);
        }
    }

    private void Alert_dailog_Show(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_saving_data_bank_pan,null);
        builder.setView(view);
        //Init the avl
        avLoadingIndicatorView = view.findViewById(R.id.avi);
        txt_text = view.findViewById(R.id.txt_saving_data_info);
        avLoadingIndicatorView.smoothToShow();
        txt_text.setText("Uploading your image");
        alertDialog_save = builder.create();
        // Not cancelable, so the user cannot dismiss it mid-upload; only the upload or save
        // callbacks close it.
        alertDialog_save.setCancelable(false);
        alertDialog_save.show();

        //Init Retrofit
        String file_name = file.getName();
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // Sends the image as a multipart part named "file", plus a plain-text part that
            // repeats the file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), file.getName());

            // A new Retrofit client is built for each save.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://upload.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Inter_upload_pan_card inter_upload_pan_card = retrofit.create(Inter_upload_pan_card.class);
            Call<Upload_object> call = inter_upload_pan_card.uploadFile(body, description);
            // The upload runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread, so they can update views directly.
            call.enqueue(new Callback<Upload_object>() {
                @Override
                public void onResponse(Call<Upload_object> call, Response<Upload_object> response) {
                    // A non-2xx reply ends the save here, and the card details are never sent.
                    if (!response.isSuccessful()) {
                        alertDialog_save.dismiss();
                        inter_home_final.Show_snack_bar("Pan card adding failed");
                        return;
                    }
                    txt_text.setText("Uploading complete.\nSaving your pancard details.\nPlease be patient while this happens.");
                    // Second step of the save: the name and number are read from the fields now,
                    // when the upload reply arrives.
                    Save_pan_card_details(edt_name_of_pancard.getText().toString(),edt_card_number.getText().toString(),file_name);
                }

                @Override
                public void onFailure(Call<Upload_object> call, Throwable t)
                {
                    alertDialog_save.dismiss();
                    inter_home_final.Show_snack_bar("Pan card adding failed");
                }
            });
        }
        catch (Exception e){
            // A failure while building the request is only printed.
            e.printStackTrace();

        }
    }

    /** End of image uploading code */
    private void Save_pan_card_details(String name_on_pancard,String pancardnumber,String file_name){
        // Skips starting a new save while one is still running, so repeated taps cannot send
        // duplicate saves.
        if(async_add_pan_details == null || !(async_add_pan_details.getStatus() == AsyncTask.Status.RUNNING)){
            async_add_pan_details = (Async_Add_pan_details) new Async_Add_pan_details(context,this)
                    .execute(name_on_pancard,pancardnumber,file_name);
        }
    }

    @Override
    public void Pan_add_completed(String msg) {
        // On success the form is swapped for the status panel, which shows the server's message.
        alertDialog_save.cancel();
        alertDialog_save.dismiss();

        lyt_add_pancard_content.setVisibility(View.GONE);
        lyt_pancard_added.setVisibility(View.VISIBLE);
        txt_pancard_added_msg.setText(msg);

    }

    @Override
    public void Pan_add_error(String msg) {
        // The form stays as it was, so the user can correct it and save again.
        alertDialog_save.dismiss();
        inter_home_final.Show_snack_bar(msg);
    }

    TextWatcher Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Sets the hint whenever the length is between 1 and 15; for example, typing "ABC"
            // (length 3) sets it. A length of 16 or more leaves any earlier hint in place.
            if (s.length() != 0) {
                if (s.length() > 0 && s.length() < 16) {
                    // setTooltipText exists only from API 26, so older devices get no hint.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        edt_card_number.setTooltipText("Pan card number must contain 16 characters");
                    }
                }
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks the name, then the number, then the image, and reports only the first one missing.
     * For example, a blank name and a blank number show just "Enter name".
     */
    private boolean IS_other_fields_filled(){
         boolean return_value = true;
        if (edt_name_of_pancard.getText().toString().isEmpty()) {
            inter_home_final.Show_snack_bar("Enter name");
            return_value = false;
        } else if (edt_card_number.getText().toString().isEmpty()) {
            inter_home_final.Show_snack_bar("Enter card number");
            return_value = false;
        }
        else if(file == null){
            inter_home_final.Show_snack_bar("Choose a pancard image");
            return_value = false;
        }

        return return_value;
    }

    View.OnClickListener On_pancard_Added = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the keyboard first so the snackbar or dialog is not covered.
            hide_softkeyboard.Hide_soft_input_layout(view);
            // Validation runs before the connectivity check, and the upload starts only when both
            // pass.
            if (IS_other_fields_filled()){
                if(connectivity_manage.Is_Internet_oay()){
                    Alert_dailog_Show();
                }
                else{
                    inter_home_final.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
                }
            }
        }
    };

    // Checks whether a pan card has already been added
    private void Is_pan_card_added(){
        // Skips starting a new check while one is still running, so the status request cannot be
        // sent twice at once.
        if(async_is_pan_card_added == null || !(async_is_pan_card_added.getStatus() == AsyncTask.Status.RUNNING)){
            async_is_pan_card_added = (Async_Is_pan_card_added) new Async_Is_pan_card_added(context,this)
                    .execute();
        }
    }

    @Override
    public void No_network_in_pan_card_check() {

    }

    @Override
    public void Pancard_not_added(String msg) {
        // If nothing have been added under the name
        avLoadingIndicatorView_pan.smoothToHide();
        // No card is on record, so only the entry form is revealed.
        lyt_add_pancard_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void Pancard_Added_but_not_processed(String msg) {
        avLoadingIndicatorView_pan.smoothToHide();
        // After 400 ms the status panel shows the message; the form's visibility is left
        // unchanged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lyt_pancard_added.setVisibility(View.VISIBLE);
                txt_pancard_added_msg.setText(msg);
            }
        },400);
    }

    @Override
    public void Pancard_added_and_processed(String msg) {
        avLoadingIndicatorView_pan.smoothToHide();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A processed card needs no further input, so the form is hidden and only the
                // status panel remains.
                lyt_add_pancard_content.setVisibility(View.GONE);
                lyt_pancard_added.setVisibility(View.VISIBLE);
                txt_pancard_added_msg.setText(msg);
            }
        },400);
    }

    @Override
    public void Pancard_Added_and_varification_fails(String msg) {
        avLoadingIndicatorView_pan.smoothToHide();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shows both the form and the failure message so the user can submit again.
                lyt_add_pancard_content.setVisibility(View.VISIBLE);
                lyt_pancard_added.setVisibility(View.VISIBLE);
                txt_pancard_added_msg.setVisibility(View.VISIBLE);
                txt_pancard_added_msg.setText(msg);
            }
        },400);
        // Runs right away rather than after the 400 ms delay, so the save button is usable again
        // at full opacity.
        btn_save.setAlpha(1.0f);
        btn_save.setEnabled(true);
    }

    @Override
    public void Token_mismatch_in_pan_card_Addition(String msg) {

    }

    private void Set_all_id(){
        // Binds every view field this fragment uses; it needs view to be inflated already.
        avLoadingIndicatorView_pan = view.findViewById(R.id.avi_main);
        //Edit text
        edt_card_number = view.findViewById(R.id.edt_card_number);
        edt_name_of_pancard = view.findViewById(R.id.edt_pan_card_name);
        //Buttons
        btn_browse_image = view.findViewById(R.id.btn_browse_image);
        //iamge views
        imageView_close = view.findViewById(R.id.img_src_close);
        btn_save = view.findViewById(R.id.btn_save_pan_Card);

        //Layout
        lyt_add_pancard_content = view.findViewById(R.id.main_bank);
        lyt_pancard_added = view.findViewById(R.id.lyt_pan_card_varified);
        txt_pancard_added_msg = view.findViewById(R.id.txt_pan_card_info);
    }

    /**
     * Builds the fragment with no arguments.
     */
    public static Fr_add_pancard New_instance(){
        return new Fr_add_pancard();
    }

    private ImageCompressTask imageCompressTask;

    private IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            // Only the first compressed file is used; it replaces any earlier pick.
            file = compressed.get(0);
            // Builds a short button label from the first five characters of the absolute path plus
            // "...". For example, "/storage/a.jpg" becomes "/stor...".
            filePath = file.getAbsolutePath().substring(0,5) +"...";
            btn_browse_image.setText(filePath);
        }

        @Override
        public void onError(Throwable error) {
            //it'll return error message and stack trace
            Log.wtf("ImageCompressor", "Error occurred", error);
        }
    };


}
