/*
 * Holds a named set of list settings whose defaults mean an unfiltered, newest-first view, and
 * turns it into a short label. describe adds one part per non-default setting in a fixed order,
 * then joins the parts with " · ".
 */
package com.garrenex.app.data

import G4.o_2
import Q4.F_2
import Q4.d_2
import Q5.c_2

/** 저장한 보기 — 필터·카테고리·태그·검색·정렬 조합을 이름 붙여 보관합니다. */
data class SavedView(
    @d_2 val id: String = "",
    val name: String = "",
    val filter: String = "all",      // all, favorite, unread, archived
    val category: String? = null,
    val direct: Boolean = false,
    val tag: String? = null,
    val videos: Boolean = false,
    val quick: Boolean = false,      // 10분 이내
    val query: String = "",
    val sort: String = "newest",
    val sortOrder: Long = 0,
    @F_2 val createdAt: o_2? = null,
) {
    /** 이 보기가 하는 일을 짧게풀어 씀 — “즐겨찾기 · #업무 · “세금”” 처럼. */
    fun describe(categoryLabel: c_2): String {
        val d = mutableListOf<String>()
        // "all" and any unknown filter add nothing.
        when (filter) { "favorite" -> d += e1.a_2.E("즐겨찾기"); "unread" -> d += e1.a_2.E("안 읽음"); "archived" -> d += e1.a_2.E("보관함") }
        // A blank category adds the unclassified label; a non-blank one goes through
        // categoryLabel, whose result is cast to String.
        category?.let { d += if (it.isBlank()) e1.a_2.E("미분류") else categoryLabel.invoke(it) as String }
        // Null and blank tags are both skipped.
        tag?.takeIf { it.isNotBlank() }?.let { d += "#$it" }
        if (videos) d += e1.a_2.E("영상만")
        if (quick) d += e1.a_2.E("10분 이내")
        if (query.isNotBlank()) d += "“${query.trim()}”"
        // "newest" and unknown sorts add nothing.
        when (sort) { "domain" -> d += e1.a_2.E("사이트별"); "oldest" -> d += e1.a_2.E("오래된순"); "title" -> d += e1.a_2.E("제목순") }
        // With all defaults this gives just the all label; filter "favorite" with tag "업무" gives
        // "즐겨찾기 · #업무".
        return d.ifEmpty { listOf(e1.a_2.E("전체")) }.joinToString(" · ")
    }
}
