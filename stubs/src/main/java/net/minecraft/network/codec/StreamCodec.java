// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    void encode(B buffer, V value);

    V decode(B buffer);

    static <B, V> StreamCodec<B, V> unit(V instance) {
        return new StreamCodec<>() {
            // Minecraft's version throws on values other than instance.
            public void encode(B buffer, V value) {}

            public V decode(B buffer) { return instance; }
        };
    }
}
