package com.evritro.app.feature_broadcast.presenter.broadcast

import com.evritro.app.common.utils.renderBinaryCodeOverlay
import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender

/**
 * Burns the frame code of pts into the outgoing video at the encoder's resolution.
 */
fun ImageObjectFilterRender.renderBinaryCodeOverlay(resolutionX: Int, resolutionY: Int, pts: Int) =
    renderBinaryCodeOverlay(this, resolutionX, resolutionY, pts)
