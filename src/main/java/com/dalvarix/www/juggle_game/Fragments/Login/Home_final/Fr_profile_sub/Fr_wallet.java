/*
 * Shows the user's wallet balance and swaps a child section into R.id.frm_wallet, choosing between
 * earning details, add-to-wallet and withdraw screens. The win balance and mobile number arrive as
 * arguments and are copied into each section's bundle. The balance text is filled in when
 * Async_fetch_user_wallet_balance reports back through Get_wallet_balance. The fragment field
 * holds the section last placed, and Pass_data_, Proceed_to_withdraw and Pass_otp_code forward
 * calls to it only when it has the expected type.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async.Async_fetch_user_wallet_balance;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub.Fr_add_to_wallet;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub.Fr_earning_details;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub.Fr_withdraw;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_wallet;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;

public class Fr_wallet extends Fragment implements Inter_Fr_wallet {
    private View view;
    private Context context;
    private TextView txt_wallet_balance,txt_view_earning_details;
    private String Get_total_win_amount,Get_mobile_number;
    private Button btn_add_to_wallet,btn_withdraw;
    private Async_fetch_user_wallet_balance async_fetch_user_wallet_balance=null;
    /**
     * Current child section; it stays null if the view was created offline, and then the
     * forwarding methods do nothing because instanceof fails on null.
     */
    private Fragment fragment;
    private FrameLayout frameLayout;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
           // getString without a default leaves these null when a key is missing, and the null is
           // passed on to the child sections.
           Get_total_win_amount=getArguments().getString("win_balance");
           Get_mobile_number=getArguments().getString("mobile_num");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.wallet_details,container,false);
        Set_all_id();
        // Offline, neither the balance fetch nor the first section happens, so the container stays
        // empty until a button is pressed.
        if(new Connectivity_manage(context).Is_Internet_oay()){
            Fetch_wallet_balance();
            fragment=new Fr_earning_details();
            Bundle bundle=new Bundle();
            bundle.putString("mobile_num",Get_mobile_number);
            fragment.setArguments(bundle);
            Change_fragment(fragment);


        }

        btn_add_to_wallet.setOnClickListener(Show_add_to_wallet);
        txt_view_earning_details.setOnClickListener(Show_earning_details);
        btn_withdraw.setOnClickListener(On_withdraw_click);
        return view;

    }
    /**
     * Attaches the bundle as arguments; "win_balance" and "mobile_num" are the only keys onCreate
     * reads from it.
     */
    public static Fr_wallet New_instance(Bundle bundle){
        Fr_wallet fr_wallet=new Fr_wallet();
        fr_wallet.setArguments(bundle);
        return fr_wallet;
    }
    /**
     * Re-enables the earning link, which Show_earning_details disables and the other two handlers
     * leave untouched.
     */
    public void Enable_earning_button(){
        txt_view_earning_details.setEnabled(true);

    }

    private void Change_fragment(Fragment fragment){
        // Uses the activity's fragment manager rather than a child manager, so this needs the
        // fragment to be attached; getActivity would otherwise return null.
        FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frm_wallet,fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
    View.OnClickListener On_withdraw_click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The chosen button is dimmed to 0.4 and disabled while the other is restored, so the
            // section on screen cannot be opened again over itself.
            btn_withdraw.setAlpha(0.4f);
            btn_withdraw.setEnabled(false);
            btn_add_to_wallet.setAlpha(1f);
            btn_add_to_wallet.setEnabled(true);
            Bundle bundle=new Bundle();
            bundle.putString("win_balance",Get_total_win_amount);
            bundle.putString("mobile_num",Get_mobile_number);
            fragment=new Fr_withdraw();
            fragment.setArguments(bundle);
            Change_fragment(fragment);
        }
    };

    private void Fetch_wallet_balance(){
        // A new task starts only when none is RUNNING, which avoids parallel balance requests.
        if(async_fetch_user_wallet_balance==null || async_fetch_user_wallet_balance.getStatus()!=AsyncTask.Status.RUNNING){
             async_fetch_user_wallet_balance=(Async_fetch_user_wallet_balance)new Async_fetch_user_wallet_balance(context,this).execute();
        }

    }
    View.OnClickListener Show_earning_details=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           txt_view_earning_details.setEnabled(false);
            btn_add_to_wallet.setAlpha(1f);
            btn_add_to_wallet.setEnabled(true);
            btn_withdraw.setAlpha(1f);
            btn_withdraw.setEnabled(true);
            fragment=new Fr_earning_details();
            Bundle bundle=new Bundle();
            bundle.putString("mobile_num",Get_mobile_number);
            fragment.setArguments(bundle);
            Change_fragment(fragment);

        }
    };


    @Override
    public void Get_wallet_balance(String Balance) {
        txt_wallet_balance.setText(Balance);
    }

    public void Pass_data_(){
        // Forwards only while Fr_add_to_wallet is the current section; in any other state the call
        // is dropped.
        if(fragment instanceof Fr_add_to_wallet){
            ((Fr_add_to_wallet) fragment).Perfrom_wallet_balance_add();
        }
    }
    private void Set_all_id(){
        txt_wallet_balance=view.findViewById(R.id.txt_wallet_balance);
        btn_add_to_wallet=view.findViewById(R.id.btn_add_to_wallet);
        btn_withdraw=view.findViewById(R.id.btn_withdraw_wallet_balance);
        txt_view_earning_details=view.findViewById(R.id.txt_earning_details);
    }
    View.OnClickListener Show_add_to_wallet=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            btn_add_to_wallet.setAlpha(0.4f);
            btn_add_to_wallet.setEnabled(false);
            btn_withdraw.setAlpha(1f);
            btn_withdraw.setEnabled(true);
            fragment=new Fr_add_to_wallet();
            Bundle bundle=new Bundle();
            // Only the win balance is passed here; the add section gets no mobile number.
            bundle.putString("win_balance",Get_total_win_amount);
            fragment.setArguments(bundle);
            Change_fragment(fragment);

        }
    };

    @Override
    public void Show_snack_bar(String Msg) {

    }

    public void Proceed_to_withdraw(){
        // Forwards the withdraw request only while Fr_withdraw is the section on screen.
        if(fragment instanceof Fr_withdraw){
            ((Fr_withdraw) fragment).Proceed_to_withdraw();
        }
    }

    @Override
    public void Win_balance_after_updation(String Win_bal_after_deduction) {

    }

    public void Pass_otp_code(String mobile_number){
        // Passes the number on to the withdraw section only while it is the current one.
        if(fragment instanceof Fr_withdraw){
            ((Fr_withdraw) fragment).Pass_otp_code(mobile_number);
        }
    }
}
