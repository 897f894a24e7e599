/*
 * Carries a login answer as a token string plus a nested UserBean with id, phone and nickname.
 * LoginPresenter writes all four values to preferences after a login, and MePresenter hands the
 * UserBean to PersonalCenterBean.
 */
package com.beldetro.chengren.bean;

/**
 * Login answer: the session token and the user it belongs to.
 */
public class TokenBean {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String id;
        private String phone;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        @Override
        public String toString() {
            // Prints all three user fields, including the phone number.
            return "UserBean{id=" + id + ", phone=" + phone + ", nickname=" + nickname + '}';
        }
    }
}
