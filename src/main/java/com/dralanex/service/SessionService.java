package com.dralanex.service;

import android.content.SharedPreferences;
import android.util.Base64;

import com.dralanex.bean.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Holds the logged-in session: the token and the user. Both are kept in memory and in the
 * preferences, the token under "token" and the user under "user" as Base64 (DEFAULT flags) of
 * the Java-serialised object; an empty string under either key means logged out.
 */
public class SessionService {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";

    // Private, so that in the screens' anonymous subclasses a bare "token" still names the
    // screen's own field.
    private SharedPreferences preferences;
    private String token = "";
    private User user;

    public SessionService(SharedPreferences preferences) {
        this.preferences = preferences;
        init();
    }

    /**
     * Loads the stored session. Subclasses that only supply a token override this to skip the
     * preferences.
     */
    protected void init() {
        token = preferences.getString(KEY_TOKEN, "");
        user = decodeUser(preferences.getString(KEY_USER, ""));
    }

    /**
     * Never null for a loaded session; "" when logged out.
     */
    public String getToken() {
        return token;
    }

    /**
     * The shared in-memory user, or null when logged out. Changes to it are stored only by
     * saveUser.
     */
    public User getUser() {
        return user;
    }

    public void saveUser(User user) {
        this.user = user;
        preferences.edit().putString(KEY_USER, encodeUser(user)).apply();
    }

    /**
     * ("", null) logs out.
     */
    public void saveTokenAndUser(String token, User user) {
        this.token = token;
        this.user = user;
        preferences.edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_USER, encodeUser(user))
                .apply();
    }

    private static String encodeUser(User user) {
        if (user == null) {
            return "";
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(user);
            oos.close();
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            throw new IllegalStateException("User is not serialisable", e);
        }
    }

    private static User decodeUser(String userStr) {
        if (userStr == null || "".equals(userStr)) {
            return null;
        }
        try {
            byte[] data = Base64.decode(userStr, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            Object object = ois.readObject();
            ois.close();
            return object instanceof User ? (User) object : null;
        } catch (Exception e) {
            return null;
        }
    }
}
