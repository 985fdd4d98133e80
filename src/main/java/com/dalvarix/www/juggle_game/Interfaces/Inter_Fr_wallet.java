/*
 * Wallet screen callbacks: updated win balance, wallet balance, and a snackbar message.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Fr_wallet {
    void Win_balance_after_updation(String str);

    void Get_wallet_balance(String str);

    void Show_snack_bar(String msg);
}
