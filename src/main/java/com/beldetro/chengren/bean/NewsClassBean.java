/*
 * Immutable pair of a news class's id and name, both set by the constructor and read through the
 * two getters.
 */
package com.beldetro.chengren.bean;

public class NewsClassBean {
    private String classid;
    private String classname;

    public NewsClassBean(String classid, String classname) {
        this.classid = classid;
        this.classname = classname;
    }

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }
}
