package my.bfm.app.ui.shared

interface NavigationResolver {
    /**
     * All three arguments are nullable; implementers must handle any missing value.
     */
    fun resolveRelativeUrl(url: String?, anchor: String?, componentId: String?)
}
