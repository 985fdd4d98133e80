/*
 * Holds one bank account as strings. They are set once by the constructor and then only read
 * through getters.
 */
package com.dalvarix.www.juggle_game.Bean_class;

/**
 * One bank account of the user. status is the verification state, sent as "Status.message".
 */
public class For_Bank_Details {
    /**
     * Getter names differ from field names. ifsc is read by getBank_ifsc, account_holder_name by
     * getHolder_name, status by getIs_varified and primary_id by getBank_id.
     */
    private String bank_name, bank_account, ifsc, account_holder_name, status, branch_name, primary_id;

    public For_Bank_Details(String bank_name, String bank_account, String ifsc, String account_holder_name, String status, String branch_name, String primary_id) {
        this.bank_name = bank_name;
        this.bank_account = bank_account;
        this.ifsc = ifsc;
        this.account_holder_name = account_holder_name;
        this.status = status;
        this.branch_name = branch_name;
        this.primary_id = primary_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_ifsc() {
        return ifsc;
    }

    public String getHolder_name() {
        return account_holder_name;
    }

    public String getIs_varified() {
        return status;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBank_id() {
        return primary_id;
    }
}
