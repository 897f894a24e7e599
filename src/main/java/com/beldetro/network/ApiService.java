/*
 * Holds the network base address and the fixed keys and ids the app uses for its user settings and
 * login token.
 */
package com.beldetro.network;

/**
 * 接口地址
 */
public interface ApiService {
    /**
     * 网络请求基本地址
     */
     String BASE_URL = "http://api.example";

    interface UserConfig{

        // 本APP 的 ID
        int APP_ID = 18;
        int APP_ID_1 = 1;
        int APP_ID_18 = 18;

        String TOKEN = "token";

        // 保存用户信息
        String USER_ID = "app_user_id";
        String USER_PHONE = "app_user_phone";
        String USER_NICKNAME = "app_user_nickname";
    }
}
