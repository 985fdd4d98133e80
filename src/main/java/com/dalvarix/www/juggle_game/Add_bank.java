/*
 * Collects a bank name, IFSC code, account number, holder name and branch. On save, it checks that
 * each is filled in and shows Add_bank_fragment with the values as arguments. The Inter_add_bank
 * callback receives the values back and builds an intent to Add_bank_pan_sucess_page carrying them
 * plus a come_from marker.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Fragments.Login.Add_bank_fragment;
import com.dalvarix.www.juggle_game.Interfaces.Inter_add_bank;

public class Add_bank extends AppCompatActivity implements Inter_add_bank
{

    private EditText edt_account_number,edt_holder_name,edt_branch,edt_ifsc;
    private Button btn_save;
    private AutoCompleteTextView autoCompleteTextView_bank_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_bank);
        Set_all_id();
        btn_save.setOnClickListener(On_save_click);
    }

    View.OnClickListener On_save_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The fragment is shown only when every check passes. Otherwise the check has already
            // shown a toast.
            if(Is_every_thing_selected())
            {
                Show_Alert_fragment(autoCompleteTextView_bank_name.getText().toString(),edt_holder_name.getText().toString(),edt_ifsc.getText().toString(),
                        edt_branch.getText().toString(),edt_account_number.getText().toString());
            }

        }
    };

    /**
     * The parameter order here is bank, holder, ifsc, branch, account, while the Add_bank callback
     * takes account before branch. The values travel under named keys, so the differing order does
     * not swap them.
     */
    private void Show_Alert_fragment(String bank_name,String holder_name,String ifsc,String branch_name,String account_number)
    {
        Add_bank_fragment add_bank=new Add_bank_fragment();
        Bundle bundle=new Bundle();
        bundle.putString("bank_name",bank_name);
        bundle.putString("holder_name",holder_name);
        bundle.putString("ifsc",ifsc);
        bundle.putString("branch_name",branch_name);
        bundle.putString("account_number",account_number);
        add_bank.setArguments(bundle);
        add_bank.show(getSupportFragmentManager(),add_bank.getTag());
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows at a
     * time. Text that is only spaces is not empty and passes.
     */
    public boolean Is_every_thing_selected()
    {
        if (autoCompleteTextView_bank_name.getText().toString().isEmpty())
        {
            Toast.makeText(Add_bank.this,"Enter bank name",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edt_ifsc.getText().toString().isEmpty())
        {
            Toast.makeText(Add_bank.this,"Enter IFSC code",Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only a minimum length is enforced. For example, 10 characters fail and 11 or more pass;
        // no upper limit or format check is applied.
        if (edt_ifsc.getText().toString().length() < 11)
        {
            Toast.makeText(Add_bank.this,"Check IFSC code",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edt_account_number.getText().toString().isEmpty())
        {
            Toast.makeText(Add_bank.this,"Enter your account number",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edt_holder_name.getText().toString().isEmpty())
        {
            Toast.makeText(Add_bank.this,"Enter account holder's name",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edt_branch.getText().toString().isEmpty())
        {
            Toast.makeText(Add_bank.this,"Enter Branch name",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Must be called after setContentView so the ids resolve against the add_bank layout.
     */
    private void Set_all_id()
    {
        edt_account_number=findViewById(R.id.s_c_s_acno);
        edt_holder_name=findViewById(R.id.s_c_s_ac_holder);
        edt_branch=findViewById(R.id.s_c_s_branch);
        edt_ifsc=findViewById(R.id.s_c_s_ifsc);
        btn_save=findViewById(R.id.btn_add_bank);
        autoCompleteTextView_bank_name=findViewById(R.id.s_c_s_name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void Add_bank(String bank_name,String holder_name,String ifsc,String account_number,String branch_name)
    {
        Intent intent=new Intent(Add_bank.this,Add_bank_pan_sucess_page.class);
        intent.putExtra("bank_name",bank_name);
        intent.putExtra("holder_name",holder_name);
        intent.putExtra("ifsc",ifsc);
        intent.putExtra("branch_name",branch_name);
        intent.putExtra("account_number",account_number);
        // A fixed marker that tells the next page which flow it was opened from.
        intent.putExtra("come_from","COME_FROM_PRIMARY_BANK_ADD");
    }

}
