package com.dornelia.hidefile.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * id is the creation time in ms; dateUpdate stays 0 until the note is edited, then holds the edit
 * time.
 */
@Entity(tableName = "note")
public class Note implements Serializable {
    @PrimaryKey
    public long id;
    public long dateUpdate;
    public String content;
}
