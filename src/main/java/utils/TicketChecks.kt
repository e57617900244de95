package utils

/**
 * True when there is no count of sold tickets, or the count is not above zero.
 */
fun isSoldOutOrNoUnusedTickets(tickets: String?): Boolean = (tickets?.toIntOrNull() ?: 0) <= 0
