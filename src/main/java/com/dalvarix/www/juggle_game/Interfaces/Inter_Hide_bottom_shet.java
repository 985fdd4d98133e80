/*
 * One no-argument callback the implementer uses to hide a bottom sheet.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Hide_bottom_shet {
    void Hide_bottom_sheet();
}
