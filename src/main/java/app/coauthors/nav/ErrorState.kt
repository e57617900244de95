package app.coauthors.nav

data class ErrorState(val message: String) : StopStreamUseCase {
    /**
     * Reports the name Error, not ErrorState, so logs show Error(message=...).
     */
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
