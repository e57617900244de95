package ads

import resources.ResourceProvider

/** What the ad requests are built from: the app's strings, which hold the ad unit ids. */
class ConsentRepository(val strings: ResourceProvider)
