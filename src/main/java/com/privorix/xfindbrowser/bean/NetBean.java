/*
 * Read-only holder for a search-list response: a list of entries, each carrying one url; nothing
 * here sets them.
 */
package com.privorix.xfindbrowser.bean;

import java.util.List;

/**
 * 搜索列表接口返回的数据
 */
public class NetBean {

    private List<SearchsBean> searchs;

    public List<SearchsBean> getSearchs() {
        return searchs;
    }

    public static class SearchsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
