/*
 * Declares no members of its own; it carries only what BaseResponseBean holds.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class CreateSyncUserIdCardConfirmBean extends BaseResponseBean implements Serializable {
}
