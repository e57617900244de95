// Stand-in for RootEncoder's TranslateTo: where a GL filter image is placed.
package com.pedro.encoder.utils.gl

enum class TranslateTo { CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
