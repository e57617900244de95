/*
 * Wraps a successful Outcome's data, which may be null.
 */
package ui

data class SuccessResult
constructor(val data: Any?) :
    Outcome<Nothing>()
{
    override fun toString(): String
    {
        return "Success(data=" + data + ")"
    }
}
