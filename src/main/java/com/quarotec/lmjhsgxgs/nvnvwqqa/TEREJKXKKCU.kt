package com.quarotec.lmjhsgxgs.nvnvwqqa

/**
 * Target of the app-clear desktop shortcut: the junk cleaning screen.
 */
typealias TEREJKXKKCU = com.quarotec.lmjhsgxgs.wwxjjxnn.TEREJKXKKCQ
