/*
 * Provides one application-wide PlayerServiceConnection, built with the application context and a
 * ComponentName that points at PlayerService, so every injected user shares the same connection
 * object.
 */
package my.bfm.app.di

import android.content.ComponentName
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import my.bfm.app.player.PlayerService
import my.bfm.app.player.PlayerServiceConnection

@Module
@InstallIn(SingletonComponent::class)
class PlayerModule {

    @Singleton
    @Provides
    fun providePlayerServiceConnection(@ApplicationContext context: Context) =
        PlayerServiceConnection(context, ComponentName(context, PlayerService::class.java))
}
