/*
 * Status of one withdrawal: a status string plus times for when it was created, accepted, expected
 * to finish and done. All of them are kept as unparsed strings.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class WithdrawStatusResultBean extends BaseResponseBean implements Serializable {
    private String status;
    private String create_time;
    private String accepted_time;
    /**
     * Each time field is set independently; nothing here checks their order or that done_time
     * comes after accepted_time.
     */
    private String expect_time;
    private String done_time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAccepted_time() {
        return accepted_time;
    }

    public void setAccepted_time(String accepted_time) {
        this.accepted_time = accepted_time;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public void setExpect_time(String expect_time) {
        this.expect_time = expect_time;
    }

    public String getDone_time() {
        return done_time;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }
}
