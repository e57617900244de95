/*
 * Carries a failed Outcome's code and message. exception is always null here, yet it still feeds
 * hashCode and toString.
 */
package ui

data class ErrorResult(val code: Int, val message: String) :
    Outcome<Nothing>()
{
    val exception: Exception? = null

    override fun hashCode(): Int
    {
        return (code * 31 + message.hashCode()) * 31 + (exception?.hashCode() ?: 0)
    }

    override fun toString(): String
    {
        return "Error(code=" + code + ", message=" + message + ", exception=" + exception + ")"
    }
}
