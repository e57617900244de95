/*
 * Lets code in the profile package use avatar.AvatarRepository under its own name.
 */
package profile

typealias AvatarRepository = avatar.AvatarRepository
