/*
 * Room queries for the note table: a live list of every note, an insert that overwrites any row
 * with the same id, and a delete by a list of ids.
 */
package com.dornelia.hidefile.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dornelia.hidefile.database.entity.Note;

import java.util.List;

@Dao
public interface NoteDao {
    /**
     * Ids are creation times, so descending id puts the newest created note first.
     */
    @Query("SELECT * FROM note ORDER BY id DESC")
    LiveData<List<Note>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Note note);

    @Query("DELETE FROM note WHERE id IN (:ids)")
    void delete(List<Long> ids);
}
