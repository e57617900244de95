/*
 * Lets the repository package use avatar.AvatarRepository under its own name.
 */
package repository

typealias AvatarRepository = avatar.AvatarRepository
