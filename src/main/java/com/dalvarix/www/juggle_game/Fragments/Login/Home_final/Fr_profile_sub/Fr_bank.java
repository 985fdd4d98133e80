/*
 * Hosts a two-page ViewPager for the bank section, with page 0 for the PAN card form and page 1
 * for the account form, and two text labels that act as tabs. The labels switch pages, and the
 * page-change listener restyles them so the active one is bold and fully opaque. Before a label
 * moves away from a page, that page's fragment is fetched from the adapter and told to stop any
 * running task. Two public methods open custom alert dialogs using the Context saved in onAttach.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Adapters.Adapter_bank;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank_sub.Fr_account;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank_sub.Fr_add_pancard;
import com.dalvarix.www.juggle_game.R;
import com.wang.avi.AVLoadingIndicatorView;

public class Fr_bank extends Fragment {
    //local values
    private Fragment fragment;
    private View view;
    /**
     * Stays null until onCreateView runs, so Change_to_bank_add and Change_to_pan_card_add use it
     * to tell whether the pager has been set up.
     */
    private Adapter_bank adapter_bank = null;
    private Context context;
    private ViewPager viewPager;
    private TextView txt_add_account, txt_Add_pancard;

    //views
    private Button btn_add_bank;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the dialog methods can build views and dialogs after attachment; before onAttach
        // it is null.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bank_main, container, false);
        // Must follow the inflate call, because Set_all_id looks up every widget inside the
        // freshly inflated view.
        Set_all_id();

        fragment = new Fr_add_pancard();

        // The initial styling is set by hand to match page 0 (PAN card bold at alpha 1, account at
        // 0.4), since the page-change listener is only added later and handles later selections.
        txt_Add_pancard.setAlpha((float) 1);
        txt_Add_pancard.setTypeface(Typeface.DEFAULT_BOLD);
        txt_add_account.setAlpha((float) 0.4);



        // The adapter is given this fragment's child manager, not the activity's fragment manager.
        adapter_bank = new Adapter_bank(getChildFragmentManager());
        viewPager.setAdapter(adapter_bank);
        // With two pages and a limit of 1, the page beside the current one is also kept created,
        // so both fragments exist while either is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(On_page_change);

        txt_add_account.setOnClickListener(On_account_click);
        txt_Add_pancard.setOnClickListener(Add_pan_card);

        return view;
    }



    public static Fr_bank New_instance() {
        return new Fr_bank();
    }



    private void Show_show_fragment(Fragment fragment) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_layout_main_get, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }


    /**
     * Shows a dialog with the custom_alert layout and a fixed message; the Ok button only cancels
     * the dialog. It relies on the Context saved in onAttach.
     */
    public void Show_insufficient_balance_alert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_alert, null);
        TextView textView = view.findViewById(R.id.text_alert);
        textView.setText("Insufficient winning balance.To withdraw,you need minimum balance of 500rs");

        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialog.setView(view);
        dialog.show();

    }

    /**
     * Shows a dialog with a loading indicator and a fixed message, then after 5000 ms changes the
     * text to "Thanks" and hides the indicator. The dialog stays open until the user dismisses it.
     */
    public void Show_redirect_wait_dialog() {
        AlertDialog.Builder ale = new AlertDialog.Builder(context);
        ale.create();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.custom_layout4, null);
        final AVLoadingIndicatorView av = view.findViewById(R.id.avi);
        av.smoothToShow();
        final TextView title3 = view.findViewById(R.id.text_alert2);
        title3.setText("You will be redirected to Juggle game website and it is completely safe to download the application");
        // The Handler is tied to the calling thread's looper and the runnable touches views, so
        // this method has to be called on the main thread.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                title3.setText("Thanks");
                av.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(runnable, 5000);
        ale.setView(view);
        ale.show();
    }

    private void Set_all_id() {
        btn_add_bank = view.findViewById(R.id.id_add_bank);
        viewPager = view.findViewById(R.id.frame_layout_main_get);
        txt_add_account = view.findViewById(R.id.add_account);
        txt_Add_pancard = view.findViewById(R.id.add_pan_card);
    }

    /**
     * The guard makes calls that come before onCreateView do nothing instead of using a pager that
     * has not been set up.
     */
    public void Change_to_bank_add() {
        if (adapter_bank != null) {
            viewPager.setCurrentItem(1);
        }
    }

    public void Change_to_pan_card_add() {
        if (adapter_bank != null) {
            viewPager.setCurrentItem(0);
        }
    }


    //listeners
    ViewPager.OnPageChangeListener On_page_change = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 is the PAN card page; any other position (here only 1) is treated as the
            // account page, and each branch swaps both labels' alpha and typeface.
            if (position == 0) {
                txt_Add_pancard.setAlpha((float) 1);
                txt_Add_pancard.setTypeface(Typeface.DEFAULT_BOLD);
                txt_add_account.setAlpha((float) 0.4);
                txt_add_account.setTypeface(Typeface.DEFAULT);
            } else {
                txt_add_account.setAlpha((float) 1);
                txt_add_account.setTypeface(Typeface.DEFAULT_BOLD);
                txt_Add_pancard.setAlpha((float) 0.4);
                txt_Add_pancard.setTypeface(Typeface.DEFAULT);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    View.OnClickListener On_account_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only when leaving page 0: the PAN card fragment is looked up, and its task is
            // cleared only if the lookup returns an Fr_add_pancard, so a missing page is skipped.
            if (viewPager.getCurrentItem() == 0) {
                Fragment fragment = adapter_bank.getRegisteredFragment(0);
                if (fragment != null && fragment instanceof Fr_add_pancard) {
                    Fr_add_pancard fr_add_pancard = (Fr_add_pancard) fragment;
                    fr_add_pancard.Clear_asyntask_if_running();
                }

            }

            // Changing the page fires onPageSelected, which restyles the labels, so this click
            // handler does not touch their styling itself.
            viewPager.setCurrentItem(1);

        }
    };

    View.OnClickListener Add_pan_card = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Mirrors the account click: when leaving page 1, the Fr_account page has its running
            // task cleared before the pager moves to page 0.
            if (viewPager.getCurrentItem() == 1) {
                Fragment fragment = adapter_bank.getRegisteredFragment(1);
                if (fragment != null && fragment instanceof Fr_account) {
                    Fr_account fr_account = (Fr_account) fragment;
                    fr_account.Clear_asyntask_if_running();
                }
            }
            viewPager.setCurrentItem(0);
        }
    };
}
