/*
 * Orders, labels and validates a two-level category tree kept as a flat list linked by parentId.
 * Categories marked deleting are skipped by ordering, by child keys and by the validation checks.
 */
package com.garrenex.app.data

import java.text.Normalizer

object CategoryTree {
    fun ordered(categories: List<Category>): List<Category> {
        val active = categories.filterNot { it.deleting }
        val children = active.groupBy { it.parentId }
        // Each root, sorted by sortOrder and then by name, is followed by its own sorted children.
        // Grandchildren and children of deleting roots never appear: roots B(0) and A(1), with
        // child a1 under A, give B, A, a1.
        fun sibs(parent: String?) = children[parent].orEmpty().sortedWith(compareBy({ it.sortOrder }, { it.name }))
        return sibs(null).flatMap { listOf(it) + sibs(it.id) }
    }

    fun path(categories: List<Category>, key: String): String {
        if (key.isBlank()) return "미분류"
        // Matches either legacyKey or id, and an unknown key is returned unchanged. The parent
        // lookup also sees deleting categories.
        val category = categories.firstOrNull { it.legacyKey == key || it.id == key } ?: return key
        val parent = categories.firstOrNull { it.id == category.parentId }
        return if (parent == null) category.name else "${parent.name} > ${category.name}"
    }

    /** Unless [exact], the keys of the direct, non-deleted children are included as well. */
    fun keys(categories: List<Category>, key: String, exact: Boolean = false): Set<String> {
        // Only legacyKey matches here, so an id or an unknown key yields just itself.
        val category = categories.firstOrNull { it.legacyKey == key } ?: return setOf(key)
        if (exact) return setOf(key)
        return setOf(key) + categories.filter { it.parentId == category.id && !it.deleting }.map { it.legacyKey }
    }

    fun validate(
        categories: List<Category>,
        currentId: String?,
        name: String,
        parentId: String?,
    ): String {
        val clean = Normalizer.normalize(name.trim(), Normalizer.Form.NFC)
        // Length counts UTF-16 units of the trimmed NFC name, and control characters below code 32
        // are rejected.
        require(clean.isNotBlank() && clean.length <= 100 && clean.none { it == '/' || it.code < 32 }) {
            "카테고리 이름은 / 없이 1~100자로 입력해 주세요."
        }
        if (parentId != null) {
            val parent = categories.firstOrNull { it.id == parentId && !it.deleting }
            require(parent != null && parent.parentId == null && parentId != currentId) {
                "최상위 카테고리 안에 만들어 주세요."
            }
            // Refuses to place a category under a parent while it still has live children, which
            // would create a third level.
            require(categories.none { it.parentId == currentId && currentId != null && !it.deleting }) {
                "하위 카테고리를 먼저 옮겨 주세요. 분류는 2단계까지 가능해요."
            }
        }
        require(categories.none {
            it.id != currentId && it.parentId == parentId &&
                Normalizer.normalize(it.name, Normalizer.Form.NFC) == clean && !it.deleting
        }) { "같은 위치에 이미 있는 이름이에요." }
        return clean
    }
}
