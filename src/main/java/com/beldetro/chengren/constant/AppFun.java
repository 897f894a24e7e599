/*
 * Builds the user agreement and privacy agreement addresses by appending a fixed page path to
 * ApiService.BASE_URL, so both move with that base.
 */
package com.beldetro.chengren.constant;

import android.content.Context;

import com.beldetro.network.ApiService;

/**
 * Addresses of the two agreements.
 */
public class AppFun {

    public static String getUserAgreementUrl(Context context) {
        return ApiService.BASE_URL + "/agreement/user.html";
    }

    public static String getPrivacyAgreementUrl(Context context) {
        return ApiService.BASE_URL + "/agreement/privacy.html";
    }
}
