/*
 * Holds one chat list entry: an int type tag plus a Bean_messege and a list of Bean_answers, with
 * plain getters and setters for each. Nothing here checks that the type matches the fields that
 * are filled.
 */
package com.dalvarix.www.juggle_game.Bean_class;

import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_answers;
import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_messege;

import java.util.List;

public class Bean_Model_Chat {

    /**
     * Possible values for type, the ints 1 to 5. Nothing in the class rejects any other int.
     */
    public static final int CHAT_MY_MESSEGE =1;
    public static final int CHAT_OTHER_MESSEGE =2;
    public static final int CHAT_PREDICTION =3;
    public static final int CHAT_MY_PREDICTION=4;
    public static final int CHAT_PREDICTION_LIST =5;


    public int type;
    public Bean_messege bean_messege;
    public List<Bean_answers> bean_answers;



    /**
     * Stores the given references as they are, and either payload may be null. The answer list is
     * not copied, so later changes to the caller's list show through getBean_answers.
     */
    public Bean_Model_Chat(int type, Bean_messege bean_messege, List<Bean_answers> bean_answers) {
        this.type = type;
        this.bean_answers = bean_answers;
        this.bean_messege = bean_messege;
    }

    public List<Bean_answers> getBean_answers() {
        return bean_answers;
    }

    public void setBean_answers(List<Bean_answers> bean_answers) {
        this.bean_answers = bean_answers;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public Bean_messege getBean_messege() {
        return bean_messege;
    }

    public void setBean_messege(Bean_messege bean_messege) {
        this.bean_messege = bean_messege;
    }
}
