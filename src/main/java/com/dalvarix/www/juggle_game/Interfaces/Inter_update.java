/*
 * Extends Inter_no_inter_net_on_click with three methods that carry a message string and two
 * argument-free methods for the instance id insertion outcome.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_update extends Inter_no_inter_net_on_click {
    public void No_update(String message);
    public void Skip_update(String message);
    public void Update_available(String message);
    public void Instance_id_insertion_success_full();
    public void Some_error_in_instance_id_insetion();
}
