/*
 * Provides one package-wide Gson instance that is created on first access and then reused.
 */
package com.evritro.app.feature_payments.domain

import com.google.gson.Gson

val gson: Gson by lazy { Gson() }
