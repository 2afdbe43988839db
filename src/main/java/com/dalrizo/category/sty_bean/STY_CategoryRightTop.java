/*
 * Same shape as STY_CategoryRightBottom without an image: a name and a deep-link path behind
 * getters and setters, plus public link_type and id fields, all set by the single constructor.
 */
package com.dalrizo.category.sty_bean;

public class STY_CategoryRightTop {

    private String deep_path;
    private String name;

    public  String link_type;
    public  String id;

    public STY_CategoryRightTop(String deep_path, String name, String link_type, String id){
        this.deep_path = deep_path;
        this.name = name;
        this.link_type = link_type;
        this.id = id;

    }

    public String getDeepLink(){
        return deep_path;
    }

    public String getName(){
        return name;
    }

    public void setDeepLink(String path){
        deep_path = path;
    }

    public void setName(String s){
        name = s;
    }
}
