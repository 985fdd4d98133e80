/*
 * Shows the signed-in user's primary bank account and lets them submit one with a passbook photo.
 * When the view is created, and on each swipe refresh, the fragment fetches the stored account
 * through an AsyncTask, which calls back Get_primary_account_details or No_primary_account.
 * Submitting runs a chain of steps: the form is validated, a blocking dialog opens, the compressed
 * image is uploaded with Retrofit, and on success Insert_new_Bank_details saves the form fields
 * with the uploaded file name. A timer then offers a retry if that save is still running. The
 * dialog widgets (title3, btn_close, btn_no, alert), the compressed file and the two task
 * references are fields shared by all these callbacks.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank_sub;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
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

import com.dalvarix.www.juggle_game.Async_class.Login.Bank_details.Asycn_Primary_Bank_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Bank_details.Insert_new_Bank_details;
import com.dalvarix.www.juggle_game.Bean_class.For_Bank_Details;
import com.dalvarix.www.juggle_game.Interfaces.IImageCompressTaskListener;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_account;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Retrofit.Inter_upload_pan_card;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.Other.ImageCompressTask;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Retrofit_object.Upload_object;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;
import com.wang.avi.AVLoadingIndicatorView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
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
 * The fragment is the Inter_fr_account listener for both AsyncTasks, so their results arrive
 * through the overridden callback methods below.
 */
public class Fr_account extends Fragment implements Inter_fr_account {
    private LinearLayout linearLayout_main,linearLayout_sub,lyt_msg;
    private TextView txtview,title3,txt_view_msg,txt_uploaded_path_string;
    private AVLoadingIndicatorView av_main,av;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText editText_select_bank,editText_ifsc_code,editText_account_number,edt_branch,edt_holder_name;
    private Inter_home_final inter_home_final;
    private Hide_Softkeyboard hide_softkeyboard;
    private View view;
    private Button btn_finish,btn_no,btn_close,btn_upload_image;
    private AlertDialog alert;
    private Context context;
    private ImageView imageView_close;
    private Asycn_Primary_Bank_details asycn_primary_bank_details=null;
    private Insert_new_Bank_details insert_new_bank_details=null;
    private CountDownTimer countDownTimer=null;
    private Connectivity_manage connectivity_manage=null;
    /**
     * Holds the compressed passbook image. It stays null until compression finishes, and
     * Is_every_thing_selected refuses to submit while it is null.
     */
    private File file=null;
    private Uri uri;
    /**
     * With a single worker thread, image compressions run one at a time in pick order. It is shut
     * down in onDestroy.
     */
    private ExecutorService mExecutorService=Executors.newFixedThreadPool(1);
    private ImageCompressTask imageCompressTask;

