/*
 * Keeps one process-wide holder for a TokenBean.UserBean. It is created on the first getInstance
 * call and reused afterwards, so every caller reads and replaces the same user, which stays null
 * until setUser is called.
 */
package com.beldetro.chengren.bean;

public class PersonalCenterBean {
    private static PersonalCenterBean mPersonalCenterBean;


    private TokenBean.UserBean userInfo;

    private PersonalCenterBean() {
    }

    public static PersonalCenterBean getInstance() {
        if (mPersonalCenterBean == null) {
            mPersonalCenterBean = new PersonalCenterBean();
        }
        return mPersonalCenterBean;
    }

    public TokenBean.UserBean getUser() {
        return userInfo;
    }

    public void setUser(TokenBean.UserBean user) {
        this.userInfo = user;
    }

    @Override
    public String toString() {
        return "PersonalCenterBean{" +
                "userInfo=" + userInfo +
                '}';
    }
}
