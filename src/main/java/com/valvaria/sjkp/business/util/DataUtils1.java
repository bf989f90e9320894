/*
 * News favourites and likes, one stored flag per news id.
 */
package com.valvaria.sjkp.business.util;

import com.valvaria.sjkp.business.model.NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean;

/**
 * Stores one boolean per news id under a prefixed key. For example, id "42" gives
 * "news_collection_42" and "news_star_42", so the two flags never collide.
 */
public class DataUtils1 {

    private static final String COLLECTION = "news_collection_";
    private static final String STAR = "news_star_";

    /**
     * Returns false for an id that was never stored, the same as after removal, because removal
     * writes false instead of deleting the key.
     */
    public static boolean isCollection(String id) {
        return MMKVUtil.getInstance().getBoolean(COLLECTION + id, false);
    }

    public static void setCollectionData(ContentlistBean data, String id) {
        MMKVUtil.getInstance().encode(COLLECTION + id, true);
    }

    public static void removeCollectionData(ContentlistBean data, String id) {
        MMKVUtil.getInstance().encode(COLLECTION + id, false);
    }

    /**
     * Likes work the same way under the news_star_ prefix.
     */
    public static boolean isStar(String id) {
        return MMKVUtil.getInstance().getBoolean(STAR + id, false);
    }

    public static void setStarData(ContentlistBean data, String id) {
        MMKVUtil.getInstance().encode(STAR + id, true);
    }

    public static void removeStarData(ContentlistBean data, String id) {
        MMKVUtil.getInstance().encode(STAR + id, false);
    }
}
