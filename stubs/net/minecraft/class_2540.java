// Stand-in for Minecraft 1.20.1 PacketByteBuf over a netty buffer: var ints, block positions and booleans.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) { this.parent = parent; }

    public class_2540 method_10804(int value) {
        while ((value & -128) != 0) {
            parent.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        parent.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = parent.readByte();
            value |= (b & 127) << shift;
            shift += 7;
        } while ((b & 128) != 0);
        return value;
    }

    /**
     * Writes three var ints, where Minecraft packs the position into one long, so only this stub's
     * reader reads it back.
     */
    public class_2540 method_10807(class_2338 pos) { return method_10804(pos.method_10263()).method_10804(pos.method_10264()).method_10804(pos.method_10260()); }
    public class_2338 method_10811() { return new class_2338(method_10816(), method_10816(), method_10816()); }
    public ByteBuf writeBoolean(boolean value) { return parent.writeBoolean(value); }
    public boolean readBoolean() { return parent.readBoolean(); }
}
