/*
 * Plain row object for both tables: name is the page title, url the address, and time the
 * milliseconds since the epoch used for sorting; fields start as null, null and 0.
 */
package com.privorix.xfindbrowser.bean;

/**
 * 书签，也用作历史记录
 */
public class BookMark {

    private String name;
    private String url;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
