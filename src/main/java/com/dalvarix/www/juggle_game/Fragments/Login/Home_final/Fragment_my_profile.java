/*
 * Shows the signed-in user's account page with name, nick name and profile image, plus cards that
 * open the wallet, transaction history, bank details and a logout dialog. onCreateView inflates
 * the layout and checks connectivity. When online it starts an Async_fetch_user_name load that
 * reports back through the callback methods. When offline it shows a no-network bar whose retry
 * button reloads the fragment. A picked image is shown at once with Glide, compressed on a
 * one-thread executor, uploaded as multipart and then, on a successful status, recorded for the
 * user by a second request. Both storage permissions must be granted before the picker opens.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile.Async_fetch_user_name;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile.Async_update_user_image_details;
import com.dalvarix.www.juggle_game.Bank_details;
import com.dalvarix.www.juggle_game.Bean_class.Retrofit_.Bean_response;
import com.dalvarix.www.juggle_game.Fetch_user_transaction_history;
import com.dalvarix.www.juggle_game.Fragments.Login.Logout_options;
import com.dalvarix.www.juggle_game.Home_main_final;
import com.dalvarix.www.juggle_game.Interfaces.IImageCompressTaskListener;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_profile_2;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_user_nick_name;
import com.dalvarix.www.juggle_game.Interfaces.Retrofit.Inter_upload_pan_card;
import com.dalvarix.www.juggle_game.Nic_name_change;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.ImageCompressTask;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Retrofit_object.Upload_object;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.dalvarix.www.juggle_game.Wallet_balance_main;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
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
 * Implements both callback interfaces so the fetch task can push the name, nick name, image id or
 * their absence straight into this fragment's views.
 */
public class Fragment_my_profile extends Fragment implements Inter_fetch_user_nick_name, Inter_Fr_profile_2 {
    private ConstraintLayout co_no_net;
    Animation animation_fade_out, animation;
    private View profile_view, no_inter_net_view;
    private TextView txt_net_co, name, txt_error, nick_name;
    private CircleImageView myac_usrimg;
    private Button btn_retry;
    private ImageView img_wallet, img_bank, img_tran, img_logout;
    private Button btn_add_image;
    private LinearLayout wallet, transaction, bank, card_logout;
    /**
     * Set to true by Get_image_id and to false by No_image_id, so it follows the most recent fetch
     * result.
     */
    private Boolean Is_image_available = false;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private Button btn_change_nic_name;
    /**
     * Holds the latest task started by Load; each call to Load replaces it.
     */
    private Async_fetch_user_name async_fetch_user_name = null;
    private Bitmap bitmap;
    private String img_id, filepath;
    /**
     * Captured in onAttach, which runs before onCreateView, so Load, Glide and the picker
     * callbacks can use it even though they run after the view is built.
     */
    private Context context;
    private ImageCompressTask imageCompressTask;
    private String filePath = null;
    private File file = null;
    private TextView txt_text = null;
    private AlertDialog alertDialog_save = null;
    private ShimmerFrameLayout shimmerFrameLayout;
    private String user_id;

    /**
     * One worker thread, so compression tasks queue and run one at a time, in pick order, off the
     * main thread; onDestroyView shuts it down.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    /**
     * The last image chosen in the picker, set in onPickResult just before it is shown in the
     * avatar.
     */
    private Uri uri;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts are inflated up front because Set_all_id reads txt_error from
        // no_inter_net_view. The card listeners are wired only on the online branch; offline the
        // account layout shows its no-network bar, whose retry button reloads the page.
        profile_view = inflater.inflate(R.layout.activity_my_account, container, false);
        no_inter_net_view = inflater.inflate(R.layout.no_network_connectivity, container, false);
        Set_all_id(profile_view);

