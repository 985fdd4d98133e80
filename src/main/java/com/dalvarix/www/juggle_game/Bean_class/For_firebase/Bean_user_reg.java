package com.dalvarix.www.juggle_game.Bean_class.For_firebase;

/**
 * A registered user as stored under "Users/<uid>" in the Firebase database. The public getters and
 * the empty constructor are what the database uses to write and read it.
 */
public class Bean_user_reg {
    private String name, email;

    public Bean_user_reg() {
    }

    public Bean_user_reg(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
