/*
 * Row model whose keyWord field doSearch sets to the query that returned it.
 */
package com.alrelin.ui.search;

public class SearchMoreModel {
    public int type;
    public String text;
    public String keyWord;
}
