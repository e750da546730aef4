/*
 * Holds one stored message as an int id plus ten String fields, each with a plain getter and
 * setter. No setter checks or converts its value, so null and empty strings are stored as given.
 */
package com.telnonor.common;

/**
 * One stored push message (table message). isRead is "0" for unread and "1" for read.
 */
public class MessageBean {
    /**
     * Defaults to 0 until setId is called. The String fields default to null.
     */
    private int id;
    private String categories;
    private String type;
    private String title;
    private String desc;
    private String link;
    private String linkTitle;
    private String productId;
    /**
     * Held as text, so a read check compares strings rather than testing a boolean.
     */
    private String isRead;
    /**
     * Kept as free text; nothing here parses it or checks its format.
     */
    private String time;
    /**
     * The owning user, stored as a string. Like the other String fields, it stays null until it is
     * set.
     */
    private String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
