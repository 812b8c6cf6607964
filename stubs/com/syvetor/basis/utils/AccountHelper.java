package com.syvetor.basis.utils;

/**
 * Stand-in for the sign-in service, which is not here: nobody is signed in.
 */
public class AccountHelper {
    private static final AccountHelper INSTANCE = new AccountHelper();

    public static AccountHelper getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return "";
    }
}
