/*
 * Keeps the star counts for the Classic pack in memory and in the save file. The constructor sizes
 * the list from the pack file's level count and fills it from the saved string.
 * YildizSayisiniGuncelle raises one value and writes the whole list back.
 */
package com.lorlenex;

import java.util.ArrayList;

/**
 * Stars earned per level, one list per level pack; only pack 0 (Classic) is tracked. They are
 * saved under "yildizlar0" as a comma-separated string, one value per level.
 */
public class YildizTakipcisi {

	Game g;
	ArrayList<ArrayList<Integer>> yildizlar;

	public YildizTakipcisi(Game g) {
		this.g = g;
		yildizlar = new ArrayList<ArrayList<Integer>>();
		yildizlar.add(new ArrayList<Integer>());

		// Byte 0 of the pack file is its level count, read here without loading the pack.
		byte[] ilkByte = new byte[1];
		g.by.bolumDosyasi[0].readBytes(ilkByte, 0, 1);
		// & 0xFF reads the byte as unsigned, so counts up to 255 work.
		int bolumAdeti = ilkByte[0] & 0xFF;

		String[] kayitli = g.kayitDosyasi.getString("yildizlar0", "").split(",");
		// Missing or empty saved values read as 0: with 5 levels, a saved "3,,2" gives 3, 0, 2, 0,
		// 0, and the empty string of a first run gives all zeros.
		for (int i = 0; i < bolumAdeti; i++)
			yildizlar.get(0).add(i < kayitli.length && !kayitli[i].isEmpty() ? Integer.parseInt(kayitli[i]) : 0);
	}

	/**
	 * The stars of a finished level are raised to the difficulty (1 to 3), never lowered.
	 */
	public void YildizSayisiniGuncelle(int bolumNo) {
		// bolumNo counts from 1, so level 1 is index 0.
		if (yildizlar.get(0).get(bolumNo - 1) >= g.ayarlar.zorlukSeviyesi) return;

		yildizlar.get(0).set(bolumNo - 1, g.ayarlar.zorlukSeviyesi);

		// The whole list is rewritten, so the saved string has one entry for each level in the
		// list.
		StringBuilder kayit = new StringBuilder();
		for (int i = 0; i < yildizlar.get(0).size(); i++) {
			if (i > 0) kayit.append(',');
			kayit.append(yildizlar.get(0).get(i));
		}
		g.kayitDosyasi.putString("yildizlar0", kayit.toString());
	}
}
