/*
 * Shared paging defaults: the first page is number 1, each page holds 20 items, and an intent key
 * names the list type.
 */
package com.privetia.tsinghuaeclass.config;

public class ListConfig {
    public static int START_PAGE = 1;
    public static int PAGE_SIZE = 20;

    public static String LIST_TYPE_KEY = "listType";
}
