/*
 * Mutable holder for a filter config, a FilterAction and an int count.
 */
package filter;

import com.evritro.app.feature_broadcast.utils.encoder.input.gl.FilterAction;

public final class FilterHolder {

    public filters.FilterConfig config;
    public FilterAction filterAction;
    public int count;

}
