/*
 * Immutable pair of a home-menu entry's name and int icon: both are set once by the constructor
 * and are only read after that.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * One entry of the home menu: its name and icon.
 */
public class Modules {

    private String name;
    private int icon;

    public Modules(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
