package com.zalteno.data.db

import androidx.room.Dao
import androidx.room.Query
import com.zalteno.data.model.Account
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountDao : BaseDao<Account>() {

    /**
     * Room emits the first row again whenever the Account table changes, and null while the
     * table is empty.
     */
    @Query("SELECT * FROM Account")
    abstract fun readAccountFlow(): Flow<Account?>

}
