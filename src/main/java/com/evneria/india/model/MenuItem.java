package com.evneria.india.model;

/**
 * An entry of the navigation drawer.
 */
public class MenuItem {

    private int id;
    private String title;
    // drawable shown beside the title
    private int iconResourceId;

    public MenuItem(int id, String title, int iconResourceId) {
        this.id = id;
        this.title = title;
        this.iconResourceId = iconResourceId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }
}
