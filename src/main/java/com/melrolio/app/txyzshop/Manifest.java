/*
 * Declares the app's MIPUSH_RECEIVE permission name as a string constant.
 */
package com.melrolio.app.txyzshop;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.melrolio.app.txyzshop.permission.MIPUSH_RECEIVE";
  }
}
