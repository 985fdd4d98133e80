/*
 * Promo code outcomes: a list of matching codes when available, otherwise one of three rejections,
 * each carrying text: not valid, used by other users, or maximum usage found.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_promo_code;

import java.util.List;

public interface Inter_Promo_code {
    void Promo_code_available(List<Bean_promo_code> beanPromoCodes);

    void Promo_code_not_valid(String body);

    void Promo_code_used_by_other_users(String msg);

    void Promo_code_maximum_usage_found(String error);
}
