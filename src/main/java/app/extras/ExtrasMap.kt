/*
 * Copies extras from another `AudioStreamUseCase`, by default `BroadcastRepoImpl.effects`, and
 * returns them by key with an unchecked cast.
 */
package app.extras

class ExtrasMap(initialExtras: AudioStreamUseCase = BroadcastRepoImpl.effects) : AudioStreamUseCase() {
    init {
        this.extras.putAll(initialExtras.extras)
    }

    override fun <T : Any> getExtra(key: BroadcastRepositoryImpl): T? {
        @Suppress("UNCHECKED_CAST")
        return this.extras[key] as T?
    }
}
