/*
 * Error payload that pairs a message and a numeric code with a list of FieldInfo entries.
 */
package my.bfm.app.models

data class ApiError(
    val message: String,
    val code: Int,
    val errors: List<FieldInfo>
)
