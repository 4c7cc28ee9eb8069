/*
 * Carries one shop entry between screens as a Parcelable. writeToParcel and createFromParcel must
 * handle the eight values in the same order, with isPackage written as the int 1 or 0.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import android.os.Parcel
import android.os.Parcelable

/**
 * A catalogue or basket entry as the shop screens show it; counter is how many are in the cart.
 */
class ShopItemModel(
    val id: String,
    val itemName: String,
    private val isPackage: Boolean,
    val imageUrl: String?,
    val price: String,
    val description: String?,
    val techSpec: String?,
    var counter: Int = 0
) : Parcelable {
    fun isBasePackage() = isPackage

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeString(itemName); dest.writeInt(if (isPackage) 1 else 0); dest.writeString(imageUrl)
        dest.writeString(price); dest.writeString(description); dest.writeString(techSpec); dest.writeInt(counter)
    }

    companion object CREATOR : Parcelable.Creator<ShopItemModel> {
        /**
         * id, itemName and price are read with !!, so a parcel holding null for any of them throws
         * here; counter, the cart count, is kept across the round trip.
         */
        override fun createFromParcel(p: Parcel) = ShopItemModel(p.readString()!!, p.readString()!!, p.readInt() == 1,
            p.readString(), p.readString()!!, p.readString(), p.readString(), p.readInt())

        override fun newArray(size: Int) = arrayOfNulls<ShopItemModel>(size)
    }
}
