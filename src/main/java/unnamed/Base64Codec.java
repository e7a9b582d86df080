/*
 * Converts between bytes and a 64-symbol text form that uses '+' and '_' as the last two symbols
 * and no padding. encode maps every 3 input bytes to 4 symbols. decodeImage reverses this for a
 * string and passes the bytes to Image.createImage. Both use one shared alphabet table, which the
 * static initializer or staticClinitSuperClone must fill before encode runs.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class Base64Codec {
  private static byte[] alphabet;

  static {
    MultiME.classLoaded("fg");
    alphabet = new byte[]{
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
        'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
        'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
        'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
        'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
        'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
        'w', 'x', 'y', 'z', '0', '1', '2', '3',
        '4', '5', '6', '7', '8', '9', '+', '_'
    }; // Base64-style alphabet with '+' and '_' as the last two symbols
  }

  public static byte[] encode(final byte[] data) {
    // The output holds exactly ceil(bits / 6) symbols with no padding, so 1 byte gives 2 symbols,
    // 2 bytes give 3 and 3 bytes give 4.
    final byte[] e = new byte[(((data.length << 3) + 5) / 6)];
    final int groups = (data.length / 3);
    int extra = (data.length % 3);

    int pos = 0;
    int out_p = 0;

    // Encode groups of 3 bytes
    for (int i = 0; i < groups; i++) {
      final int first = (data[pos++] & 0xFF);
      e[out_p++] = alphabet[(first >> 2)];
      final int firstLow = (first & 3) << 4;

      final int second = (data[pos++] & 0xFF);
      e[out_p++] = alphabet[firstLow | ((second >> 4) & 0x0F)];
      final int secondLow = (second & 0x0F) << 2;

      final int third = (data[pos++] & 0xFF);
      e[out_p++] = alphabet[secondLow | ((third >> 6) & 0x0F)];
      e[out_p++] = alphabet[third & 0x3F];
    }

    // Handle remaining 1-2 bytes
    if (extra != 0) {
      // A trailing byte's low 2 bits, or a second byte's low 4 bits, are shifted up to fill the
      // last symbol. For example, the single byte 65 encodes as "QQ".
      final int first = (data[pos++] & 0xFF);
      e[out_p++] = alphabet[(first >> 2) & 0x3F];
      final int firstLow = (first << 4) & 0x30;

      switch (extra) {
        case 1:
          e[out_p] = alphabet[firstLow];
          break;

        case 2: {
          final int second = (data[pos] & 0xFF);
          e[out_p++] = alphabet[firstLow | ((second >> 4) & 0x0F)];
          e[out_p] = alphabet[(second << 2) & 0x3C];
          break;
        }
      }
    }

    return e;
  }

  public static Image decodeImage(final String data) {
    if (data == null) {
      return null;
    }

    try {
      final byte[] source = data.getBytes();
      final int d_len = source.length;
      int posInGroup = 0;
      byte pending = 0;
      // Three bytes for every four symbols, rounded down, so a 3-symbol tail yields 2 bytes and a
      // 2-symbol tail yields 1 byte.
      final byte[] dest = new byte[(d_len * 3) >>> 2];
      int dest_idx = 0;

      for (int i = 0; i < d_len; i++) {
        final byte b = source[i];
        final int n;
        if ((b >= 'A') && (b <= 'Z')) {
          n = b - 'A';
        } else if ((b >= 'a') && (b <= 'z')) {
          n = b - 'a' + 26;
        } else if ((b >= '0') && (b <= '9')) {
          n = b - '0' + 52;
        } else if (b == '+') {
          n = 62;
        } else if (b == '_') {
          n = 63;
        } else {
          throw new InvalidDataException("Illegal character: " + b);
        }

        // posInGroup cycles 0..3 across the four symbols of a group. Each symbol after the first
        // completes one output byte.
        switch (posInGroup++) {
          case 0:
            // The 6 bits of each symbol are spread over output bytes through pending. For example,
            // "QQ" gives 16<<2 = 64, then 64 | (16>>4) = 65.
            pending = (byte) (n << 2);
            continue;
          case 1:
            dest[dest_idx++] = (byte) (pending | (n >> 4));
            pending = (byte) (n << 4);
            continue;
          case 2:
            dest[dest_idx++] = (byte) (pending | (n >> 2));
            pending = (byte) (n << 6);
            continue;
          case 3:
            dest[dest_idx++] = (byte) (pending | n);
            posInGroup = 0;
        }
      }

      // A null input, or any exception caught below such as image data the platform rejects, makes
      // the method return null.
      return Image.createImage(dest, 0, dest.length);
    } catch (Exception e) {

    }

    return null;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fg");
    // Repeats the static initializer's work: it reports tag "fg" and rebuilds the alphabet.
    alphabet = (new byte[]{
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
        'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
        'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
        'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
        'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
        'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
        'w', 'x', 'y', 'z', '0', '1', '2', '3',
        '4', '5', '6', '7', '8', '9', '+', '_'
    });
  }

  public static void staticSuperCleaningRoutine() {
  }
}
