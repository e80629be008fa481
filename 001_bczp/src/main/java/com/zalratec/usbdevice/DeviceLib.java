/*
 * Drives a USB card reader through DeviceComm. Each command builds a short payload. packFrame
 * wraps it in a header, a little-endian length and an XOR checksum. The frame goes to
 * DeviceComm.send in 33-byte units, and sendFrameChunks splits longer frames. Replies come back in
 * 33-byte units: byte 3 is a status, and byte 1 is 2 for a single-unit reply or -126 for a
 * multi-unit one. The receive helpers poll while the status is 22 and reassemble the data. Most
 * public commands return -12 until openDevice has succeeded. ID-card reads fill the shared
 * idInfoData, wltData and fingerPrintData buffers and set cardType, which the get... accessors use
 * to pick UTF-16LE fields at fixed offsets.
 */
package com.zalratec.usbdevice;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 身份证读取设备通信库，负责帧封装、USB收发与指令解析。
 */
public class DeviceLib {
	
	/**
	 * Indexed by the numeric nation code, so index 1 is code 01. readIDCardFields only reads
	 * indexes 1 to 56. The table has 59 entries, with an empty string at 0 and at 58.
	 */
	private static String[] NATION_NAMES = null;

	private static final String LOG_TAG = "com.zalratec.usbdevice.DeviceLib";
	private static final byte CMD_VERSION_MAJOR = 2;
	private static final byte CMD_VERSION_MINOR = 8;
	private static final byte CMD_VERSION_PATCH = 2;

	/**
	 * Output of getBmpfileData. It has 38862 bytes, of which 38556 (126 rows of 306 bytes) get
	 * photo pixels. The same array is returned on every call.
	 */
	private byte[] bmpBuffer;
	/**
	 * First 256 bytes of the last ID-card read, the text part. The get... accessors slice it at
	 * fixed offsets chosen by cardType.
	 */
	private byte[] idInfoData;
	/**
	 * 1024 bytes of photo data from the last ID-card read. getBmpfileData and getBmpfile decode
	 * it.
	 */
	private byte[] wltData;
	/**
	 * 1024 fingerprint bytes, filled only by PICC_ReadIDCardMsgFP. Otherwise it is zeroed at the
	 * start of each ID-card read.
	 */
	private byte[] fingerPrintData;
	/**
	 * Set from the first two bytes of the fingerprint read. IsFingerExist returns it, and it is
	 * reset to 0 at the start of each ID-card read.
	 */
	private int fingerFlag;
	private int seqIndex;
	/**
	 * Starts at -1 and becomes 0 once an ID-card read begins. It becomes 1 or 2 when the tag byte
	 * at offset 248 is 73 or 74, and every text accessor branches on it.
	 */
	private int cardType;
	/**
	 * Recorded by PICC_Reader_Select: 1 for the command-67 path and 2 otherwise.
	 */
	private int selectType;
	/**
	 * Flipped on every PICC_Reader_Application call and reset to 0 by PICC_Reader_PowerOnTypeA.
	 */
	private byte toggleState;
	/**
	 * Holds two reply bytes that readApplicationResponse saves for the follow-up frame built by
	 * PICC_Reader_Application.
	 */
	private byte[] appParams;

	/**
	 * Static, so it applies to every instance. When true, ICC_Reader_pre_PowerOn runs its extra
	 * check of the power-on reply.
	 */
	private static boolean checkEnabled = true;
	/**
	 * Static handshake flag. readApplicationResponse sets it to 1 together with appParams, and
	 * PICC_Reader_Application consumes and clears it on its next call.
	 */
	private static int pendingAuthFlag = 0;

	private DeviceComm comm;

	/**
	 * Mirrors the last result of openDevice and is cleared by closeDevice. isOpen reports it, and
	 * most commands test it first.
	 */
	private boolean opened = false;
	private static boolean initialized = false;

	/**
	 * Leaves comm null. Any open, close or device command on an instance built this way throws
	 * NullPointerException, so device use needs one of the Context constructors.
	 */
	public DeviceLib() {
		this.bmpBuffer = new byte[38862];
		this.idInfoData = new byte[256];
		this.wltData = new byte[1024];
		this.fingerPrintData = new byte[1024];
		this.fingerFlag = 0;
		this.seqIndex = 0;
		this.cardType = -1;
		this.selectType = 0;
		this.toggleState = 0;
		this.appParams = new byte[3];
		Arrays.fill(this.bmpBuffer, (byte) 0);
		Arrays.fill(this.idInfoData, (byte) 0);
		Arrays.fill(this.wltData, (byte) 0);
		Arrays.fill(this.fingerPrintData, (byte) 0);
	}

	/**
	 * Same buffer setup as the no-argument constructor. It also creates the transport with a
	 * status callback, which is passed straight to DeviceComm.
	 */
	public DeviceLib(Context context, DeviceStatusCallback callback) {
		this.bmpBuffer = new byte[38862];
		this.idInfoData = new byte[256];
		this.wltData = new byte[1024];
		this.fingerPrintData = new byte[1024];
		this.fingerFlag = 0;
		this.seqIndex = 0;
		this.cardType = -1;
		this.selectType = 0;
		this.toggleState = 0;
		this.appParams = new byte[3];
		Arrays.fill(this.bmpBuffer, (byte) 0);
		Arrays.fill(this.idInfoData, (byte) 0);
		Arrays.fill(this.wltData, (byte) 0);
		Arrays.fill(this.fingerPrintData, (byte) 0);
		this.comm = new DeviceComm(context, callback);
	}

	/**
	 * Same setup as the other constructors. It creates the transport without a callback.
	 */
	public DeviceLib(Context context) {
		this.bmpBuffer = new byte[38862];
		this.idInfoData = new byte[256];
		this.wltData = new byte[1024];
		this.fingerPrintData = new byte[1024];
		this.fingerFlag = 0;
		this.seqIndex = 0;
		this.cardType = -1;
		this.selectType = 0;
		this.toggleState = 0;
		this.appParams = new byte[3];
		Arrays.fill(this.bmpBuffer, (byte) 0);
		Arrays.fill(this.idInfoData, (byte) 0);
		Arrays.fill(this.wltData, (byte) 0);
		Arrays.fill(this.fingerPrintData, (byte) 0);
		this.comm = new DeviceComm(context);
	}
	/**
	 * 十六进制两位字符串转字节。
	 */
	private static byte hexPairToByte(byte byte1, byte byte2) {
		// Byte.decode of "0x" plus one character yields 0 to 15, and a non-hex character throws
		// NumberFormatException. The high digit is shifted left four bits and XORed with the low
		// digit. For example, '3' and 'F' give 0x30 ^ 0x0F = 0x3F.
		byte first = (byte) (Byte.decode("0x" + new String(new byte[] { byte1 })).byteValue() << 4);
		return (byte) (first ^ Byte.decode("0x" + new String(new byte[] { byte2 })).byteValue());
	}

	/**
	 * Native entry points from the readerapi library loaded in the static initializer. wltTobmp
	 * also receives the path of a second library.
	 */
	private native int iReadBankCardNo(byte mode, byte[] data);

	private native int iReadSSSECardTY(byte mode, byte[] data);

	private native int wltTobmp(byte[] wlt, byte[] bmp, String libPath);

	/**
	 * 探测卡类型（CPU/4428/4442）。
	 */
	private int detectCardType() {
		byte[] response = new byte[100];
		// Tries the three power-on commands in turn and stops at the first success: a positive
		// length from the CPU-card power-on returns 1, and otherwise the 4428 and then the 4442
		// power-on are tried. If the device is closed, each call returns -12, so the result is 0.
		if (ICC_Reader_pre_PowerOn((byte) 1, response) > 0) {
			return 1;
		}
		Arrays.fill(response, (byte) 0);
		// A reply is taken as a 4428 card only if the command returned 0 and the first returned
		// byte is not 0xFF. The buffer is zeroed first so an empty reply cannot reuse the previous
		// attempt's bytes.
		if (ICC_Reader_4428_PowerOn(response) == 0 && response[0] != -1) {
			return 2;
		}
		Arrays.fill(response, (byte) 0);
		return (ICC_Reader_4442_PowerOn(response) == 0 && response[0] != -1) ? 3 : 0;
	}

	/**
	 * Two-byte command -77 with one parameter. readBlockData sends it with 1 and
	 * receiveDataTimeout sends it with 2 when their wait budgets run out.
	 */
	private int sendSingleParam(byte param) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -77;
		payload[1] = param;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Sends command 122 carrying selectType and value without reading a reply, and always returns
	 * 0. ICC_Reader_pre_PowerOn calls it after its reply check.
	 */
	private int sendModeCommand(byte mode, byte param, byte value) {
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		payload[0] = 122;
		if (mode == 1) {
			payload[1] = 12;
		} else if (mode == 2) {
			payload[1] = 17;
		} else {
			// selectType values other than 1 and 2 map linearly. For example, 18 gives 18 - 16 +
			// 12 = 14, and 16 gives 12, the same byte as selectType 1.
			payload[1] = (byte) (mode - 16 + 12);
		}
		payload[2] = 0;
		payload[3] = value;

		packFrame(payload, 4, frame);
		this.comm.send(frame, 33);
		return 0;
	}

