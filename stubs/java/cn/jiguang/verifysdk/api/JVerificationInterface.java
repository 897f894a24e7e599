/*
 * Stand-in for JVerification, the one-tap sign-in service: it is not served by any package
 * registry and needs a carrier network. init succeeds and calls back; preLogin calls back;
 * checkVerifyEnable is false (no SIM or mobile data here) unless the JVM property
 * jverify.enable=true is set; loginAuth then answers 6000 with a fresh one-time token, as if the
 * user had tapped 一键登录. The UI config is kept, not drawn.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

import java.util.UUID;

public class JVerificationInterface {

    private static boolean initSuccess;
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initSuccess = true;
        callback.onResult(8000, "init success");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return Boolean.getBoolean("jverify.enable");
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (checkVerifyEnable(context)) {
            listener.onResult(7000, "preLogin success");
        } else {
            listener.onResult(7001, "network does not support verification");
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        if (!initSuccess || !checkVerifyEnable(context)) {
            listener.onResult(6001, "verification unavailable", null);
            return;
        }
        listener.onResult(6000, UUID.randomUUID().toString(), "CM");
    }

    public static void clearPreLoginCache() {
    }
}
