/*
 * Data holder with only a view type that defaults to 1, so two instances are equal when their view
 * types match.
 */
package com.quarora.utyetrehsx

data class TEREJKXKKEG(var viewType: Int = 1)
