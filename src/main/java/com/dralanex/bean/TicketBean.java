package com.dralanex.bean;

/**
 * Describes one ticket by its name, a comment, usage-limit text and usage-time text, plus a
 * can-use flag and a has-used flag. It is neither a BaseResponseBean nor Serializable, and every
 * member is a plain accessor.
 */
public class TicketBean {
    private String name;
    private String comment;
    private String use_limite;
    private String use_time;
    /**
     * The two flags are independent booleans that both default to false. Nothing here stops them
     * from being true at the same time.
     */
    private boolean can_use_flag;
    private boolean has_used_flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUse_limite() {
        return use_limite;
    }

    public void setUse_limite(String use_limite) {
        this.use_limite = use_limite;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public boolean isCan_use_flag() {
        return can_use_flag;
    }

    public void setCan_use_flag(boolean can_use_flag) {
        this.can_use_flag = can_use_flag;
    }

    public boolean isHas_used_flag() {
        return has_used_flag;
    }

    public void setHas_used_flag(boolean has_used_flag) {
        this.has_used_flag = has_used_flag;
    }
}
