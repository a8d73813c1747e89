/*
 * Holds one password string that the constructor sets once; after that it can only be read.
 */
package com.dralanex.bean;

public class PasswordEvent {
    private String password;

    public PasswordEvent(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
