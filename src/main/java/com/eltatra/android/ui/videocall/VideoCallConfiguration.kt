/*
 * Fixed Twilio Video call settings: Opus audio, VP8 video, and encoding parameters built from two
 * zeros.
 */
package com.eltatra.android.ui.videocall

import com.twilio.video.AudioCodec
import com.twilio.video.EncodingParameters
import com.twilio.video.OpusCodec
import com.twilio.video.VideoCodec
import com.twilio.video.Vp8Codec

class VideoCallConfiguration {
    val audioCodec: AudioCodec = OpusCodec()
    val videoCodec: VideoCodec = Vp8Codec()
    val encodingParameters = EncodingParameters(0, 0)
}
