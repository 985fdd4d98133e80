/*
 * Shows the signed-in user's profile: name, avatar, winnings balance and a tabbed pager of
 * sub-pages, with a no-network panel instead when offline. Loading waits until the fragment first
 * becomes visible, then two AsyncTasks report back through the Inter_Fr_profile_2 and
 * Inter_fetch_win_balance callbacks, and the balance callback also builds the tab adapter.
 * Changing the avatar goes through two permission checks, a pick dialog, compression on a
 * single-thread executor, a multipart upload and then a second request that records the file name.
 * The host activity drives several public methods that forward actions to the current wallet or
 * bank page, and these rely on the adapter that the balance callback sets.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalvarix.www.juggle_game.Adapters.Adapter_profile_view;
import com.dalvarix.www.juggle_game.Async_class.Login.Async_fetch_win_balance;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile.Async_fetch_user_name;
import com.dalvarix.www.juggle_game.Bean_class.Retrofit_.Bean_response;
import com.dalvarix.www.juggle_game.Feedback_form;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet;
import com.dalvarix.www.juggle_game.Fragments.Login.Logout_options;
import com.dalvarix.www.juggle_game.Home_main_final;
import com.dalvarix.www.juggle_game.Interfaces.IImageCompressTaskListener;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_profile_2;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_win_balance;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Retrofit.Inter_upload_pan_card;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.Other.ImageCompressTask;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Retrofit_object.Upload_object;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import es.dmoral.toasty.Toasty;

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
import retrofit2.converter.gson.GsonConverterFactory;

public class Fragment_my_profile_2 extends Fragment implements Inter_Fr_profile_2,Inter_fetch_win_balance{
    /**
     * Captured in onAttach and used by the connectivity checks, the AsyncTasks, Glide and the
     * toasts.
     */
    private Context context;

    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    Animation animation_fade_out;

    private SwipeRefreshLayout swipeRefreshLayout_main;
    private ConstraintLayout co_profile_inner;
    private TextView txt_feedback;
    private ImageView imageView_user;
    private ShimmerFrameLayout shimmerFrameLayout_user_image;
    private TextView txt_edit_profile;
    private TextView txt_total_logout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView txt_user_name;
    private TextView txt_total_win_price;
    /**
     * The task handles are kept so that repeated fetch calls can skip starting a duplicate while
     * one is running, and so onDetach can cancel them.
     */
    private Async_fetch_user_name async_fetch_user_name =null;
    private Async_fetch_win_balance async_fetch_win_balance =null;
    Animation animation;
    private Adapter_profile_view adapter_profile_view=null;
    /**
     * A single thread, so compression tasks run one at a time in the order the picks arrive;
     * onDestroy shuts it down.
     */
    private ExecutorService mExecutorService=Executors.newFixedThreadPool(1);
    private String user_mobile_number=null;
    private Hide_Softkeyboard hide_softkeyboard=null;
    private View profile_view;
    private View no_inter_net_view;
    /**
     * Set at the end of initUI so that switching back to this page does not reload; later reloads
     * come only from swipe refresh or the retry button.
     */
    private boolean IsFragmentLoaded = false;

    public static Fragment_my_profile_2 New_instance(){
        return new Fragment_my_profile_2();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call triggers initUI; every later visibility change sees the flag
        // and does nothing.
        if (isVisibleToUser && !IsFragmentLoaded) {

            initUI();
        }
    }
