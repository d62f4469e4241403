/*
 * Declares a buffered byte reader that is also a ReadableByteChannel: callers can check, require
 * or count buffered bytes, read single bytes, integers, byte arrays and UTF-8 text, search and
 * skip, and reach the same data as an InputStream or through a cursor at an offset.
 */
package dont.media;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferSource extends Source, ReadableByteChannel {
    Buffer getBuffer();

    boolean exhausted();

    void require(long byteCount);

    byte readByte();

    void readFully(byte[] sink) throws EOFException;

    void skip(long byteCount);

     long indexOf(byte b);

     long indexOf(ByteString bytes);

     int readInt();

     long readLongLe();

     int readIntLe();

    long bytesBuffered();

     byte[] readBytes(long byteCount);

     short readShort();

     short readShortLe();

     String readUtf8(long byteCount);

     String readUtf8Line();

     InputStream inputStream();

     BufferCursor getSegment(long offset);
}
