/*
 * Aliases private stream types; free names ShowModelRelease, paid names ShowInstructions.
 */
package createstream

typealias CreatePrivateStreamState = privateevent.CreatePrivateStreamState

typealias StreamEventFree = privateevent.ShowModelRelease

typealias StreamEventPaid = privateevent.ShowInstructions
