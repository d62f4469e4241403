/*
 * Frees each key-sound player when its clip finishes. It releases the instance passed in, not the
 * keyboard's field, which a newer click may already have replaced.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.media.MediaPlayer;

class SoundPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final KeySoundPlayer keySoundPlayer;

    SoundPlaybackCompletionListener(KeySoundPlayer keySoundPlayer) {
        this.keySoundPlayer = keySoundPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
