/*
 * Plays a looping ringback sound from the app's raw resources through a SoundPool and stops it
 * again. startRingback builds a fresh pool and starts playback only once the asynchronous load
 * completes. stopRingback stops the stream, releases the pool and resets the shared playID and
 * soundPool fields, so a later start begins clean.
 */
package com.eltatra.android.wrappers

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

import com.eltatra.android.R
import com.eltatra.android.utils.inject.UseAppContext

import javax.inject.Inject

class AudioManagerWrapper
@Inject
constructor(
    @param:UseAppContext
    val context: Context
) {

    private var playID: Int = 0
    private var soundPool: SoundPool? = null

    fun startRingback() {
        // Releases any earlier pool first, so repeated starts leave only one pool and sound alive.
        soundPool?.release()
        soundPool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        soundPool?.setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener {
            override fun onLoadComplete(pool: SoundPool?, sampleId: Int, status: Int) {
                // Ignores load callbacks from a pool that a later startRingback or stopRingback
                // has already replaced or cleared, so a stop issued before loading finishes plays
                // nothing.
                if (pool == null || pool !== soundPool) return
                // A loop count of -1 repeats until stopped, and a zero stream ID means there is
                // nothing for stopRingback to stop.
                playID = pool?.play(sampleId, 1f, 1f, 0, -1, 1f) ?: 0
            }
        })
        soundPool?.load(context, R.raw.voip_connecting, 1)
    }

    fun stopRingback() {
        if (playID != 0) soundPool?.stop(playID)
        soundPool?.release()
        soundPool = null
        playID = 0
    }
}
