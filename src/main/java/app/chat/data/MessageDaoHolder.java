/*
 * Builds, for one Room database, the insert and delete adapters and three MessageStatementAdapter
 * instances that differ only by mode (0 update, 1 clear, 2 lookup); ChatTask runs the update one.
 */
package app.chat.data;

import androidx.room.RoomDatabase;

import socket.JsonListConverter;

public final class MessageDaoHolder {
    public final ChatMessageInsertAdapter insertAdapter;
    public final RoomDatabase database;
    public final MessageDeleteAdapter deleteAdapter;
    public final MessageStatementAdapter  updateAdapter;


    public final MessageStatementAdapter lookupAdapter;
    public final MessageStatementAdapter clearAdapter;

    /**
     * Field initializers run before the constructor body, so converter already exists when
     * insertAdapter receives this.
     */
    public final JsonListConverter converter = new JsonListConverter(2);

    public MessageDaoHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ChatMessageInsertAdapter(this, roomDatabase);
        this.deleteAdapter = new MessageDeleteAdapter(roomDatabase);
        this.updateAdapter = new MessageStatementAdapter(roomDatabase, 0);
        this.clearAdapter = new MessageStatementAdapter(roomDatabase, 1);
        this.lookupAdapter = new MessageStatementAdapter(roomDatabase, 2);
    }
}
