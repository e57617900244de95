package billingvalidation

import resources.ResourceProvider

/** Gives the billing details form the texts of its validation errors. */
class BillingDetailsValidator(val resourceProvider: ResourceProvider)
