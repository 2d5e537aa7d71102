/*
 * Dagger module that builds one shared Room database and provides its DAOs, each taken from that
 * single instance.
 */
package com.eltatra.android.storage.room

import android.content.Context

import androidx.room.Room

import com.eltatra.android.utils.inject.UseAppContext

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * The migrations step the schema from version 1 up to 8. When no migration path exists,
     * fallbackToDestructiveMigration drops and recreates the tables, losing every stored row.
     */
    @Provides
    @Singleton
    fun provideRoverStorage(@UseAppContext context: Context): RoverStorage =
        Room.databaseBuilder(context, RoverStorage::class.java, "rover-storage")
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8
            )
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    fun provideActiveVisitDao(storage: RoverStorage): ActiveVisitDao = storage.activeVisitDao()

    @Provides
    fun provideTodayItemDao(storage: RoverStorage): TodayItemDao = storage.todayItemDao()
}