	/**
	 * Sends command 108 with the timeout in seconds and the mode. It then polls every 200 ms while
	 * the reader reports status 22. Data arrive in one reply unit, with the count at byte 4 and
	 * the bytes from byte 6 into data.
	 */
	private int readBlockData(byte timeout, byte[] outLen, byte mode, byte[] data) {
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 108;
		payload[1] = timeout;
		payload[2] = mode;
		payload[3] = 0;
		// Wait budget in milliseconds. A timeout of 5 gives 5000 ms, so at most 25 polls of 200 ms
		// before giving up.
		int elapsed = timeout * 1000;

		packFrame(payload, 4, frame);
		this.comm.send(frame, 33);
		while (true) {
			// On timeout, sendSingleParam(1) is sent to the reader before returning -7.
			if (elapsed <= 0) {
				sendSingleParam((byte) 1);
				return -7;
			}
			this.comm.receive(response, 33);
			byte status = response[3];
			// Status 22 costs 200 ms of budget and triggers another poll. Statuses 1, 3 and 34 end
			// with -5, and any other non-zero status ends with -20.
			if (status == 22) {
				elapsed -= 200;
				try {
					Thread.sleep(200L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else if (status == 1 || status == 3 || status == 34) {
				return -5;
			} else if (status == 0) {
				// outLen[0] receives the count byte. A count of zero is reported as -6 rather than
				// as an empty success.
				byte sz = response[4];
				outLen[0] = sz;
				if (sz == 0) {
					return -6;
				}
				for (int i = 0; i < outLen[0]; i++) {
					data[i] = response[i + 6];
				}
				return 0;
			} else {
				return -20;
			}
		}
	}

	/**
	 * Command 48 reads 1 to 5 blocks starting at startBlock; any other count returns -4 before
	 * anything is sent. receiveDataTimeout gets a wait budget of one second per block. This
	 * variant skips the isOpen check that Rcard does.
	 */
	private int readBlock(int startBlock, int blockCount, int[] outLen, byte[] data) {
		if (blockCount > 0 && blockCount <= 5) {
			byte[] payload = new byte[255];
			byte[] frame = new byte[255];
			payload[0] = 48;
			payload[1] = (byte) blockCount;
			payload[2] = (byte) startBlock;

			packFrame(payload, 3, frame);
			this.comm.send(frame, 33);
			int result = receiveDataTimeout(data, outLen, blockCount);
			if (result < 0) {
				return result;
			}
			return 0;
		}
		return -4;
	}

	/**
	 * Builds a nine-byte packet by hand instead of using packFrame. The bytes are 0, -108, 73, -2,
	 * then 0 and 2, then the two bytes of keyData, then a checksum. readResponseWithWait expects
	 * the same -108, 73 header on the reply.
	 */
	private int sendKeyCommand(int keyId, byte[] keyData, byte[] outLen) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[300];
		int[] length = new int[2];
		payload[0] = 0;
		payload[1] = -108;
		payload[2] = 73;
		payload[3] = -2;
		payload[4] = 0;
		payload[5] = 2;
		for (int i = 6; i < 8; i++) {
			payload[i] = keyData[i - 6];
		}
		// Unlike packFrame, this checksum starts at byte 1, so it covers the -108 marker as well.
		byte checksum = 0;
		for (int i = 1; i < 8; i++) {
			checksum = (byte) (checksum ^ payload[i]);
		}
		payload[8] = checksum;

		this.comm.send(payload, 33);
		int ret = readResponseWithWait(outLen, length);
		// A negative code from readResponseWithWait is passed through. Otherwise the method
		// returns the reassembled length from length[0].
		return ret < 0 ? ret : length[0];
	}

	/**
	 * Shared reply check. It gives -100 unless bytes 1 and 2 are both 2, a positive status byte is
	 * returned as is, and a zero or negative status byte gives 0.
	 */
	private static int checkResponse(byte[] response) {
		if (response[1] == 2 && response[2] == 2) {
			byte status = response[3];
			if (status > 0) {
				return status;
			}
			return 0;
		}
		return -100;
	}

	/**
	 * Splits a packed frame into 33-byte units. Byte 1 marks the unit: -126 while more follow and
	 * 2 on the last one. The first unit carries 33 frame bytes and each later unit carries 31
	 * bytes at positions 2 to 32. Any failed send returns -15.
	 */
	private int sendFrameChunks(byte[] input, int length) {
		byte[] buffer = new byte[300];
		Arrays.fill(buffer, (byte) 0);
		if (length > 33) {
			int dataIndex = 0;
			// The caller's frame is modified here: its byte 1 becomes -126 so the first unit
			// announces continuation.
			input[1] = -126;
			int i = 0;
			while (i < 33) {
				buffer[i] = input[dataIndex];
				i++;
				dataIndex++;
			}
			if (this.comm.send(buffer, 33) <= 0) {
				return -15;
			}
			// Example for an 80-byte frame: the first unit takes 33 bytes, leaving 47. One middle
			// unit takes 31, leaving 16, which go in the final unit.
			int remaining = length - 33;
			while (remaining > 31) {
				buffer[1] = -126;
				int j = 0;
				while (j < 31) {
					buffer[j + 2] = input[dataIndex];
					j++;
					dataIndex++;
				}
				if (this.comm.send(buffer, 33) <= 0) {
					return -15;
				}
				remaining -= 31;
			}
			// The final unit switches the marker back to 2. Bytes past the remaining count keep
			// whatever the previous unit left in the buffer.
			buffer[1] = 2;
			int k = 0;
			while (k < remaining) {
				buffer[k + 2] = input[dataIndex];
				k++;
				dataIndex++;
			}
			if (this.comm.send(buffer, 33) <= 0) {
				return -15;
			}
		} else {
			for (int i = 0; i < length; i++) {
				buffer[i] = input[i];
			}
			if (this.comm.send(buffer, 33) <= 0) {
				return -15;
			}
		}
		return 0;
	}

	/**
	 * 封装命令帧：帧头、长度、数据与异或校验，返回帧长度。
	 */
	private int packFrame(byte[] payload, int length, byte[] frame) {
		// Layout is bytes 0 to 3 = 0, 2, 8, 0, then the payload length low byte and high byte,
		// then the payload from byte 6, then the checksum. The return value is length + 7; a
		// one-byte payload gives an 8-byte frame with the checksum at index 7.
		byte checksum = 0;
		frame[0] = 0;
		frame[1] = 2;
		frame[2] = 8;
		frame[3] = 0;
		// Length is little-endian. For example, 300 is stored as 44, 1.
		frame[4] = (byte) (length % 256);
		frame[5] = (byte) (length / 256);
		for (int i = 0; i < length; i++) {
			frame[i + 6] = payload[i];
		}
		int end = length + 6;
		// The checksum XORs bytes 2 through the last payload byte, so the two leading header bytes
		// are excluded.
		for (int i = 2; i < end; i++) {
			checksum = (byte) (frame[i] ^ checksum);
		}
		frame[end] = checksum;
		return end + 1;
	}

	/**
	 * 读取身份证各字段（Unicode 编码）及照片数据。
	 */
	private int readIDCardFields(byte[] photo, byte[] name, byte[] sex, byte[] nation, byte[] birth, byte[] address,
			byte[] idNo, byte[] department, byte[] effectDate, byte[] expireDate, String packageName)
			throws UnsupportedEncodingException {
		// Runs request, select and the -76 data read, then decodes a tag-0 card into the caller's
		// arrays: text from the first 256 bytes, photo data from the next 1024. Cards tagged 73 or
		// 74 at offset 248 return -2 without filling anything.
		if (!isOpen()) {
			return -12;
		}
		byte[] buffer = new byte[1300];
		if (PICC_Reader_ID_Request() != 0) {
			return -2;
		}
		if (PICC_Reader_ID_Select() != 0) {
			return -4;
		}
		// At least 1279 bytes must arrive, enough to cover the 256 text bytes and 1023 of the
		// photo bytes.
		if ((int) readPayload(buffer) < 1279) {
			return -4;
		}
		byte[] typeTag = new byte[2];
		System.arraycopy(buffer, 248, typeTag, 0, 2);
		byte tag = typeTag[0];
		if (tag != 73 && tag != 74) {
			// Name, address and department are copied as raw card bytes behind FF FE, the UTF-16
			// little-endian byte-order mark. This makes the 30-byte name a 32-byte array, and the
			// caller's array must hold that many.
			byte[] nameRaw = new byte[32];
			nameRaw[0] = -1;
			nameRaw[1] = -2;
			System.arraycopy(buffer, 0, nameRaw, 2, 30);
			System.arraycopy(nameRaw, 0, name, 0, 32);

			byte[] sexRaw = new byte[2];
			System.arraycopy(buffer, 30, sexRaw, 0, 2);
			byte sexCode = sexRaw[0];
			// Only the low byte of the sex character is tested: 49 ('1') gives 男, 50 ('2') gives
			// 女, and anything else gives 其他.
			byte[] sexText = (sexCode == 49 ? "男" : sexCode == 50 ? "女" : "其他").getBytes("Unicode");
			System.arraycopy(sexText, 0, sex, 0, sexText.length);

			byte[] nationRaw = new byte[4];
			byte[] nationDigits = new byte[2];
			System.arraycopy(buffer, 32, nationRaw, 0, 4);
			// The card stores digits as UTF-16LE, so taking every second byte keeps the ASCII
			// digit. For example, bytes 30 00 31 00 give "01", which is code 1. Non-digit bytes
			// make parseInt throw NumberFormatException.
			for (int i = 0; i < 2; i++) {
				nationDigits[i] = nationRaw[i * 2];
			}
			int nationCode = Integer.parseInt(new String(nationDigits), 10);
			// Codes outside 1 to 56 leave nation untouched. Without this check, NATION_NAMES[57]
			// would return 其他.
			if (nationCode > 0 && nationCode < 57) {
				byte[] nationText = NATION_NAMES[nationCode].getBytes("Unicode");
				System.arraycopy(nationText, 0, nation, 0, nationText.length);
			}

			byte[] birthRaw = new byte[16];
			byte[] birthDigits = new byte[8];
			System.arraycopy(buffer, 36, birthRaw, 0, 16);
			for (int i = 0; i < 8; i++) {
				birthDigits[i] = birthRaw[i * 2];
			}
			// Digit fields, that is the birth date, ID number and the two dates, are rebuilt as
			// strings and re-encoded with the "Unicode" charset. The caller's arrays must
			// therefore hold the encoded length, not just the digit count.
			byte[] birthText = new String(birthDigits).getBytes("Unicode");
			System.arraycopy(birthText, 0, birth, 0, birthText.length);

			byte[] addressRaw = new byte[72];
			addressRaw[0] = -1;
			addressRaw[1] = -2;
			System.arraycopy(buffer, 52, addressRaw, 2, 70);
			System.arraycopy(addressRaw, 0, address, 0, 72);

			byte[] idRaw = new byte[36];
			byte[] idDigits = new byte[18];
			System.arraycopy(buffer, 122, idRaw, 0, 36);
			for (int i = 0; i < 18; i++) {
				idDigits[i] = idRaw[i * 2];
			}
			byte[] idText = new String(idDigits).getBytes("Unicode");
			System.arraycopy(idText, 0, idNo, 0, idText.length);

			byte[] departmentRaw = new byte[32];
			departmentRaw[0] = -1;
			departmentRaw[1] = -2;
			System.arraycopy(buffer, 158, departmentRaw, 2, 30);
			System.arraycopy(departmentRaw, 0, department, 0, 32);

			byte[] effectRaw = new byte[16];
			byte[] effectDigits = new byte[8];
			System.arraycopy(buffer, 188, effectRaw, 0, 16);
			for (int i = 0; i < 8; i++) {
				effectDigits[i] = effectRaw[i * 2];
			}
			byte[] effectText = new String(effectDigits).getBytes("Unicode");
			System.arraycopy(effectText, 0, effectDate, 0, effectText.length);

			byte[] expireRaw = new byte[16];
			byte[] expireDigits = new byte[8];
			System.arraycopy(buffer, 204, expireRaw, 0, 16);
			for (int i = 0; i < 8; i++) {
				expireDigits[i] = expireRaw[i * 2];
			}
			byte[] expireText = new String(expireDigits).getBytes("Unicode");
			System.arraycopy(expireText, 0, expireDate, 0, expireText.length);

			byte[] wlt = new byte[1025];
			byte[] bmp = new byte[40000];
			Arrays.fill(wlt, (byte) 0);
			Arrays.fill(bmp, (byte) 0);
			System.arraycopy(buffer, 256, wlt, 0, 1024);
			// The native decoder reports success as 1. Any other value skips the pixel fixes and
			// leaves photo unchanged, but the method still returns 0.
			if (wltTobmp(wlt, bmp, "/data/data/" + packageName + "/lib/libwlt2bmp.so") == 1) {
				// Swapping byte i with byte 38555 - i for the first 19278 bytes (half of 38556)
				// reverses the whole image buffer. That reverses both the row order and the bytes
				// inside each row.
				for (int i = 0; i < 19278; i++) {
					byte tmp = bmp[i];
					int mirror = 38555 - i;
					bmp[i] = bmp[mirror];
					bmp[mirror] = tmp;
				}
				// Each of the 126 rows is 306 bytes (102 × 3). Reversing each row again restores
				// the original byte order within rows. The net effect is only the row order
				// flipped: the byte at row 0, offset 5 ends at row 125, offset 5.
				for (int rowIndex = 0; rowIndex < 126; rowIndex++) {
					for (int col = 0; col < 153; col++) {
						int rowStart = rowIndex * 102 * 3;
						int left = col + rowStart;
						byte tmp = bmp[left];
						int right = 305 - col + rowStart;
						bmp[left] = bmp[right];
						bmp[right] = tmp;
					}
				}
				System.arraycopy(bmp, 0, photo, 0, 38556);
				return 0;
			}
			return 0;
		}
		return -2;
	}

	/**
	 * Shared receiver for commands whose reply may span several units. It waits 100 ms first, then
	 * re-polls every 200 ms while the status is 22, returning -100 once more than 10000 ms have
	 * passed. A failed first receive gives -15, and a positive status gives -20.
	 */
	private int receiveData(byte[] outBuffer, int[] outInfo) throws InterruptedException {
		byte[] buffer = new byte[512];
		Arrays.fill(buffer, (byte) 0);
		Thread.sleep(100L);
		DeviceComm dev = this.comm;
		int elapsed = 0;
		while (true) {
			if (dev.receive(buffer, 33) <= 0) {
				return -15;
			}
			byte status = buffer[3];
			// The elapsed check comes before the sleep, so the loop polls about 51 times before
			// giving up.
			if (status == 22) {
				if (elapsed > 10000) {
					return -100;
				}
				Thread.sleep(200L);
				elapsed += 200;
				dev = this.comm;
				continue;
			} else if (status > 0) {
				return -20;
			}

			byte cmd = buffer[1];
			int len;
			// A single-unit reply (byte 1 = 2) takes its length from byte 4 only. A multi-unit
			// reply adds byte 5 as the high byte. Both are made unsigned by adding 256 when
			// negative.
			if (2 == cmd) {
				len = buffer[4];
				if (len < 0) {
					len += 256;
				}
			} else {
				int lenLow = buffer[4];
				if (lenLow < 0) {
					lenLow += 256;
				}
				int lenHigh = buffer[5];
				if (lenHigh < 0) {
					lenHigh += 256;
				}
				len = lenLow + (lenHigh << 8);
			}
			outInfo[0] = len;
			if (2 == cmd) {
				int writeIndex = 0;
				int readIndex = 0;
				while (readIndex < len) {
					outBuffer[writeIndex] = buffer[readIndex + 6];
					writeIndex++;
					readIndex++;
				}
				return 0;
			} else if (-126 == cmd) {
				int writeIndex = 0;
				int readIndex = 0;
				while (readIndex < 27) {
					outBuffer[writeIndex] = buffer[readIndex + 6];
					writeIndex++;
					readIndex++;
				}
				// Example: length bytes 0x10 and 0x01 give 272. 27 bytes come from the first unit,
				// leaving 245. Seven full units take 217, and the final unit supplies the last 28.
				int remaining = len - 27;
				while (remaining > 31) {
					dev = this.comm;
					dev.receive(buffer, 33);
					readIndex = 0;
					while (readIndex < 31) {
						outBuffer[writeIndex] = buffer[readIndex + 2];
						writeIndex++;
						readIndex++;
					}
					remaining -= 31;
				}
				// The final unit is received even when nothing remains, for example a 27-byte
				// reply.
				if (this.comm.receive(buffer, 33) <= 0) {
					return -15;
				}
				readIndex = 0;
				while (readIndex < remaining) {
					outBuffer[writeIndex] = buffer[readIndex + 2];
					writeIndex++;
					readIndex++;
				}
				return 0;
			}
			// Reply types other than 2 and -126 still report the length in outInfo[0] and return 0
			// with no data copied.
			return 0;
		}
	}

	/**
	 * Like receiveData but with a budget of blockCount × 1000 ms. It starts after a 10 ms pause
	 * and stops with sendSingleParam(2) and -100 once the budget is spent.
	 */
	private int receiveDataTimeout(byte[] outBuffer, int[] outInfo, int blockCount) {
		int elapsed = blockCount * 1000;
		byte[] buffer = new byte[512];
		Arrays.fill(buffer, (byte) 0);
		try {
			Thread.sleep(10L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.comm.receive(buffer, 33);
		byte status = buffer[3];
		while (status == 22) {
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			this.comm.receive(buffer, 33);
			// The budget is tested after each extra poll. For blockCount 2, the 2000 ms budget
			// allows 11 re-polls before -100.
			if (elapsed <= 0) {
				sendSingleParam((byte) 2);
				return -100;
			}
			elapsed -= 200;
			status = buffer[3];
		}
		// Zero or negative status is success and positive status gives -20. The reassembly below
		// matches receiveData.
		if (status <= 0) {
			byte cmd = buffer[1];
			int len;
			if (2 == cmd) {
				len = buffer[4];
				if (len < 0) {
					len += 256;
				}
			} else {
				int lenLow = buffer[4];
				if (lenLow < 0) {
					lenLow += 256;
				}
				int lenHigh = buffer[5];
				if (lenHigh < 0) {
					lenHigh += 256;
				}
				len = lenLow + (lenHigh << 8);
			}
			outInfo[0] = len;
			if (2 == cmd) {
				int writeIndex = 0;
				int readIndex = 0;
				while (readIndex < len) {
					outBuffer[writeIndex] = buffer[readIndex + 6];
					writeIndex++;
					readIndex++;
				}
				return 0;
			} else if (-126 == cmd) {
				int writeIndex = 0;
				int readIndex = 0;
				while (readIndex < 27) {
					outBuffer[writeIndex] = buffer[readIndex + 6];
					writeIndex++;
					readIndex++;
				}
				int remaining = len - 27;
				while (remaining > 31) {
					this.comm.receive(buffer, 33);
					readIndex = 0;
					while (readIndex < 31) {
						outBuffer[writeIndex] = buffer[readIndex + 2];
						writeIndex++;
						readIndex++;
					}
					remaining -= 31;
				}
				if (this.comm.receive(buffer, 33) <= 0) {
					return -15;
				}
				readIndex = 0;
				while (readIndex < remaining) {
					outBuffer[writeIndex] = buffer[readIndex + 2];
					writeIndex++;
					readIndex++;
				}
				return 0;
			}
			return 0;
		}
		return -20;
	}
/**
 * 接收响应并拼装数据。
 */
	private int receiveResponse(int[] outInfo, byte[] outBuffer) {
		// Single-receive variant with its own error codes. It gives -1 on a failed receive or
		// status 1, -2 on another non-zero status (zeroing outInfo[0]) or an unknown reply type.
		byte[] buffer = new byte[255];
		buffer[0] = 0;
		if (this.comm.receive(buffer, 33) <= 0) {
			return -1;
		}

		byte status = buffer[3];
		if (status == 1) {
			return -1;
		}
		if (status != 0) {
			outInfo[0] = 0;
			return -2;
		}

		byte cmd = buffer[1];
		if (cmd != 2 && cmd != -126) {
			return -2;
		}

		outInfo[0] = buffer[4] + (buffer[5] << 4);
		if (2 == cmd) {
			int writeIndex = 0;
			int readIndex = 0;
			while (readIndex < outInfo[0]) {
				outBuffer[writeIndex] = buffer[readIndex + 6];
				writeIndex++;
				readIndex++;
			}
			return 0;
		} else if (-126 == cmd) {
			int writeIndex = 0;
			for (int i = 0; i < 28; i++) {
				outBuffer[writeIndex] = buffer[i + 6];
				writeIndex++;
			}
			int remaining = outInfo[0] - 27;
			int loopCount = remaining / 31 + 1;
			int totalRead = 0;
			while (loopCount > 0) {
				if (loopCount != 1) {
					this.comm.receive(buffer, 33);
					for (int i = 0; i < 31; i++) {
						outBuffer[writeIndex] = buffer[i + 2];
						writeIndex++;
						totalRead++;
					}
				} else {
					int tail = remaining - totalRead;
					this.comm.receive(buffer, 33);
					for (int i = 0; i < tail; i++) {
						outBuffer[writeIndex] = buffer[i + 2];
						writeIndex++;
					}
				}
				loopCount--;
			}
			return 0;
		}
		return 0;
	}
/**
 * 整数低字节转两位十六进制字符串。
 */
	private static String intToHex(int value) {
		// Builds two characters from nibbleToHexChar. For example, 0x3A gives '3' and 'A', so
		// "3A".
		return new StringBuffer().
				append(nibbleToHexChar((byte) ((value & ~0xF) >> 4))).
				append(nibbleToHexChar((byte) (value & 0xF))).
				toString();
	}

/**
 * 民族代码转民族名称。
 */
	private static String nationCodeToName(String nationCode) {
		// Maps the two-digit code string to a name. It covers 01 to 56, 97 and 98, and returns 未知
		// for anything else, including a null-free but unmatched string.
		if (nationCode.equals("01")) {
			return "汉";
		} else if (nationCode.equals("02")) {
			return "蒙古";
		} else if (nationCode.equals("03")) {
			return "回";
		} else if (nationCode.equals("04")) {
			return "藏";
		} else if (nationCode.equals("05")) {
			return "维吾尔";
		} else if (nationCode.equals("06")) {
			return "苗";
		} else if (nationCode.equals("07")) {
			return "彝";
		} else if (nationCode.equals("08")) {
			return "壮";
		} else if (nationCode.equals("09")) {
			return "布依";
		} else if (nationCode.equals("10")) {
			return "朝鲜";
		} else if (nationCode.equals("11")) {
			return "满";
		} else if (nationCode.equals("12")) {
			return "侗";
		} else if (nationCode.equals("13")) {
			return "瑶";
		} else if (nationCode.equals("14")) {
			return "白";
		} else if (nationCode.equals("15")) {
			return "土家";
		} else if (nationCode.equals("16")) {
			return "哈尼";
		} else if (nationCode.equals("17")) {
			return "哈萨克";
		} else if (nationCode.equals("18")) {
			return "傣";
		} else if (nationCode.equals("19")) {
			return "黎";
		} else if (nationCode.equals("20")) {
			return "傈僳";
		} else if (nationCode.equals("21")) {
			return "佤";
		} else if (nationCode.equals("22")) {
			return "畲";
		} else if (nationCode.equals("23")) {
			return "高山";
		} else if (nationCode.equals("24")) {
			return "拉祜";
		} else if (nationCode.equals("25")) {
			return "水";
		} else if (nationCode.equals("26")) {
			return "东乡";
		} else if (nationCode.equals("27")) {
			return "纳西";
		} else if (nationCode.equals("28")) {
			return "景颇";
		} else if (nationCode.equals("29")) {
			return "柯尔克孜";
		} else if (nationCode.equals("30")) {
			return "土";
		} else if (nationCode.equals("31")) {
			return "达斡尔";
		} else if (nationCode.equals("32")) {
			return "仫佬";
		} else if (nationCode.equals("33")) {
			return "羌";
		} else if (nationCode.equals("34")) {
			return "布朗";
		} else if (nationCode.equals("35")) {
			return "撒拉";
		} else if (nationCode.equals("36")) {
			return "毛南";
		} else if (nationCode.equals("37")) {
			return "仡佬";
		} else if (nationCode.equals("38")) {
			return "锡伯";
		} else if (nationCode.equals("39")) {
			return "阿昌";
		} else if (nationCode.equals("40")) {
			return "普米";
		} else if (nationCode.equals("41")) {
			return "塔吉克";
		} else if (nationCode.equals("42")) {
			return "怒";
		} else if (nationCode.equals("43")) {
			return "乌孜别克";
		} else if (nationCode.equals("44")) {
			return "俄罗斯";
		} else if (nationCode.equals("45")) {
			return "鄂温克";
		} else if (nationCode.equals("46")) {
			return "德昂";
		} else if (nationCode.equals("47")) {
			return "保安";
		} else if (nationCode.equals("48")) {
			return "裕固";
		} else if (nationCode.equals("49")) {
			return "京";
		} else if (nationCode.equals("50")) {
			return "塔塔尔";
		} else if (nationCode.equals("51")) {
			return "独龙";
		} else if (nationCode.equals("52")) {
			return "鄂伦春";
		} else if (nationCode.equals("53")) {
			return "赫哲";
		} else if (nationCode.equals("54")) {
			return "门巴";
		} else if (nationCode.equals("55")) {
			return "珞巴";
		} else if (nationCode.equals("56")) {
			return "基诺";
		} else if (nationCode.equals("97")) {
			return "其他";
		} else if (nationCode.equals("98")) {
			return "外国血统中国籍人士";
		}
		return "未知";
	}
/**
 * 字节数组转十六进制字符串。
 */
	private static String bytesToHex(byte[] data, int offset, int count) {
		// A null array gives the text "null". Otherwise each byte becomes two hex digits: a value
		// below 16 gets a leading zero and a negative byte is shifted by 256, so {0x0A, -1} gives
		// "0AFF".
		StringBuilder builder = new StringBuilder();
		if (data == null) {
			return "null";
		}
		for (int i = 0; i < count + 0; i++) {
			int value = data[i];
			if (value < 0) {
				value += 256;
			}
			if (value < 16) {
				builder.append("0");
			}
			builder.append(Integer.toString(value, 16));
		}
		return builder.toString().toUpperCase();
	}
/**
 * 以十六进制输出短整型数组到日志。
 */
	private static void logShorts(Short[] values, int count) {
		// Each element is masked to its low byte and printed as two lowercase hex digits followed
		// by a space. The whole line is logged at info level under LOG_TAG.
		String line = new String();
		for (int i = 0; i < count; i++) {
			line = line + String.format("%02x ", values[i] & 0xFF);
		}
		Log.i(LOG_TAG, line);
	}
/**
 * 读取带指纹的身份证数据并拆分照片与指纹。
 */
	private int readCardData() {
		// Runs request and select, then the -75 read into idInfoData. The photo and fingerprint
		// sections are then split out from fixed offsets 256 and 1280. It returns -4 if fewer than
		// 1279 bytes arrive.
		if (!isOpen()) {
			return -12;
		}
		if (PICC_Reader_ID_Request() != 0) {
			return -2;
		}
		int ret = PICC_Reader_ID_Select();
		if (ret != 0) {
			return -4;
		}
		Arrays.fill(this.idInfoData, (byte) 0);
		ret = (int) readPayloadCmd2(this.idInfoData);
		if (ret < 1279) {
			return -4;
		}
		Arrays.fill(this.wltData, (byte) 0);
		Arrays.fill(this.fingerPrintData, (byte) 0);
		System.arraycopy(this.idInfoData, 256, this.wltData, 0, 1024);
		System.arraycopy(this.idInfoData, 1280, this.fingerPrintData, 0, 1024);
		return 0;
	}

	/**
	 * Same exchange as sendSingleParam but with command 78, the byte PICC_Reader_RFControl also
	 * sends.
	 */
	private int sendSingleParamAlt(byte param) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 78;
		payload[1] = param;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Re-sends the key-command packet layout in pieces, and only while byte 4 of buffer is 1 on
	 * entry. Each piece carries at most 26 data bytes after a six-byte header, sets byte 4 to 1
	 * while more follow and 0 on the last piece, and ends with an XOR of bytes 1 onward.
	 */
	private int sendDataChunks(byte[] buffer, int length, byte[] data) {
		int offset = 0;
		while (true) {
			byte dataFlag = buffer[4];
			if (1 != dataFlag) {
				break;
			}
			int remaining = length - offset;
			// Example for 60 bytes: two pieces of 26 with flag 1. The remaining 8 fit (8 + 6 ≤
			// 32), so the last piece has flag 0 and length 8, which ends the loop.
			if (remaining + 6 > 32) {
				buffer[4] = 1;
				buffer[5] = 26;
				remaining = 26;
			} else {
				buffer[4] = 0;
				buffer[5] = (byte) remaining;
				buffer[4] = 0;
			}
			for (int i = 6; i < remaining + 6; i++) {
				buffer[i] = data[(i - 6) + offset];
			}
			byte checksum = 0;
			for (int i = 1; i < remaining + 6; i++) {
				checksum = (byte) (checksum ^ buffer[i]);
			}
			buffer[remaining + 6] = checksum;
			this.comm.send(buffer, 255);
			offset += remaining;
		}
		return 0;
	}

	/**
	 * Reads replies to the hand-built -108, 73 packets. outInfo receives the data bytes and
	 * outBuffer[0] the byte count. outBuffer[0] doubles as the write offset when units are joined,
	 * so it must start at 0; both callers pass a fresh array.
	 */
	private int readResponseWithWait(byte[] outInfo, int[] outBuffer) {
		byte[] buffer = new byte[2500];
		if (this.comm.receive(buffer, 33) <= 0) {
			return -15;
		}
		int elapsed = 0;
		// Status 22 is polled every 100 ms. After more than 10000 ms the loop stops waiting and
		// falls through to the header check with whatever was last received.
		while (buffer[3] == 22) {
			try {
				Thread.sleep(100L);
				elapsed += 100;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Log.d(LOG_TAG, "wait..");
			this.comm.receive(buffer, 255);
			if (elapsed > 10000) {
				break;
			}
		}
		if (buffer[1] == -108 && buffer[2] == 73) {
			// A non-zero status sends a fixed nine-byte packet with the same header and reads one
			// reply before returning -20.
			if (buffer[3] != 0) {
				Log.d(LOG_TAG, "ret=-20");
				byte[] retry = new byte[256];
				retry[0] = 0;
				retry[1] = -108;
				retry[2] = 73;
				retry[3] = -2;
				retry[4] = 0;
				retry[5] = 2;
				retry[6] = 1;
				retry[7] = 16;
				retry[8] = 48;
				this.comm.send(retry, 33);
				this.comm.receive(retry, 33);
				return -20;
			}
			// Byte 4 of 0 means the whole reply fits in this unit: byte 5 is the count and the
			// data start at byte 6.
			if (buffer[4] == 0) {
				byte len = buffer[5];
				outBuffer[0] = len & 0xFF;
				for (int i = 0; i < len; i++) {
					outInfo[i] = buffer[i + 6];
				}
				Log.d(LOG_TAG, "ret=" + outBuffer[0]);
				return outBuffer[0];
			} else {
				// With byte 4 set, units are joined in temp: flag 1 copies 26 bytes and flag 0
				// copies the final count and stops. The joined bytes are copied to outInfo at the
				// end, and a failed receive gives -15.
				byte[] temp = new byte[2500];
				boolean continueRead = true;
				while (continueRead) {
					byte len = buffer[5];
					byte flags = buffer[4];
					if (flags == 0) {
						for (int i = 0; i < len; i++) {
							temp[outBuffer[0] + i] = buffer[i + 6];
						}
						outBuffer[0] += len;
						continueRead = false;
					} else if (flags == 1) {
						for (int i = 0; i < 26; i++) {
							temp[outBuffer[0] + i] = buffer[i + 6];
						}
						outBuffer[0] += len;
					}
					if (continueRead && this.comm.receive(buffer, 255) <= 0) {
						Log.d(LOG_TAG, "ret=-15,recv:" + arrayByteToString(buffer, 32));
						return -15;
					}
				}
				System.arraycopy(temp, 0, outInfo, 0, outBuffer[0]);
				return outBuffer[0];
			}
		}
		Log.d(LOG_TAG, "ret=-1");
		return -1;
	}

	/**
	 * Sends the one-byte command -76 and reassembles the reply into data. It returns the byte
	 * count, or -20 when the first unit has a positive status. Unlike most public commands, it
	 * does not check isOpen.
	 */
	private long readPayload(byte[] data) {
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -76;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[3] > 0) {
			return -20L;
		}

		// The low length byte is made unsigned with & 0xFF. For a single-unit reply it is the
		// whole length.
		long len = response[4] & 0xFF;
		byte cmd = response[1];
		if (2 == cmd) {
			int writeIndex = 0;
			int readIndex = 0;
			while (readIndex < len) {
				data[writeIndex] = response[readIndex + 6];
				writeIndex++;
				readIndex++;
			}
			return len;
		} else if (-126 == cmd) {
			// For a multi-unit reply, byte 5 is added as the high byte of the length.
			len += response[5] << 8;
			int writeIndex = 0;
			int readIndex = 0;
			while (readIndex < 27) {
				data[writeIndex] = response[readIndex + 6];
				writeIndex++;
				readIndex++;
			}
			long remaining = len - 27;
			// The number of follow-up units is the ceiling of the remaining bytes over 31, and
			// zero units when nothing remains. Example: length 1280 leaves 1253 after the first
			// 27, which gives 41 units, 40 full units of 31 and a final 13.
			int loopCount = remaining == 0 ? 0 : (int) (((remaining - 1) / 31) + 1);
			int totalRead = 0;
			while (loopCount > 0) {
				if (loopCount != 1) {
					this.comm.receive(response, 33);
					for (int i = 0; i < 31; i++) {
						data[writeIndex] = response[i + 2];
						writeIndex++;
						totalRead++;
					}
				} else {
					int tail = (int) (remaining - totalRead);
					this.comm.receive(response, 33);
					for (int i = 0; i < tail; i++) {
						data[writeIndex] = response[i + 2];
						writeIndex++;
					}
				}
				loopCount--;
			}
			return len;
		}
		return len;
	}

	/**
	 * Only the first character matters: '0' gives 未知, '1' 男, '2' 女, '9' 未说明, anything else 未定义. An
	 * empty string throws StringIndexOutOfBoundsException.
	 */
	private static String sexCodeToName(String code) {
		if ('0' == code.charAt(0)) {
			return "未知";
		} else if ('1' == code.charAt(0)) {
			return "男";
		} else if ('2' == code.charAt(0)) {
			return "女";
		} else if ('9' == code.charAt(0)) {
			return "未说明";
		}
		return "未定义";
	}
/**
 * 单个字节转十六进制字符。
 */
	private static char nibbleToHexChar(byte nibble) {
		// A negative nibble, which arises from the shifted sign of a negative byte, is brought
		// into 0 to 15 by adding 16. Values 0 to 9 map to '0' to '9' and 10 to 15 map to 'A' to
		// 'F'. For example, -1 becomes 15, which is 'F'.
		int value = Byte.valueOf(nibble).intValue();
		if (value < 0) {
			value += 16;
		}
		if (value < 0 || value > 9) {
			value = (value + 65) - 10;
		} else {
			value += 48;
		}
		return (char) value;
	}
/**
 * 接收非接触式卡应用指令的响应数据。
 */
	private int readApplicationResponse(byte[] data, int[] outInfo) {
		// Receiver for PICC_Reader_Application. It polls status 22 every 200 ms for up to about
		// 10000 ms, gives -100 past that and -15 on a failed receive. Data start at offset 8
		// rather than 6, so the first unit carries 25 bytes instead of 27.
		byte[] buffer = new byte[300];
		Arrays.fill(buffer, (byte) 0);
		if (this.comm.receive(buffer, 33) <= 0) {
			return -15;
		}

		int elapsed = 0;
		while (buffer[3] == 22) {
			if (elapsed > 10000) {
				return -100;
			}
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			elapsed += 200;
			if (this.comm.receive(buffer, 33) <= 0) {
				return -15;
			}
		}
		if (buffer[3] > 0) {
			return -20;
		}

		// When this test on byte 7 matches, bytes 7 and 8 are saved in appParams and
		// pendingAuthFlag is set. Then PICC_Reader_Application is called again with a one-byte
		// length, which sends those two bytes, and its result is returned in place of this reply.
		int high = buffer[7] >> 4;
		if (high == 15) {
			pendingAuthFlag = 1;
			this.appParams[0] = buffer[7];
			this.appParams[1] = buffer[8];
			return PICC_Reader_Application(1, null, data);
		}

		int lenLow = buffer[4];
		if (lenLow < 0) {
			lenLow += 256;
		}
		int lenHigh = buffer[5];
		if (lenHigh < 0) {
			lenHigh += 256;
		}
		// The length is assembled little-endian from bytes 4 and 5 for both reply types and stored
		// in outInfo[0]. The caller subtracts 2 from it.
		long len = lenLow + (lenHigh << 8);
		outInfo[0] = (int) len;

		byte cmd = buffer[1];
		if (2 == cmd) {
			int writeIndex = 0;
			int readIndex = 0;
			while (readIndex < len) {
				data[writeIndex] = buffer[readIndex + 8];
				writeIndex++;
				readIndex++;
			}
			return 0;
		}
		if (-126 == cmd) {
			int writeIndex = 0;
			int readIndex = 0;
			while (readIndex < 25) {
				data[writeIndex] = buffer[readIndex + 8];
				writeIndex++;
				readIndex++;
			}
			long remaining = len - 25;
			while (remaining > 31) {
				if (this.comm.receive(buffer, 33) <= 0) {
					return -15;
				}
				readIndex = 0;
				while (readIndex < 31) {
					data[writeIndex] = buffer[readIndex + 2];
					writeIndex++;
					readIndex++;
				}
				remaining -= 31;
			}
			if (this.comm.receive(buffer, 33) <= 0) {
				return -15;
			}
			readIndex = 0;
			while (readIndex < remaining) {
				data[writeIndex] = buffer[readIndex + 2];
				writeIndex++;
				readIndex++;
			}
			return 0;
		}
		return 0;
	}
/**
 * 读取带指纹的身份证原始数据。
 */
	private long readPayloadCmd2(byte[] data) {
		// Identical to readPayload except that the command byte is -75. PICC_ReadIDCardMsgFP and
		// readCardData use it for the longer read that includes fingerprint data.
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -75;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[3] > 0) {
			return -20L;
		}

		long len = response[4] & 0xFF;
		byte cmd = response[1];
		if (2 == cmd) {
			int writeIndex = 0;
			int readIndex = 0;
			while (readIndex < len) {
				data[writeIndex] = response[readIndex + 6];
				writeIndex++;
				readIndex++;
			}
			return len;
		} else if (-126 == cmd) {
			len += response[5] << 8;
			int writeIndex = 0;
			int readIndex = 0;
			while (readIndex < 27) {
				data[writeIndex] = response[readIndex + 6];
				writeIndex++;
				readIndex++;
			}
			long remaining = len - 27;
			int loopCount = remaining == 0 ? 0 : (int) (((remaining - 1) / 31) + 1);
			int totalRead = 0;
			while (loopCount > 0) {
				if (loopCount != 1) {
					this.comm.receive(response, 33);
					for (int i = 0; i < 31; i++) {
						data[writeIndex] = response[i + 2];
						writeIndex++;
						totalRead++;
					}
				} else {
					int tail = (int) (remaining - totalRead);
					this.comm.receive(response, 33);
					for (int i = 0; i < tail; i++) {
						data[writeIndex] = response[i + 2];
						writeIndex++;
					}
				}
				loopCount--;
			}
			return len;
		}
		return len;
	}
/**
 * 十六进制字符串转字节数组。
 */
	private static byte[] hexStringToBytes(String hexText) {
		// Each pair of characters is parsed base 16. For example, "0AFF" gives {10, -1}. An
		// odd-length string throws StringIndexOutOfBoundsException on the last substring.
		byte[] data = new byte[hexText.length() / 2];
		for (int i = 0; i < hexText.length(); i += 2) {
			data[i / 2] = (byte) Integer.valueOf(hexText.substring(i, i + 2), 16).intValue();
		}
		return data;
	}
/**
 * 读取身份证公民身份证号码（以特定偏移截取）。
 */
	private int readPersonalNumber(byte[] data) throws UnsupportedEncodingException {
		// Runs the same request, select and -76 read as readIDCardFields. It keeps only the 36
		// bytes at offset 122, reduced to 18 digit characters by taking every second byte, then
		// encodes them into data. Any non-negative read length is accepted.
		if (!isOpen()) {
			return -12;
		}
		byte[] buffer = new byte[1300];
		if (PICC_Reader_ID_Request() != 0) {
			return -2;
		}
		if (PICC_Reader_ID_Select() != 0) {
			return -4;
		}
		if (((int) readPayload(buffer)) < 0) {
			return -4;
		}
		byte[] rawSrc = new byte[36];
		byte[] rawDst = new byte[18];
		System.arraycopy(buffer, 122, rawSrc, 0, 36);
		for (int i = 0; i < 18; i++) {
			rawDst[i] = rawSrc[i * 2];
		}
		byte[] unicode = new String(rawDst).getBytes("Unicode");
		System.arraycopy(unicode, 0, data, 0, unicode.length);
		return 0;
	}

	/**
	 * Hex-dumps the whole array in uppercase, two digits per byte. It returns "null" for a null
	 * array.
	 */
	private static String bytesToHexUpper(byte[] data) {
		if (data == null) {
			return "null";
		}
		int len = data.length;
		StringBuilder builder = new StringBuilder();
		if (data == null) {
			return "null";
		}
		for (int i = 0; i < len + 0; i++) {
			int value = data[i];
			if (value < 0) {
				value += 256;
			}
			if (value < 16) {
				builder.append("0");
			}
			builder.append(Integer.toString(value, 16));
		}
		return builder.toString().toUpperCase();
	}

	/**
	 * Returns -1 before any ID-card read and 0 after a read starts. It returns 1 or 2 when the
	 * card's tag byte at offset 248 was 73 or 74.
	 */
	public int GetCardType() {
		return this.cardType;
	}

	/**
	 * Converts each pair of hex characters with the same decode, shift and XOR as hexPairToByte.
	 * An odd trailing character is ignored, so "0A1" gives {0x0A}.
	 */
	public byte[] HexString2Bytes(String hexText) {
		byte[] data = new byte[hexText.length() / 2];
		byte[] chars = hexText.getBytes();
		for (int i = 0; i < hexText.length() / 2; i++) {
			int pos = i << 1;
			byte highChar = chars[pos];
			byte lowChar = chars[pos + 1];
			byte high = (byte) (Byte.decode("0x" + new String(new byte[] { highChar })).byteValue() << 4);
			// The low digit is XORed onto the shifted high digit. Because the high digit occupies
			// only the upper four bits, this is equivalent to OR. For example, '7' and 'C' give
			// 0x70 ^ 0x0C = 0x7C.
			data[i] = (byte) (Byte.decode("0x" + new String(new byte[] { lowChar })).byteValue() ^ high);
		}
		return data;
	}

	/**
	 * Command 107 carries a sound code and a media byte. It does not check isOpen and returns
	 * checkResponse's code.
	 */
	public int ICC_DispSound(byte sound, byte media) {
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 107;
		payload[1] = sound;
		payload[2] = media;

		packFrame(payload, 3, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * The frame declares a four-byte payload, so two zero bytes follow the duration. The reply is
	 * read but ignored, and success is always reported as 0.
	 */
	public int ICC_PosBeep(byte duration) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -78;
		payload[1] = duration;

		packFrame(payload, 4, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return 0;
	}

	/**
	 * Command -61 carries two 16-bit values, little-endian. The reply goes through receiveData
	 * into a scratch buffer, and only its error code is kept.
	 */
	public int ICC_Reader_102_BrushCard(int startBlock, int writeMode) {
		if (!isOpen()) {
			return -12;
		}
		int result = -99;
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -61;
		// Example: startBlock 300 becomes bytes 44 and 1.
		payload[1] = (byte) (startBlock % 256);
		payload[2] = (byte) (startBlock / 256);
		payload[3] = (byte) (writeMode % 256);
		payload[4] = (byte) (writeMode / 256);

		packFrame(payload, 5, frame);
		this.comm.send(frame, 33);
		int[] outInfo = new int[1];
		try {
			result = receiveData(response, outInfo);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (result < 0) {
			return result;
		}
		return 0;
	}

	/**
	 * Reads 16 bytes from address 160 and sums them as signed bytes. For example, sixteen 1s give
	 * 16, and a byte 0xFF counts as -1. A failed read gives -15.
	 */
	public int ICC_Reader_102_BrushPassCount() {
		byte[] data = new byte[17];
		if (ICC_Reader_102_Read(160, 16, data) != 0) {
			return -15;
		}
		int count = 0;
		for (int i = 0; i < 16; i++) {
			count += data[i];
		}
		return count;
	}

	/**
	 * Writes two bytes from data at address 10 and maps any write failure to -15.
	 */
	public int ICC_Reader_102_Change(byte[] data) {
		if (ICC_Reader_102_Write(10, 2, data) != 0) {
			return -15;
		}
		return 0;
	}

	/**
	 * keyType 1 writes 6 bytes at address 86 and keyType 2 writes 4 bytes at 156. Any other
	 * keyType writes nothing and returns 0.
	 */
	public int ICC_Reader_102_ChangeBrushKey(int keyType, int block, byte[] data) {
		int result = 0;
		if (keyType == 1) {
			result = ICC_Reader_102_Write(86, 6, data);
		}
		if (keyType == 2) {
			result = ICC_Reader_102_Write(156, 4, data);
		}
		if (result != 0) {
			return -15;
		}
		return 0;
	}

	/**
	 * Read-modify-write of one byte, at address 22 for keyType 1 or 92 for keyType 2. The low four
	 * bits are cleared and the upper four kept, so 0x5A becomes 0x50.
	 */
	public int ICC_Reader_102_ClearRead(int keyType) {
		byte[] data = new byte[2];
		int result = 0;
		if (keyType == 1) {
			ICC_Reader_102_Read(22, 1, data);
			data[0] = (byte) (data[0] & 240);
			result = ICC_Reader_102_Write(22, 1, data);
		}
		if (keyType == 2) {
			ICC_Reader_102_Read(92, 1, data);
			data[0] = (byte) (data[0] & 240);
			result = ICC_Reader_102_Write(92, 1, data);
		}
		if (result != 0) {
			return -15;
		}
		return 0;
	}

	/**
	 * Counterpart of ICC_Reader_102_ClearRead at the same addresses. It keeps the low four bits
	 * and clears the upper four, so 0x5A becomes 0x0A.
	 */
	public int ICC_Reader_102_ClearWrite(int keyType) {
		byte[] data = new byte[2];
		int result = 0;
		if (keyType == 1) {
			ICC_Reader_102_Read(22, 1, data);
			data[0] = (byte) (data[0] & 15);
			result = ICC_Reader_102_Write(22, 1, data);
		}
		if (keyType == 2) {
			ICC_Reader_102_Read(92, 1, data);
			data[0] = (byte) (data[0] & 15);
			result = ICC_Reader_102_Write(92, 1, data);
		}
		if (result != 0) {
			return -15;
		}
		return 0;
	}

	/**
	 * Command -57 with the mode as one byte. A non-zero status byte is returned as is, even if
	 * negative.
	 */
	public int ICC_Reader_102_Imitate(int mode) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -57;
		payload[1] = (byte) mode;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return 0;
	}

	/**
	 * Reads two bytes at address 12 and maps the first to a count: 0xFF gives 4, 0x7F 3, 0x3F 2,
	 * 0x1F 1, and any other value 0.
	 */
	public int ICC_Reader_102_PassCount() {
		byte[] data = new byte[5];
		if (ICC_Reader_102_Read(12, 2, data) != 0) {
			return -15;
		}
		byte flag = data[0];
		if (flag == -1) {
			return 4;
		}
		if (flag == Byte.MAX_VALUE) {
			return 3;
		}
		if (flag == 63) {
			return 2;
		}
		if (flag == 31) {
			return 1;
		}
		return 0;
	}

	/**
	 * One-byte command -56, returning the raw status byte or 0.
	 */
	public int ICC_Reader_102_Personal() {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -56;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return 0;
	}

	/**
	 * One-byte command -63, returning the raw status byte or 0.
	 */
	public int ICC_Reader_102_PowerOff() {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -63;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return 0;
	}

	/**
	 * Command -64. On success, the count byte at offset 4 gives how many bytes are copied from
	 * offset 5 into data, and that count is returned. The 4428 and 4442 versions return 0 instead.
	 */
	public int ICC_Reader_102_PowerOn(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -64;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		byte len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return len;
	}

	/**
	 * Command -62 with the start address and count as little-endian 16-bit values. receiveData
	 * fills data, so data must be large enough for the whole reply.
	 */
	public int ICC_Reader_102_Read(int startBlock, int blockCount, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		int result = -99;
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		payload[0] = -62;
		payload[1] = (byte) (startBlock % 256);
		payload[2] = (byte) (startBlock / 256);
		payload[3] = (byte) (blockCount % 256);
		payload[4] = (byte) (blockCount / 256);

		packFrame(payload, 5, frame);
		this.comm.send(frame, 33);
		int[] outInfo = new int[1];
		try {
			result = receiveData(data, outInfo);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (result < 0) {
			return result;
		}
		return 0;
	}

	/**
	 * Command -59 with the two key bytes placed right after it, giving a three-byte payload.
	 */
	public int ICC_Reader_102_Verify(byte[] key) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -59;
		int index = 0;
		while (index < 2) {
			int base = index + 1;
			payload[base] = key[index];
			index = base;
		}

		packFrame(payload, 3, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return 0;
	}

	/**
	 * Also command -59, but with a keyType byte before the two key bytes, giving a four-byte
	 * payload that the reader tells apart by length.
	 */
	public int ICC_Reader_102_VerifyBrush(int keyType, byte[] key) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -59;
		payload[1] = (byte) keyType;
		for (int i = 0; i < 2; i++) {
			payload[i + 2] = key[i];
		}

		packFrame(payload, 4, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return 0;
	}

	/**
	 * Command -60 with address, count and then the data bytes. blockCount must not exceed
	 * data.length.
	 */
	public int ICC_Reader_102_Write(int startBlock, int blockCount, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		int result = -99;
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -60;
		payload[1] = (byte) (startBlock % 256);
		payload[2] = (byte) (startBlock / 256);
		payload[3] = (byte) (blockCount % 256);
		payload[4] = (byte) (blockCount / 256);
		for (int i = 0; i < blockCount; i++) {
			payload[i + 5] = data[i];
		}

		// The frame can exceed one 33-byte unit, so it goes through sendFrameChunks. For example,
		// 30 data bytes give a 35-byte payload and a 42-byte frame, sent as 33 bytes plus 9.
		int frameLen = packFrame(payload, blockCount + 5, frame);
		int[] outInfo = new int[1];
		sendFrameChunks(frame, frameLen);
		try {
			result = receiveData(response, outInfo);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (result < 0) {
			return result;
		}
		return 0;
	}

	/**
	 * Command 101 with two bytes from data, in the same layout as ICC_Reader_4428_Verify.
	 */
	public int ICC_Reader_4428_Change(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 101;
		int index = 0;
		while (index < 2) {
			int base = index + 1;
			payload[base] = data[index];
			index = base;
		}

		packFrame(payload, 3, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return 0;
	}

	public int ICC_Reader_4428_PowerOff() {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 97;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return 0;
	}

	/**
	 * Command 96. On success it copies the count from offset 4 of bytes from offset 5 and returns
	 * 0. detectCardType treats a first byte of 0xFF as no card.
	 */
	public int ICC_Reader_4428_PowerOn(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 96;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		int len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return 0;
	}

	/**
	 * Command 98 with the start index and length as little-endian 16-bit values. The data come
	 * back through receiveData.
	 */
	public int ICC_Reader_4428_Read(int startIndex, int length, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		int result = -99;
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		payload[0] = 98;
		payload[1] = (byte) (startIndex % 256);
		payload[2] = (byte) (startIndex / 256);
		payload[3] = (byte) (length % 256);
		payload[4] = (byte) (length / 256);

		packFrame(payload, 5, frame);
		this.comm.send(frame, 33);
		int[] outInfo = new int[1];
		try {
			result = receiveData(data, outInfo);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (result < 0) {
			return result;
		}
		return 0;
	}

	/**
	 * Command 104. On success it returns byte 5 of the reply, not the status.
	 */
	public int ICC_Reader_4428_ReadCount() {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 104;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return response[5];
	}

	public int ICC_Reader_4428_Verify(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 100;
		int index = 0;
		while (index < 2) {
			int base = index + 1;
			payload[base] = data[index];
			index = base;
		}

		packFrame(payload, 3, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		return 0;
	}

	/**
	 * Same layout as ICC_Reader_102_Write but with command 99. It is chunked through
	 * sendFrameChunks for the same reason.
	 */
	public int ICC_Reader_4428_Write(int startBlock, int length, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		int result = -99;
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 99;
		payload[1] = (byte) (startBlock % 256);
		payload[2] = (byte) (startBlock / 256);
		payload[3] = (byte) (length % 256);
		payload[4] = (byte) (length / 256);
		for (int i = 0; i < length; i++) {
			payload[i + 5] = data[i];
		}

		int frameLen = packFrame(payload, length + 5, frame);
		int[] outInfo = new int[1];
		sendFrameChunks(frame, frameLen);
		try {
			result = receiveData(response, outInfo);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (result < 0) {
			return result;
		}
		return 0;
	}

	/**
	 * Command 80. Same reply handling as ICC_Reader_4428_PowerOn, returning 0 on success.
	 */
	public int ICC_Reader_4442_PowerOn(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 80;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		byte len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return 0;
	}

	/**
	 * Sends an APDU with command 114 and the selectType byte, mapped as in sendModeCommand. It
	 * returns the reply length from receiveData or a negative error. apduLen is limited by the
	 * 255-byte payload array.
	 */
	public int ICC_Reader_Application(byte selectType, int apduLen, byte[] apdu, byte[] response) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		payload[0] = 114;
		if (selectType == 1) {
			payload[1] = 12;
		} else if (selectType == 2) {
			payload[1] = 17;
		} else {
			payload[1] = (byte) (selectType - 16 + 12);
		}
		payload[2] = 0;
		for (int i = 3; i < apduLen + 3; i++) {
			payload[i] = apdu[i - 3];
		}

		// Example: a 4-byte APDU gives a 7-byte payload and a 14-byte frame, which fits in one
		// unit.
		int frameLen = packFrame(payload, apduLen + 3, frame);
		int ret = sendFrameChunks(frame, frameLen);
		if (ret < 0) {
			return ret;
		}
		int[] outInfo = new int[1];
		try {
			ret = receiveData(response, outInfo);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (ret < 0) {
			return ret;
		}
		return outInfo[0];
	}

	/**
	 * Command 16 without an isOpen check. It gives -100 unless byte 2 is 2 and the status is 0.
	 * The reply is reassembled like readPayload, and the number of bytes written is returned.
	 */
	public int ICC_Reader_GetDeviceVersion(byte[] data) {
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 16;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[2] != 2) {
			return -100;
		}
		if (response[3] != 0) {
			return -100;
		}
		int len = response[4] & 0xFF;
		byte cmd = response[1];
		if (2 == cmd) {
			int writeIndex = 0;
			for (int i = 0; i < len; i++) {
				data[writeIndex] = response[i + 6];
				writeIndex++;
			}
			return len;
		} else if (-126 == cmd) {
			// The high length byte is shifted in from byte 5 before the same 27-then-31 unit split
			// as readPayload.
			int total = (response[5] << 8) + len;
			int writeIndex = 0;
			for (int i = 0; i < 27; i++) {
				data[writeIndex] = response[i + 6];
				writeIndex++;
			}
			int remaining = total - 27;
			int loopCount = remaining == 0 ? 0 : ((remaining - 1) / 31) + 1;
			int totalRead = 0;
			while (loopCount > 0) {
				if (loopCount != 1) {
					this.comm.receive(response, 33);
					for (int i = 0; i < 31; i++) {
						data[writeIndex] = response[i + 2];
						writeIndex++;
						totalRead++;
					}
				} else {
					int tail = remaining - totalRead;
					this.comm.receive(response, 33);
					for (int i = 0; i < tail; i++) {
						data[writeIndex] = response[i + 2];
						writeIndex++;
					}
				}
				loopCount--;
			}
			return writeIndex;
		}
		return len;
	}

	/**
	 * Maps keyType 1 to 4 onto the sound codes 4, 11, 13 and 12, returns -8 for any other keyType
	 * and -9 if the sound command fails. Then it waits for input through readBlockData.
	 */
	public int ICC_Reader_GetInputPass(byte timeout, byte keyType, byte mode, byte[] outLen, byte[] password) {
		int soundCode = 0;
		if (keyType == 1) {
			soundCode = 4;
		} else if (keyType == 2) {
			soundCode = 11;
		} else if (keyType == 3) {
			soundCode = 13;
		} else if (keyType == 4) {
			soundCode = 12;
		} else {
			return -8;
		}
		if (ICC_DispSound((byte) soundCode, mode) != 0) {
			return -9;
		}
		return readBlockData(timeout, outLen, mode, password);
	}

	/**
	 * Command 115 with the mapped selectType. It returns -1 unless bytes 1 and 2 are both 2,
	 * otherwise checkResponse's rule for the status.
	 */
	public int ICC_Reader_PowerOff(byte selectType) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 115;
		if (selectType == 1) {
			payload[1] = 12;
		} else if (selectType == 2) {
			payload[1] = 17;
		} else {
			payload[1] = (byte) (selectType - 16 + 12);
		}

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[1] != 2 || response[2] != 2) {
			return -1;
		}
		byte status = response[3];
		if (status > 0) {
			return status;
		}
		return 0;
	}

	/**
	 * Sends the hand-built -108, 73 packet with the fixed bytes 0 and 16 and reads the reply
	 * through readResponseWithWait. Any failure there, including a closed device, is reported as
	 * -100.
	 */
	public int ICC_Reader_QRCode(byte[] data) {
		int ret = 0;
		byte[] response = new byte[300];
		byte[] seed = new byte[]{0, 16};
		if (!isOpen()) {
			ret = -12;
		} else {
			byte[] payload = new byte[300];
			int[] outLen = new int[2];
			payload[0] = 0;
			payload[1] = -108;
			payload[2] = 73;
			payload[3] = -2;
			payload[4] = 0;
			payload[5] = 2;
			for (int i = 6; i < 8; i++) {
				payload[i] = seed[i - 6];
			}
			byte checksum = 0;
			for (int i = 1; i < 8; i++) {
				checksum = (byte) (checksum ^ payload[i]);
			}
			payload[8] = checksum;

			this.comm.send(payload, 33);
			int waitRet = readResponseWithWait(response, outLen);
			ret = waitRet < 0 ? waitRet : outLen[0];
		}
		if (ret < 0) {
			return -100;
		}
		// The first data byte must be 4, otherwise -101.
		if (response[0] != 4) {
			return -101;
		}
		// The second byte plus one is the number of bytes copied from the third byte onward. For
		// example, a second byte of 9 copies response[2] to response[11] into data[0] to data[9].
		int len = response[1] + 1;
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 2];
		}
		return 0;
	}

	/**
	 * Command 116 with the mapped selectType and the fixed byte 19. It gives -4 on a positive
	 * status. Otherwise it copies the count at offset 4 of bytes from offset 5 into response, then
	 * runs the extra check below, which may send further commands.
	 */
	public int ICC_Reader_pre_PowerOn(byte selectType, byte[] response) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] buffer = new byte[255];
		payload[0] = 116;
		if (selectType == 1) {
			payload[1] = 12;
		} else if (selectType == 2) {
			payload[1] = 17;
		} else {
			payload[1] = (byte) (selectType - 16 + 12);
		}
		payload[2] = 19;

		packFrame(payload, 3, frame);
		this.comm.send(frame, 33);
		this.comm.receive(buffer, 33);
		if (buffer[3] > 0) {
			return -4;
		}

		long len = buffer[4];
		int writeIndex = 0;
		for (int i = 0; i < len; i++) {
			response[writeIndex] = buffer[i + 5];
			writeIndex++;
		}

		// b1 is the second returned byte. A zero low nibble ends the check and returns the length.
		if (checkEnabled) {
			byte b1 = buffer[6];
			byte v1 = (byte) (b1 & 15);
			byte v2 = (byte) (b1 & 16);
			if (v1 <= 0) {
				return (int) len;
			}
			if (v2 == 16) {
				// The four-byte APDU is -1, 16, buffer[7] and an XOR check of the first three.
				// With buffer[7] = 18 the check is 0xFF ^ 0x10 ^ 0x12 = 0xFD, matching the -3 in
				// the initializer.
				byte[] app = new byte[]{-1, 16, 18, -3};
				byte[] appOut = new byte[20];
				app[2] = buffer[7];
				app[3] = (byte) (app[0] ^ app[1] ^ app[2]);
				if ((byte) (b1 & 128) == 128) {
					int offset = 0;
					// Bits 6 and 5 of b1 each add one to the offset of the next two bytes. With
					// both set, f2 is buffer[10] and f3 is buffer[11].
					if ((b1 & 64) == 64) {
						offset++;
					}
					if ((b1 & 32) == 32) {
						offset++;
					}
					byte f2 = buffer[offset + 8];
					int nextOffset = offset + 1;
					byte f3 = buffer[nextOffset + 8];
					// When f2 has bit 4 set and f3 does not, the mode command is sent only if the
					// high nibble of buffer[7] is 0x10 or 0x90.
					if ((f2 & 16) == 16) {
						if ((f3 & 16) != 16) {
							int high = (buffer[7] & 255) & 240;
							if (high == 16 || high == 144) {
								sendModeCommand(selectType, (byte) 0, buffer[7]);
							}
						}
					} else {
						ICC_Reader_Application(selectType, 4, app, appOut);
						// For low nibbles 2, 3, 4 and 8 of buffer[7], the exchange fails with -1
						// only when both the first reply byte and the low nibble of the second
						// differ from the APDU's. Otherwise the mode command follows.
						if ((buffer[7] & 15) == 2 && appOut[0] != app[0] && (appOut[1] & 15) != (app[1] & 15)) {
							return -1;
						}
						if ((buffer[7] & 15) == 3 && appOut[0] != app[0] && (appOut[1] & 15) != (app[1] & 15)) {
							return -1;
						}
						if ((buffer[7] & 15) == 4 && appOut[0] != app[0] && (appOut[1] & 15) != (app[1] & 15)) {
							return -1;
						}
						if ((buffer[7] & 15) == 8 && appOut[0] != app[0] && (appOut[1] & 15) != (app[1] & 15)) {
							return -1;
						}
						sendModeCommand(selectType, (byte) 0, buffer[7]);
					}
				} else {
					// Same APDU exchange, mismatch test and mode command as above, taken when the
					// bit-7 test on b1 does not hold.
					ICC_Reader_Application(selectType, 4, app, appOut);
					if ((buffer[7] & 15) == 2 && appOut[0] != app[0] && (appOut[1] & 15) != (app[1] & 15)) {
						return -1;
					}
					if ((buffer[7] & 15) == 3 && appOut[0] != app[0] && (appOut[1] & 15) != (app[1] & 15)) {
						return -1;
					}
					if ((buffer[7] & 15) == 4 && appOut[0] != app[0] && (appOut[1] & 15) != (app[1] & 15)) {
						return -1;
					}
					if ((buffer[7] & 15) == 8 && appOut[0] != app[0] && (appOut[1] & 15) != (app[1] & 15)) {
						return -1;
					}
					sendModeCommand(selectType, (byte) 0, buffer[7]);
				}
			}
		}
		return (int) len;
	}

	public int IsFingerExist() {
		return this.fingerFlag;
	}

	/**
	 * Clears the shared buffers and sets cardType to 0 before talking to the reader, so a failed
	 * read still leaves cardType at 0. Then it runs request, select and the -76 read. It needs at
	 * least 1280 bytes, keeps 256 text bytes and 1024 photo bytes, and sets cardType from the tag
	 * byte at offset 248.
	 */
	public int PICC_ReadIDCardMsg(String packageName) {
		if (!isOpen()) {
			return -12;
		}
		Arrays.fill(this.idInfoData, (byte) 0);
		Arrays.fill(this.wltData, (byte) 0);
		Arrays.fill(this.fingerPrintData, (byte) 0);
		this.fingerFlag = 0;
		this.cardType = 0;
		byte[] buffer = new byte[2500];
		if (PICC_Reader_ID_Request() != 0) {
			return -2;
		}
		int ret = PICC_Reader_ID_Select();
		if (ret != 0) {
			return -4;
		}
		ret = (int) readPayload(buffer);
		if (ret < 1280) {
			return -4;
		}
		this.fingerFlag = 0;
		System.arraycopy(buffer, 0, this.idInfoData, 0, 256);
		System.arraycopy(buffer, 256, this.wltData, 0, 1024);
		Arrays.fill(this.fingerPrintData, (byte) 0);
		this.cardType = 0;
		byte[] typeTag = new byte[2];
		System.arraycopy(this.idInfoData, 248, typeTag, 0, 2);
		// Tag 73 selects cardType 1 and tag 74 cardType 2. Any other value stays 0, the layout the
		// accessors read at the default offsets.
		if (typeTag[0] == 73) {
			this.cardType = 1;
		}
		if (typeTag[0] == 74) {
			this.cardType = 2;
		}
		return 0;
	}

	/**
	 * Fingerprint variant: it uses the -75 read and needs at least 2300 bytes. The layout is two
	 * flag bytes, 256 text bytes at offset 2, 1024 photo bytes at offset 258 and 1024 fingerprint
	 * bytes at offset 1282.
	 */
	public int PICC_ReadIDCardMsgFP(String packageName) {
		if (!isOpen()) {
			return -12;
		}
		Arrays.fill(this.idInfoData, (byte) 0);
		Arrays.fill(this.wltData, (byte) 0);
		Arrays.fill(this.fingerPrintData, (byte) 0);
		this.fingerFlag = 0;
		this.cardType = 0;
		byte[] buffer = new byte[2500];
		if (PICC_Reader_ID_Request() != 0) {
			return -2;
		}
		int ret = PICC_Reader_ID_Select();
		if (ret != 0) {
			return -4;
		}
		ret = (int) readPayloadCmd2(buffer);
		if (ret < 2300) {
			return -4;
		}
		// The first two bytes form fingerFlag big-endian from signed bytes. For example, 0 and 1
		// give 1.
		this.fingerFlag = (buffer[0] << 8) + buffer[1];
		System.arraycopy(buffer, 2, this.idInfoData, 0, 256);
		System.arraycopy(buffer, 258, this.wltData, 0, 1024);
		System.arraycopy(buffer, 1282, this.fingerPrintData, 0, 1024);
		this.cardType = 0;
		byte[] typeTag = new byte[2];
		System.arraycopy(this.idInfoData, 248, typeTag, 0, 2);
		if (typeTag[0] == 73) {
			this.cardType = 1;
		}
		if (typeTag[0] == 74) {
			this.cardType = 2;
		}
		return 0;
	}

	/**
	 * Command -111 with a block number. On success, the count byte at offset 4 gives how many
	 * bytes are copied from offset 5, and that count is returned.
	 */
	public int PICC_Reader_15693_Read(byte startBlock, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -111;
		payload[1] = startBlock;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		byte len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return len;
	}

	/**
	 * Command -110 writing exactly four bytes from data to the given block.
	 */
	public int PICC_Reader_15693_Write(byte startBlock, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -110;
		payload[1] = startBlock;
		for (int i = 0; i < 4; i++) {
			payload[i + 2] = data[i];
		}

		packFrame(payload, 6, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Command -109. When selectType is 0 the value byte is appended, giving a three-byte payload;
	 * otherwise only the select byte is sent.
	 */
	public int PICC_Reader_AFI(byte selectType, byte value) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -109;
		payload[1] = selectType;
		if (selectType == 0) {
			payload[2] = value;
			packFrame(payload, 3, frame);
		} else {
			packFrame(payload, 2, frame);
		}

		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Builds its own frame directly instead of using packFrame: header 0, 2, 8, 0, then the length
	 * apduLen + 3, then command -122. The APDU follows from byte 9, with an XOR checksum from byte
	 * 2. The frame is chunked and the reply read through readApplicationResponse.
	 */
	public int PICC_Reader_Application(int apduLen, byte[] apdu, byte[] response) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		Arrays.fill(payload, (byte) 0);
		payload[1] = 2;
		payload[2] = 8;
		payload[3] = 0;
		// Example: a 5-byte APDU gives length 8 and a 15-byte frame with the checksum at index 14.
		int total = apduLen + 3;
		payload[4] = (byte) (total % 256);
		payload[5] = (byte) (total / 256);
		payload[6] = -122;

		toggleState = (byte) (toggleState ^ 1);
		if (toggleState == 1) {
			payload[7] = 0;
		} else if (toggleState == 0) {
			payload[7] = 0;
		}
		// After readApplicationResponse has saved two bytes, the next call sends them instead of
		// an APDU, with the checksum at index 10, and clears the flag. That call passes apduLen 1,
		// so the frame length 1 + 3 + 7 = 11 covers the checksum byte.
		if (pendingAuthFlag == 1) {
			payload[8] = appParams[0];
			payload[9] = appParams[1];
			byte checksum = 0;
			for (int i = 2; i < 10; i++) {
				checksum = (byte) (checksum ^ payload[i]);
			}
			payload[10] = checksum;
			pendingAuthFlag = 0;
		} else {
			payload[8] = 0;
			for (int i = 9; i < apduLen + 9; i++) {
				payload[i] = apdu[i - 9];
			}
			byte checksum = 0;
			for (int i = 2; i < apduLen + 9; i++) {
				checksum = (byte) (checksum ^ payload[i]);
			}
			payload[apduLen + 9] = checksum;
		}
		// Frame length is the header length field plus the 7 bytes outside it: 6 header bytes and
		// the checksum.
		int frameLen = (payload[4] & 0xFF) + ((payload[5] & 0xFF) << 8) + 7;
		int ret = sendFrameChunks(payload, frameLen);
		if (ret < 0) {
			return ret;
		}
		int[] outInfo = new int[1];
		ret = readApplicationResponse(response, outInfo);
		if (ret < 0) {
			return ret;
		}
		int lenLow = outInfo[0];
		if (lenLow < 0) {
			lenLow += 256;
		}
		// Two bytes are subtracted from the reported length. For example, a 10-byte reply returns
		// 8.
		return lenLow - 2;
	}

	/**
	 * Command 68 with the key type, sector and six key bytes, nine payload bytes in all.
	 */
	public int PICC_Reader_Authentication_Pass(byte keyType, byte sector, byte[] key) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 68;
		payload[1] = keyType;
		payload[2] = sector;
		for (int i = 0; i < 6; i++) {
			payload[i + 3] = key[i];
		}

		packFrame(payload, 9, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Same layout as PICC_Reader_AFI but with command -108. The value byte is appended only when
	 * selectType is 0.
	 */
	public int PICC_Reader_DSFID(byte selectType, byte value) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -108;
		payload[1] = selectType;
		if (selectType == 0) {
			payload[2] = value;
			packFrame(payload, 3, frame);
		} else {
			packFrame(payload, 2, frame);
		}

		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Command 18. After the header and status check, it copies eight bytes from offset 6 into uid.
	 */
	public int PICC_Reader_ID_ReadUID(byte[] uid) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		Arrays.fill(frame, (byte) 0);
		payload[0] = 18;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[1] == 2 && response[2] == 2) {
			byte status = response[3];
			if (status > 0) {
				return status;
			}
			for (int i = 0; i < 8; i++) {
				uid[i] = response[i + 6];
			}
			return 0;
		}
		return -100;
	}

	/**
	 * Command -80 without an isOpen check. Any positive status gives -2. The ID-card reads call it
	 * before select.
	 */
	public int PICC_Reader_ID_Request() {
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -80;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[3] > 0) {
			return -2;
		}
		return 0;
	}

	/**
	 * Command -79, also without an isOpen check. It must follow a successful request in the
	 * ID-card read sequence.
	 */
	public int PICC_Reader_ID_Select() {
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -79;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[3] > 0) {
			return -2;
		}
		return 0;
	}

	/**
	 * Command -112. On success, the count byte at offset 4 gives how many bytes are copied from
	 * offset 5, and that count is returned.
	 */
	public int PICC_Reader_Inventory(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -112;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		byte len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return len;
	}

	/**
	 * Command -107 with one block number, returning checkResponse's code.
	 */
	public int PICC_Reader_LockDataBlock(byte block) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -107;
		payload[1] = block;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Command -123. It resets toggleState to 0 before checking the reply, so the next
	 * PICC_Reader_Application starts from a known state. On success it returns the count of bytes
	 * copied from offset 5.
	 */
	public int PICC_Reader_PowerOnTypeA(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -123;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		this.toggleState = 0;
		if (response[1] != 2 || response[2] != 2) {
			return -1;
		}
		if (response[3] > 0) {
			return -20;
		}
		byte len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return len;
	}

	/**
	 * Command -120 with the same reply handling as the Type A power-on, but it does not touch
	 * toggleState.
	 */
	public int PICC_Reader_PowerOnTypeB(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -120;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[1] != 2 || response[2] != 2) {
			return -1;
		}
		if (response[3] > 0) {
			return -20;
		}
		byte len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return len;
	}

	/**
	 * Command 78 with the mode byte, returning checkResponse's code.
	 */
	public int PICC_Reader_RFControl(int mode) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 78;
		payload[1] = (byte) mode;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Command 70. After the header and status check, it copies 16 bytes from offset 5 into data.
	 */
	public int PICC_Reader_Read(byte block, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 70;
		payload[1] = block;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[1] != 2 || response[2] != 2) {
			return -100;
		}
		byte status = response[3];
		if (status > 0) {
			return status;
		}
		for (int i = 0; i < 16; i++) {
			data[i] = response[i + 5];
		}
		return 0;
	}

