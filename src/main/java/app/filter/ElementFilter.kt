package app.filter

import f2.k_2
import app.links.m_2
import app.links.u_2

// 요소가 해당 타입이면 그 요소를, 아니면 누적값을 그대로 돌려준다
enum class ElementFilter : (Any?, k_2) -> Any? {
    /**
     * As a fold step this keeps the last u_2 seen, or the initial value when none.
     */
    PARENT_FILTER {
        override fun invoke(acc: Any?, el: k_2): Any? {
            return if (el is u_2) el else acc
        }
    },
    CHILD_FILTER {
        override fun invoke(acc: Any?, el: k_2): Any? {
            return if (el is m_2) el else acc
        }
    }
}
