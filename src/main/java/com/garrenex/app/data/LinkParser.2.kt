package com.garrenex.app.data

import Q4.i

// Сначала пробуем автоматическое преобразование документа, при неудаче
// разбираем его поля вручную.
fun i.toLink(): Link? {
    // Any exception from the conversion becomes null, which sends control to the manual parse
    // below.
    val direct = runCatching { this.i(Link::class.java) }.getOrNull()
    return direct ?: run {
        val data = d() ?: return@run null
        LinkParser.parse(e(), data)
    }
}