        /**Fade out animation * */
        animation_fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        if (new Connectivity_manage(getContext()).Is_Internet_oay()) {

            // Load returns at once; its results arrive later through the callbacks, which use
            // views that Set_all_id has already filled in.
            Load();
            // The retry listener is wired on the online branch too, because the no-network bar
            // belongs to the same account layout.
            btn_retry.setOnClickListener(Retry_for_net);
            btn_add_image.setOnClickListener(Pick_user_image);
            btn_change_nic_name.setOnClickListener(Change_nic_name);

            wallet.setOnClickListener(Change_to_wallet);
            transaction.setOnClickListener(Change_to_transaction);
            bank.setOnClickListener(Change_to_bank);
            card_logout.setOnClickListener(On_logout);
            return profile_view;
        }
        // Offline, only retry is wired, so the image, nick name and card buttons do nothing until
        // retry swaps in a fresh fragment.
        co_no_net.setVisibility(View.VISIBLE);
        btn_retry.setOnClickListener(Retry_for_net);
        return profile_view;

    }

    /**
     * Only true has an effect: it re-enables the logout card that On_logout disabled. Passing
     * false leaves the card as it is.
     */
    public void Set_button_enabled(boolean Enabled) {
        if (Enabled) {
            card_logout.setEnabled(true);
        }
    }

    /**
     * Disables the logout card so repeated taps cannot stack dialogs, hides the host's bottom
     * navigation, then shows Logout_options. The cast requires the host activity to be
     * Home_main_final; any other host throws ClassCastException.
     */
    View.OnClickListener On_logout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            card_logout.setEnabled(false);
            ((Home_main_final) getActivity()).Show_bottom_nav_bar(false);

            // The Handler is created on the main thread, so Show_fragment runs there about 1500 ms
            // after the tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Show_fragment();
                }
            }, 1500);

        }
    };

    private void Show_fragment() {
        Logout_options logout_options = new Logout_options();

        // Not cancelable, so back or an outside tap cannot dismiss it; only the dialog itself can
        // close it.
        logout_options.setCancelable(false);
        logout_options.show(getActivity().getSupportFragmentManager(), logout_options.getTag());
    }

    /**
     * Replaces the container with a new instance of this fragment. That reruns onCreateView and
     * its connectivity check, which is how a successful retry reloads the page.
     */
    private void Show_other_fragment() {
        Fragment_my_profile fragment_my_profile = new Fragment_my_profile();
        FragmentTransaction transaction;
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mh_frmlyut, fragment_my_profile);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    View.OnClickListener Change_to_bank = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), Bank_details.class);
            startActivity(intent);
        }
    };
    View.OnClickListener Change_to_transaction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), Fetch_user_transaction_history.class);
            startActivity(intent);
        }
    };
    View.OnClickListener Change_to_wallet = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), Wallet_balance_main.class);
            startActivity(intent);
        }
    };

    /**
     * Request code 20 is the value onActivityResult checks to pick up the new nick name.
     */
    View.OnClickListener Change_nic_name = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), Nic_name_change.class);
            startActivityForResult(intent, 20);
        }
    };

    /**
     * When online, the bar fades out and the fragment is replaced only after the animation ends.
     * When offline, the message fades in again with the check-again string, and the page stays as
     * it is.
     */
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(getContext()).Is_Internet_oay()) {
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        Show_other_fragment();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

            } else {
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    /**
     * The two checks run left to right, and && skips the second when the first fails. With nothing
     * granted, the first tap asks only for read access (code 3) and a later tap asks for write
     * access (code 2). The picker opens only on a tap where both are already granted.
     */
    View.OnClickListener Pick_user_image = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (isReadStoragePermissionGranted() && Is_write_stoarge_granted()) {
                PickImageDialog.build(new PickSetup())
                        .setOnPickResult(new IPickResult() {

                            @Override
                            public void onPickResult(PickResult r) {

                                // The avatar shows the raw pick before compression;
                                // DiskCacheStrategy.NONE keeps Glide from writing a disk copy of
                                // it.
                                uri = r.getUri();
                                myac_usrimg.setVisibility(View.VISIBLE);
                                Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).into(myac_usrimg);
                                // Compression reads the picked file path, not the uri. Its result
                                // reaches iImageCompressTaskListener, which starts the upload.
                                imageCompressTask = new ImageCompressTask(getContext(), r.getPath(), iImageCompressTaskListener);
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
    };
    /**
     * onComplete uploads only the first compressed file; an empty list throws
     * IndexOutOfBoundsException. onError only logs, so a failed compression shows the user nothing
     * and uploads nothing.
     */
    private IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            // Upload the first compressed file
            File fne = compressed.get(0);
            Upload_image(fne);
        }

        @Override
        public void onError(Throwable error) {
            Log.wtf("ImageCompressor", "Error occurred", error);
        }
    };

    // Permission stoarage
    private boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Toasty.success(getContext(), "Reading Permission granted", Toast.LENGTH_LONG, true).show();
            return true;
        }
    }

    /**
     * Same pattern as the read check, but for write access and request code 2, which
     * onRequestPermissionsResult handles together with code 3.
     */
    private boolean Is_write_stoarge_granted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Toasty.success(getContext(), "Writing Permission granted", Toast.LENGTH_LONG, true).show();
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Case 2 has no break, so it falls through case 3 and both request codes reach the block
        // below the switch; any other code returns early. Each branch reads grantResults[0], so an
        // empty result array throws here. On denial the check is called again, which asks again.
        switch (requestCode) {
            // Code 2 is sent by Is_write_stoarge_granted and code 3 by
            // isReadStoragePermissionGranted.
            case 2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toasty.success(getContext(), "Reading Permission Granted", Toast.LENGTH_LONG, true).show();
                }
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    isReadStoragePermissionGranted();
                }
            case 3:
                break;
            default:
                return;
        }
        // Both codes reach this point, so a denied read request (code 3) leads to
        // Is_write_stoarge_granted, which may then request write access with code 2.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toasty.success(getContext(), "Writing Permission Granted", Toast.LENGTH_LONG, true).show();
        }
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Is_write_stoarge_granted();
        }
    }
    // Permission

    private void Set_all_id(View view) {
        co_no_net = view.findViewById(R.id.no_internet_constrain);
        txt_net_co = view.findViewById(R.id.textView11);
        btn_retry = view.findViewById(R.id.network_retry_button);

        img_wallet = view.findViewById(R.id.walletlop);
        img_bank = view.findViewById(R.id.img_bank);
        img_tran = view.findViewById(R.id.img_tran);
        img_logout = view.findViewById(R.id.img_logout);

        wallet = view.findViewById(R.id.myac_crdvw_wallt);
        transaction = view.findViewById(R.id.myac_crdvw_trnsctn);
        name = view.findViewById(R.id.myac_name);
        nick_name = view.findViewById(R.id.myac_nicknm);
        btn_add_image = view.findViewById(R.id.myac_add_image);
        myac_usrimg = view.findViewById(R.id.myac_usrimg);
        txt_error = no_inter_net_view.findViewById(R.id.textView11);

        btn_change_nic_name = view.findViewById(R.id.btn_change_nic_name);
        card_logout = view.findViewById(R.id.myac_crdvw_logout);
        bank = view.findViewById(R.id.myac_crdvw_bank);
    }

    /**
     * Spins the four card icons about their centres at 700 ms per turn, repeating without end. 800
     * ms later it sets each icon's animation to null, so the spin stops after one turn plus about
     * 100 ms.
     */
    public void animation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(700);

        img_wallet.startAnimation(rotateAnimation);
        img_bank.startAnimation(rotateAnimation);
        img_tran.startAnimation(rotateAnimation);
        img_logout.startAnimation(rotateAnimation);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                img_wallet.setAnimation(null);
                img_bank.setAnimation(null);
                img_tran.setAnimation(null);
                img_logout.setAnimation(null);
            }
        }, 800);
    }

    /**
     * Handles only request code 20 from Change_nic_name. On RESULT_OK it shows the returned
     * "Nick_name" extra and hides the change button, just as Get_nick_name does. Any other result
     * leaves the views unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                nick_name.setText(data.getStringExtra("Nick_name"));
                new Stop_shimmers(getContext()).Hide_Button(btn_change_nic_name);
            }
        }
    }

    /**
     * The user id and token come from shared preferences. The extension is the path from its last
     * '.' on, with the dot included, so "/x/IMG_12.jpg" gives ".jpg" and the server name
     * "<user_id>.jpg". A path with no '.' makes lastIndexOf return -1, and substring(-1) throws
     * StringIndexOutOfBoundsException.
     */
    private void Upload_image(File fn) {

        // create upload service client
        String user_id, token, extension;

        Shared_preference_class shared_preference = new Shared_preference_class(getContext());

        user_id = shared_preference.Get_user_id();
        token = shared_preference.Get_token();

        String p = fn.getAbsolutePath();
        p = p.substring(p.lastIndexOf("."));
        extension = p;


        // file path and description
        File file = fn;
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", user_id + extension, requestFile);

        // add another part within the multipart request
        RequestBody desc =
                RequestBody.create(MediaType.parse("text/plain"), user_id + extension);

        // A new Retrofit client with a Gson converter is built on every upload; nothing is shared
        // with Insert_image_data_to_table.
        Retrofit.Builder retrofit_object = new Retrofit.Builder().baseUrl("https://api.example/app/").addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = retrofit_object.build();

        final Inter_upload_pan_card inter_face = retrofit.create(Inter_upload_pan_card.class);


        Call<Upload_object> get_data = inter_face.uploaduser_image(body, desc);


        // Retrofit on Android delivers these callbacks on the main thread, so they may touch views
        // and show toasts directly.
        get_data.enqueue(new Callback<Upload_object>() {
            @Override
            public void onResponse(Call<Upload_object> call, Response<Upload_object> response) {
                // Retrofit calls onResponse for any HTTP reply, including error statuses; the
                // second request runs only when the upload returns a successful status.
                if (response.isSuccessful()) {
                    // user_id and token are effectively final locals, so the anonymous callback
                    // can capture them and pass them to the second request.
                    Insert_image_data_to_table(user_id, token, user_id + extension);
                }
            }

            // Runs on network or conversion failure. The toast is shown only while the fragment is
            // still attached, because getContext is null after detach.
            @Override
            public void onFailure(Call<Upload_object> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "File not uploaded", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Second step after the file upload: records the stored image name for the user. Only success
     * values "1" and "0", and an error status, show a toast; any other value is silent.
     */
    private void Insert_image_data_to_table(String user_id, String token, String img_name) {
        Retrofit.Builder retrofit_object = new Retrofit.Builder().baseUrl("https://api.example/app/").addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = retrofit_object.build();

        final Inter_upload_pan_card inter_upload_pan_card = retrofit.create(Inter_upload_pan_card.class);

        Call<Bean_response> get_data = inter_upload_pan_card.Insert_image_details(user_id, token, img_name);

        get_data.enqueue(new Callback<Bean_response>() {
            @Override
            public void onResponse(Call<Bean_response> call, Response<Bean_response> response) {
                Bean_response bean_rsp = response.body();
                // An error status has no body; it is reported as a failed upload.
                if (bean_rsp == null) {
                    Toast.makeText(getContext(), "Sorry some error in image upload", Toast.LENGTH_SHORT).show();
                } else if (bean_rsp.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(getContext(), "Image uploded successfully", Toast.LENGTH_SHORT).show();
                } else if (bean_rsp.getSuccess().equalsIgnoreCase("0")) {
                    Toast.makeText(getContext(), "Sorry some error in image upload", Toast.LENGTH_SHORT).show();
                }
            }

            // Runs on transport or conversion failure and shows "Not uploaded" through the current
            // context.
            @Override
            public void onFailure(Call<Bean_response> call, Throwable t) {
                Toast.makeText(getContext(), "Not uploaded", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * shutdown accepts no new tasks but lets a running compression finish, so its listener can
     * still reach Upload_image. The references are then dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mExecutorService.shutdown();
        mExecutorService = null;
        imageCompressTask = null;
    }

    /**
     * Builds a non-cancelable dialog with a loading indicator and "Uploading Your Image....",
     * sends the file field as multipart under its own file name instead of the user id, and shows
     * the dialog. Both upload callbacks are empty, so the response changes nothing on screen.
     */
    private void Alert_dailog_Show() {

        AlertDialog.Builder alertDialog_builder = new AlertDialog.Builder(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_saving_data_bank_pan, null);
        alertDialog_builder.setView(view);

        avLoadingIndicatorView = view.findViewById(R.id.avi);
        txt_text = view.findViewById(R.id.txt_saving_data_info);

        avLoadingIndicatorView.smoothToShow();
        txt_text.setText("Uploading Your Image....");

        //file path and description
        file.getName();

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // add another part within the multipart request
        RequestBody desc =
                RequestBody.create(MediaType.parse("text/plain"), file.getName());

        Retrofit.Builder retrofit_object = new Retrofit.Builder().baseUrl("https://api.example/app/").addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = retrofit_object.build();

        final Inter_upload_pan_card inter_face = retrofit.create(Inter_upload_pan_card.class);


        Call<Upload_object> get_data = inter_face.uploaduser_image(body, desc);


        get_data.enqueue(new Callback<Upload_object>() {
            @Override
            public void onResponse(Call<Upload_object> call, Response<Upload_object> response) {


            }

            @Override
            public void onFailure(Call<Upload_object> call, Throwable t) {

            }
        });

        alertDialog_save = alertDialog_builder.create();
        alertDialog_save.setCancelable(false);
        alertDialog_save.show();


    }

    /**
     * Shows a progress dialog and passes it, with three values, to
     * Async_update_user_image_details: a fixed user id string, the image id and the filepath field
     * (lower-case p, not the parameter). The image id is the text after the last '/', so
     * "/a/b/c.jpg" gives "c.jpg"; with no '/', lastIndexOf returns -1, +1 gives 0, and the whole
     * string is used.
     */
    private void Update_user_image_details(String filePath) {

        AlertDialog.Builder alertDialog_builder = new AlertDialog.Builder(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.uploading_progress_bar, null);
        alertDialog_builder.setView(view);

        AlertDialog alertDialog_save = alertDialog_builder.create();

        alertDialog_save.show();

        String user_id = "3sKiG0sCRqTUNkPT3fwhstr7HyA3";
        String img_id = filePath.substring(filePath.lastIndexOf("/") + 1);
        String image_path = filepath;

        String[] values = new String[3];

        values[0] = user_id;
        values[1] = img_id;
        values[2] = image_path;

        new Async_update_user_image_details(getContext(), alertDialog_save).execute(values);

    }

    /**
     * Reading the old task's status has no effect on what follows: every call starts a new task
     * and replaces the reference.
     */
    private void Load() {
        if (async_fetch_user_name != null) {
            async_fetch_user_name.getStatus();
        }
        // Name, nick name and image come back through the five shared callbacks.
        async_fetch_user_name = (Async_fetch_user_name) new Async_fetch_user_name(context, this).execute();
    }

    /**
     * This page shows no winnings; Wallet_balance_main does.
     */
    @Override
    public void Get_user_total_win_balance(String total_balance) {

    }

    /**
     * The parameter shadows the TextView field of the same name, so this.name is needed to reach
     * the view.
     */
    @Override
    public void Get_name(String name) {
        this.name.setText(name);
    }

    /**
     * Builds the image address from the server's user image path plus the id. With both disk and
     * memory caching off, every call downloads the image again, so a file replaced under the same
     * name shows its new content.
     */
    @Override
    public void Get_image_id(String image_id) {
        Is_image_available = true;

        Glide.with(context).load("https://api.example/app/User/user_image/" + image_id)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(myac_usrimg);
    }

    /**
     * Shows the placeholder drawable. getDrawable(int, Theme) needs API 21; this branch runs only
     * above LOLLIPOP, and older devices use setImageResource.
     */
    @Override
    public void No_image_id() {
        Is_image_available = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            myac_usrimg.setImageDrawable(getResources().getDrawable(R.drawable.name, null));
        } else {
            myac_usrimg.setImageResource(R.drawable.name);
        }
    }

    /**
     * Shows the nick name and hides the change button through Stop_shimmers.
     */
    @Override
    public void Get_nick_name(String nick_name_result) {
        nick_name.setText(nick_name_result);
        nick_name.setVisibility(View.VISIBLE);
        new Stop_shimmers(context).Hide_Button(btn_change_nic_name);
    }

    /**
     * Writes the bitmap to an in-memory JPEG stream at quality 100, inserts it into MediaStore
     * with the title "Title", and parses the returned string. insertImage returns null on failure,
     * and Uri.parse(null) then throws NullPointerException.
     */
    private Uri get_image_uri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Used when the user has no nick name: the label is cleared and the change button fades in and
     * is made visible through Stop_shimmers, so a nick name can be set.
     */
    @Override
    public void No_nick_name() {

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        btn_change_nic_name.setAnimation(animation);
        btn_change_nic_name.startAnimation(animation);
        btn_change_nic_name.setVisibility(View.VISIBLE);
        nick_name.setText("");
        new Stop_shimmers(getContext()).Visible_Button(btn_change_nic_name);
    }

    /**
     * Makes two queries. The first reads column 0 of the given uri; for a value such as
     * "image:42", the text after the last ':' is "42". The second looks up that _ID among external
     * images and returns its DATA column. With no ':', the whole value is used as the id. An empty
     * cursor makes moveToFirst return false, and the following getString throws.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        // First column holds the document id; the part after ':' is the media id
        String uripath = cursor.getString(0);
        uripath = uripath.substring(uripath.lastIndexOf(":") + 1);
        cursor.close();
        cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{uripath}, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();
        return path;
    }

    /**
     * Makes one query on the uri and returns the DATA column of the first row, so it works only
     * when the provider exposes that column.
     */
    @SuppressWarnings("deprecation")
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContext().getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        return cursor.getString(columnIndex);
    }

}
