package com.beldetro.chengren.bean;

/**
 * A news item's body: its source and its HTML text.
 */
public class NewsDataBean {
    private String befrom;
    private String newstext;

    public String getBefrom() {
        return befrom;
    }

    public String getNewstext() {
        return newstext;
    }
}