    /**
     * Static factory with no arguments, so the fragment carries no Bundle state.
     */
    public static Fr_account New_instance(){
        return new Fr_account();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is kept for the connectivity check, dialogs, toasts and animations used
        // later.
        this.context=context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stops the compression executor so no new compression can start after the fragment is
        // destroyed.
        mExecutorService.shutdown();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fr_account,container,false);
        // Set_all_id reads from the inflated view, so it must run after the inflate call above.
        Set_all_id();
        inter_home_final=(Inter_home_final)getActivity();
        hide_softkeyboard=new Hide_Softkeyboard(getActivity());
        connectivity_manage=new Connectivity_manage(context);
        // The spinner shows until a fetch callback hides it. When there is no network, it is
        // hidden by the delayed runnable below.
        av_main.smoothToShow();
        if(connectivity_manage.Is_Internet_oay()){
           Fetch_primary_data();
        }else{
            // When offline, the snackbar and the spinner hide are delayed by one second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    inter_home_final.Show_snack_bar(getResources().getString(R.string.No_network_connection_refresh));
                    av_main.smoothToHide();
                }
            },1000);
            }
        // Uppercase letters are forced for the IFSC field. Its length is checked later in
        // Is_every_thing_selected.
        editText_ifsc_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        btn_upload_image.setOnClickListener(Open_picker);
        imageView_close.setOnClickListener(On_close);
        swipeRefreshLayout.setOnRefreshListener(On_refresh);
        btn_finish.setOnClickListener(On_account_add);
        return view;
    }

    View.OnClickListener Open_picker=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each permission check asks for the permission when it is missing and returns false.
            // After granting, the user has to tap again before the picker opens.
            if(isReadStoragePermissionGranted()){
                if(Is_write_stoarge_granted()){
                    PickImageDialog.build(new PickSetup()).setOnPickResult(new IPickResult() {
                        @Override
                        public void onPickResult(PickResult r) {
                            uri=r.getUri();
                            // The picked path is handed to ImageCompressTask on the background
                            // executor. The result comes back through iImageCompressTaskListener.
                            imageCompressTask=new ImageCompressTask(getContext(), r.getPath(),iImageCompressTaskListener);
                            mExecutorService.execute(imageCompressTask);
                        }
                    }).setOnPickCancel(new IPickCancel() {
                        @Override
                        public void onCancelClick() {
                            Toast.makeText(context, "You just canceled this", Toast.LENGTH_SHORT).show();
                        }
                    }).show(getActivity().getSupportFragmentManager());
                }
            }
        }
    };
    private IImageCompressTaskListener iImageCompressTaskListener=new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            // Only the first compressed file is kept, replacing any earlier pick.
            file = compressed.get(0);
            // Only the extension is displayed, taken from the last dot onward. For example, a path
            // ending in img_1.jpg shows ".jpg".
            txt_uploaded_path_string.setText(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")));
            txt_uploaded_path_string.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(Throwable error) {
            Log.wtf("ImageCompressor", "Error occurred", error);
            // A compression error leaves the field at its previous value, which is null if nothing
            // was compressed before.
            inter_home_final.Show_snack_bar("It seems your device has extremely low memory storage.Delete some files and try again");
        }
    };

    View.OnClickListener On_close=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The fade-out runs only when the message panel is showing, so repeated taps do
            // nothing.
            if(lyt_msg.getVisibility()==View.VISIBLE){
                Animation aniSlide = AnimationUtils.loadAnimation(context,R.anim.fade_out);
                lyt_msg.setAnimation(aniSlide);
                lyt_msg.startAnimation(aniSlide);
                lyt_msg.setVisibility(View.GONE);
            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener On_refresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if(connectivity_manage.Is_Internet_oay()){
                // The form is hidden during a reload. The fetch callbacks show it again.
                if(linearLayout_main.getVisibility()==View.VISIBLE){
                    linearLayout_main.setVisibility(View.GONE);
                }
                av_main.smoothToShow();
                // Fetch_primary_data skips starting a second task if one is already running, so
                // repeated pulls do not pile up.
                Fetch_primary_data();
            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Offline, the refresh indicator is cleared after one second without any
                        // fetch.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                },1000);
            }
        }
    };

    View.OnClickListener On_account_add=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The keyboard is hidden before validation so the snackbar messages are not covered.
            hide_softkeyboard.Hide_soft_input_layout(Fr_account.this.view);
            if(connectivity_manage.Is_Internet_oay()){
            if(Is_every_thing_selected()){
                // Show_progress_dialog has to run before Upload_image. It creates title3,
                // btn_close and btn_no, which the upload callbacks and Run_timer write to.
                Show_progress_dialog("Inserting your account details","Close","Cancel");
                btn_no.setVisibility(View.GONE);
                btn_close.setEnabled(false);
                btn_close.setAlpha(0.4f);
                Upload_image(file);
            }}else{
                inter_home_final.Show_snack_bar(context.getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    View.OnClickListener On_no_click=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Cancel closes the progress dialog only while it is showing.
            if(alert.isShowing()){
                alert.dismiss();
                alert.cancel();
            }
        }
    };

    View.OnClickListener On_close_click=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The button text tells the two modes apart. Run_timer sets it to "Retry" after a slow
            // save, and otherwise it closes the dialog.
            if(btn_close.getText().toString().equalsIgnoreCase("Retry")){
                title3.setText("Retrying ..be patient");
                av.smoothToShow();
                if(connectivity_manage.Is_Internet_oay()){
                    if(Is_every_thing_selected()){
                        // A retry repeats the whole chain from the upload, so the image is sent
                        // again before Insert_data runs.
                        Upload_image(file);
                    }else{
                        av.smoothToHide();
                    }
                }else{
                    // Offline, the message is shown and the dialog closed after one second, so the
                    // text is only briefly visible.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            av.smoothToHide();
                            title3.setText(context.getResources().getString(R.string.Nwt_ch_again));
                            if(alert.isShowing()){
                                alert.cancel();
                                alert.dismiss();
                            }
                        }
                    },1000);
                }
            }else{
                if(alert.isShowing()){
                    alert.dismiss();
                    alert.cancel();
                }
            }
        }
    };
