package ie.welvitec.welvitec_android.common.network

/**
 * Gives work its threads.
 */
class SchedulerProvider
