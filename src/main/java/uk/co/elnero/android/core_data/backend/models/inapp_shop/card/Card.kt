/*
 * Parcels a saved card between screens; writeToParcel and createFromParcel keep the same order:
 * id, last digits, expiry.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A saved payment card: its id at the payment service, last digits and expiry ("MM/yyyy").
 */
class Card(
    @SerializedName("id") val id: String,
    @SerializedName("last_digits") val lastDigits: String?,
    @SerializedName("expires") val expires: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeString(lastDigits); dest.writeString(expires)
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        /**
         * id is read with !!, so a parcel with a null id throws; last digits and expiry may come
         * back null.
         */
        override fun createFromParcel(p: Parcel) = Card(p.readString()!!, p.readString(), p.readString())
        override fun newArray(size: Int) = arrayOfNulls<Card>(size)
    }
}
