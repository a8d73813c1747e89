package com.dralanex.bean;

import java.io.Serializable;

/**
 * Wraps one UnReadMsgCountResultBean as info, so the counts sit one level below this bean's own
 * base fields. The info value is null until set.
 */
public class UnReadMsgResponseBean extends BaseResponseBean implements Serializable {

    private UnReadMsgCountResultBean info;

    public UnReadMsgCountResultBean getInfo() {
        return info;
    }

    public void setInfo(UnReadMsgCountResultBean info) {
        this.info = info;
    }

}
