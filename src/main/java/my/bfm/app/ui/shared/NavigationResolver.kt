package my.bfm.app.ui.shared

interface NavigationResolver {
    /**
     * The anchor and the component id are nullable; implementers must handle a missing value.
     */
    fun resolveRelativeUrl(url: String, anchor: String?, componentId: String?)
}
