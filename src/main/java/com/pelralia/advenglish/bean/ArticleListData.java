/*
 * Holds one page of article items plus the paging counters that come with it. Every field is plain
 * storage with a getter and setter, and nothing keeps pageNum, pages, lastPage and hasNextPage
 * consistent with each other.
 */
package com.pelralia.advenglish.bean;

import java.util.List;

/**
 * One page of articles.
 */
public class ArticleListData {
    /**
     * Stays null until it is set.
     */
    private List<ArticleItemBean> list;
    private int pageNum;
    private int pages;
    private int lastPage;
    private boolean hasNextPage;

    public List<ArticleItemBean> getList() {
        return list;
    }

    public void setList(List<ArticleItemBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
