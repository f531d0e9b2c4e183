package com.bradetro.dragonball;

import android.app.Application;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's application under Robolectric (robolectric.properties names it): as on a device, its
 * media player takes any sound file the program opens, each lasting a second and ready at once.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
}
