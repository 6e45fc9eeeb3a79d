/*
 * Generic status-and-message envelope whose payload type T is chosen per use; since T is erased at
 * runtime, whatever fills data must be given the concrete type.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

public class RestfulShell<T> extends BaseData {

    public T data;
    public String message;
    public int result;

    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getResult() {
        return result;
    }
}
