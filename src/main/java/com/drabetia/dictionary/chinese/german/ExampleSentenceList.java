package com.drabetia.dictionary.chinese.german;

/**
 * One example sentence and its translation.
 */
public class ExampleSentenceList {
	private String sentence;
	private String translation;

	public ExampleSentenceList(String sentence, String translation) {
		this.sentence = sentence;
		this.translation = translation;
	}

	public String getSentence() {
		return sentence;
	}

	public String getTranslation() {
		return translation;
	}
}
