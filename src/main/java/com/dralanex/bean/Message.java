/*
 * A serializable message record with one getter and setter per field. Id is a long, time and
 * subtype are text, and the three flags mix accessor names: is_read(), isCan_be_edit() and
 * is_selected().
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * A message of the message center. subtype names what it is about, which the list screen opens
 * on a tap; can_be_edit and is_selected are set by the list screen.
 */
public class Message implements Serializable {
    /**
     * Reads 0 until setId is called.
     */
    private long id;
    private String title;
    private String content;
    private String subtype;
    /**
     * Raw text; this class does not parse it as a date.
     */
    private String create_time;
    /**
     * All three flags start false for each new instance.
     */
    private boolean is_read;
    private boolean can_be_edit;
    private boolean is_selected;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    /**
     * The only flag getter here with an is prefix added to the field name.
     */
    public boolean isCan_be_edit() {
        return can_be_edit;
    }

    public void setCan_be_edit(boolean can_be_edit) {
        this.can_be_edit = can_be_edit;
    }

    public boolean is_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
