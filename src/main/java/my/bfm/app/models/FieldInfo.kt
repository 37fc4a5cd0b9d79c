/*
 * Plain holder of three nullable strings naming a field, a code and a resource.
 */
package my.bfm.app.models

data class FieldInfo(
    val field: String?,
    val code: String?,
    val resource: String?
)
