package app.flags

/**
 * The billing handle the private stream screen is given; it holds no state and nothing calls it.
 */
class PaymentRepository
