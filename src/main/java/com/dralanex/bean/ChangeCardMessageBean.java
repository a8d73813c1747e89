package com.dralanex.bean;

import java.io.Serializable;

/**
 * Answer of MyAccountService.getUserChangeCardMessage, which nothing calls.
 */
public class ChangeCardMessageBean extends BaseResponseBean implements Serializable {
}
