package ui

/**
 * A container to store information about a user's device.
 */
data class DeviceInfo
constructor(
    /** The device manufacturer. */
    val manufacturer: String,
    /** The model of the device. */
    val model: String,
    /** A unique device ID. */
    val id: String,
    /** The Android OS API version. */
    val apiVersion: Int,)
{
    // The hash orders apiVersion before id, which differs from declaration order. Equality still
    // covers all four fields.
    override fun hashCode(): Int
    {
        var result = manufacturer.hashCode()
        result = result * 31 + model.hashCode()
        result = result * 31 + apiVersion
        return result * 31 + id.hashCode()
    }

    override fun toString(): String
    {
        return "DeviceInfo(manufacturer=" + manufacturer + ", model=" + model +
            ", apiVersion=" + apiVersion + ", id=" + id + ")"
    }
}
