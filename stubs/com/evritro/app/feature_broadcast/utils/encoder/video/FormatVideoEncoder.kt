// Stand-in for RootEncoder's FormatVideoEncoder (repackaged by the app): the encoder input formats.
package com.evritro.app.feature_broadcast.utils.encoder.video

enum class FormatVideoEncoder { YUV420FLEXIBLE, YUV420PLANAR, YUV420SEMIPLANAR, YUV420PACKEDPLANAR, YUV420PACKEDSEMIPLANAR, YUV422FLEXIBLE, YUV422PLANAR, YUV422SEMIPLANAR, YUV422PACKEDPLANAR, YUV422PACKEDSEMIPLANAR, YUV444FLEXIBLE, YUV444INTERLEAVED, SURFACE, YUV420Dynamical }
