/*
 * A runtime exception that carries the p_2 it concerns along with an optional message.
 */
package app.exception

import d2.p_2

class FragmentException(val fragment: p_2, s: String?) : RuntimeException(s)
