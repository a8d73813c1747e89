package com.dralanex.bean;

import java.io.Serializable;

/**
 * Answer of AuthService.deleteGesturePassword, which nothing calls.
 */
public class DeleteGesturePasswordBean extends BaseResponseBean implements Serializable {
}
