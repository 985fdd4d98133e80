/*
 * Reports the outcome of applying a promo code: one success method carries a list of
 * Bean_promo_code, and three no-argument methods cover the failure cases.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_promo_code;

import java.util.List;

public interface Inter_fr_promo_code_apply_call_back {
    void Promocode_available(List<Bean_promo_code>applied_promocode_list);
    void Promo_code_not_valid();
    void Promo_code_used_by_other_users();
    void Promo_code_maximum_usage_found();
}
