/*
 * Room database base class whose only accessor returns the ListBackingStore DAO.
 */
package com.ixdabex.honeyandroid.room

import androidx.room.RoomDatabase
import app.listing.ListBackingStore

abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): ListBackingStore
}
