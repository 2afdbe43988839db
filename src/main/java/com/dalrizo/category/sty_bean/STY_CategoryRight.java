/*
 * Wraps one row of a sectioned list: a header or content flag, an untyped payload, and an id and
 * deep-link path for each of three category levels. Every value is set once in the constructor and
 * exposed only through getters.
 */
package com.dalrizo.category.sty_bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * isHeader() overrides JSectionEntity and returns the flag fixed at construction. There is no setter,
 * so a row cannot change between header and content later.
 */
public class STY_CategoryRight extends JSectionEntity{

    private boolean isHeader;
    /**
     * The payload is untyped, so callers cast it to whatever type was stored, and a wrong cast
     * fails only at runtime.
     */
    private Object object;
    private String one_categoryId;
    private String second_categoryId;
    private String third_categoryId;
    private String one_deepLinkPath;
    private String second_deepLinkPath;
    private String third_deepLinkPath;


    /**
     * Arguments pair each id with its path (one id, one path, second id, second path, and so on),
     * unlike the field order. Since all are Strings, swapping neighbours still compiles but mixes
     * ids and paths.
     */
    public STY_CategoryRight(boolean isHeader,Object object,
                             String one_categoryId,String one_deepLinkPath,
                               String second_categoryId,String second_deepLinkPath,
                               String third_categoryId,String third_deepLinkPath) {
        this.isHeader = isHeader;
        this.object = object;
        this.one_categoryId = one_categoryId;
        this.one_deepLinkPath = one_deepLinkPath;
        this.second_categoryId = second_categoryId;
        this.third_categoryId = third_categoryId;
        this.second_deepLinkPath = second_deepLinkPath;
        this.third_deepLinkPath = third_deepLinkPath;
    }

    public Object getObject() {
        return object;
    }

    public String getOneCategoryId(){
        return one_categoryId;
    }

    public String getOneDeepLinkPath(){
        return one_deepLinkPath;
    }

    public String getSecondCategoryId(){
        return second_categoryId;
    }

    public String getSecondDeepLinkPath(){
        return second_deepLinkPath;
    }

    public String getThirdCategoryId(){
        return third_categoryId;
    }

    public String getthirdDeepLinkPath(){
        return third_deepLinkPath;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