/**
 * Builds the upload as user id plus the image extension. For example, id "42" and a file ending
 * ".jpg" give "42.jpg". That name is sent both as the multipart "file" part and as a plain-text
 * part, and is later passed to Insert_data.
 */
private void Upload_image(File file ){
        Shared_preference_class shared_preference=new Shared_preference_class(getContext());
        // The user id from shared preferences becomes the server-side file name, so each user has
        // a single name per extension.
        final String file_name_only=shared_preference.Get_user_id();
        shared_preference.Get_token();
        final String file_extension=file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));

        RequestBody requestBody=RequestBody.create(MediaType.parse("image/*"),file);
        MultipartBody.Part part=MultipartBody.Part.createFormData("file",file_name_only+file_extension,requestBody);
        RequestBody name=RequestBody.create(MediaType.parse("text/plain"),file_name_only+file_extension);

        // A new Retrofit instance and service proxy are created on every upload and retry.
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://www.upload-host.example/service/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        Inter_upload_pan_card inter_upload_pan_card=retrofit.create(Inter_upload_pan_card.class);
        Call<Upload_object> call=null;
        call=inter_upload_pan_card.uploaduser_acccount_image(part,name);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // write to the dialog widgets directly.
        call.enqueue(new Callback<Upload_object>() {
            @Override
            public void onResponse(Call<Upload_object> call, Response<Upload_object> response) {
                // A non-2xx response is routed to onFailure, so the server's error codes and
                // network errors get the same dialog state.
                if(!response.isSuccessful()){
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                title3.setText("Passbook image uploaded succesfully. Inserting your account details.This may take a few seconds.");
                // The form fields are read only now, when the upload succeeds. Edits made while
                // uploading are included in the save.
                Insert_data(file_name_only+file_extension);
            }

            @Override
            public void onFailure(Call<Upload_object> call, Throwable t) {
                title3.setText("Error in uploading data.Try again");
                btn_close.setText("Close");
                // the dialog is not cancelable, so the close button has to be usable here
                btn_close.setAlpha(1.0f);
                btn_close.setEnabled(true);
                btn_close.setVisibility(View.VISIBLE);
            }
        });
}
    /**
     * Returns true only when reading external storage is granted. On API 23 and up a missing grant
     * triggers a runtime request with code 3.
     */
    private boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            // Below API 23 the grant comes with installation, so a success toast is shown and true
            // is returned.
            Toasty.success(getContext(), "Reading Permission granted", Toast.LENGTH_LONG, true).show();
            return true;
        }
    }
    /**
     * Works the same way as the read check, but for WRITE_EXTERNAL_STORAGE, using request code 2.
     */
    private boolean Is_write_stoarge_granted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Toasty.success(getContext(), "Writing Permission granted", Toast.LENGTH_LONG, true).show();
            return true;
        }
    }

    /**
     * Public so the host can stop an in-flight account fetch. Only a RUNNING task is cancelled.
     */
    public void Clear_asyntask_if_running(){
        if(asycn_primary_bank_details!=null && asycn_primary_bank_details.getStatus()==AsyncTask.Status.RUNNING){
            asycn_primary_bank_details.cancel(true);
        }
    }

    private void Fetch_primary_data(){
        // A new fetch starts only when there is no task yet or the previous one has left RUNNING,
        // because an AsyncTask instance can run only once.
        if(asycn_primary_bank_details==null || asycn_primary_bank_details.getStatus()!=AsyncTask.Status.RUNNING){
            asycn_primary_bank_details=(Asycn_Primary_Bank_details)new Asycn_Primary_Bank_details(context,Fr_account.this).execute(new String[0]);
        }
    }

    @Override
    public void Get_primary_account_details(final List<For_Bank_Details> list) {
        av_main.smoothToHide();
        String[] string=null;
        String status=null;
        String msg=null;
        // A value with no dot makes string[1] throw. The catch leaves msg null, and status stays
        // set if the split succeeded.
        try {
          string=list.get(0).getIs_varified().split("\\.");
          status=string[0];
          msg=string[1];
        }catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        txt_view_msg.setText(msg);
          lyt_msg.setVisibility(View.VISIBLE);
        // An unverified account keeps the fields editable and shows the submit button, with the
        // stored values prefilled so the user can correct them.
        if(status.equalsIgnoreCase("Not_verified")){
            txt_view_msg.setText(msg);
        // The 450 ms delay lets the spinner hide before the form fades in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Stop_refresh();

                btn_finish.setVisibility(View.VISIBLE);

                Animation animFadein =
                        AnimationUtils.loadAnimation(context,android.R.anim.fade_in);

                linearLayout_main.setAnimation(animFadein);
                linearLayout_main.startAnimation(animFadein);

                linearLayout_main.setVisibility(View.VISIBLE);
                edt_holder_name.setText(list.get(0).getHolder_name());
                edt_branch.setText(list.get(0).getBranch_name());
                editText_account_number.setText(list.get(0).getBank_account());
                editText_ifsc_code.setText(list.get(0).getBank_ifsc());
                editText_select_bank.setText(list.get(0).getBank_name());
            }
        },450);}else{
            // Any other status is treated as final. The fields are filled and disabled, and the
            // submit and upload controls are hidden so nothing can be resubmitted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Stop_refresh();
                    btn_finish.setVisibility(View.GONE);
                    btn_upload_image.setVisibility(View.GONE);
                    txt_uploaded_path_string.setVisibility(View.GONE);
                    Animation animFadein =
                            AnimationUtils.loadAnimation(context,android.R.anim.fade_in);

                    linearLayout_main.setAnimation(animFadein);
                    linearLayout_main.startAnimation(animFadein);

                    linearLayout_main.setVisibility(View.VISIBLE);
                    edt_holder_name.setEnabled(false);
                    edt_holder_name.setText(list.get(0).getHolder_name());
                    edt_branch.setText(list.get(0).getBranch_name());
                    edt_branch.setEnabled(false);
                    editText_account_number.setText(list.get(0).getBank_account());
                    editText_account_number.setEnabled(false);
                    editText_ifsc_code.setText(list.get(0).getBank_ifsc());
                    editText_ifsc_code.setEnabled(false);
                    editText_select_bank.setEnabled(false);
                    editText_select_bank.setText(list.get(0).getBank_name());
                }
            },450);
        }
    }
    @Override
    public void No_primary_account(String msg) {
        Stop_refresh();
        av_main.smoothToHide();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                linearLayout_main.setVisibility(View.VISIBLE);
            }
        },400);
    }
    private void Stop_refresh(){
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void Insert_data(String image_name){
        // The save starts only if no insert task is running, so a second successful upload during
        // a slow save does not start a parallel insert.
        if(insert_new_bank_details==null || insert_new_bank_details.getStatus()!=AsyncTask.Status.RUNNING){
        insert_new_bank_details=new Insert_new_Bank_details(context,Fr_account.this);
        // The argument order is bank name, holder, IFSC, branch, account number and image name,
        // and it must match what Insert_new_Bank_details reads.
        insert_new_bank_details.execute(editText_select_bank.getText().toString(),edt_holder_name.getText().toString(),editText_ifsc_code.getText().toString(),edt_branch.getText().toString(),editText_account_number.getText().toString(),image_name);}
        // The timeout check is scheduled even when no new task was started. It arms Run_timer five
        // seconds after the upload succeeds.
        new Handler().postDelayed(new Runnable() {
           @Override
           public void run() { Run_timer(); }  },5000);
    }
    private void Run_timer(){
        // CountDownTimer calls onTick as soon as it starts and again at 5000 ms. The save is
        // therefore checked about 5 s after Insert_data and again about 10 s after it.
        countDownTimer=new CountDownTimer(10000,5000) {
            @Override
            public void onTick(long l) {
                // A save that has already finished makes the tick a no-op. A save still running is
                // cancelled, and the timer stops so the retry prompt shows only once.
                if(insert_new_bank_details!=null && insert_new_bank_details.getStatus()== AsyncTask.Status.RUNNING){
                    countDownTimer.cancel();
                    insert_new_bank_details.cancel(true);
                    if(alert.isShowing()){
                        // The close button's text becomes "Retry" here, which switches
                        // On_close_click into its re-upload branch. Cancel is shown so the user
                        // can give up instead.
                        title3.setText("It takes more than expected.Do you want to retry ?"); btn_close.setText("Retry");btn_no.setText("Cancel");btn_no.setVisibility(View.VISIBLE);btn_close.setVisibility(View.VISIBLE);btn_close.setAlpha(1.0f);btn_close.setEnabled(true);btn_no.setAlpha(1.0f);btn_no.setEnabled(true);
                    }
                }
            }
            @Override
            public void onFinish() {

            }
        }.start();
    }
    /**
     * Fields are checked top to bottom and only the first problem is reported. The IFSC must have
     * at least 11 characters, so a 10-character code is rejected. The passbook image is checked
     * last.
     */
    public boolean Is_every_thing_selected(){
        if(editText_select_bank.getText().toString().isEmpty()){
            inter_home_final.Show_snack_bar("Enter bank name");
            return false;
        }else if(editText_ifsc_code.getText().toString().isEmpty()){
            inter_home_final.Show_snack_bar("Enter IFSC code");
            return false;
        }else if(editText_ifsc_code.getText().toString().length()<11){
            inter_home_final.Show_snack_bar("Check IFSC code");
            return false;
        } else if(editText_account_number.getText().toString().isEmpty()){
            inter_home_final.Show_snack_bar("Enter your account number");
            return false;
        } else if( edt_holder_name.getText().toString().isEmpty()){
            inter_home_final.Show_snack_bar("Enter account holder's name");
            return false;
        } else if( edt_branch.getText().toString().isEmpty()){
            inter_home_final.Show_snack_bar("Enter Branch name");
            return false;
        }else if(file==null){
            inter_home_final.Show_snack_bar("You missed to choose your passbook image");
            return false;
        }
        return true;
    }
    /**
     * These lookups are all in the fragment layout. The dialog widgets are looked up separately in
     * Show_progress_dialog.
     */
    private void Set_all_id(){
        swipeRefreshLayout=view.findViewById(R.id.swipe_account);
        av_main=view.findViewById(R.id.avi);
        linearLayout_main=view.findViewById(R.id.fr_account);
        linearLayout_sub=view.findViewById(R.id.lyt_account_aded);
        txtview=view.findViewById(R.id.txt_account_added);
        editText_account_number=view.findViewById(R.id.edt_account_number);
        editText_select_bank=view.findViewById(R.id.edt_select_bank);
        editText_ifsc_code=view.findViewById(R.id.edt_ifsc_code);
        edt_branch=view.findViewById(R.id.edt_branch_name);
        edt_holder_name=view.findViewById(R.id.edt_holder_name);
        btn_finish=view.findViewById(R.id.btn_add_account);
        lyt_msg=view.findViewById(R.id.lyt_pan_card_varified);
        imageView_close=view.findViewById(R.id.img_src_close);
        txt_view_msg=view.findViewById(R.id.txt_pan_card_info);
        txt_uploaded_path_string=view.findViewById(R.id.txt_uploaded_string);
        btn_upload_image=view.findViewById(R.id.btn_add_account_pass_book);
    }

   @Override
   public void Account_details_inserted(String status_message){
        title3.setText(status_message);
          new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  av.smoothToHide();
              }
          },500);
        btn_close.setAlpha(1.0f);
        btn_close.setEnabled(true);
        btn_close.setVisibility(View.VISIBLE);
        // The swap to the "account added" panel happens only when the form is visible. The panel
        // then shows the same message as the dialog.
        if(linearLayout_main.getVisibility()==View.VISIBLE){
            linearLayout_main.setVisibility(View.GONE);
            linearLayout_sub.setVisibility(View.VISIBLE);
            txtview.setText(status_message);
        }
   }
   @Override
   public void Save_error(String status_message){
        title3.setText(status_message);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                av.smoothToHide();
            }
        },1000);
        btn_close.setAlpha(1.0f);
        btn_close.setEnabled(true);
        btn_close.setVisibility(View.VISIBLE);
   }
  /**
   * Creates a new dialog on each submit and repoints title3, btn_no, btn_close and alert at its
   * widgets. The close button starts hidden and the callers decide when it is enabled.
   */
  public void Show_progress_dialog(String msg,String btn1,String btn2){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View view1= LayoutInflater.from(context).inflate(R.layout.custom_layout4,null);
        builder.setView(view1);
      // av is looked up in the fragment's layout, not in the dialog, and uses the same id as
      // av_main.
      av=view.findViewById(R.id.avi);
      av.smoothToShow();
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
              av.smoothToHide();
          }
      },800);
        title3 =view1.findViewById(R.id.text_alert2);
        btn_no=view1.findViewById(R.id.button7);
        btn_close =view1.findViewById(R.id.button9);
        title3.setText(msg);
        btn_close.setText(btn1);btn_close.setVisibility(View.GONE);
        btn_no.setText(btn2);
        btn_no.setOnClickListener(On_no_click);
        btn_close.setOnClickListener(On_close_click);
        alert=builder.create();
        alert.show();
      // Non-cancelable after showing, so back presses and outside taps do not dismiss it. Only the
      // dialog's own buttons and the handlers above close it.
      alert.setCancelable(false);
    }
}
