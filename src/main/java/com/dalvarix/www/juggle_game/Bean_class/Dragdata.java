/*
 * Holds the data for one dragged team entry: the team item, its width and height, its position,
 * and a player id. Only the player id can be changed after construction.
 */
package com.dalvarix.www.juggle_game.Bean_class;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;

public class Dragdata {

    public  final  Bean_user_team_temp item;
    public  String player_id;
    public  final int width;
    public  final int height;
    public  final int position;
    /**
     * Constructor arguments come in the order item, width, height, position, player_id. This is
     * not the field order, so the two ints in the middle are easy to swap by mistake.
     */
    public Dragdata(Bean_user_team_temp item,int width,int height,int position,String player_id){
        this.item = item;
        this.player_id = player_id;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public int getPosition(){
        return  position;
    }

    public Bean_user_team_temp getItem(){
        return item;
    }
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
