/*
 * Opens the app's single Room database, which holds the note table, and hands out its note DAO;
 * every caller shares one instance, built on first use.
 */
package com.dornelia.hidefile.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dornelia.hidefile.database.dao.NoteDao;
import com.dornelia.hidefile.database.entity.Note;

@Database(entities = {Note.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract NoteDao noteDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the database from holding an activity, and
            // synchronized makes concurrent first calls build it only once.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "hide_file.db").build();
        }
        return instance;
    }
}
