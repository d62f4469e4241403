/*
 * Decodes a byte array into a ByteBuffer by wrapping it, so the buffer shares the array instead of
 * copying it.
 */
package dont.media;

import java.nio.ByteBuffer;

class ByteBufferParser implements Decoders.Decoder<ByteBuffer> {
    final Decoders.DecoderPool decoder;

    ByteBufferParser(Decoders.DecoderPool decoder) {
        this.decoder = decoder;
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public ByteBuffer decode(byte[] data) {
        return ByteBuffer.wrap(data);
    }
}
