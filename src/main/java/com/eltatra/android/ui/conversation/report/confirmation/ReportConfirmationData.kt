/*
 * Holds the inputs for the report confirmation screen and lets them travel inside a Bundle as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * Each nullable field is preceded by a presence flag int.
 */
package com.eltatra.android.ui.conversation.report.confirmation

import android.os.Parcel
import android.os.Parcelable
import com.eltatra.api.conversation.BlockStatus

data class ReportConfirmationData(
    val status: BlockStatus?,
    val canCancelActiveBookings: Boolean?,
    val personName: String,
    val cancelBookedStayUrl: String,
    val conversationId: String
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {

    // A leading 1 means a name follows, and 0 means null. The enum is stored by name, so
    // createFromParcel rebuilds it with valueOf.
    status?.let {
      parcel.writeInt(1)
      parcel.writeString(it.name)
    } ?: parcel.writeInt(0)

    // A present Boolean takes two ints: false writes 1,0, true writes 1,1, and null writes only 0.
    canCancelActiveBookings?.let {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: parcel.writeInt(0)

    parcel.writeString(personName)
    parcel.writeString(cancelBookedStayUrl)
    parcel.writeString(conversationId)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ReportConfirmationData> {
    override fun createFromParcel(parcel: Parcel): ReportConfirmationData {
      // Any nonzero flag means a value follows, and reads must mirror the write order exactly.
      val status = if(parcel.readInt() != 0) BlockStatus.valueOf(parcel.readString()!!) else null
      val canCancelActiveBooking = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
      val personName = parcel.readString()!!
      val cancelStayUrl = parcel.readString()!!
      val conversationId = parcel.readString()!!
      return ReportConfirmationData(
        status,
        canCancelActiveBooking,
        personName,
        cancelStayUrl,
        conversationId
      )
    }

    override fun newArray(size: Int): Array<ReportConfirmationData?> {
      return arrayOfNulls(size)
    }
  }
}
