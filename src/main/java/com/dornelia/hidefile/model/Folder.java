package com.dornelia.hidefile.model;

/**
 * A folder of the vault. pos is its place in the vault's list.
 */
public class Folder {
    private final String name;
    private int pos;

    public Folder(String name, int pos) {
        this.name = name;
        this.pos = pos;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
