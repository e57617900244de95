package com.evritro.app.common.utils.extensions

import android.widget.EditText

/**
 * Extension form of setTextIfChanged(et, s): sets the text only when it differs.
 */
fun EditText.setTextIfChanged(s: String?) = setTextIfChanged(this, s)
