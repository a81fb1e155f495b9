package com.drabetia.dictionary.chinese.german;

import java.text.Normalizer;

/**
 * One search row: a dictionary entry (id, traditional and simplified word, part of speech,
 * numbered pinyin and explanation), an index word suggestion, or a history word with its count.
 * Only suggestions and history rows have an index word, so an entry's index word is "".
 */
public class SearchResultList {
	private static final String TONE_VOWELS = "aeiouü";
	private static final String[] TONE_MARKS = { "āáǎà", "ēéěè", "īíǐì", "ōóǒò", "ūúǔù", "ǖǘǚǜ" };

	private int id;
	private String cht = "";
	private String chs = "";
	private String pos = "";
	private String pinyin = "";
	private String translate = "";
	private String indexWord = "";
	private String displayWord = "";
	private int count;

	public SearchResultList(int id, String cht, String chs, String pos, String pinyin, String translate) {
		this.id = id;
		this.cht = notNull(cht);
		this.chs = notNull(chs);
		this.pos = notNull(pos);
		this.pinyin = notNull(pinyin);
		this.translate = notNull(translate);
	}

	public SearchResultList(String indexWord, String displayWord) {
		this.indexWord = notNull(indexWord);
		this.displayWord = notNull(displayWord);
	}

	public SearchResultList(int id, String displayWord, String indexWord, int count) {
		this.id = id;
		this.displayWord = notNull(displayWord);
		this.indexWord = notNull(indexWord);
		this.count = count;
	}

	private static String notNull(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Drops combining accents: "Schüler" gives "Schuler" and "nǐ" gives "ni". Composed input keeps
	 * its length, so positions found in the result match the original.
	 */
	public static String removeAccents(String s) {
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	/**
	 * Numbered pinyin with tone marks: "ni3 hao3" gives "nǐ hǎo", and "lu:4" or "lv4" gives "lǜ".
	 * The mark goes on a or e, on the o of "ou", else on the last vowel; tone 5 has none. Text
	 * without tone numbers stays as it is.
	 */
	static String toToneMarks(String numbered) {
		StringBuilder result = new StringBuilder();
		StringBuilder syllable = new StringBuilder();
		for (int i = 0; i <= numbered.length(); i++) {
			char c = i < numbered.length() ? numbered.charAt(i) : ' ';
			if (Character.isLetter(c) || c == ':') {
				syllable.append(c);
				continue;
			}
			String s = syllable.toString();
			syllable.setLength(0);
			if (c >= '1' && c <= '5' && s.length() > 0) {
				result.append(markSyllable(s.replace("u:", "ü").replace('v', 'ü'), c - '0'));
			} else {
				result.append(s);
				if (i < numbered.length())
					result.append(c);
			}
		}
		return result.toString();
	}

	private static String markSyllable(String s, int tone) {
		if (tone == 5)
			return s;
		int index = s.indexOf('a');
		if (index < 0)
			index = s.indexOf('e');
		if (index < 0 && s.contains("ou"))
			index = s.indexOf('o');
		if (index < 0) {
			for (int i = s.length() - 1; i >= 0; i--) {
				if (TONE_VOWELS.indexOf(s.charAt(i)) >= 0) {
					index = i;
					break;
				}
			}
		}
		if (index < 0)
			return s + tone;
		char marked = TONE_MARKS[TONE_VOWELS.indexOf(s.charAt(index))].charAt(tone - 1);
		return s.substring(0, index) + marked + s.substring(index + 1);
	}

	public int getId() {
		return id;
	}

	public String getCht() {
		return cht;
	}

	public String getChs() {
		return chs;
	}

	public String getPos() {
		return pos;
	}

	public String getPinyin() {
		return pinyin;
	}

	/**
	 * The entry's pinyin with tone marks, one syllable per character.
	 */
	public String getPinyinSound() {
		return toToneMarks(pinyin);
	}

	/**
	 * The suggestion's display word with tone marks, so "ni3" shows as "nǐ".
	 */
	public String getPinyinTone() {
		return toToneMarks(displayWord);
	}

	public String getTranslate() {
		return translate;
	}

	public String getRemovedTranslate() {
		return removeAccents(translate);
	}

	public String getIndexWord() {
		return indexWord;
	}

	public String getDisplayWord() {
		return displayWord;
	}

	public String getRemovedDisplayWord() {
		return removeAccents(displayWord);
	}

	public int getCount() {
		return count;
	}
}
