// Stand-in for com.google.firebase.Timestamp (firebase-common is not served here): a point in time
// with microsecond steps, as the Firestore stand-in stores it.
package com.google.firebase

import java.util.Date

class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate(): Date = Date(seconds * 1000L + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        compareValuesBy(this, other, Timestamp::seconds, Timestamp::nanoseconds)

    override fun equals(other: Any?): Boolean =
        other is Timestamp && other.seconds == seconds && other.nanoseconds == nanoseconds

    override fun hashCode(): Int = seconds.hashCode() * 31 + nanoseconds

    override fun toString(): String = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    companion object {
        private var last = 0L

        /** The current time; successive calls never return the same or an earlier instant. */
        @JvmStatic
        @Synchronized
        fun now(): Timestamp {
            last = maxOf(System.currentTimeMillis() * 1000L, last + 1)
            return Timestamp(last / 1_000_000, (last % 1_000_000 * 1000).toInt())
        }
    }
}
