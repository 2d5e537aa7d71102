package com.eltatra.android.ui.servicedelivery

/**
 * Service lifecycle steps reported to the remote logger.
 */
enum class ServiceLifecycle {
    /**
     * The first two are logged by the caller, before the service exists.
     */
    START_FOREGROUND_SERVICE,
    START_SERVICE,
    CREATE,
    START_COMMAND,
    START_FOREGROUND,
    STOP_FOREGROUND
}
