/*
 * Immutable carrier of one url, posted when a history or bookmark row is tapped.
 */
package com.privorix.xfindbrowser.event;

/**
 * 在主页打开网址的事件
 */
public class RefreshEvent {

    private final String url;

    public RefreshEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
