/*
 * Pairs a chat room id with the text of one message.
 */
package app.chat

data class ChatMessageInfo(val chatRoomId: String, val message: String)
