/*
 * Holds one shared Gson instance, created on first access, for this module.
 */
package com.evritro.app.feature_profile.data

import com.google.gson.Gson

internal val gson: Gson by lazy { Gson() }
