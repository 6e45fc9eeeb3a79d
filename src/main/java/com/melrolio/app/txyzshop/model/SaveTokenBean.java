package com.melrolio.app.txyzshop.model;

/**
 * Declares an empty class with no fields or methods.
 */
public class SaveTokenBean {
}
