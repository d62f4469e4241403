package dont.media;

/** Decoders that turn raw bytes into data objects, and the pool they share. */
final class Decoders {
    interface Decoder<T> {
        /**
         * This is the type that decode returns.
         */
        Class<T> getDataClass();

        T decode(byte[] data);
    }

    interface DecoderPool {
    }
}
