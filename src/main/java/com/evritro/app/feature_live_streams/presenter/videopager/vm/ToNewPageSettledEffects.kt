/*
 * Every page-settled result maps to the single NewPageSettledEffect object.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.NewPageSettledEffect
import contract.PageSettledResult

internal fun PageSettledResult.toNewPageSettledEffects() = NewPageSettledEffect
