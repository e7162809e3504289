package com.quarotec.lmjhsgxgs.optefgxjjh

import com.quarotec.lmjhsgxgs.wwxjjxnn.TEREJKXKKBW

/**
 * The marker-only settings entry opens the settings page TEREJKXKKBW (hosting TEREJKXKKHU).
 */
typealias TEREJKXKKBT = TEREJKXKKBW
