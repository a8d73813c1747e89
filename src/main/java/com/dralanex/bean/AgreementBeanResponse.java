package com.dralanex.bean;

import java.io.Serializable;

/**
 * Answer of ListPageService.getAgreement, which nothing calls.
 */
public class AgreementBeanResponse extends BaseResponseBean implements Serializable {
}
