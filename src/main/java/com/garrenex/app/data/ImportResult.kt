/*
 * Counts of created and skipped imports, plus each failure.
 */
package com.garrenex.app.data

data class ImportResult(val created: Int, val skipped: Int, val failed: List<ImportFailure>)
