package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_count {
    void No_information();
    void Get_count(int count);
    void No_inter_net_on_count();
    void No_network_on_check();
    /**
     * Unlike No_information, this case carries an image URL and a message to show.
     */
    void NoInformationInLiveImagePlusMsg(String UrlImage, String msg);

}
