/*
 * Lets code in this package name avatar.AvatarRepository without importing it.
 */
package com.evritro.app.common.avatar

typealias AvatarRepository = avatar.AvatarRepository
