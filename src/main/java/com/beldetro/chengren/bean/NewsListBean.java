package com.beldetro.chengren.bean;

import java.util.List;

/**
 * Answer of the news API: one page of items.
 */
public class NewsListBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
