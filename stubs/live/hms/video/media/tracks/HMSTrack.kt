// Stand-in for 100ms's tracks: audio tracks that keep their mute state and volume; nothing is played.
package live.hms.video.media.tracks

open class HMSTrack(
    val trackId: String,
) {
    open var isMute: Boolean = false
        internal set
}

open class HMSAudioTrack(trackId: String) : HMSTrack(trackId)

class HMSLocalAudioTrack(trackId: String) : HMSAudioTrack(trackId) {
    fun setMute(isMute: Boolean) {
        this.isMute = isMute
    }
}

class HMSRemoteAudioTrack(trackId: String) : HMSAudioTrack(trackId) {
    var volume: Double = 1.0
        private set

    fun setVolume(volume: Double) {
        this.volume = volume
    }
}
