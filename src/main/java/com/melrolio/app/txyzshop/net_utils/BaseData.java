/*
 * Requires each subclass to supply an integer result and a message.
 */
package com.melrolio.app.txyzshop.net_utils;

public abstract class BaseData {

    public abstract int getResult();

    public abstract String getMessage();
}
