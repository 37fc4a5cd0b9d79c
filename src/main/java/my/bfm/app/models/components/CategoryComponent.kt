/*
 * Models a category section that Gson builds from JSON and that Android can pass around as a
 * Parcelable. Callers replace its UI state through setState or setComponentUIState and read it
 * back through componentUIState. writeToParcel and CREATOR must handle the same fields in the same
 * order, with an int flag before each nullable object.
 */
package my.bfm.app.models.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import my.bfm.app.models.Icon
import my.bfm.app.utils.Constants

data class CategoryComponent(
    override val id: String,
    override val type: ComponentType,
    val title: String?,
    val icon: Icon?,
    @SerializedName("preferred_tint")
    val preferredTint: String?,
    @SerializedName("num_columns")
    private val _columnCount: Int,
    val collection: List<Component>?
) : Component(), Parcelable {

    // May be left null when Gson creates the instance without running the constructor
    private var uiState: CategoryComponentUIState? = CategoryComponentUIState()

    /**
     * Values below 1, such as 0 or -2, fall back to the default, while 3 stays 3.
     */
    val columnCount get() = if (_columnCount < 1) Constants.ColumnCounts.DEFAULT_COLUMN_COUNT_CATEGORY_COMPONENT else _columnCount

    fun setComponentUIState(componentUIState: CategoryComponentUIState) {
        this.uiState = componentUIState
    }

    /**
     * Returns a fresh default state when uiState is null, so callers never receive null.
     */
    override val componentUIState: CategoryComponentUIState get() {
        return this.uiState ?: CategoryComponentUIState()
    }

    override fun setState(state: ComponentUIState) {
        (state as? CategoryComponentUIState)?.let {
            setComponentUIState(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format, and createFromParcel reads the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(title)
        // A leading 0 or 1 marks whether the icon data follows.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        parcel.writeString(preferredTint)
        // Writes the raw count rather than columnCount, so the getter applies its fallback again
        // after reading.
        parcel.writeInt(_columnCount)
        if (collection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collection.size)
            // writeValue records each element's type, which lets readValue rebuild it with the
            // class loader below.
            collection.forEach { parcel.writeValue(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryComponent> {
        override fun createFromParcel(parcel: Parcel): CategoryComponent {
            val id = parcel.readString()!!
            // valueOf throws if the stored name matches no ComponentType constant.
            val type = ComponentType.valueOf(parcel.readString()!!)
            val title = parcel.readString()
            val iconFlag = parcel.readInt()
            val icon = if (iconFlag == 0) null else {
                Icon.CREATOR.createFromParcel(parcel)
            }
            val preferredTint = parcel.readString()

            val columnCount = parcel.readInt()

            val coll = if (parcel.readInt() == 0) null else {
                val collSize = parcel.readInt()
                val list = ArrayList<Any?>(collSize)
                for (i in 0 until collSize) {
                    val readValue = parcel.readValue(CategoryComponent::class.java.classLoader)
                    list.add(readValue)
                }
                @Suppress("UNCHECKED_CAST")
                list as List<Component>
            }
            // uiState is not parceled, so the rebuilt instance starts with a default state.
            return CategoryComponent(id, type, title, icon, preferredTint, columnCount, coll)
        }

        override fun newArray(size: Int): Array<CategoryComponent?> {
            return arrayOfNulls(size)
        }
    }
}
