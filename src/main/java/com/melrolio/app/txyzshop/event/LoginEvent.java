/*
 * Announces a successful login and carries the current Member as the reference passed to the
 * constructor.
 */
package com.melrolio.app.txyzshop.event;

import com.melrolio.app.txyzshop.model.Member;

/**
 * 登录成功，带当前会员
 */
public class LoginEvent {
    private Member member;

    public LoginEvent(Member member) {
        this.member = member;
    }

    public Member getMember() {
        return member;
    }
}
