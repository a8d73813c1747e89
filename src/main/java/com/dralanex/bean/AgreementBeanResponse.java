package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of ListPageService.getAgreement: the pages of a loan's agreement, as image paths under
 * image_url, in reading order.
 */
public class AgreementBeanResponse extends BaseResponseBean implements Serializable {
    /**
     * Starts null, so check it before iterating or reading its size.
     */
    private ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }
}
