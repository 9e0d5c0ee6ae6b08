// Stand-in for Minecraft's packet buffer: values into bytes and back.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.UUID;

public class RegistryFriendlyByteBuf {
    /**
     * The buffer is fixed at 1024 bytes, while Minecraft's Netty-backed buffer grows as it is
     * written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeUUID(UUID id) { bytes.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()); }
    public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }

    public UUID readUUID() {
        UUID id = new UUID(bytes.getLong(readerIndex), bytes.getLong(readerIndex + 8));
        readerIndex += 16;
        return id;
    }

    public boolean readBoolean() { return bytes.get(readerIndex++) != 0; }
}
