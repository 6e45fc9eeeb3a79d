/*
 * Class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.melrolio.app.txyzshop.event;

public class UpdataAppEvent {

}
