/*
 * Builds three ordinal-indexed lookup tables in a static initializer, for AmfVersion, control Type
 * and MessageType. Each table is sized to its enum's constant count, and unmapped slots stay 0.
 * Every write sits in its own try that catches only NoSuchFieldError.
 */
package rtmp;

import com.evritro.app.feature_broadcast.utils.rtmp.amf.AmfVersion;
import com.evritro.app.feature_broadcast.utils.rtmp.rtmp.message.MessageType;
import com.evritro.app.feature_broadcast.utils.rtmp.rtmp.message.control.Type;

public abstract class RtmpSwitchMaps {
  public static final int[] $SwitchMap$com$evritro$app$feature_broadcast$utils$rtmp$amf$AmfVersion;

  static {
    // Ordinal 0 maps to 1 and ordinal 1 to 2, so AmfVersion needs at least two constants;
    // otherwise the write throws an uncaught ArrayIndexOutOfBoundsException.
    int[] amfVersionMap = new int[AmfVersion.values().length];
    try {
      amfVersionMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      amfVersionMap[1] = 2;
    } catch (NoSuchFieldError e) {}
    int[] typeMap = new int[Type.values().length];
    try {
      // Only ordinal 5 is mapped, so Type must have at least six constants.
      typeMap[5] = 1;
    } catch (NoSuchFieldError e) {}
    // The field holds the AMF version map; the other maps are only built.
    $SwitchMap$com$evritro$app$feature_broadcast$utils$rtmp$amf$AmfVersion = amfVersionMap;
    // Ordinals 0 through 14 get distinct values 1 to 15; for example, ordinal 14 maps to 6 and
    // ordinal 9 to 15. MessageType therefore needs at least fifteen constants.
    int[] messageTypeMap = new int[MessageType.values().length];
    try {
      messageTypeMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // Each of these blocks first reads MessageType.SET_CHUNK_SIZE; if that field is absent at
      // run time, the NoSuchFieldError skips the write and the slot stays 0.
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[4] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[5] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[1] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[14] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[3] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[13] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[10] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[7] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[6] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[11] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[8] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[12] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      MessageType type = MessageType.SET_CHUNK_SIZE;
      messageTypeMap[9] = 15;
    } catch (NoSuchFieldError e) {}
  }
}
