package my.bfm.app.models.components

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import my.bfm.app.utils.Constants

@Parcelize
data class RecordComponent(
    override val id: String,
    override val type: ComponentType,
    val title: String?,
    @SerializedName(value = "num_columns")
    private val _columnCount: Int,
    val content: List<@RawValue Component>?
) : Component(), Parcelable {

    /**
     * A column count below 1 (zero, negative or absent from the JSON) becomes 2.
     */
    private fun getColumnCount(): Int {
        return if (_columnCount < 1) Constants.ColumnCounts.DEFAULT_COLUMN_COUNT_RECORD_COMPONENT else _columnCount
    }

    /**
     * Multiplies this record's columns by each CategoryComponent child's columns, e.g. 3 columns
     * with children of 2 and 4 gives 24.
     */
    val totalSpanCount: Int get() {
        // Start with this record's column count (2 when unset)
        var columnCount = getColumnCount()

        // If we found the child component category than we will multiply with that component column count
        content?.forEach { component ->
            if (component is CategoryComponent) {
                columnCount *= component.columnCount
            }
        }

        return columnCount
    }
}
