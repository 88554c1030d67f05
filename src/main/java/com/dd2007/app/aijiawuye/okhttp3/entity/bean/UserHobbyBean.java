/*
 * Holds one hobby: an id, a name and a have flag. have and hobbyName are writable while id is only
 * readable. The class implements Serializable without a serialVersionUID, so changing its fields
 * changes the derived one.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;

public class UserHobbyBean implements Serializable {

    private boolean have;
    private String id;
    private String hobbyName;

    public boolean isHave() {
        return have;
    }

    /**
     * Changes only this hobby. Other hobbies in a list keep their own flags.
     */
    public void setHave(boolean have) {
        this.have = have;
    }

    public String getId() {
        return id;
    }

    public String getHobbyName() {
        return hobbyName;
    }

    public void setHobbyName(String hobbyName) {
        this.hobbyName = hobbyName;
    }
}