	/**
	 * One-byte command 65, returning checkResponse's code.
	 */
	public int PICC_Reader_Request() {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 65;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * cmdType 65 sends command 67 and records selectType 1. Any other value sends -118 and records
	 * 2.
	 */
	public int PICC_Reader_Select(byte cmdType) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		if (cmdType == 65) {
			payload[0] = 67;
			this.selectType = 1;
		} else {
			payload[0] = -118;
			this.selectType = 2;
		}

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Command -121 with 65 as its parameter. PICC_Reader_SetTypeB sends 66 with the same command.
	 */
	public int PICC_Reader_SetTypeA() {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -121;
		payload[1] = 65;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	public int PICC_Reader_SetTypeB() {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -121;
		payload[1] = 66;

		packFrame(payload, 2, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Command -106. On success, the count byte at offset 4 gives how many bytes are copied from
	 * offset 5, and that count is returned.
	 */
	public int PICC_Reader_SystemInfor(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = -106;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		byte status = response[3];
		if (status != 0) {
			return status;
		}
		byte len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return len;
	}

	/**
	 * Command 71 with the block and 16 data bytes. The 18-byte payload gives a 25-byte frame, so
	 * no chunking is needed.
	 */
	public int PICC_Reader_Write(byte block, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 71;
		payload[1] = block;
		for (int i = 0; i < 16; i++) {
			payload[i + 2] = data[i];
		}

		packFrame(payload, 18, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		return checkResponse(response);
	}

	/**
	 * Command 66. After the header and status check, it copies the count at offset 4 of bytes from
	 * offset 5 and returns 0.
	 */
	public int PICC_Reader_anticoll(byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		byte[] payload = new byte[255];
		byte[] frame = new byte[255];
		byte[] response = new byte[255];
		payload[0] = 66;

		packFrame(payload, 1, frame);
		this.comm.send(frame, 33);
		this.comm.receive(response, 33);
		if (response[1] != 2 || response[2] != 2) {
			return -100;
		}
		byte status = response[3];
		if (status > 0) {
			return status;
		}
		byte len = response[4];
		for (int i = 0; i < len; i++) {
			data[i] = response[i + 5];
		}
		return 0;
	}

	/**
	 * Public form of readBlock with the isOpen check. It accepts 1 to 5 blocks, returns -4
	 * otherwise, and maps any non-negative receive result to 0.
	 */
	public int Rcard(int startBlock, int blockCount, int[] outLen, byte[] data) {
		if (!isOpen()) {
			return -12;
		}
		int ret = 0;
		if (blockCount > 0 && blockCount <= 5) {
			byte[] payload = new byte[255];
			byte[] frame = new byte[255];
			payload[0] = 48;
			payload[1] = (byte) blockCount;
			payload[2] = (byte) startBlock;

			packFrame(payload, 3, frame);
			this.comm.send(frame, 33);
			ret = receiveDataTimeout(data, outLen, blockCount);
			if (ret >= 0) {
				ret = 0;
			}
		} else {
			ret = -4;
		}
		if (ret < 0) {
			return ret;
		}
		return 0;
	}

	/**
	 * Hex-dumps the first len bytes in uppercase through nibbleToHexChar. Negative bytes work
	 * because the shifted sign nibble is corrected, so -1 gives "FF" and 0x1F gives "1F".
	 */
	public String arrayByteToString(byte[] data, int len) {
		String result = "";
		for (int i = 0; i < len; i++) {
			int b = data[i];
			String seg = new StringBuffer().
					append(nibbleToHexChar((byte) ((b & ~0xF) >> 4))).
					append(nibbleToHexChar((byte) (b & 0xF))).
					toString();
			result = result + seg;
		}
		return result;
	}

	/**
	 * Closes the transport and clears the flag that isOpen reports, so later commands return -12.
	 */
	public void closeDevice() {
		this.comm.close();
		opened = false;
	}

	/**
	 * Packs each three bytes as red, green and blue into an opaque ARGB int. When the length is
	 * not a multiple of 3, the leftover bytes are dropped and the last color is opaque black. For
	 * example, {0x12, 0x34, 0x56, 0x78} gives {0xFF123456, 0xFF000000}. An empty array gives null.
	 */
	public int[] convertByteToColor(byte[] data) {
		int size = data.length;
		if (size == 0) {
			return null;
		}
		int colorSize = (size % 3 != 0) ? (size / 3) + 1 : size / 3;
		int[] colors = new int[colorSize];
		if (size % 3 == 0) {
			for (int i = 0; i < colorSize; i++) {
				int pos = i * 3;
				int r = (data[pos] << 16) & 0xff0000;
				int g = (data[pos + 1] << 8) & 0xff00;
				int b = data[pos + 2] & 0xff;
				colors[i] = 0xff000000 | r | g | b;
			}
		} else {
			for (int i = 0; i < colorSize - 1; i++) {
				int pos = i * 3;
				int r = (data[pos] << 16) & 0xff0000;
				int g = (data[pos + 1] << 8) & 0xff00;
				int b = data[pos + 2] & 0xff;
				colors[i] = 0xff000000 | r | g | b;
			}
			colors[colorSize - 1] = 0xff000000;
		}
		return colors;
	}

	/**
	 * Returns null for null input and otherwise passes BmpDecoder.decode's result through
	 * unchanged.
	 */
	public Bitmap decodeBmp(byte[] wltData) {
		if (wltData == null) {
			return null;
		}
		Bitmap bitmap = BmpDecoder.decode(wltData);
		return bitmap == null ? null : bitmap;
	}

	/**
	 * For cardType 0 or 2, decodes 70 bytes at offset 52 as UTF-16LE (35 characters) and removes
	 * spaces. Other card types get null.
	 */
	public String getAddress() {
		byte[] raw = new byte[70];
		String text = null;
		if (this.cardType == 2 || this.cardType == 0) {
			System.arraycopy(this.idInfoData, 52, raw, 0, 70);
			try {
				text = new String(raw, "UTF-16LE");
				text = text.replace(" ", "");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * cardType 0 and 2 read the 8-character date at offset 36, while cardType 1 reads it at offset
	 * 220.
	 */
	public String getBirth() {
		byte[] raw = new byte[16];
		String text = null;
		if (this.cardType == 2 || this.cardType == 0) {
			System.arraycopy(this.idInfoData, 36, raw, 0, 16);
			try {
				text = new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (this.cardType == 1) {
			System.arraycopy(this.idInfoData, 220, raw, 0, 16);
			try {
				text = new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * Decodes the shared photo buffer from the last ID-card read through BmpDecoder.
	 */
	public Bitmap getBmpfile() {
		if (this.wltData != null) {
			Bitmap bitmap = BmpDecoder.decode(this.wltData);
			return bitmap == null ? null : bitmap;
		}
		return null;
	}

	/**
	 * Runs the native decoder on wltData using the library path built from appid. On success it
	 * applies the same row-order flip as readIDCardFields and copies 38556 bytes into bmpBuffer.
	 */
	public byte[] getBmpfileData(String appid) {
		int index;
		int row;
		byte[] buffer = new byte[1025];
		byte[] temp = new byte[38872];
		Arrays.fill(buffer, (byte) 0);
		System.arraycopy(this.wltData, 0, buffer, 0, 1024);
		String libPath = "/data/data/" + appid + "/lib/libwlt2bmp.so";
		if (wltTobmp(this.wltData, temp, libPath) == 1) {
			for (int i = 0; i < 19278; i++) {
				byte tmp = temp[i];
				temp[i] = temp[38555 - i];
				temp[38555 - i] = tmp;
			}
			for (index = 0; index < 126; index++) {
				for (row = 0; row < 153; row++) {
					int a = index * 102 * 3 + row;
					int b = index * 102 * 3 + 305 - row;
					byte tmp = temp[a];
					temp[a] = temp[b];
					temp[b] = tmp;
				}
			}
			Arrays.fill(this.bmpBuffer, (byte) 0);
			System.arraycopy(temp, 0, this.bmpBuffer, 0, 38556);
		}
		// The same bmpBuffer array is returned whether or not decoding succeeded. On failure it
		// still holds the previous photo or zeros.
		return this.bmpBuffer;
	}

	/**
	 * For cardType 0 or 2, decodes 30 bytes at offset 158 (15 characters) and removes spaces.
	 * Other types get null.
	 */
	public String getDepartment() {
		byte[] raw = new byte[30];
		String text = null;
		if (this.cardType == 2 || this.cardType == 0) {
			System.arraycopy(this.idInfoData, 158, raw, 0, 30);
			try {
				text = new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			text = text.replace(" ", "");
		}
		return text;
	}

	/**
	 * The 8-character date at offset 188 is read for cardType 0, 1 and 2 alike. The value -1
	 * before any read gives null.
	 */
	public String getEffectDate() {
		byte[] raw = new byte[16];
		String text = null;
		if (this.cardType == 2 || this.cardType == 0 || this.cardType == 1) {
			System.arraycopy(this.idInfoData, 188, raw, 0, 16);
			try {
				text = new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * Only cardType 1 stores this field: 120 bytes at offset 0, which is 60 UTF-16LE characters.
	 */
	public String getEnName() {
		byte[] raw = new byte[120];
		String text = null;
		if (this.cardType == 1) {
			System.arraycopy(this.idInfoData, 0, raw, 0, 120);
			try {
				text = new String(raw, "UTF-16LE");
				text.replace(" ", "");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * The 8-character date at offset 204, for cardType 0, 1 and 2.
	 */
	public String getExpireDate() {
		byte[] raw = new byte[16];
		String text = null;
		if (this.cardType == 2 || this.cardType == 0 || this.cardType == 1) {
			System.arraycopy(this.idInfoData, 204, raw, 0, 16);
			int first = raw[0];
			try {
				if (first < 48 || first > 57) {
					text = new String(raw, "UTF-16LE");
				} else {
					text = new String(raw, "UTF-16LE");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * Returns the shared array itself, so a later ID-card read overwrites what the caller holds.
	 */
	public byte[] getFingerPrint() {
		return this.fingerPrintData;
	}

	/**
	 * cardType 0 and 2 read 18 characters (36 bytes) at offset 122. cardType 1 reads 15 characters
	 * (30 bytes) at the same offset.
	 */
	public String getIDNo() {
		String text = null;
		byte[] raw;
		if (this.cardType == 2 || this.cardType == 0) {
			raw = new byte[36];
			System.arraycopy(this.idInfoData, 122, raw, 0, 36);
			try {
				text = new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (this.cardType == 1) {
			raw = new byte[30];
			System.arraycopy(this.idInfoData, 122, raw, 0, 30);
			try {
				text = new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * cardType 0 and 2 take the name from offset 0, while cardType 1 takes 30 bytes at offset 158,
	 * the offset used by getDepartment for the other types.
	 */
	public String getName() {
		byte[] raw = new byte[30];
		String text = null;
		if (this.cardType == 0 || this.cardType == 2) {
			System.arraycopy(this.idInfoData, 0, raw, 0, 30);
			try {
				text = new String(raw, "UTF-16LE");
				text = text.replace(" ", "");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (this.cardType == 1) {
			System.arraycopy(this.idInfoData, 158, raw, 0, 30);
			try {
				text = new String(raw, "UTF-16LE");
				text = text.replace(" ", "");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * Only cardType 0 has a nation field. Its two UTF-16LE digits at offset 32 go through the same
	 * mapping as nationCodeToName, and unmatched codes become 未知.
	 */
	public String getNation() {
		byte[] raw = new byte[4];
		String text = null;
		if (this.cardType == 0) {
			System.arraycopy(this.idInfoData, 32, raw, 0, 4);
			try {
				text = new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (text.equals("01")) {
				text = "汉";
			} else if (text.equals("02")) {
				text = "蒙古";
			} else if (text.equals("03")) {
				text = "回";
			} else if (text.equals("04")) {
				text = "藏";
			} else if (text.equals("05")) {
				text = "维吾尔";
			} else if (text.equals("06")) {
				text = "苗";
			} else if (text.equals("07")) {
				text = "彝";
			} else if (text.equals("08")) {
				text = "壮";
			} else if (text.equals("09")) {
				text = "布依";
			} else if (text.equals("10")) {
				text = "朝鲜";
			} else if (text.equals("11")) {
				text = "满";
			} else if (text.equals("12")) {
				text = "侗";
			} else if (text.equals("13")) {
				text = "瑶";
			} else if (text.equals("14")) {
				text = "白";
			} else if (text.equals("15")) {
				text = "土家";
			} else if (text.equals("16")) {
				text = "哈尼";
			} else if (text.equals("17")) {
				text = "哈萨克";
			} else if (text.equals("18")) {
				text = "傣";
			} else if (text.equals("19")) {
				text = "黎";
			} else if (text.equals("20")) {
				text = "傈僳";
			} else if (text.equals("21")) {
				text = "佤";
			} else if (text.equals("22")) {
				text = "畲";
			} else if (text.equals("23")) {
				text = "高山";
			} else if (text.equals("24")) {
				text = "拉祜";
			} else if (text.equals("25")) {
				text = "水";
			} else if (text.equals("26")) {
				text = "东乡";
			} else if (text.equals("27")) {
				text = "纳西";
			} else if (text.equals("28")) {
				text = "景颇";
			} else if (text.equals("29")) {
				text = "柯尔克孜";
			} else if (text.equals("30")) {
				text = "土";
			} else if (text.equals("31")) {
				text = "达斡尔";
			} else if (text.equals("32")) {
				text = "仫佬";
			} else if (text.equals("33")) {
				text = "羌";
			} else if (text.equals("34")) {
				text = "布朗";
			} else if (text.equals("35")) {
				text = "撒拉";
			} else if (text.equals("36")) {
				text = "毛南";
			} else if (text.equals("37")) {
				text = "仡佬";
			} else if (text.equals("38")) {
				text = "锡伯";
			} else if (text.equals("39")) {
				text = "阿昌";
			} else if (text.equals("40")) {
				text = "普米";
			} else if (text.equals("41")) {
				text = "塔吉克";
			} else if (text.equals("42")) {
				text = "怒";
			} else if (text.equals("43")) {
				text = "乌孜别克";
			} else if (text.equals("44")) {
				text = "俄罗斯";
			} else if (text.equals("45")) {
				text = "鄂温克";
			} else if (text.equals("46")) {
				text = "德昂";
			} else if (text.equals("47")) {
				text = "保安";
			} else if (text.equals("48")) {
				text = "裕固";
			} else if (text.equals("49")) {
				text = "京";
			} else if (text.equals("50")) {
				text = "塔塔尔";
			} else if (text.equals("51")) {
				text = "独龙";
			} else if (text.equals("52")) {
				text = "鄂伦春";
			} else if (text.equals("53")) {
				text = "赫哲";
			} else if (text.equals("54")) {
				text = "门巴";
			} else if (text.equals("55")) {
				text = "珞巴";
			} else if (text.equals("56")) {
				text = "基诺";
			} else if (text.equals("97")) {
				text = "其他";
			} else if (text.equals("98")) {
				text = "外国血统中国籍人士";
			} else {
				text = "未知";
			}
		}
		return text;
	}

	/**
	 * For cardType 1, decodes 6 bytes at offset 152 as three UTF-16LE characters. Other types get
	 * null.
	 */
	public String getNationalityCode() {
		byte[] raw = new byte[6];
		String text = null;
		if (this.cardType == 1) {
			System.arraycopy(this.idInfoData, 152, raw, 0, 6);
			try {
				text = new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			text.replace(" ", "");
		}
		return text;
	}

	/**
	 * Reads two raw bytes, at offset 30 for types 0 and 2 or at offset 120 for type 1. It decodes
	 * them with the platform default charset and maps the first character through sexCodeToName.
	 */
	public String getSex() {
		byte[] raw = new byte[2];
		String text = null;
		if (this.cardType == 0 || this.cardType == 2) {
			System.arraycopy(this.idInfoData, 30, raw, 0, 2);
			text = new String(raw);
			text = sexCodeToName(text);
		}
		if (this.cardType == 1) {
			System.arraycopy(this.idInfoData, 120, raw, 0, 2);
			text = new String(raw);
			text = sexCodeToName(text);
		}
		return text;
	}

	/**
	 * Only cardType 2 has this field: 18 bytes at offset 220, nine UTF-16LE characters.
	 */
	public String getTXZHM() {
		if (this.cardType == 2) {
			byte[] raw = new byte[18];
			System.arraycopy(this.idInfoData, 220, raw, 0, 18);
			try {
				return new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Only cardType 2: 4 bytes at offset 238, two UTF-16LE characters.
	 */
	public String getTXZQFCS() {
		if (this.cardType == 2) {
			byte[] raw = new byte[4];
			System.arraycopy(this.idInfoData, 238, raw, 0, 4);
			try {
				return new String(raw, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns the shared 1024-byte photo buffer itself, not a copy.
	 */
	public byte[] getWlt() {
		return this.wltData;
	}

	/**
	 * Passes straight to the native iReadSSSECardTY. The result code comes from the native
	 * library.
	 */
	public int iReadSiCard(byte randomFlag, byte[] data) {
		return iReadSSSECardTY(randomFlag, data);
	}

	public int ireadBankCardNo(byte randomFlag, byte[] data) {
		return iReadBankCardNo(randomFlag, data);
	}

	/**
	 * Reflects the last openDevice result, or false after closeDevice. Most commands check it
	 * first and return -12 when it is false.
	 */
	public boolean isOpen() {
		return opened;
	}

	/**
	 * The device counts as open only when DeviceComm.open returns true, and a failed open also
	 * clears the flag.
	 */
	public boolean openDevice(int deviceType) {
		boolean result = this.comm.open(deviceType);
		opened = result;
		return result;
	}

	static {
		// The native library must be loaded before any native method runs. This happens once, when
		// the class is initialized.
		System.loadLibrary("readerapi");
		// Index i holds the name for nation code i, so entry 57, 其他, is never reached by
		// readIDCardFields' 1 to 56 range check.
		DeviceLib.NATION_NAMES = new String[]{
				"",
				"汉",
				"蒙古",
				"回",
				"藏",
				"维吾尔",
				"苗",
				"彝",
				"壮",
				"布依",
				"朝鲜",
				"满",
				"侗",
				"瑶",
				"白",
				"土家",
				"哈尼",
				"哈萨克",
				"傣",
				"黎",
				"傈僳",
				"佤",
				"畲",
				"高山",
				"拉祜",
				"水",
				"东乡",
				"纳西",
				"景颇",
				"柯尔克孜",
				"土",
				"达斡尔",
				"仫佬",
				"羌",
				"布朗",
				"撒拉",
				"毛南",
				"仡佬",
				"锡伯",
				"阿昌",
				"普米",
				"塔吉克",
				"怒",
				"乌孜别克",
				"俄罗斯",
				"鄂温克",
				"德昂",
				"保安",
				"裕固",
				"京",
				"塔塔尔",
				"独龙",
				"鄂伦春",
				"赫哲",
				"门巴",
				"珞巴",
				"基诺",
				"其他",
				"",
		};
	}
}
