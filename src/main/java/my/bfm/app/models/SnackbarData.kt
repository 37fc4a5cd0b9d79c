/*
 * Holds a snackbar's title and icon resource id, plus an optional body that defaults to null.
 */
package my.bfm.app.models

data class SnackbarData(val title: String, val iconResourceId: Int, val body: String? = null)
