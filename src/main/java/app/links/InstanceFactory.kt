/*
 * Singleton function object that returns the result of calling k_2() on every invoke.
 */
package app.links

import app.links.k_2

internal object InstanceFactory : () -> Any? {
    override fun invoke(): Any? {
        return k_2()
    }
}
