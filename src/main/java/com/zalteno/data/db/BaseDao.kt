/*
 * Supplies the insert, update and delete operations that each entity DAO inherits, all matched by
 * primary key.
 */
package com.zalteno.data.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

abstract class BaseDao<T : Any> {

    /**
     * REPLACE deletes any row with the same primary key before inserting, so this works as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(it: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(it: List<T>): List<Long>

    @Delete
    abstract suspend fun delete(it: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(it: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateAll(it: Array<T>)

    /**
     * Unlike update, this uses Room's default ABORT conflict strategy.
     */
    @Update
    abstract suspend fun updateSuspend(model: T)

}
