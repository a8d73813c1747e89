/*
 * Holds a public error with a name and a message, inherited by every bean that extends this class.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {
    public Error error;

    public static class Error implements Serializable {
        public String name;
        public String msg;
    }
}
