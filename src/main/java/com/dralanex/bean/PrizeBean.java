/*
 * A serializable record of one prize with a plain getter and setter per field. Ids are longs, text
 * fields are strings, and two booleans carry the expiry and address state; this class links none
 * of the fields and enforces no rule between with_address and address_id.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * A prize won. With with_address set, it is bound to the address address_id, whose contact and
 * phone it shows.
 */
public class PrizeBean implements Serializable {
    /**
     * Reads 0 until setId is called.
     */
    private long id;
    private String title;
    /**
     * Held as given text; this class does not load or check it.
     */
    private String image;
    private String activity_title;
    /**
     * Already-formatted text, so it is shown as stored with no parsing.
     */
    private String format_create_time;
    /**
     * Starts false; its getter is isIs_expired.
     */
    private boolean is_expired;
    /**
     * Starts false; setting it does not change address_id or the contact fields.
     */
    private boolean with_address;
    /**
     * Keeps 0 until set, and keeps any earlier value if with_address is later cleared, because
     * this class updates neither from the other.
     */
    private long address_id;
    /**
     * Contact and phone are plain strings, null until set.
     */
    private String contact;
    private String contact_phone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getFormat_create_time() {
        return format_create_time;
    }

    public void setFormat_create_time(String format_create_time) {
        this.format_create_time = format_create_time;
    }

    public boolean isIs_expired() {
        return is_expired;
    }

    public void setIs_expired(boolean is_expired) {
        this.is_expired = is_expired;
    }

    public boolean isWith_address() {
        return with_address;
    }

    public void setWith_address(boolean with_address) {
        this.with_address = with_address;
    }

    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
}
