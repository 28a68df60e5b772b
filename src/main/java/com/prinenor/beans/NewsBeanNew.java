package com.prinenor.beans;

/**
 * One news item of the newdashboard news list: its text and the file it links to.
 */
public class NewsBeanNew {

    private final String message;
    private final String link;

    public NewsBeanNew(String message, String link) {
        this.message = message;
        this.link = link;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }
}
