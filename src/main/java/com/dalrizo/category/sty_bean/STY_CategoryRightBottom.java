/*
 * Holds an image, a name, a deep-link path, a link type and an id for one display item. img, name
 * and deep_path sit behind getters and setters, while link_type and id are public fields.
 */
package com.dalrizo.category.sty_bean;

public class STY_CategoryRightBottom {

    private String img;
    private String name;
    private String deep_path;

    public  String link_type;
    public  String id;


    /**
     * This two-argument form leaves deep_path, link_type and id null, so getDeepLink() returns
     * null until setDeepLink is called.
     */
    public STY_CategoryRightBottom(String img,String name){
        this.img = img;
        this.name = name;
    }

    public STY_CategoryRightBottom(String deep_path, String img , String name, String link_type, String id){
        this.deep_path = deep_path;
        this.img = img;
        this.name = name;
        this.link_type = link_type;
        this.id = id;
    }

    public String getImg(){
        return img;
    }

    public String getDeepLink(){
        return deep_path;
    }

    public String getName(){
        return name;
    }

    public void setImg(String s){
        img = s;
    }

    public void setDeepLink(String path){
        deep_path = path;
    }

    public void setName(String s){
        name = s;
    }
}
