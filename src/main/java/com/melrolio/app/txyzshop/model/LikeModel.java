/*
 * Carries only the BaseData result and message, with no data payload.
 */
package com.melrolio.app.txyzshop.model;

import com.melrolio.app.txyzshop.net_utils.BaseData;

public class LikeModel extends BaseData {

    public int result;
    public String message;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
