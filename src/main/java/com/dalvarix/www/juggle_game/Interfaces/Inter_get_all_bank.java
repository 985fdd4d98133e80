package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_Bank_Details;

import java.util.List;

public interface Inter_get_all_bank {

    /**
     * The primary bank is kept out of this list. The no-extra-banks case has its own method
     * instead of an empty list.
     */
    void Get_all_bank_details_except_primary(List<For_Bank_Details> extra_bank_details);
    void No_extra_banks_other_than_primary();
    /** A page request that failed or whose reply could not be read. */
    void No_network_on_check();
}
