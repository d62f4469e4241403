/*
 * Completion listener that releases the MediaPlayer that has just finished, so each one-shot key
 * sound started by SoundPlayTask frees its player when playback ends.
 */
package com.drabeto.stylist.keyboard.font;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

        final SoundPlayTask task;

        SoundCompletionListener(SoundPlayTask soundPlayTask)
        {
            task = soundPlayTask;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer)
        {
            mediaPlayer.release();
        }
    }
