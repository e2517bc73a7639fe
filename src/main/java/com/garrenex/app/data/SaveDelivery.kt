/*
 * Pairs the result of a save with a detail message about it.
 */
package com.garrenex.app.data

data class SaveDelivery(val result: SaveResult, val detail: String)
