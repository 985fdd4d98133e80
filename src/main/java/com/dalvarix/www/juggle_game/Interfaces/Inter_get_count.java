package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_count {
    void No_information();
    void Get_count(int count);
    void No_inter_net_on_count();
    void No_network_on_check();
    /**
     * Unlike No_information, this case carries a message and an image URL to show.
     */
    void NoInformationInLiveImagePlusMsg(String msg, String image_url);

}
