package androidx.multidex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipUtil {
    /** Location of the zip central directory. */
    static class CentralDirectory {
        // offset of the central directory
        long offset;
        // size of the central directory
        long size;

        CentralDirectory() {
        }
    }

    /**
     * Returns the CRC32 of the central directory bytes, so a change to any entry's metadata
     * changes the result.
     */
    static long getZipCrc(File zipFile) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(zipFile, "r");
        try {
            // The file is closed in the finally block even when no end record is found and the
            // lookup throws.
            return computeCrcOfCentralDir(raf, findCentralDirectory(raf));
        } finally {
            raf.close();
        }
    }

    /**
     * Hashes eocd.size bytes starting at eocd.offset in reads of at most 16384 bytes; stops early
     * at end of file, returning the CRC of what was read.
     */
    static long computeCrcOfCentralDir(RandomAccessFile raf, CentralDirectory eocd) throws IOException {
        long endOfCentralDirectoryRemaining = eocd.size;
        raf.seek(eocd.offset);
        // For a 40000-byte directory the reads are 16384, 16384, then 7232.
        int readSize = (int) Math.min(16384, endOfCentralDirectoryRemaining);
        byte[] buffer = new byte[16384];
        CRC32 crc = new CRC32();
        while (true) {
            // A read may return fewer bytes than asked, so the remaining count drops by what
            // actually came back.
            int numRead = raf.read(buffer, 0, readSize);
            if (numRead != -1) {
                crc.update(buffer, 0, numRead);
                endOfCentralDirectoryRemaining -= numRead;
                // An empty directory gives a read of length 0, which returns 0 bytes, so the loop
                // ends at once with the initial CRC of 0.
                if (endOfCentralDirectoryRemaining == 0) {
                    return crc.getValue();
                }
                readSize = (int) Math.min(16384, endOfCentralDirectoryRemaining);
            } else {
                return crc.getValue();
            }
        }
    }

    /**
     * Scans backward from the last possible end-record position, length minus 22, one byte at a
     * time.
     */
    static CentralDirectory findCentralDirectory(RandomAccessFile raf) throws IOException {
        // A file shorter than the 22-byte end record skips the scan and ends in the too-short
        // exception.
        long scanOffset = raf.length() - 22;
        if (scanOffset >= 0) {
            // the end record may be followed by a comment of up to 64 KiB
            long minOffset = scanOffset - 65536;
            if (minOffset < 0) {
                minOffset = 0;
            }
            // little-endian end-of-central-directory signature
            int eocdSignature = Integer.reverseBytes(101010256);
            while (true) {
                raf.seek(scanOffset);
                // readInt reads big-endian, which is why the signature is compared byte-reversed.
                if (raf.readInt() == eocdSignature) {
                    break;
                }
                scanOffset--;
                // minOffset itself is still scanned; the loop stops only after passing below it.
                if (scanOffset < minOffset) {
                    throw new ZipException("End Of Central Directory signature not found");
                }
            }
            // Skips disk number, directory start disk, entries on this disk and total entries, two
            // bytes each.
            raf.skipBytes(2);
            raf.skipBytes(2);
            raf.skipBytes(2);
            raf.skipBytes(2);
            CentralDirectory eocd = new CentralDirectory();
            // Fields are little-endian unsigned 32-bit; the mask keeps values above 2^31 from
            // turning negative.
            eocd.size = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
            eocd.offset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
            return eocd;
        }
        throw new ZipException("File too short to be a zip file: " + raf.length());
    }
}
