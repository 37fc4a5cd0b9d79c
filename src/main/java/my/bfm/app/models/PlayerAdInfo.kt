/*
 * Pairs an ad kind with an optional Bundle of extras, null by default.
 */
package my.bfm.app.models

import android.os.Bundle

data class PlayerAdInfo(val type: PlayerAdType, val extras: Bundle? = null)
