/*
 * Decodes a packed file name into a String. The first byte at encPos is a high byte. After it,
 * each flag byte supplies four 2-bit opcodes, read from the top bits down. Each opcode takes one
 * byte, one byte plus the high byte, two little-endian bytes, or a run copied from name.
 */
package com.talretix.preparationtools.utils.junrar.rarfile;

public class FileNameDecoder {
	public static int getChar(byte[] name, int pos) {
		// Java bytes are signed, so the mask maps them to 0..255; for example, byte -1 becomes
		// 255.
		return (int) name[pos] & 0xff;
	}

	public static String decode(byte[] name, int encPos) {
		int decPos = 0, flags, flagBits = 0, length, highByte, correction, low;
		StringBuffer buf = new StringBuffer();
		flags = 0;

		highByte = getChar(name, encPos++);
		while (encPos < name.length) {
			if (flagBits == 0) {
				flags = getChar(name, encPos++);
				flagBits = 8;
			}

			switch (flags >> 6) {
			case 0:
				buf.append((char) getChar(name, encPos++));
				decPos++;
				break;
			case 1:
				// For example, a high byte of 0x04 and a byte of 0x10 give the char 0x0410.
				buf.append((char) (getChar(name, encPos++) + (highByte << 8)));
				decPos++;
				break;
			case 2:
				buf.append((char) (getChar(name, encPos)
						+ (getChar(name, encPos + 1) << 8)));
				decPos++;
				encPos += 2;
				break;
			case 3:
				length = getChar(name, encPos++);
				if ((length & 0x80) != 0) {
					correction = getChar(name, encPos++);
					// A length byte of 0x83 sets the correction flag and gives 3 + 2 = 5 chars,
					// each taken from name at decPos plus the correction, kept within the high
					// byte's page.
					for (length = (length & 0x7f) + 2; (length > 0) && (decPos < name.length); length--, decPos++) {
						low = (getChar(name, decPos) + correction) & 0xFF;
						buf.append((char) ((highByte << 8) + low));
					}
				} else {
					for (length += 2; (length > 0) && (decPos < name.length); length--, decPos++) {
						buf.append((char) getChar(name, decPos));
					}
				}
				break;
			}
			flags = (flags << 2) & 0xFF;
			flagBits -= 2;
		}
		return buf.toString();
	}

}
