/*
 * Plays one key-click sound per run. It creates a new MediaPlayer, stores it in the keyboard's
 * mediaPlayer field, and loads the asset KeySounds/ followed by the lowercased soundMode and .ogg.
 * It prepares the player synchronously, then starts it at soundVolume on both channels.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

class KeySoundPlayer implements Runnable {
    final FancyKeyboard keyboard;

    KeySoundPlayer(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void run() {
        try {
            this.keyboard.mediaPlayer = new MediaPlayer();
            // The completion listener releases this player when its clip ends, so each click frees
            // its own player.
            this.keyboard.mediaPlayer.setOnCompletionListener(new SoundPlaybackCompletionListener(this));
            // For example, a soundMode of "Click" opens KeySounds/click.ogg.
            AssetFileDescriptor assetFileDescriptor = this.keyboard.getAssets().openFd("KeySounds/" + this.keyboard.soundMode.toLowerCase() + ".ogg");
            this.keyboard.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // MediaPlayer lets the caller close the descriptor once setDataSource has returned.
            assetFileDescriptor.close();
            this.keyboard.mediaPlayer.prepare();
            this.keyboard.mediaPlayer.setVolume(this.keyboard.soundVolume, this.keyboard.soundVolume);
            this.keyboard.mediaPlayer.start();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // A player that could not start never completes, so it is freed here.
            this.keyboard.mediaPlayer.release();
            return;
        }
    }
}
