package org.fenmevex.moml.core.framework;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public final class ZipEntry2 {
  /**
   * The raw compression method code; 0 means stored.
   */
  public int compressionMethod;

  /** The offset of the local file header. */
  public long localHeaderOffset;

  /** The size in bytes of the compressed data. */
  public long compressedSize;

  private File file;

  /**
   * The offset of the file's data from the start of the file, or -1 if the local header was not read.
   */
  private long dataOffset = -1;
  
  public ZipEntry2(File file) {
    this.file = file;
  }

  /**
   * Gets the offset of the file's data from the start of the file.
   */
  private long getDataOffset() {
    return dataOffset;
  }

  /**
   * Reads the local file header and computes the offset of the entry's data.
   * @param raf the zip file
   * @param buf buffer sized to the local file header
   */
  public final void readLocalHeader(RandomAccessFile raf, ByteBuffer buf) {
    long offset = localHeaderOffset;
    try {
      raf.seek(offset);
      raf.readFully(buf.array());
      // Extract the data offset.
      if (buf.getInt(0) != 0x04034b50) {
        throw new IOException(); // Proxy for the catch clause below.
      }
      int fileNameLength = buf.getShort(26) & 0xffff;
      int extraFieldLength = buf.getShort(28) & 0xffff;
      dataOffset = offset + 30 + fileNameLength + extraFieldLength;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public final boolean isStored() {
    return compressionMethod == 0;
  }

  /**
   * Returns an AssetFileDescriptor for the entry's data.
   * Only stored entries are supported; otherwise null is returned.
   * @return the descriptor, or null
   */
  public final AssetFileDescriptor createAssetFileDescriptor() {
    if (compressionMethod == 0) {
      // AssetFileDescriptor requires us to open the file ourselves.
      ParcelFileDescriptor parcelFd = null;
      try {
          parcelFd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
      } 
      catch (FileNotFoundException e) {
        e.printStackTrace();
        return null;
      }
      return new AssetFileDescriptor(parcelFd, getDataOffset(), compressedSize);
    } 
    return null;
  }

  /**
   * Gets the file.
   */
  public final File getFile() {
    return file;
  }
}
