/*
 * Holds two package-private interfaces: login and code-request operations, and view callbacks for
 * the outcome of a code request.
 */
package com.fenlavan.duolamerchant.ui.login;

public class LoginContract {

    interface ILoginOper {
        void login(String userPhone, String phoneCode, String isCode);
        void getTelPhoneMessage(String phoneNumber);
    }

    interface ILoginView {

        void setPhoneError();

        void showPhoneSuccesResponse();

    }
}
