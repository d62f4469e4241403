/*
 * Plays one key sound. It creates a new MediaPlayer, stores it in the settings screen's
 * mediaPlayer field, loads KeySounds/<selectedSound in lower case>.ogg from assets, prepares it,
 * applies keySoundVolume to both channels and starts it. SoundCompletionListener releases the
 * player when playback ends. For example, a selectedSound of "Click" loads KeySounds/click.ogg.
 */
package com.drabeto.stylist.keyboard.font;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

class SoundPlayTask implements Runnable {

        final VibrateandVolumeSettings settings;

        SoundPlayTask(VibrateandVolumeSettings vibrateandVolumeSettings)
        {
            settings = vibrateandVolumeSettings;
        }

        @Override
        public void run()
        {
            try
            {
                settings.mediaPlayer = new MediaPlayer();
                settings.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));

                // The asset is read through a file descriptor with an offset and a length, because
                // an asset can sit inside the APK file rather than exist as a file of its own.
                AssetFileDescriptor assetFileDescriptor = settings.getAssets().openFd("KeySounds/" + settings.selectedSound.toLowerCase() + ".ogg");
                settings.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                // prepare() is synchronous and blocks the running thread until the player is
                // ready.
                settings.mediaPlayer.prepare();
                settings.mediaPlayer.setVolume(settings.keySoundVolume, settings.keySoundVolume);
                settings.mediaPlayer.start();
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }
