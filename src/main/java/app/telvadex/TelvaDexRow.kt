/*
 * Holds one credit-pack card row as an immutable Parcelable value. The companion builds a row from
 * price-entity fields or copies one with a new selection flag, and writeToParcel and
 * TelvaDexCreator write and read the fields in one fixed order. The row reports its price id as
 * its title and the card layout as its id, and the renderable factory uses that id to pick
 * TelvaDexDelegate.
 */
package app.telvadex

import android.os.Parcel
import android.os.Parcelable

import app.paging.Labeled
import integration.ProviderFactory

data class TelvaDexRow(
  private val telvaDexPriceId: String,
  val telvaDexId: String,
  val quantity: Int,
  val price: String,
  val titleEn: String,
  val tierStem: String,
  val isSelected: Boolean,
  val currencyCode: String?,
  val currencyAmount: Double?,
  val priceUSA: Double?,
  val salePriceUSA: Double?
) : Labeled, Parcelable {
  override val title: String get() {
    // The price id serves as the title, so the card's click handler reports this value as the
    // clicked pack.
    return telvaDexPriceId
  }

  override fun stableId(): Int {
    // The data-class hashCode covers every constructor field, so two rows that differ only in
    // isSelected get different stable ids.
    return hashCode()
  }

  /**
   * Used as the view type; the factory maps this layout to TelvaDexDelegate.
   */
  override val id: Int get() {
    return R.layout.telvadex_card
  }

  companion object {
    /**
     * A pack built from its price entity's fields: the highlighted pack comes preselected, the
     * final (sale) price is the amount paid and the real tier price the one before the discount.
     */
    operator fun invoke(
      telvaDexPriceId: String,
      telvaDexId: String,
      quantity: Int,
      price: String,
      titleEn: String,
      tierStem: String,
      totalPriceCurrencyCode: String?,
      totalPrice: Double?,
      realTierPrice: Double?,
      tierPrice: Double?,
      isHighlighted: Boolean
    ): TelvaDexRow = TelvaDexRow(
      telvaDexPriceId, telvaDexId, quantity, price, titleEn, tierStem, isHighlighted,
      totalPriceCurrencyCode, totalPrice, realTierPrice, tierPrice
    )

    fun withSelected(c : TelvaDexRow, selected : Boolean) : TelvaDexRow{
      // Copies the row field for field, and only isSelected takes the new value.
      return  TelvaDexRow(c.telvaDexPriceId, c.telvaDexId, c.quantity, c.price, c.titleEn, c.tierStem, selected,  c.currencyCode, c.currencyAmount,  c.priceUSA, c.salePriceUSA)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TelvaDexRow> = TelvaDexCreator()
  }

  class TelvaDexCreator : Parcelable.Creator<TelvaDexRow> {
    override fun createFromParcel(parcel: Parcel): TelvaDexRow {
      // Reads must follow the order of writeToParcel exactly. Each nullable double is preceded by
      // an int: 0 means null, and any other value means a double follows.
      return TelvaDexRow(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
              parcel.readString(),
              (if(parcel.readInt() == 0) null else parcel.readDouble()),
              (if(parcel.readInt() == 0) null else parcel.readDouble()),
              (if(parcel.readInt() == 0) null else parcel.readDouble())
      )
    }

    override fun newArray(size: Int): Array<TelvaDexRow?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(telvaDexPriceId)
    out.writeString(telvaDexId)
    out.writeInt(quantity)
    out.writeString(price)
    out.writeString(titleEn)
    out.writeString(tierStem)
    out.writeInt(if (isSelected) 1 else 0)
    out.writeString(currencyCode)
    // A null double is written as a lone 0, which matches the zero check in createFromParcel.
    if(currencyAmount == null)
      out.writeInt(0)
    else
        ProviderFactory.writeTaggedDouble(out, 1, currencyAmount!!)
    if(priceUSA == null)
      out.writeInt(0)
    else
      ProviderFactory.writeTaggedDouble(out, 1, priceUSA!!)
    if(salePriceUSA == null)
      out.writeInt(0)
    else
      ProviderFactory.writeTaggedDouble(out, 1, salePriceUSA!!)
  }



  /** This pack, selected or not. */
  fun withSelected(selected: Boolean): TelvaDexRow = Companion.withSelected(this, selected)

  /** The pack's name as shown to the user. */
  val name: String get() = titleEn
}
