// Stand-in for RootEncoder's base GL filter render (repackaged by the app): draws nothing.
package filters

open class FilterConfig {
    open fun release() {}
}