public void initUI(){
    // Resets the avatar to the placeholder drawable before any fetch result arrives.
    Glide.with(getActivity().getApplicationContext()).load(R.drawable.name).into(imageView_user);
    // Online starts both fetches; offline shows the no-network panel with the retry button hidden
    // and hides the profile content.
    if (new Connectivity_manage(context).Is_Internet_oay()) {
        Fetch_user_image();
        Load_winning_balance();


    } else {
        // Swipe refresh starts disabled in onCreateView, so enabling it here makes pull-to-refresh
        // the way back from the offline panel.
        swipeRefreshLayout_main.setEnabled(true);
        btn_retry.setVisibility(View.GONE);
        txt_net_co.setText(getResources().getString(R.string.No_network_connection_refresh));
        shimmerFrameLayout_user_image.stopShimmer();
        co_no_net.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        co_profile_inner.setVisibility(View.GONE);

    }
    // Set in both branches, so an offline first load is not repeated by later visibility changes.
    IsFragmentLoaded = true;
}
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the executor accepting new compression tasks; a task already submitted still runs.
        mExecutorService.shutdown();
    }

    /**
     * Must run after profile_view is inflated, since every lookup is made on that view.
     */
    private void Set_all_id(){
        co_no_net=profile_view.findViewById(R.id.no_internet_constrain);
        txt_net_co=profile_view.findViewById(R.id.textView11);
        btn_retry = profile_view.findViewById(R.id.network_retry_button);
        swipeRefreshLayout_main=profile_view.findViewById(R.id.swipe_fragment);
        co_profile_inner=profile_view.findViewById(R.id.co_profile_inner);
        txt_feedback=profile_view.findViewById(R.id.txt_feedback);
        imageView_user=profile_view.findViewById(R.id.user_image);
        shimmerFrameLayout_user_image=profile_view.findViewById(R.id.user_image_shimmer);
        txt_edit_profile=profile_view.findViewById(R.id.txt_edit_profile);
        txt_total_logout=profile_view.findViewById(R.id.txt_logout);
        viewPager=profile_view.findViewById(R.id.vpgr_profile_view);
        tabLayout=profile_view.findViewById(R.id.tblyt_user_profile);
        txt_user_name=profile_view.findViewById(R.id.txt_user_name);
        txt_total_win_price=profile_view.findViewById(R.id.txt_total_win_cash);
    }
    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        profile_view = inflater.inflate(R.layout.profile_new,container,false);
        no_inter_net_view = inflater.inflate(R.layout.no_network_connectivity,container,false);
        Set_all_id();
        // Kept off until initUI's offline branch turns it on.
        swipeRefreshLayout_main.setEnabled(false);
        animation_fade_out= AnimationUtils.loadAnimation(getActivity(),R.anim.fade_out);
        animation= AnimationUtils.loadAnimation(getActivity(),R.anim.fade_in);
        // The shimmer runs until Get_image_id or No_image_id stops it.
        shimmerFrameLayout_user_image.startShimmer();
        hide_softkeyboard=new Hide_Softkeyboard(getActivity());
        // The cast needs the hosting activity to implement Inter_home_final, otherwise a
        // ClassCastException is thrown here.
        inter_home_final=(Inter_home_final)getActivity();
        swipeRefreshLayout_main.setOnRefreshListener(On_refresh);
        txt_feedback.setOnClickListener(Nav_to_feedback);
        txt_edit_profile.setOnClickListener(Show_image_chooser);
        txt_total_logout.setOnClickListener(On_logout);
        btn_retry.setOnClickListener(Rety_for_net);
        return profile_view;
    }
    /**
     * Returns true only when read permission is already held; otherwise it requests it with code 3
     * and returns false, so the user must tap edit again after granting. Below Android M it shows
     * a toast and returns true.
     */
    private boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Toasty.success(getContext(), "Reading Permission granted",  Toast.LENGTH_LONG, true).show();
            return true;
        }
    }
    private Uri uri;
    View.OnClickListener Show_image_chooser=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Short-circuit evaluation means a missing read permission stops the write check in
            // the same tap; with both missing, tap one asks for read, tap two asks for write, and
            // tap three opens the dialog.
            if (isReadStoragePermissionGranted() && Is_write_stoarge_granted()) {
                        PickImageDialog.build(new PickSetup()).setOnPickResult(new IPickResult() {
                            @Override
                            public void onPickResult(PickResult r) {
                                // The preview loads with no disk cache, so picking a different
                                // image shows it rather than a cached one.
                                uri = r.getUri();
                                imageView_user.setVisibility(View.VISIBLE);
                                Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView_user);

                                // Compression works on the picked file path and reports through
                                // iImageCompressTaskListener, which starts the upload.
                                imageCompressTask = new ImageCompressTask(getContext(), r.getPath(),iImageCompressTaskListener);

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
    private ImageCompressTask imageCompressTask;
    /**
     * onComplete uploads only the first compressed file; an empty list throws
     * IndexOutOfBoundsException.
     */
    private IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            File imgFile = compressed.get(0);
            Upload_image(imgFile);
        }

        @Override
        public void onError(Throwable error) {
            // A compression error is only logged, so nothing is uploaded and the user sees no
            // message.
            Log.wtf("ImageCompressor", "Error occurred", error);
        }
    };
    /**
     * Same pattern as the read check, using request code 2 for write permission.
     */
    private boolean Is_write_stoarge_granted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else {
            Toasty.success(getContext(), "Writing Permission granted",  Toast.LENGTH_LONG, true).show();
            return true;
        }
    }
    /**
     * The first of two network steps: it uploads the file, and on success
     * Insert_image_data_to_table records its name.
     */
    private void Upload_image(File imgFile){

        Shared_preference_class shared_preference =new Shared_preference_class(getContext());
        final String user_id=shared_preference.Get_user_id();
        final String token=shared_preference.Get_token();
        // The extension keeps its dot and is cut at the last '.' in the full path. For example,
        // "/pics/img.jpg" with user id 42 gives ".jpg" and the file name "42.jpg". A path with no
        // dot gives -1 and substring throws.
        String extension=imgFile.getAbsolutePath().substring(imgFile.getAbsolutePath().lastIndexOf("."));
        RequestBody requestbody = RequestBody.create(MediaType.parse("image/*"),imgFile);
        MultipartBody.Part multipartFile = MultipartBody
                .Part.createFormData("file", user_id+extension, requestbody);
        RequestBody file_name_not_body = RequestBody.create(MediaType.parse("text/plain"), user_id+extension);
        String url = "https://www.game-server.example/app/";
        // A new Retrofit instance with a Gson converter is built for each call; Retrofit requires
        // the base URL to end in a slash.
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Copied into a final variable so the anonymous callback can read it.
        final String finalExtension = extension;
        retrofit.create(Inter_upload_pan_card.class).uploaduser_image(multipartFile,file_name_not_body)
                .enqueue(new Callback<Upload_object>() {
                    @Override
                    public void onResponse(Call<Upload_object> call, Response<Upload_object> response) {
                        // Runs for any HTTP response, including error status codes; the image
                        // record is inserted only when the upload returns a successful status.
                        if (response.isSuccessful()) {
                            // The recorded name is the same user_id plus extension that was
                            // uploaded, so the record matches the stored file.
                            Insert_image_data_to_table(user_id,token,user_id+ finalExtension);
                        }

                    }

                    @Override
                    public void onFailure(Call<Upload_object> call, Throwable t) {
                        // The fragment may have detached before the callback arrives, so the toast
                        // is shown only while a context exists.
                        if (getContext() != null) {
                            Toast.makeText(getContext(),"File not uploaded", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The second step: it sends the user id, token and file name so the uploaded image is
     * registered for the user.
     */
    private void Insert_image_data_to_table(final String user_id, String token, String image_name_with_extension) {
        String url = "https://www.game-server.example/app/";
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(Inter_upload_pan_card.class).Insert_image_details(user_id,token,image_name_with_extension)
                .enqueue(new Callback<Bean_response>() {
                    @Override
                    public void onResponse(Call<Bean_response> call, Response<Bean_response> response) {
                        Bean_response bean_response=response.body();
                        // body is null for unsuccessful HTTP responses
                        if (bean_response == null) {
                            return;
                        }
                        // The success field is compared case-insensitively against "1" and "0";
                        // any other value produces no toast.
                        if (bean_response.getSuccess().equalsIgnoreCase("1")){
                            Toast.makeText(getContext(),"Image uploded successfully",Toast.LENGTH_SHORT).show();
                        }else if (bean_response.getSuccess().equalsIgnoreCase("0")){
                            Toast.makeText(getContext(),"Sorry some error while uoloading image",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Bean_response> call, Throwable t) {
                        // A network failure in this step shows "Not uploaded", a different message
                        // from the upload step's "File not uploaded".
                        Toast.makeText(getContext(),"Not uploaded",Toast.LENGTH_SHORT).show();

                    }
                });

    }

    /**
     * The logout options dialog is non-cancelable, so back or an outside tap won't dismiss it.
     */
    private void Show_fragment(){

        Logout_options logout_options= new Logout_options();
        logout_options.setCancelable(false);
        logout_options.show(getActivity().getSupportFragmentManager(), logout_options.getTag());
    }
    private void  Fetch_user_image(){

        // An AsyncTask can execute only once, so a finished or never-run task is replaced by a new
        // instance, while a running one is left alone.
        if (async_fetch_user_name==null || async_fetch_user_name.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_user_name = (Async_fetch_user_name) new Async_fetch_user_name(context, this).execute();
        }
    }
    @Override
    public void Get_name(String name) {
        txt_user_name.setText(name);
    }

    @Override
    public void Get_image_id(final String user_image_id) {
        // The shimmer stops first, and the image loads 200 ms later by appending the id to the
        // server's user image path.
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_user_image);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both caches are skipped because an upload reuses the same user-id-based name; a
                // cached copy would otherwise show the old picture.
                Glide.with(context).load("https://www.game-server.example/app/User/user_image/"+user_image_id)
                        .placeholder(R.drawable.name).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true)).into(imageView_user);
            }
        },200);

    }

    @Override
    public void No_image_id() {
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_user_image);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no stored image, the placeholder is shown tinted white through SRC_ATOP.
                imageView_user.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.name));
                imageView_user.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);

            }
        },200);


    }

    /**
     * The nick name callbacks are required by the interface but ignored here.
     */
    @Override
    public void Get_nick_name(String nick_name) {

    }

    @Override
    public void No_nick_name() {

    }
    private void Load_winning_balance(){
        // Same guard as Fetch_user_image: start a new task unless one is already running.
        if (async_fetch_win_balance==null || async_fetch_win_balance.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_win_balance = (Async_fetch_win_balance) new Async_fetch_win_balance(context,this).execute();
        }
    }

    /**
     * Each call shows the balance and rebuilds the pager, passing the balance to the adapter under
     * the key "win_balance" so the sub-pages receive it.
     */
    @Override
    public void Fetch_win_balance(String balance) {
        txt_total_win_price.setText(balance);
        Bundle bundle=new Bundle();
        bundle.putString("win_balance",balance);
        try {
            adapter_profile_view=new Adapter_profile_view(getActivity().getSupportFragmentManager(),bundle);
            viewPager.setAdapter(adapter_profile_view);
            // Old page listeners are cleared before one is added, so repeated refreshes don't
            // leave several tab-sync listeners on the pager.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // setupWithViewPager rebuilds the tabs from the adapter's pages.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(On_tab_slected);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void Get_user_total_win_balance(String total_win_balance) {

    }
    /**
     * Any task still running is cancelled when the fragment detaches, and cancel(true) may
     * interrupt its worker thread.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Each cancel has its own try block. A task that never started, for example after an
        // offline first load, leaves its field null; the exception is caught and logged, and the
        // other cancel still runs.
        try {
            if (async_fetch_win_balance.getStatus()!=null)

                if (async_fetch_win_balance.getStatus()==AsyncTask.Status.RUNNING){
                    async_fetch_win_balance.cancel(true);

                }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (async_fetch_user_name.getStatus()!=null)
                if (async_fetch_user_name.getStatus()==AsyncTask.Status.RUNNING){
                    async_fetch_user_name.cancel(true);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Updates only the header text, not the balance already passed to the pager pages.
     */
    public void Update_winning_balance(String balance){
        txt_total_win_price.setText(balance);
    }
    /**
     * Forwards to the current page only if it is Fr_wallet; before the balance callback the
     * adapter is null, and the resulting NullPointerException is caught and logged.
     */
    public void Enable_click_of_earning(){
        try {
            Fragment fragment = adapter_profile_view.getRegisteredFragment(viewPager.getCurrentItem());
            if (fragment instanceof Fr_wallet) {
                Fr_wallet fragment_myFragment = (Fr_wallet) fragment;
                fragment_myFragment.Enable_earning_button();
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }
    /**
     * The header is parsed as a double and the withdrawal as an integer. For example, "250.5"
     * minus "100" shows "150.5", and "250" minus "100" shows "150.0" because String.valueOf prints
     * a double. A non-integer amount such as "10.5" throws NumberFormatException, which is not
     * caught.
     */
    public  void Change_perform_wallet_updation_afetr_withdrawel(String final_withdraw_amount){
        double previous_balance=Double.parseDouble(txt_total_win_price.getText().toString());
        double amount_deducted=Integer.parseInt(final_withdraw_amount);
        txt_total_win_price.setText(String.valueOf(previous_balance-amount_deducted));
    }
    /**
     * Moves the pager first, then looks up the page now current; if it is Fr_bank it switches to
     * its add-bank view, and other page types are ignored.
     */
    public  void Change_view_pager(int posistion){
        viewPager.setCurrentItem(posistion);
        Fragment fragment = adapter_profile_view.getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment instanceof Fr_bank){
            Fr_bank fr_bank=(Fr_bank)fragment;
            fr_bank.Change_to_bank_add();
        }
    }
    /**
     * Same as Change_view_pager, but it switches the bank page to its PAN card view.
     */
    public  void Change_view_pager_to_pan_card(int posistion){
        viewPager.setCurrentItem(posistion);
        Fragment fragment = adapter_profile_view.getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment instanceof Fr_bank){
            Fr_bank fr_bank=(Fr_bank)fragment;
            fr_bank.Change_to_pan_card_add();
        }
    }
    /**
     * This method has no instanceof check, so the current page must be Fr_wallet or the cast
     * throws ClassCastException.
     */
    public void Change_perform_wallet_updation(){
        Fr_wallet fr_wallet = (Fr_wallet)adapter_profile_view.getRegisteredFragment(viewPager.getCurrentItem());
        fr_wallet.Pass_data_();
    }
    /**
     * Forwards the withdraw action only when the current page is Fr_wallet.
     */
    public void Proceed_to_withdraw(){
        int selected=viewPager.getCurrentItem();
        Fragment fragment = adapter_profile_view.getRegisteredFragment(selected);
        if (fragment instanceof Fr_wallet){
           Fr_wallet fr_wallet=(Fr_wallet)fragment;
            fr_wallet.Proceed_to_withdraw();
        }
    }
    /**
     * Passes the mobile number on to the wallet page's OTP handling, again only when Fr_wallet is
     * current.
     */
    public void pass_otp_code(String mobile_number){
        int selected=viewPager.getCurrentItem();
        Fragment fragment = adapter_profile_view.getRegisteredFragment(selected);
        if (fragment instanceof Fr_wallet){
            Fr_wallet fr_wallet=(Fr_wallet)fragment;
            fr_wallet.Pass_otp_code(mobile_number);
        }
    }
    /**
     * Set in onCreateView from the host activity and used by the refresh listener to show a
     * snackbar.
     */
    private Inter_home_final inter_home_final=null;
    TabLayout.OnTabSelectedListener On_tab_slected=new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the pager in step with the tapped tab and hides the soft keyboard from any
            // input on the profile view.
            viewPager.setCurrentItem(tab.getPosition());
            hide_softkeyboard.Hide_soft_input_layout(profile_view);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Online: it resets the avatar, restarts both fetches (the guards skip any still running) and
     * shows the content that the offline path hid. The spinner stops after a fixed 1.5 s, whether
     * or not the fetches have finished.
     */
    SwipeRefreshLayout.OnRefreshListener On_refresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (new Connectivity_manage(context).Is_Internet_oay()) {
                Glide.with(getActivity().getApplicationContext()).load(R.drawable.name).into(imageView_user);
                Fetch_user_image();
                Load_winning_balance();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout_main.setRefreshing(false);
                    }
                },1500);
                co_no_net.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                co_profile_inner.setVisibility(View.VISIBLE);
            } else {
                // Offline: after one second the spinner stops and the host shows a snackbar asking
                // to check the connection again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout_main.setRefreshing(false);
                        inter_home_final.Show_snack_bar(getString(R.string.Nwt_ch_again));
                    }
                },1000);
            }
        }
    };
    /**
     * When back online, the panel fades out and the fetches start only when the animation ends.
     * When still offline, the message fades in with the check-again text.
     */
    View.OnClickListener Rety_for_net=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(getContext()).Is_Internet_oay()) {
                // The listener is attached after the animation starts; it still receives
                // onAnimationEnd, which arrives on a later frame.
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        Fetch_user_image();
                        Load_winning_balance();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }else{
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getContext().getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };
    View.OnClickListener Nav_to_feedback=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the feedback form as a separate activity.
            Intent intent=new Intent(context,Feedback_form.class);
            startActivity(intent);
        }
    };
    View.OnClickListener On_logout=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The logout text is disabled so repeated taps don't queue several dialogs, and the
            // host's bottom navigation is hidden; the cast needs the host to be Home_main_final.
            txt_total_logout.setEnabled(false);
            ((Home_main_final)getActivity()).Show_bottom_nav_bar(false);
            // The logout options dialog appears after a 1.5 s delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Show_fragment();
                }
            },1500);
        }
    };
}
