package com.dralanex.bean;

import java.io.Serializable;

/**
 * Answer of AuthService.logout, which nothing calls.
 */
public class LogoutResultBean extends BaseResponseBean implements Serializable {
}
