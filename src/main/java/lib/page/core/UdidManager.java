/*
 * Supplies a device identifier as 32 uppercase hex characters, the MD5 of a random UUID. loadUdid
 * settles the value in order: the field, then the storage file, then preferences, then a fresh
 * value. getUdid returns null until loadUdid has run. The instance is created on the first
 * getInstance call and reused afterwards.
 */
package lib.page.core;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class UdidManager {
	public String udid;

	public static UdidManager instance = null;

	public static UdidManager getInstance() {
		if (instance == null)
			instance = new UdidManager();
		return instance;
	}

	/**
	 * Hashes the string with MD5 and writes each of the 16 digest bytes as two hex digits, giving
	 * 32 uppercase characters.
	 */
	public final String md5(String data) {
		MessageDigest ms = null;
		try {
			ms = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		byte[] dis = data.getBytes();
		ms.update(dis, 0, data.length());
		dis = ms.digest();
		String result = new String();
		for (int i = 0; i < dis.length; i++) {
			int value = dis[i] & 0xff;
			// Pads bytes below 0x10 so every byte takes two digits; for example, 0x0a becomes 0A
			// rather than A.
			if (value <= 0x0f) {
				result += "0";
			}
			result += Integer.toHexString(value);
		}
		return result.toUpperCase();
	}

	/**
	 * 앱 실행시 디바이스 고유값을 로드.
	 */
	public void loadUdid(Context context) {
		// A value already in memory is kept, and nothing is read from the file or preferences.
		if (udid != null) {
			Logger.getInstance().log(null, "randomUUID : " + udid);
			return;
		}
		String storagePath = FileStorage.getInstance().getStoragePath();
		if (storagePath != null) {
			String path = storagePath + "/uuid.dat";

			try {
				String opendUdidValue = FileStorage.getInstance().readString(path);

				Logger.getInstance().log(
						null,
						"opendUdidValue : " + opendUdidValue);

				// A file value is accepted only at 32 characters, the length md5 produces; any
				// other content falls through to preferences.
				if (opendUdidValue != null && opendUdidValue.length() == 32) {
					udid = opendUdidValue;
					return;
				}
			} catch (Exception e) {

			}
		}

		// Missing or empty in preferences means a new identifier is generated and saved there
		// below.
		udid = PreferenceStore.getInstance().getString(context, "randomUUID");

		if (udid == null || udid.equals("")) {

			String randomUUIDNew = UUID.randomUUID().toString();

			udid = md5(randomUUIDNew);

			Logger.getInstance().log(null,
					"randomUUIDNew : " + randomUUIDNew);
			Logger.getInstance().log(null,
					"randomUUIDNew Md5 : " + udid);

			// udid가 없다면 새로 생성한거니까 여기서 저장해줌.
			PreferenceStore.getInstance().putString(context, "randomUUID", udid);
		}

		// Reached whenever the file value was not used, so the file is rewritten with the
		// preferences or new value and matches it afterwards.
		if (storagePath != null) {
			String path = storagePath + "/uuid.dat";

			FileStorage.getInstance().writeString(path, udid);
		}

		Logger.getInstance().log(null, "randomUUID : " + udid);
	}

	public String getUdid() {
		return udid;
	}
}
