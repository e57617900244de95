// Stand-in for RootEncoder's ImageObjectFilterRender as the app names it: the frame-code overlay.
package filters

import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender

open class StreamFilter : ImageObjectFilterRender()
