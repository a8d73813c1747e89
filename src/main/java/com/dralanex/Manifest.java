/*
 * Holds the package's custom JPush message permission name.
 */
package com.dralanex;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dralanex.permission.JPUSH_MESSAGE";
  }
}
