/*
 * Pairs one uid with the moved links, each holding its before-state.
 */
package com.garrenex.app.data

data class MoveReceipt(
    val uid: String,
    val items: List<MovedLink>,
)
