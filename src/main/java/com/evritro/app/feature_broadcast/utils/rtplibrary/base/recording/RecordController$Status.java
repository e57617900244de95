/*
 * Enumerates the five states a recording can report, from STARTED to RESUMED.
 */
package com.evritro.app.feature_broadcast.utils.rtplibrary.base.recording;

public enum RecordController$Status {
    STARTED,
    STOPPED,
    RECORDING,
    PAUSED,
    RESUMED
}
