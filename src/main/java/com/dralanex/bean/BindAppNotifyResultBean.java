package com.dralanex.bean;

import java.io.Serializable;

/**
 * Answer of the push-binding and loan-notify calls of AuthService, which nothing calls.
 */
public class BindAppNotifyResultBean extends BaseResponseBean implements Serializable {
}
